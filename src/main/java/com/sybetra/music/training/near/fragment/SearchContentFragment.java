/*
 * Shows a keyword search's content results in a list that grows by load-more and opens a detail
 * screen for a tapped item. initView reads the keyword and coordinates from the fragment arguments
 * and must run after ButterKnife binds the views in onCreateView; getData sends only the keyword
 * and page. Each successful page is appended to dataList, which backs the adapter. A failed page
 * undoes the page increment, but never below 1.
 */
package com.sybetra.music.training.near.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.sybetra.music.training.near.adapter.SearchContentAdapter;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.module.SearchModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchContentFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * Performs the search request and reports back through OnDataCallback.
     */
    private SearchModule module = new SearchModule();

    @BindView(R.id.searchContentReclver)
    RecyclerView searchContentReclver;

    @BindView(R.id.allRefresh)
    SmartRefreshLayout smartRefreshLayout;

    private SearchContentAdapter adapter;
    private List<SearchExperienceBean.DataBean> dataList = new ArrayList<>();

    private String keyWord;

    /**
     * Number of the last requested page, starting at 1 for the first load.
     */
    private int page = 1;

    private String longitude;

    private String latitude;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_conten_fragment_layout, null);
        // Binding happens before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The page parameter shadows the field, so the callbacks reach the field through
     * SearchContentFragment.this.
     */
    private void getData(int page) {
        module.toGetSearchContentData(getContext(), keyWord, String.valueOf(page), new OnDataCallback<SearchExperienceBean>() {
            @Override
            public void onSuccessResult(SearchExperienceBean data) {
                // Called on both success and error so the load-more indicator always stops.
                smartRefreshLayout.finishLoadmore();
                // Pages accumulate: dataList holds every page so far, e.g. 10 items then 10 more
                // gives 20.
                dataList.addAll(data.getData());
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                smartRefreshLayout.finishLoadmore();
                // Undoes the increment from onLoadmore so the next pull retries the same page;
                // e.g. if page 3 fails, page returns to 2 and the next pull asks for 3 again. The
                // guard keeps it from dropping below 1 when the first load fails.
                if (SearchContentFragment.this.page > 1) {
                    SearchContentFragment.this.page--;
                }
            }
        });
    }

    private void initView() {
        // Pull-to-refresh is off; the list only grows by load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getData(page);
            }
        });

        searchContentReclver.setLayoutManager(new LinearLayoutManager(getContext()));
        searchContentReclver.addItemDecoration(new BottomDecoration(getContext(), 0xFFE3E3E3, 0.5f, 20, 20));
        adapter = new SearchContentAdapter(R.layout.search_content_item);
        searchContentReclver.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), VideoContentDetailActivity.class);
                // position indexes dataList directly, which matches the adapter because the
                // adapter's data is set from dataList.
                intent.putExtra("CONTENT_ID", dataList.get(position).getContentId());
                startActivity(intent);
            }
        });



        // getArguments() must return a Bundle, so the fragment has to be created with arguments
        // holding these keys.
        keyWord = getArguments().getString("keyWord");
        longitude = getArguments().getString("longitude");
        latitude = getArguments().getString("latitude");
        // If the view is rebuilt while this instance still holds items, they are shown again
        // instead of reloading page 1.
        if (dataList.isEmpty()) {
            getData(page);
        } else {
            adapter.setNewData(dataList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the unbinder created in onCreateView.
        unbinder.unbind();
    }
}

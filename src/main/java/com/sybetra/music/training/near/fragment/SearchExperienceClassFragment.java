/*
 * Shows a keyword search's experience-class results in a list that grows by load-more and opens a
 * detail screen for a tapped item. initView reads the keyword and coordinates from the fragment
 * arguments after ButterKnife has bound the views; getData sends the keyword, page, latitude and
 * longitude. Each successful page is appended to dataList, which backs the adapter. A failed page
 * undoes the page increment with no lower bound.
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
import com.sybetra.music.training.near.activity.ExperienceClassDetailActivity;
import com.sybetra.music.training.near.adapter.SearchExperienceAdapter;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.module.SearchModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchExperienceClassFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * Performs the search request and reports back through OnDataCallback.
     */
    private SearchModule module = new SearchModule();

    @BindView(R.id.searchExperienceClassReclver)
    RecyclerView searchExperienceClassReclver;

    @BindView(R.id.allRefresh)
    SmartRefreshLayout smartRefreshLayout;

    private SearchExperienceAdapter adapter;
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_experience_class_fragment_layout, null);
        // Binding happens before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData(int page) {
        // The coordinates go out as the raw strings taken from the arguments, in latitude,
        // longitude order.
        module.toGetSearchExperienceData(getContext(), keyWord, String.valueOf(page), latitude, longitude, new OnDataCallback<SearchExperienceBean>() {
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
                // e.g. if page 3 fails, page returns to 2. If the first load at page 1 fails, page
                // becomes 0 and the next pull asks for page 1 again.
                SearchExperienceClassFragment.this.page--;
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

        searchExperienceClassReclver.setLayoutManager(new LinearLayoutManager(getContext()));
        searchExperienceClassReclver.addItemDecoration(new BottomDecoration(getContext(), 0xFFE3E3E3, 0.5f, 20, 20));
        adapter = new SearchExperienceAdapter(R.layout.search_experience_item);
        searchExperienceClassReclver.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ExperienceClassDetailActivity.class);
                // The whole bean is passed rather than an id; the cast throws ClassCastException
                // at runtime unless DataBean implements Serializable.
                intent.putExtra("EXPERIENCE_CLASS_BEAN", (Serializable) dataList.get(position));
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

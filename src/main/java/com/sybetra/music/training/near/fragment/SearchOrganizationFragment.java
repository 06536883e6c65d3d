/*
 * Shows organization search results as a paged list that grows when the user loads more, with
 * pull-to-refresh turned off. initView wires the load-more listener and item clicks, reads the
 * keyword and coordinates from the arguments, and requests page 1. Each later page is appended to
 * dataList, which backs the adapter. The page field holds the last requested page, and a failed
 * request rolls it back so the next load-more retries the same page.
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
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.adapter.SearchPredictionOrganizeAdapter;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;
import com.sybetra.music.training.near.module.SearchModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 搜索机构
 */

public class SearchOrganizationFragment extends Fragment{

    private Unbinder unbinder;
    @BindView(R.id.searchOrganizaReclver)
    RecyclerView searchOrganizaReclver;
    @BindView(R.id.allRefresh)
    SmartRefreshLayout smartRefreshLayout;

    private SearchModule module= new SearchModule();
    private SearchPredictionOrganizeAdapter adapter;
    /**
     * Accumulates every page received since the view was created; item click positions index into
     * it.
     */
    private List<SearchOrganizaBean.DataBean> dataList=new ArrayList<>();

    private String keyWord;
    private String longitude;//经纬度
    private String latitude;
    /**
     * Last requested page, starting at 1.
     */
    private int page=1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_organization_fragment_layout, null);
        unbinder= ButterKnife.bind(this,view);
        // The fragment object can outlive its view, so the list and page are reset here; otherwise
        // a recreated view would append page 1 after the earlier results.
        dataList.clear();
        page=1;
        initView();
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * The parameter shadows the field, so the error handler reaches the field through
     * SearchOrganizationFragment.this.
     */
    private void getData(int page){
        module.toGetSearchorganizaData(getContext(), keyWord, page + "", latitude, longitude, new OnDataCallback<SearchOrganizaBean>() {
            @Override
            public void onSuccessResult(SearchOrganizaBean data) {
                // Ends the load-more animation on success; the error path does the same.
                smartRefreshLayout.finishLoadmore();
                // Appends rather than replaces, so the items of page 2 follow those of page 1.
                dataList.addAll(data.getData());
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                smartRefreshLayout.finishLoadmore();
                // For example, a failed page 3 sets page back to 2, so the next load-more asks for
                // 3 again; a failed page 1 leaves it at 1.
                if (SearchOrganizationFragment.this.page > 1) {
                    SearchOrganizationFragment.this.page--;
                }
            }
        });
    }

    private void initView() {
        // Only load-more is enabled, so nothing else resets page while the view lives.
        smartRefreshLayout.setEnableRefresh(false);
        searchOrganizaReclver.setLayoutManager(new LinearLayoutManager(getContext()));
        searchOrganizaReclver.addItemDecoration(new BottomDecoration(getContext(),-1842205,0.5f,20,20));
        adapter = new SearchPredictionOrganizeAdapter(R.layout.item_organize);

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments before requesting, so the first load-more asks for page 2.
                page++;
                getData(page);
            }
        });

        searchOrganizaReclver.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), OrganizeDetailActivity.class);
                intent.putExtra("CUSKEY_ID_KEY",dataList.get(position).getCusKeyid());
                intent.putExtra("ORGANIZE_ID_KEY",dataList.get(position).getMechanismId());
                getContext().startActivity(intent);
            }
        });

        // 得到搜索关键字、经纬度
        keyWord=getArguments().getString("keyWord");
        // keyWord, longitude and latitude must be set before getData below, which sends them with
        // page 1.
        longitude=getArguments().getString("longitude");
        latitude=getArguments().getString("latitude");
        getData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the two bound views; a second unbind throws.
        unbinder.unbind();
    }
}

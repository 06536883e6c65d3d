/*
 * Shows a paged, load-more-only list of hot content items and opens a detail screen for a tapped
 * one. onCreate binds the views, wires the refresh layout and adapter in initView, then fetches
 * page 1. Each load-more raises page and fetches the next page, whose results are appended to
 * mList, the list the adapter also holds. Tapping a row passes that item's content ID to
 * VideoContentDetailActivity, and the back icon closes the screen.
 */
package com.sybetra.music.training.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.carefullychoosen.module.CarefullyChooseModule;
import com.sybetra.music.training.found.adapter.HotOrganizaAdapter;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class HotOrganizaActivity extends AppCompatActivity {

    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    @BindView(R.id.hotRefresh)
    SmartRefreshLayout hotRefresh;
    HotOrganizaAdapter hotOrganizaAdapter;
    /**
     * Shared with HotOrganizaAdapter by reference, so appending here and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<CarefullyChooseHotBean.DataBean> mList = new ArrayList<>();
    /**
     * Last page requested; starts at 1 to match the first fetch made in onCreate.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_organiza);
        ButterKnife.bind(this);
        // initView must run before the fetch, because the success callback uses hotRefresh and
        // hotOrganizaAdapter.
        initView();
        getHotData(1);
    }

    private void getHotData(int page) {
        CarefullyChooseModule.getHotData(this, page, "", new OnDataCallback<CarefullyChooseHotBean>() {
            @Override
            public void onSuccessResult(CarefullyChooseHotBean carefullyChooseHotBean) {
                hotRefresh.finishLoadmore();
                // Pages are only appended, never replaced, since pull-to-refresh is disabled and
                // the list only grows.
                mList.addAll(carefullyChooseHotBean.getData());
                hotOrganizaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                // The load-more indicator is finished on error too. page is rolled back so the
                // next load-more asks for the failed page again.
                HotOrganizaActivity.this.page--;
                hotRefresh.finishLoadmore();
            }
        });

    }

    private void initView() {
        // Only load-more is enabled; pulling down does nothing.
        hotRefresh.setEnableRefresh(false);
        hotRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request so both agree; after page 1 has
                // loaded, the first pull asks for page 2.
                page++;
                getHotData(page);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotRecycler.setLayoutManager(linearLayoutManager);
        hotOrganizaAdapter = new HotOrganizaAdapter(this, mList, itemClickListener);
        hotRecycler.setAdapter(hotOrganizaAdapter);
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * position indexes mList directly, which matches the adapter's rows because both use the same
     * list.
     */
    OnRecyclerViewItemClickListener itemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent = new Intent(HotOrganizaActivity.this, VideoContentDetailActivity.class);
            intent.putExtra("CONTENT_ID", mList.get(position).getContentId());
            startActivity(intent);
        }
    };
}

/*
 * Shows a vertical list of recommended content for a course label passed in the Intent, loading it
 * page by page. onCreate binds views, builds the module, reads COURSE_LABEL, sets up the list and
 * requests page 1. Each load-more gesture increments page and requests the next page. Successful
 * results are appended to the list the adapter displays, and tapping a row opens
 * VideoContentDetailActivity with that item's content id.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.near.adapter.WonderfulRecommendAdapter;
import com.sybetra.music.training.near.module.OrganizeDetailModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class WonderfulRecommendActivity extends BActivity {

    @BindView(R.id.wonderfulRecommendRecler)
    RecyclerView wonderfulRecommendRecler;
    private WonderfulRecommendAdapter adapter;
    public final static String COURSE_LABEL="COURSE_LABEL";
    private String courseLabel;
    /**
     * Backing list shared with the adapter; it only grows, because results are appended and
     * pull-to-refresh is disabled.
     */
    private List<CarefullyChooseHotBean.DataBean>list=new ArrayList<>();
    private OrganizeDetailModule module;
    /**
     * Last page requested; starts at 1 to match the initial getData(1).
     */
    private int page =1;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderful_recommend);
        ButterKnife.bind(this);
        module=new OrganizeDetailModule();
        courseLabel = getIntent().getStringExtra(COURSE_LABEL);
        initView();
        getData(1);
    }

    /**
     * The parameter shadows the field; the field changes only in the load-more listener and in the
     * error path below.
     */
    private void getData(int page){
        module.toGetWonderfulRecommendData(this, courseLabel, page,"", new OnDataCallback<CarefullyChooseHotBean>() {
            @Override
            public void onSuccessResult(CarefullyChooseHotBean data) {
                // The load-more footer is stopped on both success and error.
                refreshLayout.finishLoadmore();
                // Appends the new page, for example 10 new items after 10 existing ones give 20.
                // notifyDataSetChanged then redraws the whole list.
                list.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                // Rolls the field back so the next gesture retries the same page: page 3 fails,
                // the field drops to 2, and the next load-more asks for 3 again.
                WonderfulRecommendActivity.this.page--;
                refreshLayout.finishLoadmore();
            }
        });
    }
    private void initView(){
        // Only loading more is enabled; pull-to-refresh stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getData(page);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wonderfulRecommendRecler.setLayoutManager(linearLayoutManager);
        // Draws a thin divider in color 0xffe3e3e3 below each item.
        wonderfulRecommendRecler.addItemDecoration(new BottomDecoration(this, 0xffe3e3e3, 0.5f, 20, 20));
        adapter=new WonderfulRecommendAdapter(this,list,onRecyclerViewItemClickListener);
        wonderfulRecommendRecler.setAdapter(adapter);
    }
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent=new Intent(WonderfulRecommendActivity.this,VideoContentDetailActivity.class);
            // position indexes the same list the adapter shows, so it picks the tapped item's
            // content id.
            intent.putExtra("CONTENT_ID",list.get(position).getContentId());
            startActivity(intent);
        }
    };

    /**
     * The back icon just closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

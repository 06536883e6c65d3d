/*
 * Shows the organizations found for one category chosen on an earlier screen, paged by pulling up
 * to load more. onCreate reads the category name and coordinates from the Intent in initView,
 * builds the list and adapter, then getData fetches page 1 through NearbyModule; each later pull
 * calls refresh, which asks for the next page and appends it. The page counter, organizeList and
 * isLoadOver are shared by both fetches and the load-more listener, and initView must run before
 * getData because the request uses the fields it fills. Tapping a row opens OrganizeDetailActivity
 * for that organization.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.near.adapter.OrganizeAdapter;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.module.NearbyModule;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目结果页
 */
public class CategoryMechanismResultActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.esayRefresh)
    SmartRefreshLayout esayRefresh;
    @BindView(R.id.select_text)
    TextView selectText;
    @BindView(R.id.nestedScrollView)
    RecyclerView nestedScrollView;
    /**
     * One-based page number sent to the server; refresh raises it before requesting and lowers it
     * again if the request fails, so a retry asks for the same page.
     */
    private int page = 1;
    private NearbyModule nearbyModule;
    /**
     * Filled from Intent extras in initView and sent on as strings; through the + "" concatenation
     * a missing coordinate extra is sent as the text "null".
     */
    private String selectName,latitude,longitude;
    private OrganizeAdapter organizeAdapter;
    /**
     * Backing list handed to the adapter; getData replaces it with the server's list and refresh
     * appends to it.
     */
    private List<OrganizeData.MechanismListBean> organizeList = new ArrayList<>();
    @BindView(R.id.seach_none_view)
    ImageView seachNoneView;
    /**
     * Set once a page comes back null; after that the load-more listener makes no request and
     * shows a "no more data" toast instead.
     */
    private boolean isLoadOver = false;//是否全部加载完

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_mechanism_result);
        ButterKnife.bind(this);
        nearbyModule = new NearbyModule();
        initView();
        initOrganizeRecyclerView();
        getData();
    }

    /**
     * Loads the first page. Every item is tagged with item type 1 before it reaches the adapter,
     * and a null response hides the refresh layout and shows the empty-result image.
     */
    private void getData() {
        nearbyModule.categoryMechanismList(this, longitude + "", latitude + "",
                selectName, page+"", new OnDataCallback<OrganizeData>() {
                    @Override
                    public void onSuccessResult(OrganizeData datas) {
                        if(datas != null){
                            // Reassigns the field to the server's own list instead of copying into
                            // it, so later appends in refresh go into this list.
                            organizeList = datas.getMechanismList();
                            if (organizeList != null) {
                                for (int i = 0; i < organizeList.size(); i++) {
                                    organizeList.get(i).setItemType(1);
                                }
                            }
                        }else if(datas == null){
                            esayRefresh.setVisibility(View.GONE);
                            seachNoneView.setVisibility(View.VISIBLE);
                        }
                        // setNewData points the adapter at the current list; when the server's
                        // list was null this is skipped and whatever was shown before stays.
                        if (organizeList != null) {
                            organizeAdapter.setNewData(organizeList);
                        }
                        organizeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(CategoryMechanismResultActivity.this, errMsg);
                    }
                });
    }

    /**
     * Loads the next page and appends it to organizeList. Both finish calls come first so the
     * load-more spinner stops on every success path, and a null body marks the end of data rather
     * than an error.
     */
    public void refresh() {
        page = page + 1;
        nearbyModule.categoryMechanismList(this, longitude + "", latitude + ""
                ,selectName, page+"", new OnDataCallback<OrganizeData>() {
                    @Override
                    public void onSuccessResult(OrganizeData datas) {
                        esayRefresh.finishLoadmore();
                        esayRefresh.finishRefresh();
                        if(datas != null){
                            if(datas.getMechanismList() != null){
                                for (int i = 0; i < datas.getMechanismList().size(); i++) {
                                    datas.getMechanismList().get(i).setItemType(1);
                                }
                                organizeList.addAll(datas.getMechanismList());
                            }
                        }else if(datas == null){
                            isLoadOver = true;
                        }
                        if (organizeList != null) {
                            organizeAdapter.setNewData(organizeList);
                        }
                        organizeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(CategoryMechanismResultActivity.this, errMsg);
                        // Undoes the increment made at the start, e.g. a failed request for page 3
                        // leaves page at 2 so the next pull asks for page 3 again.
                        page = page - 1;
                        esayRefresh.finishLoadmore();
                        esayRefresh.finishRefresh();
                    }
                });
    }

    private void initView() {
        Intent intent = getIntent();
        selectName = intent.getStringExtra("CategoryItem");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        selectText.setText(selectName);

        // Pull-down refresh is off; paging uses only pull-up load-more.
        esayRefresh.setEnableRefresh(false);
        esayRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ignores the gesture while a refresh is running, so two page requests are not
                // started together.
                if (!refreshlayout.isRefreshing()) {
                    if (!isLoadOver) {
                        refresh();
                    } else {
                        // The spinner has to be finished here, since no request is made that would
                        // finish it.
                        esayRefresh.finishLoadmore();
                        ToastUtils.showToast(CategoryMechanismResultActivity.this, "没有更多数据了");
                    }
                }
            }
        });
    }
    private void initOrganizeRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        nestedScrollView.setLayoutManager(linearLayoutManager);
        organizeAdapter = new OrganizeAdapter(this,organizeList);
        nestedScrollView.setAdapter(organizeAdapter);
        //列表的点击事件
        organizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, so the bean matches what is shown at
                // that position.
                OrganizeData.MechanismListBean dataBean = (OrganizeData.MechanismListBean)adapter.getData().get(position);
                Intent intent = new Intent(CategoryMechanismResultActivity.this,OrganizeDetailActivity.class);
                // OrganizeDetailActivity receives the row's mechanism id and its cusKeyid.
                intent.putExtra("ORGANIZE_ID_KEY", dataBean.getMechanismId());
                intent.putExtra("CUSKEY_ID_KEY",dataBean.getCusKeyid());
                startActivity(intent);
            }
        });
    }
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

/*
 * Loads the order list for one promotion activity and shows it in a vertical list, switching from
 * the empty view to the content layout once data arrives. The activity type and id come from
 * intent extras and are sent together with the currently selected organization id. A single
 * request is made per creation, and its results are appended to mList, which the adapter displays.
 */
package com.sybetra.music.training.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.homepage.adapter.ManagerOrderDetailAdapter;
import com.sybetra.music.training.homepage.bean.ManagerOrderDetailBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerOrderDetailActivity extends BActivity {
    /**
     * Intent extra keys read in onCreate: the activity type string and its long id.
     */
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";

    @BindView(R.id.detailRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private ManagerOrderDetailAdapter adapter;
    private ManagerActivitiesModule module = new ManagerActivitiesModule();
    private List<ManagerOrderDetailBean.PromotionOrderInfoListBean> mList = new ArrayList<>();
    private String type;
    private long activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_order_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra(ACTIVITY_TYPE);
        // A missing id falls back to 0, which is still sent to the server.
        activityId = intent.getLongExtra(ACTIVITY_ID, 0);

        initView();
        // initView must run first, because the success callback uses the adapter it creates.
        getData();
    }

    private void getData() {
        // The organization filter comes from the locally saved user's selected organization, the
        // value ManagerSelectOrganizaActivity stores.
        module.toGetManagerOrderDetailData(this, activityId, type, UserUtils.getUser(this).getSelectMechanismId(), new OnDataCallback<ManagerOrderDetailBean>() {
            @Override
            public void onSuccessResult(ManagerOrderDetailBean data) {
                // Visibilities are switched only when at least one order is returned. An empty
                // list or a failed request leaves the layout as inflated, and onError does
                // nothing.
                if (data != null && data.getPromotionOrderInfoList().size() > 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    emptyRel.setVisibility(View.GONE);
                    // Orders are appended rather than replacing mList, and the same list object is
                    // handed to the adapter.
                    mList.addAll(data.getPromotionOrderInfoList());
                    adapter.setNewData(mList);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerOrderDetailAdapter(this, R.layout.manager_order_detail_item);
        // Draws a thin divider of the given color below each row.
        recyclerView.addItemDecoration(new BottomDecoration(this, 0xffe3e3e3, 0.5f));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Lists the selected mechanism's promotions that are on sale and have at least one order, and
 * opens ManagerOrderDetailActivity for a tapped row. The RecyclerView and adapter are set up once
 * in onCreateView. onResume requests the data again each time the page resumes, for example after
 * returning from the detail screen. The callback filters the response into the list field and
 * hands that same list to the adapter, and the click handler reads rows back from it by position.
 */
package com.sybetra.music.training.homepage.fragment;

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
import com.sybetra.music.training.homepage.activity.ManagerOrderDetailActivity;
import com.sybetra.music.training.homepage.adapter.ManagerActivityOrderAdapter;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 经理版机构活动-机构活动订单
 */
public class ManagerActivityOrderFragment extends Fragment {

    private Unbinder unbinder;
    private ManagerActivitiesModule module = new ManagerActivitiesModule();
    /**
     * Holds only the filtered rows; the adapter receives this same list, so adapter positions and
     * indexes here line up for the click handler.
     */
    private List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> list = new ArrayList<>();
    private ManagerActivityOrderAdapter adapter;

    @BindView(R.id.orderRecycler)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.manager_activity_order_layout, null);
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows orders that changed while another screen was in front.
        getData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ManagerActivityOrderAdapter(getContext(), R.layout.manager_activity_order_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ManagerOrderDetailActivity.class);
                // position indexes the filtered list, not the raw response, which matches the rows
                // the adapter shows.
                intent.putExtra("ACTIVITY_ID", list.get(position).getPromotionId());
                intent.putExtra("ACTIVITY_TYPE", list.get(position).getPromotionType());
                getContext().startActivity(intent);
            }
        });
    }

    private void getData() {
        module.toGetManagerAllActivityData(getContext(), UserUtils.getUser(getContext()).getSelectMechanismId(), 1, new OnDataCallback<ManagerActivityOrganizeBean>() {
            @Override
            public void onSuccessResult(ManagerActivityOrganizeBean data) {
                // Cleared before filling so that repeated onResume calls do not add duplicate
                // rows.
                list.clear();
                if (data.getAllPromotionInfoList() != null) {
                    for (int i = 0; i < data.getAllPromotionInfoList().size(); i++) {
                        // A promotion is kept only if isSale is non-zero and orderCount is
                        // positive: (isSale 1, orderCount 3) stays, while (0, 5) and (1, 0) are
                        // dropped.
                        if (data.getAllPromotionInfoList().get(i).getIsSale() != 0 && data.getAllPromotionInfoList().get(i).getOrderCount() > 0) {
                            list.add(data.getAllPromotionInfoList().get(i));
                        }
                    }
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no promotion list at all, the adapter is emptied and a no-data toast is
                    // shown. A list whose entries are all filtered out leaves the page empty
                    // without the toast.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast(getContext(), "暂无数据");
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

/*
 * Fetches orders through MyOrderModule, copies them into dataList and shows either the
 * RecyclerView or the empty layout, depending on whether any rows came back. onCreateView has to
 * run first because it binds the views, reads the user and builds the adapter that getData and the
 * click handler use. The load callback and the item click both read dataList, so a tapped position
 * maps straight to its order.
 */
package com.sybetra.music.training.me.fragment;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.OrderDetailActivity;
import com.sybetra.music.training.me.adapter.OrderOperationAdapter;
import com.sybetra.music.training.me.bean.MyOrderBean;
import com.sybetra.music.training.me.module.MyOrderModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists every order of the current user (type 0) and opens the order detail screen on tap. The
 * list reloads on each resume and on the refresh String event.
 */
public class OrderAllFragment extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;

    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    private List<String> mlist = new ArrayList<>();
    private OrderOperationAdapter adapter;

    private User user;
    private MyOrderModule myOrderModule = new MyOrderModule();
    /**
     * Page number sent with each fetch; a refresh event sets it back to 1.
     */
    private int page = 1;
    private List<MyOrderBean.DataBean> dataList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_no_pay_layout, null);
        EventBus.getDefault().register(this);
        // Binding comes before initView, which configures recycler. The user is read here so that
        // getData, first reached from onResume, has an id and openId to send.
        unbinder = ButterKnife.bind(this, view);
        user = UserUtils.getUser(getContext());


        initView();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied first so that orders from an earlier load are not kept across
        // resumes.
        dataList.clear();
        getData();

    }

    private void getData() {
        // order type 0: all orders
        myOrderModule.toGetOrder(getContext(), user.getId(), user.getOpenId(), 0, page, 1000, new OnDataCallback<HttpResult<MyOrderBean>>() {
            @Override
            public void onSuccessResult(HttpResult<MyOrderBean> data) {
                // Rows are shown only when the data object exists and its list is non-empty. Three
                // returned orders hide emptyRel and give three rows, while an empty list or absent
                // data shows emptyRel and hides the list.
                if (data.getData() != null && data.getData().getData().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);

                    // Clearing before addAll makes each successful response replace the rows
                    // rather than add to the ones an earlier response left.
                    dataList.clear();
                    dataList.addAll(data.getData().getData());
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {
                // On failure dataList keeps what it held, and the module's message appears as a
                // short toast.
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        // No rows are given to the adapter here; it first receives dataList on a successful load.
        adapter = new OrderOperationAdapter(R.layout.order_item_layout, getContext());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // All four extras come from the order at the tapped position in dataList, the same
                // list handed to the adapter.
                intent.putExtra("ORDER_TYPE", dataList.get(position).getPromotionOrderType());
                intent.putExtra("ENCYORDERNUMBER", dataList.get(position).getEncryOrderNumber());
                intent.putExtra("PROMOTIONID", dataList.get(position).getPromotionId());
                intent.putExtra("TEAN_ID", dataList.get(position).getPromotionTeamId());
                getContext().startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String studentList) {
        if ("TODOREFRESH".equals(studentList)) {
            dataList.clear();
            page = 1;
            getData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding and EventBus registration made in onCreateView, so a recreated view
        // can register again without EventBus rejecting it as already registered.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

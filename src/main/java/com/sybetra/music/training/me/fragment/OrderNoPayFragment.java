/*
 * Fetches orders of request type 1 through MyOrderModule into mlist and shows either the
 * RecyclerView or the empty layout, depending on whether any came back. Views, user and adapter
 * are set up in onCreateView; onResume and String events on the bus then trigger getData. mlist is
 * shared by the load callback and the click handler, so a tapped position maps directly to its
 * order. EventBus registration follows the view's life: it is made in onCreateView and undone in
 * onDestroyView.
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

public class OrderNoPayFragment extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;

    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    private List<MyOrderBean.DataBean> mlist = new ArrayList<>();
    private OrderOperationAdapter adapter;

    private User user;
    private MyOrderModule myOrderModule = new MyOrderModule();
    private int page = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_no_pay_layout, null);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Read before the first onResume, whose getData call sends this user's id and openId.
        user = UserUtils.getUser(getContext());
        initView();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied first so that orders from an earlier load are not kept across
        // resumes.
        mlist.clear();
        getData();

    }

    private void getData() {
        myOrderModule.toGetOrder(getContext(), user.getId(),user.getOpenId(),1, page, 1000, new OnDataCallback<HttpResult<MyOrderBean>>() {
            @Override
            public void onSuccessResult(HttpResult<MyOrderBean> data) {
                // Data present with, for instance, four orders hides emptyRel and shows four rows.
                // Null data or an empty list shows emptyRel and hides the recycler.
                if (data.getData() != null && data.getData().getData().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);

                    // Replaces rather than appends, so a response never mixes with rows from a
                    // previous load.
                    mlist.clear();
                    mlist.addAll(data.getData().getData());
                    adapter.setNewData(mlist);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {
                // On failure only the adapter is redrawn; no message is shown and visibility is
                // unchanged.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new OrderOperationAdapter(R.layout.order_item_layout, getContext());
        recycler.setAdapter(adapter);
        // The adapter receives mlist before any load, so it starts with this fragment's list.
        adapter.setNewData(mlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // Extras come from the order at the tapped position in mlist.
                intent.putExtra("ORDER_TYPE", mlist.get(position).getPromotionOrderType());
                intent.putExtra("ENCYORDERNUMBER", mlist.get(position).getEncryOrderNumber());
                intent.putExtra("PROMOTIONID", mlist.get(position).getPromotionId());
                intent.putExtra("TEAN_ID", mlist.get(position).getPromotionTeamId());
                getContext().startActivity(intent);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String studentList) {
        if ("TODOREFRESH".equals(studentList)) {
            mlist.clear();
        }
        page = 1;
        getData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind and register in onCreateView, so a recreated view can register
        // again without EventBus rejecting it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

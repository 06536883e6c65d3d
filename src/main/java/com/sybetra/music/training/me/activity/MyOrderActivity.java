/*
 * Order list screen: three fragments for all, unpaid and paid orders are paged in a ViewPager and
 * tied to a tab strip, with a back button that closes the screen.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.adapter.ManagerActivityAdapter;
import com.sybetra.music.training.me.fragment.OrderAllFragment;
import com.sybetra.music.training.me.fragment.OrderAlreadyFragment;
import com.sybetra.music.training.me.fragment.OrderNoPayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_head)
    TabLayout tabHead;
    @BindView(R.id.vp_result)
    ViewPager vpResult;
    /**
     * Captions for the tabs added directly to tabHead; labelList below holds the titles handed to
     * the pager adapter.
     */
    private String[] labelArray = {"全部", "待付款", "已付款"};
    private List<Fragment> mlist = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();

    private OrderAllFragment orderAllFragment;
    private OrderAlreadyFragment orderAlreadyFragment;
    private OrderNoPayFragment orderNoPayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fragments in mlist and titles in labelList are matched by index, so both must be appended in
     * the same order: all, unpaid, paid.
     */
    private void initView() {
        labelList.add("全部");
        labelList.add("未付款");
        labelList.add("已付款");
        orderAllFragment = new OrderAllFragment();
        orderAlreadyFragment = new OrderAlreadyFragment();
        orderNoPayFragment = new OrderNoPayFragment();
        mlist.add(orderAllFragment);
        mlist.add(orderNoPayFragment);
        mlist.add(orderAlreadyFragment);
        tabHead.setTabMode(TabLayout.MODE_FIXED);
        tabHead.addTab(tabHead.newTab().setText(labelArray[0]));
        tabHead.addTab(tabHead.newTab().setText(labelArray[1]));
        tabHead.addTab(tabHead.newTab().setText(labelArray[2]));
        vpResult.setAdapter(new ManagerActivityAdapter(getSupportFragmentManager(), mlist, labelList));
        // Links the tabs to the pager, so selecting a tab switches pages and swiping updates the
        // selected tab.
        tabHead.setupWithViewPager(vpResult);
        // With three pages, a limit of 3 keeps every fragment alive instead of recreating pages on
        // swipe.
        vpResult.setOffscreenPageLimit(3);
    }


    @OnClick({ R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

/*
 * Shows the member card balance and its list of money-change records, with a filter for all,
 * recharge or spending entries. onCreate binds the views, then initView builds the list and the
 * filter popup before it sends the request. The reply fills in the balance, stores the full record
 * list and enables the filter button. The filter callback always works from that stored full list,
 * so switching between filters never loses entries.
 */
package com.sybetra.music.training.me.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.VipCostDetailAdapter;
import com.sybetra.music.training.me.bean.VipDetailBean;
import com.sybetra.music.training.me.widget.VipCostSelector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员消费明细界面
 */
public class VipCostDetailActivity extends BActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_cost_type_name)
    TextView tvCostTypeName;
    @BindView(R.id.ll_cost_type_select)
    LinearLayout llCostTypeSelect;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    /**
     * Created in initRecycler before the request is sent, because both the reply and the filter
     * callback write rows into it.
     */
    VipCostDetailAdapter vipCostDetailAdapter;
    /**
     * Created once in initView and opened from the filter row click.
     */
    VipCostSelector costSelector;
    /**
     * Full record list from the last successful reply. It is null until that reply arrives, and
     * every filter choice reads from it.
     */
    List<VipDetailBean.MemberCardMoneyUpdateRecordListBean> memberCardMoneyUpdateRecordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_cost_detail);
        // Binding must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        transparentStateBar();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Taps on the filter row are blocked until the reply delivers a record list, so the popup
        // cannot filter a null list. This call comes after ButterKnife.bind, because setting a
        // click listener makes a view clickable again.
        llCostTypeSelect.setClickable(false);
        initRecycler(); //初始化recyclerView
        costSelector = new VipCostSelector(this, new VipCostSelector.CostTypeListener() {
            @Override
            public void onType(int type) {
                // Type 0 restores the full list. Type 1 keeps records with operationType 0 under
                // the recharge label, and type 2 keeps operationType 1 under the spending label.
                // Any other value changes nothing.
                switch (type) {
                    case 0:
                        tvCostTypeName.setText("全部明细");
                        vipCostDetailAdapter.setNewData(memberCardMoneyUpdateRecordList);
                        break;
                    case 1:
                        tvCostTypeName.setText("充值明细");
                        // A new list is built on each choice, so the stored full list stays intact
                        // for later switches.
                        List<VipDetailBean.MemberCardMoneyUpdateRecordListBean> listCharge = new ArrayList<>();
                        for (VipDetailBean.MemberCardMoneyUpdateRecordListBean bean : memberCardMoneyUpdateRecordList) {
                            if (bean.getOperationType() == 0) {
                                listCharge.add(bean);
                            }
                        }
                        vipCostDetailAdapter.setNewData(listCharge);
                        break;
                    case 2:
                        tvCostTypeName.setText("消费明细");
                        List<VipDetailBean.MemberCardMoneyUpdateRecordListBean> listCost = new ArrayList<>();
                        for (VipDetailBean.MemberCardMoneyUpdateRecordListBean bean : memberCardMoneyUpdateRecordList) {
                            if (bean.getOperationType() == 1) {
                                listCost.add(bean);
                            }
                        }
                        vipCostDetailAdapter.setNewData(listCost);
                        break;
                }
            }
        });
        // Runs last, after the adapter and selector exist, since the reply handler touches the
        // adapter and enables the selector row.
        requestVipInfo();
    }

    private void transparentStateBar() {
        // Runs only on API 21 and up, where setStatusBarColor exists. The layout flags let the
        // content extend under the status bar, which is painted black.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * Back closes the screen. The filter row opens the selector and passes it the title bar.
     */
    @OnClick({R.id.iv_back, R.id.ll_cost_type_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cost_type_select:
                costSelector.showsSelector(rlTitle);
                break;
        }
    }

    /**
     * 初始化rv
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCost.setLayoutManager(linearLayoutManager);
        rvCost.addItemDecoration(new BottomDecoration(this));
        vipCostDetailAdapter = new VipCostDetailAdapter(R.layout.item_vip_cost_detail);
        // The adapter shows this layout whenever it holds no rows, including before the reply
        // arrives.
        vipCostDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_vip_detail, null));
        rvCost.setAdapter(vipCostDetailAdapter);
    }

    /**
     * 请求会员信息列表
     */
    private void requestVipInfo() {
        // The stored user's id is the request parameter, so a signed-in user must exist when this
        // runs.
        String id=UserUtils.getUser(this).getId();
        // Only onNext is overridden in this callback.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getVipCostDetail(id), new ProgressSubscriber<>(this, new RequestImpl<HttpResult<VipDetailBean>>() {
            @Override
            public void onNext(HttpResult<VipDetailBean> result) {
                // A code other than 200, or null data, leaves the balance and the list as they
                // were.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        VipDetailBean vipDetailBean = result.getData();
                        // The pattern keeps at least one integer digit and exactly two decimals;
                        // for example, 5 becomes 5.00 and 0.5 becomes 0.50.
                        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                        tvBalance.setText(decimalFormat.format(vipDetailBean.getAccountBalance()));
                        // Without a record list, the filter stays disabled and the list keeps
                        // showing its empty view.
                        if (vipDetailBean.getMemberCardMoneyUpdateRecordList() != null) {
                            llCostTypeSelect.setClickable(true);
                            memberCardMoneyUpdateRecordList = vipDetailBean.getMemberCardMoneyUpdateRecordList();
                            vipCostDetailAdapter.setNewData(memberCardMoneyUpdateRecordList);
                        }
                    }
                }
            }
        }));
    }
}

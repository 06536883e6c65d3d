/*
 * Shows the user's VIP wallet, with the balance and card list fetched from the API by user id. The
 * scroll content stays hidden and the balance label stays unclickable until a response arrives
 * with code 200 and non-null data. The dark VIP styling and the card list are applied only when
 * the balance is non-zero or at least one card exists. Once styled, tapping the balance opens
 * VipCostDetailActivity.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.sybetra.music.training.base.widget.NumberAnimTextView;
import com.sybetra.music.training.base.widget.TopDecoration;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.VipCardAdapter;
import com.sybetra.music.training.me.bean.VipInfoBean;

import java.text.DecimalFormat;

public class VipActivity extends BActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_money)
    NumberAnimTextView tvMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.iv_vip_card)
    ImageView ivVipCard;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created in initRecycler before the request is sent, so initVipInfo always has an adapter to
     * fill.
     */
    private VipCardAdapter vipCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        transparentStateBar();
        scrollView.setVisibility(View.GONE);
        // Binding the @OnClick listener makes tv_balance clickable, so this reset has to come
        // after ButterKnife.bind to keep the label inert until data arrives.
        tvBalance.setClickable(false);
        // The adapter has to be set up before requestVipInfo can deliver cards to it.
        initRecycler();
        requestVipInfo();
    }

    private void requestVipInfo() {
        String id = UserUtils.getUser(this).getId();
        // Requests the VIP card data for the logged-in user's id; each successful emission goes to
        // initVipInfo.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getVipCardList(id), new ProgressSubscriber<HttpResult<VipInfoBean>>(this,
                new RequestImpl<HttpResult<VipInfoBean>>() {
                    @Override
                    public void onNext(HttpResult<VipInfoBean> vipInfoBeanHttpResult) {
                        initVipInfo(vipInfoBeanHttpResult);
                    }
                }));
    }

    private void initVipInfo(HttpResult<VipInfoBean> vipInfoBeanHttpResult) {
        // Any other code, or missing data, leaves the scroll view hidden.
        if (vipInfoBeanHttpResult.getCode() == 200 && vipInfoBeanHttpResult.getData() != null) {
            scrollView.setVisibility(View.VISIBLE);
            VipInfoBean vipInfoBean = vipInfoBeanHttpResult.getData();
            // A zero balance with a null or empty card list keeps the default look, and no cards
            // are set. A balance of 12.5 with no cards still gets the VIP styling.
            if (vipInfoBean.getAccountBalance() != 0 || (vipInfoBean.getCardList() != null && !vipInfoBean.getCardList().isEmpty())) {
                rlTitle.setBackgroundColor(0xFF292929);
                tvMoney.setTextColor(0xFF8F6940);
                tvMoney.setDuration(1000);
                // "##0.00" keeps at least one integer digit and exactly two decimals, so 0.5
                // becomes "0.50" and 1234.5 becomes "1234.50".
                DecimalFormat df = new DecimalFormat("##0.00");
                tvMoney.setNumberString(df.format(vipInfoBean.getAccountBalance()));
                ivVipBg.setImageResource(R.drawable.bg_vip);
                ivVipCard.setImageResource(R.drawable.vip_wallet_card);
                ivVipIcon.setImageResource(R.drawable.ic_vip);
                tvBalance.setClickable(true);
                tvBalance.setTextColor(getResources().getColor(R.color.app_base_text_color));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_point_triangle_black);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's own size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvBalance.setCompoundDrawables(null, null, drawable, null);
                if (vipInfoBean.getCardList() != null)
                    vipCardAdapter.setNewData(vipInfoBean.getCardList());
            }
        }
    }

    /**
     * On API 21 and above, the content is laid out under the status bar, and the bar is tinted to
     * the same dark tone used for the title background.
     */
    private void transparentStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            int stateBarColor = Color.parseColor("#292929");
            getWindow().setStatusBarColor(stateBarColor);
        }
    }


    private void initRecycler() {

        // Vertical scrolling is disabled so that the card list does not scroll on its own inside
        // the ScrollView; the outer view scrolls all rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {

            @Override

            public boolean canScrollVertically() {

                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll

                return false; //禁用掉recycler的滚动
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvCard.setLayoutManager(linearLayoutManager);

        rvCard.addItemDecoration(new TopDecoration(this, 0, 20));
        vipCardAdapter = new VipCardAdapter(R.layout.item_vip_card);
        rvCard.setAdapter(vipCardAdapter);
        vipCardAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_vip_card, null));

    }

    /**
     * The tv_balance case only has an effect after initVipInfo makes the label clickable.
     */
    @OnClick({R.id.iv_back, R.id.tv_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_balance:
                startActivity(new Intent(this, VipCostDetailActivity.class));
                break;
        }
    }
}

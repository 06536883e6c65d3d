/*
 * Screen that loads free course-trial ticket details when opened, shows a price message and a list
 * of ticket images, and lets a student claim a ticket. onCreate binds the views, builds the list,
 * then starts the fetch, whose response fills the message and the adapter. Tapping the claim
 * button sends a claim request only when the stored user's identity is "student". Otherwise the
 * user is sent to login if offline, or told that only students may claim.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sybetra.music.training.base.widget.TopDecoration;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.near.adapter.TakeTicketAdapter;
import com.sybetra.music.training.near.bean.TakeTicketData;
import com.sybetra.music.training.near.dialog.TakeTicketSuccessDialog;

public class TakeTicketActivity extends BActivity {

    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.bt_take_ticket)
    Button btTakeTicket;
    TakeTicketAdapter takeTicketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_ticket);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initRecyclerView, which uses rvTicket.
        ButterKnife.bind(this);
        initRecyclerView();
        // The fetch comes after initRecyclerView because initView pushes data into
        // takeTicketAdapter, which must already be set.
        requestTicket();

    }

    private void initRecyclerView() {
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTicket.setLayoutManager(linearLayoutManager);
        //设置分割线
        rvTicket.addItemDecoration(new TopDecoration(this, 0, 12f));
        takeTicketAdapter = new TakeTicketAdapter(R.layout.item_take_ticket);
        rvTicket.setAdapter(takeTicketAdapter);

    }

    private void requestTicket() {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getTicket(), new ProgressSubscriber<>(this, new RequestImpl<HttpResult<TakeTicketData>>() {
            @Override
            public void onNext(HttpResult<TakeTicketData> result) {

                // A response with null data leaves the message and list as the layout defines
                // them.
                if (result.getData() != null) {
                    initView(result.getData());
                }
            }
        }));
    }

    private void initView(TakeTicketData data) {
        // With a default price of "99", the text reads "0元领取价值99元的课程体验券", with "99元" coloured
        // orange through Html.fromHtml; an empty or null price leaves tvMsg unchanged.
        if (!TextUtils.isEmpty(data.getDefaultPrice())) {
            String money = "<font color=\"#ff683f\">" + data.getDefaultPrice() + "元</font>";
            String msg = "0元领取价值" + money + "的课程体验券";
            tvMsg.setText(Html.fromHtml(msg));
        }

        // A null list keeps whatever items the adapter already holds, rather than clearing it.
        if (data.getTicketUrlList() != null) {
            takeTicketAdapter.setNewData(data.getTicketUrlList());
        }

    }

    @OnClick({R.id.iv_back, R.id.bt_take_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_take_ticket:
                takeTicket();
                break;
        }
    }

    private void takeTicket() {
        String identity = UserUtils.getUser(this).getIdentity();
        // isEmpty runs first and returns true for null, so equals is never called on a null
        // identity.
        if (!TextUtils.isEmpty(identity) && identity.equals("student")) {
            // Disabling blocks repeat taps while the claim is in flight; the button is enabled
            // again when a response reaches onNext.
            btTakeTicket.setEnabled(false);
            // The claim sends the stored user's id and open id.
            RetrofitManager.toSubscribe(ApiClient.getApiService().takeTicket(UserUtils.getUser(this).getId(),UserUtils.getUser(this).getOpenId(),""), new ProgressSubscriber<>(TakeTicketActivity.this, new RequestImpl<HttpResult<Object>>() {
                @Override
                public void onNext(HttpResult<Object> o) {
                    btTakeTicket.setEnabled(true);
                    // Code 200 opens the success dialog and 205 shows the server's message; any
                    // other code changes nothing on screen apart from re-enabling the button.
                    if (o.getCode() == 200) {
                        TakeTicketSuccessDialog takeTicketSuccessDialog = new TakeTicketSuccessDialog(TakeTicketActivity.this);
                        takeTicketSuccessDialog.show();
                    } else if (o.getCode() == 205) {
                        Toast.makeText(TakeTicketActivity.this, String.valueOf(o.getMsg()), Toast.LENGTH_SHORT).show();

                    }
                }
            }));

        } else {
            // This branch covers any identity other than "student": an offline user is sent to
            // login, while an online one is told that only students can claim.
            if (!LoginHelper.getInstance().isOnline()) {
                Toast.makeText(TakeTicketActivity.this, "很抱歉,请登录后再领取优惠券", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(TakeTicketActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(TakeTicketActivity.this, "只有学生能领取优惠券", Toast.LENGTH_SHORT).show();

            }
        }
    }


}

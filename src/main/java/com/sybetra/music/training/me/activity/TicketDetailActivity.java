/*
 * Shows a ticket-detail layout with ButterKnife-bound views and a back button that finishes the
 * activity; TICKET_BEAN_KEY is a public extra name for callers.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;

import java.util.Random;

public class TicketDetailActivity extends BActivity {

    public final static String TICKET_BEAN_KEY = "TICKET_BEAN_KEY";

    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.iv_head)
    ImageView ivHead;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail_activiy);
        ButterKnife.bind(this);

    }

    /**
     * Builds a 12-character code in which positions 4 and 9 are spaces and the other ten are
     * random digits 0 to 9. The result has the form "dddd dddd dd", for example "4817 2093 56",
     * and it is written into tvPassword.
     */
    private void createCode() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            if (4 == i || 9 == i) {
                sb.append(" ");
            } else {
                sb.append(random.nextInt(10));
            }
        }
        tvPassword.setText(sb);
    }

    @OnClick(R.id.bt_back)
    public void onViewClicked() {

        finish();
    }
}

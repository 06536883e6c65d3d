/*
 * Shows promotion orders with student name, phone, creation time and a coloured payment-status
 * label. The BaseQuickAdapter library supplies the view holders and calls `convert` once per item
 * using the layout passed in. Only the `convert` method adds behaviour.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.bean.ManagerOrderDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>描述：（推广订单adapter）</p>
 */
public class ManagerOrderDetailAdapter extends BaseQuickAdapter<ManagerOrderDetailBean.PromotionOrderInfoListBean, BaseViewHolder> {
    private Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ManagerOrderDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerOrderDetailBean.PromotionOrderInfoListBean item) {
        helper.setText(R.id.name,item.getPromotionStudentName());
        helper.setText(R.id.phone,item.getPromotionUserPhone());
        // Create time is passed to `Date` as epoch milliseconds and shown as year-month-day
        // hour:minute.
        helper.setText(R.id.date,simpleDateFormat.format(new Date(item.getCreateTime())));

        // Flag 0 shows unpaid in red, 1 shows paid in green and 9 shows expired in blue. Any other
        // value leaves the status text and colour as they were.
        switch (item.getPromotionPayFlag()){
            case 0:
                helper.setText(R.id.payStatus,"未付款");
                helper.setTextColor(R.id.payStatus, Color.parseColor("#ff5353"));
                break;
            case 1:
                helper.setText(R.id.payStatus,"已付款");
                helper.setTextColor(R.id.payStatus,Color.parseColor("#58c546"));
                break;
            case 9:
                helper.setText(R.id.payStatus,"已失效");
                helper.setTextColor(R.id.payStatus,Color.parseColor("#3f94ff"));
                break;
        }
    }


}

/*
 * Binds one row per organization in an order: the organization's name, its course names stacked in
 * one text view, and a call button that dials the organization's phone number.
 */
package com.sybetra.music.training.me.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.OrderDetailBean;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailsBean.OrderMechanismCourseListBean,BaseViewHolder> {
    private Context mContext;
    /**
     * The context is kept in this class's own mContext field and is used both for the permission
     * check and for starting the call.
     */
    public OrderDetailAdapter(int layoutResId, Context mcontext) {
        super(layoutResId);
        this.mContext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.OrderDetailsBean.OrderMechanismCourseListBean item) {
        // Each name is followed by a blank line and the text starts with a newline, so courses A
        // and B give "\nA\n\nB\n\n". A null list clears textCourse.
        if (item.getOrderCourseDetailList()!=null){
            try {
                StringBuffer buffer=new StringBuffer();
                for (int i=0;i<item.getOrderCourseDetailList().size();i++){
                    buffer.append(item.getOrderCourseDetailList().get(i).getCourseName()+"\n\n");
                }
                helper.setText(R.id.textCourse,"\n"+buffer.toString());

            }catch (Exception e){

            }
        } else {
            helper.setText(R.id.textCourse,"");
        }
       helper.setText(R.id.mechanismName,item.getMechanismName());
        helper.getView(R.id.callPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone number makes the button do nothing.
                if(!TextUtils.isEmpty(item.getMechanismPhone())){
                    // ACTION_CALL with a tel: URI places the call directly instead of opening the
                    // dialer.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + item.getMechanismPhone());
                    intent.setData(data);
                    // Without the CALL_PHONE permission the tap only requests it, with request
                    // code 1, and places no call, so the user must tap again once it is granted;
                    // mContext has to be an Activity for this cast.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,new String[]{Manifest.permission.CALL_PHONE},1);
                    } else {
                       mContext. startActivity(intent);
                    }
                }
            }
        });
    }
}

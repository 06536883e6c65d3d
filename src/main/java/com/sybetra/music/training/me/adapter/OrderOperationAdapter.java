package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.OrderDetailActivity;
import com.sybetra.music.training.me.bean.MyOrderBean;
import com.sybetra.music.training.me.module.MyOrderModule;
import com.jimmy.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderOperationAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Read once when the adapter is built, so every delete request uses this user.
     */
    private User user;
    private MyOrderModule myOrderModule = new MyOrderModule();

    public OrderOperationAdapter(int layoutResId, Context mcontext) {
        super(layoutResId);
        this.mContext = mcontext;
        user = UserUtils.getUser(mContext);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        Glide.with(mContext).load(item.getPromotionIcon()).placeholder(R.drawable.pic_no_organize_pic)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getPromotionName());
        // The price is shown after "¥ " exactly as returned, with no formatting.
        helper.setText(R.id.payNum, "¥ " + item.getPromotionPrice());
        helper.setText(R.id.courseText, item.getPromotionDesc());
        helper.getView(R.id.payMoney).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到订单详情
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // Four extras identify the order for OrderDetailActivity: promotion id,
                    // EncryOrderNumber, order type and team id.
                    intent.putExtra("PROMOTIONID", item.getPromotionId());
                    intent.putExtra("ENCYORDERNUMBER", item.getEncryOrderNumber());
                    intent.putExtra("ORDER_TYPE", item.getPromotionOrderType());
                    intent.putExtra("TEAN_ID", item.getPromotionTeamId());
                    mContext.startActivity(intent);

            }
        });

        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除掉
                myOrderModule.toDeleteOrder(mContext, item.getPromotionId(), user.getOpenId(), user.getId(),
                        item.getPromotionOrderType(), item.getPromotionTeamId(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                ToastUtils.showToast(mContext,data.getMsg());
                                // No row is removed here; the event is the only signal that the
                                // list is out of date.
                                EventBus.getDefault().post("TODOREFRESH");
                            }

                            @Override
                            public void onError(String errMsg) {
                                // On failure the error message is shown and the list is left as it
                                // is.
                                ToastUtils.showToast(mContext,errMsg);
                            }
                        });
            }
        });
        // Flag 0 shows the detail button and flags 1 and 9 hide it, since setGone's second
        // argument is the visible state; any other flag value changes neither the label nor the
        // button.
        switch (item.getPromotionMainPayFlag()) {
            case 0:
                //未付款
                helper.setText(R.id.payText, "未付款");
                helper.setTextColor(R.id.payText, Color.parseColor("#ff5858"));
                helper.setGone(R.id.payMoney, true);
                break;
            case 1:
                //已付款
                helper.setText(R.id.payText, "已付款");
                helper.setTextColor(R.id.payText, Color.parseColor("#77bb2c"));
                helper.setGone(R.id.payMoney, false);
                break;
            case 9:
                //已失效
                helper.setText(R.id.payText, "已失效");
                helper.setTextColor(R.id.payText, Color.parseColor("#a3a3a3"));
                helper.setGone(R.id.payMoney, false);
                break;
        }
    }
}

/*
 * Shows a member's VIP cards as list rows with a name, an amount with its unit, an icon and a
 * background banner. The card type decides both the name prefix and the unit, and both images are
 * loaded with Glide.
 */
package com.sybetra.music.training.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.VipInfoBean;

public class VipCardAdapter extends BaseQuickAdapter<VipInfoBean.CardListBean, BaseViewHolder> {

    public VipCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.CardListBean cardListBean) {
        String cardName ;
        // Type 0 cards get a "线上课程—" prefix before their name, and any other type shows the bare
        // name.
        if (cardListBean.getCardType()==0){
            cardName="线上课程—"+cardListBean.getCardName();
        }else {
            cardName=cardListBean.getCardName();
        }
        helper.setText(R.id.tv_course_name,cardName);
        // The unit follows the amount: cardMoney 10 with type 0 shows "10小时", and with any other
        // type "10节".
        String prefix=cardListBean.getCardType()==0?"小时":"节";
        helper.setText(R.id.tv_course_time,cardListBean.getCardMoney()+prefix);
        SimpleDraweeView ivIcon=(SimpleDraweeView)helper.getView(R.id.iv_icon);
        ImageView ivBg=(ImageView)helper.getView(R.id.iv_bg);
        // Both images load through Glide, the icon into a SimpleDraweeView cast from the row and
        // the banner into a plain ImageView.
        Glide.with(mContext).load(cardListBean.getCardAvatar()).into(ivIcon);
        Glide.with(mContext).load(cardListBean.getCardBanner()).into(ivBg);
    }
}

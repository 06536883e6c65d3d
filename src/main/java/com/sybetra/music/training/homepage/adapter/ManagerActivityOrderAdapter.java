/*
 * Renders one promotion per row: a thumbnail, the name, start and end dates, the number of
 * sign-ups and a status badge. The thumbnail field holds a JSON array of URL objects, and only the
 * first entry is loaded. Dates are printed with the pattern yyyy-MM-dd, and the sale state picks
 * one of three status drawables.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.bean.UrlBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManagerActivityOrderAdapter extends BaseQuickAdapter<ManagerActivityOrganizeBean.AllPromotionInfoListBean, BaseViewHolder> {

    /**
     * Hides the base adapter's own context field inside this class, so image loading uses the
     * context given to the constructor.
     */
    private Context mContext;

    public ManagerActivityOrderAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void convert(BaseViewHolder helper, ManagerActivityOrganizeBean.AllPromotionInfoListBean item) {

        if (!TextUtils.isEmpty(item.getPromotionThumb())) {
            // Parses the thumbnail JSON into URL beans. An empty array skips the load, so the
            // image view is not updated for this row.
            List<UrlBean> mList = JSON.parseArray(item.getPromotionThumb(), UrlBean.class);
            if (mList.size() > 0) {
                Glide.with(mContext)
                        .load(mList.get(0).getUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.pic_no_organize_pic)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic)
                        .into((ImageView) helper.getView(R.id.activityImag));
            }
        }
        helper.setText(R.id.activityName, item.getPromotionName());
        helper.setText(R.id.createTime, "创建时间:" + simpleDateFormat.format(new Date(item.getPromotionStartTime())));
        helper.setText(R.id.endTime, "截止时间:" + simpleDateFormat.format(new Date(item.getPromotionEndTime())));
        helper.setText(R.id.personNum, "报名人数:" + item.getOrderCount() + "人");

        // Values 0, 1 and 2 map to the ic_ending, ic_ing and ic_yijieshu drawables. Any other
        // value leaves the badge as it was.
        switch (item.getIsSale()) {
            case 0:
                helper.setImageResource(R.id.statusImag, R.drawable.ic_ending);
                break;
            case 1:
                helper.setImageResource(R.id.statusImag, R.drawable.ic_ing);
                break;
            case 2:
                helper.setImageResource(R.id.statusImag, R.drawable.ic_yijieshu);
                break;
        }
    }
}

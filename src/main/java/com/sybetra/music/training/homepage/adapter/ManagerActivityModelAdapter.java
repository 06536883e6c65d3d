/*
 * Shows a fixed set of three activity template pictures, loaded through Glide with center-crop and
 * rounded corners. The String items only decide how many rows exist. The picture for each row
 * comes from its position in the drawable array.
 */
package com.sybetra.music.training.homepage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;

/**
 * 活動模板
 */
public class ManagerActivityModelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ManagerActivityModelAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Row position indexes this array directly: position 0 shows ic_moban_a and position 2 shows
     * ic_moban_c, so only positions 0 to 2 have a picture.
     */
    private int[] imagArray = new int[]{
            R.drawable.ic_moban_a,
            R.drawable.ic_moban_b,
            R.drawable.ic_moban_c
    };

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .load(imagArray[helper.getPosition()])
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .placeholder(R.drawable.pic_no_organize_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic)
                .into((ImageView) helper.getView(R.id.activityImag));
    }
}

/*
 * Feeds a ViewPager in one of two modes picked by the type string. In "video" mode the pages are
 * the caller's pre-built views, resized to a 16:9 box across the screen width; in "imag" mode each
 * page is a new ImageView loaded by Glide, and a tap opens OrganizePhotosActivity with the image,
 * video and thumbnail lists. Any other type yields no pages.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.activity.OrganizePhotosActivity;
import com.sybetra.music.training.near.bean.OrganizeDetailData;

import java.util.ArrayList;
import java.util.List;

public class VideoViewPagerAdapter extends PagerAdapter {
    private List<String> imagList;
    private List<View> viewList;
    private Context context;
    private List<String> videos;
    private boolean isVideo = false;
    private String type;
    private List<String> thumpList;

    WindowManager wm;
    /**
     * Screen width in pixels, read once in the constructor from the default display.
     */
    int width;

    public VideoViewPagerAdapter(List<String> videos, List<View> viewLists, List<String> imagList, List<String> thump,
                                 String type, OrganizeDetailData organizeDetailData, Context context) {
        this.videos = videos;
        this.context = context;
        this.viewList = viewLists;
        this.imagList = imagList;
        this.type = type;
        thumpList = thump;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

    }

    @Override
    public int getCount() {
        if ("video".equals(type)) {
            return videos.size();
        } else if ("imag".equals(type)) {
            // An empty image list still yields one page, which shows the placeholder drawable.
            return imagList.size() == 0 ? 1 : imagList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!"video".equals(type)) {
            container.removeView((View) object);
            return;
        }
        // Video pages are removed by position from viewList, and the bound check skips positions
        // past its end.
        if (position <= viewList.size() - 1) {
            container.removeView(viewList.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if ("video".equals(type)) {
            View view = viewList.get(position);
            ViewGroup parent = (ViewGroup) view.getParent();
            // A view can have only one parent, so it is detached from any earlier container before
            // addView; this clears every child of that old parent.
            if (parent != null) {
                parent.removeAllViews();
            }
            // Height is the 16:9 height plus one pixel: a 1080-pixel width gives 1080*9/16 = 607
            // after integer division, then 608.
            view.setLayoutParams(new LinearLayout.LayoutParams(width, width * 9 / 16 + 1));
            container.addView(view);
            return view;
        } else {
            ImageView icon_img = new ImageView(context);

            if (imagList.size() == 0) {
                // The placeholder page gets no click listener, so tapping it opens nothing.
                icon_img.setImageResource(R.drawable.pic_no_organize_pic);
                icon_img.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                icon_img.setScaleType(ImageView.ScaleType.FIT_XY);
                // The image is center-cropped, then rounded by GlideRoundTransform; the
                // placeholder shows while loading and on error.
                Glide.with(context)
                        .load(imagList.get(position)).
                        transform(new CenterCrop(context), new GlideRoundTransform(context))
                        .placeholder(R.drawable.pic_no_organize_pic)//加载中显示的占位图
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic).into(icon_img);
                icon_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OrganizePhotosActivity.class);
                        // These casts need each list to be an ArrayList; any other List type
                        // throws ClassCastException on tap.
                        intent.putStringArrayListExtra("PHOTO_KEY", (ArrayList<String>) imagList);
                        intent.putStringArrayListExtra("VIDERO_KEY", (ArrayList<String>) videos);
                        intent.putStringArrayListExtra("THUMP_KEY", (ArrayList<String>) thumpList);
                        context.startActivity(intent);
                    }
                });
            }
            container.addView(icon_img);
            return icon_img;
        }
    }
}

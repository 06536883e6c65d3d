/*
 * A full-screen image pager for a list of photo URLs passed in the intent. It opens at a given
 * index and keeps an "n/total" counter in step with the page. Each page is a Glide-loaded
 * ImageView created on demand, and tapping it closes the activity.
 */
package com.sybetra.music.training.near.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构图片大图浏览：左右滑动，点图片返回
 */
public class PhotoViewActivity extends BActivity {

    /**
     * This extra key holds an ArrayList of image URLs.
     */
    public static final String PHOTO_LIST_KEY = "PHOTO_LIST_KEY";
    /**
     * This extra key holds the index of the page to open first, and 0 is used if it is absent.
     */
    public static final String PHOTO_LIST_POSITION = "PHOTO_LIST_POSITION";
    private List<String> photoList;
    private TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        photoList = getIntent().getStringArrayListExtra(PHOTO_LIST_KEY);
        // A missing extra becomes an empty list, so the adapter's size and lookups never touch
        // null.
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        tvNum = findViewById(R.id.tv_num);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so a page matches only
                // its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The same drawable stands in while loading and after a failed load.
                Glide.with(PhotoViewActivity.this).load(photoList.get(position))
                        .placeholder(R.drawable.pic_no_organize_pic).error(R.drawable.pic_no_organize_pic).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are dropped as they leave the pager's offscreen window and rebuilt when
                // they return.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        int position = getIntent().getIntExtra(PHOTO_LIST_POSITION, 0);
        viewPager.setCurrentItem(position);
        // The counter is set directly here as well, because opening on the page that is already
        // current, such as 0, causes no page-change callback.
        showNum(position);
    }

    private void showNum(int position) {
        // The counter is 1-based. For example, position 2 of 5 photos shows "3/5".
        tvNum.setText((position + 1) + "/" + photoList.size());
    }
}

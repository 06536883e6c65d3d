/*
 * A carousel of remote images with one indicator dot per image. The constructor inflates the
 * layout and configures an auto-scrolling, cycling ViewPager. addList appends items, rebuilds the
 * dots and installs a fresh ImageAdapter over the same list. With more than one item the adapter
 * reports a nearly endless page count and maps each page to an item by modulo, so swiping wraps
 * around. The page listener applies the same modulo to highlight the matching dot. Tapping an
 * image opens WebViewActivity with that item's URL and id.
 */
package com.sybetra.music.training.found.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sybetra.music.training.R;
import com.sybetra.music.training.found.FoundInfo;
import com.sybetra.music.training.found.WebViewActivity;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：带指示点的轮播图
 */
public class DotViewPager extends RelativeLayout {
    /**
     * Holds one dot per beanList entry, in the same order, so dot i marks item i. initDots
     * replaces this list each time it runs.
     */
    private ArrayList<ImageView> mDots;
    private AutoScrollViewPager mViewPager;
    private ImageAdapter mAdapter;
    private LinearLayout mLinearLayout;
    private List<FoundInfo> beanList;

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * beanList must exist before initViewPager, because initDots and the adapter both read its
     * size.
     */
    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        beanList = new ArrayList<>();
        initViewPager();
    }

    /**
     * beanList grows with every call and sets both the dot count and the modulo in onPageSelected.
     * The adapter is given the same accumulated list.
     */
    public void addList(ArrayList<FoundInfo> list) {
        beanList.addAll(list);
        initDots();
        mAdapter = new ImageAdapter(beanList);
        mViewPager.setAdapter(mAdapter);
        if (beanList.size() > 1) {
            // Starting at virtual page 10 leaves room to swipe backward. Changing the item
            // triggers onPageSelected, which highlights dot 10 % size: with 3 items that is dot 1,
            // with 2 items dot 0.
            mViewPager.setCurrentItem(10);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void initViewPager() {
        View v = layoutInflater.inflate(R.layout.view_dot_viewpager, this);
        mViewPager = (AutoScrollViewPager) v.findViewById(R.id.viewpager);
        mLinearLayout = (LinearLayout) v.findViewById(R.id.viewpager_linerlayout);
        initDots();
        //设置viewpager数据源
        mAdapter = new ImageAdapter(beanList);
        // Pages are spaced 5dp apart and animated with ScaleInTransformer.
        mViewPager.setPageTransformer(false, new ScaleInTransformer());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(DensityUtil.dip2px(context, 5));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the current one is highlighted, so exactly one stays
                // selected. Example: position 11 with 4 items selects dot 3.
                for (int i = 0; i < beanList.size(); i++) {
                    mDots.get(i).setBackgroundResource(R.drawable.viewpager_dot);
                }
                mDots.get(position % beanList.size()).setBackgroundResource(R.drawable.viewpager_dot_slct);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setInterval(3000);
        mViewPager.setCycle(true);
        mViewPager.setAutoScrollDurationFactor(5);
    }

    public void stopAutoScroll() {
        mViewPager.stopAutoScroll();
    }

    public void startAutoScroll() {
        mViewPager.startAutoScroll();
    }

    /**
     * The dot list is rebuilt and the container cleared first, so repeated calls from addList
     * don't stack duplicate dots. Each dot is 6dp square with 5dp margins, and the first is
     * preselected when there are items.
     */
    private void initDots() {
        mDots = new ArrayList<>();
        mLinearLayout.removeAllViews();
        int dotSize = DensityUtil.dip2px(context, 6);
        int dotMarginSize = DensityUtil.dip2px(context, 5);


        for (int i = 0; i < beanList.size(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotMarginSize, dotMarginSize, dotMarginSize, dotMarginSize);
            dot.setLayoutParams(lp);
            dot.setBackgroundResource(R.drawable.viewpager_dot);
            mDots.add(dot);
            mLinearLayout.addView(dot);
        }

        if (!beanList.isEmpty()) {
            mDots.get(0).setBackgroundResource(R.drawable.viewpager_dot_slct);
        }
    }

    /**
     * Keeps a reference to the list it is given; addList passes beanList itself.
     */
    private class ImageAdapter extends PagerAdapter {
        List<FoundInfo> list;

        /**
         * Maps a virtual page to an item: with 4 items, page 10 gives item 2.
         */
        private int getRealPosition(int position) {
            return position % list.size();
        }

        ImageAdapter(List<FoundInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // With 0 or 1 items the real count is returned, so a single image doesn't scroll.
            // Otherwise Integer.MAX_VALUE gives the endless carousel.
            return list.size() <= 1 ? list.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a Fresco controller for the item's picture. Passing the old
            // controller lets Fresco reuse it.
            View view = layoutInflater.inflate(R.layout.login_pager, null);
            SimpleDraweeView ivContent = (SimpleDraweeView) view.findViewById(R.id.iv_content);
            DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    //设置uri
                    .setImageRequest(ImageRequest.fromUri(list.get(getRealPosition(position)).getFind_picture()))
                    //设置旧的Controller
                    .setOldController(ivContent.getController())
                    .build();
            ivContent.setController(mDraweeController);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() != 0) {
                        Intent intent = new Intent();
                        // The URL and the id (as a string) go to WebViewActivity under the keys
                        // webView_url and find_id.
                        intent.putExtra("webView_url", list.get(getRealPosition(position)).getFind_url());
                        intent.putExtra("find_id", String.valueOf(list.get(getRealPosition(position)).getFind_id()));
                        intent.setClass(context, WebViewActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // The inflated view is both added and returned as the page key, so isViewFromObject
            // compares identity and destroyItem removes that same view.
            container.addView(view);
            return view;
        }
    }
}

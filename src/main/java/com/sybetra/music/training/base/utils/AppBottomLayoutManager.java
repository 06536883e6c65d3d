/*
 * Builds a bottom tab bar in code and uses it to switch fragments in a container. addFragment
 * keeps three parallel lists (fragments, tab views and icon pairs) aligned by index with the bar's
 * children. setTabItem fills in a tab's icons and title. setCurrentItem hides the previous
 * fragment, shows or adds the chosen one and restyles both tabs. Tab clicks go through onTabClick,
 * where the listener can veto a switch or hear about a reselect. The container id has to be set
 * before a fragment is first shown, because that is when the fragment is added.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航：每个 Fragment 对应底部栏中的一个标签（代码创建），点击标签切换显示的 Fragment
 */
public class AppBottomLayoutManager {
    private static final int COLOR_SELECTED = 0xFFFF7B58;
    private static final int COLOR_NORMAL = 0xFF999999;

    private Context mContext;
    private LinearLayout mBottomLayout;
    private int mContainerViewId;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<LinearLayout> mTabs = new ArrayList<>();
    /**
     * Each entry holds {selected, normal} drawable ids; 0 means no icon has been set yet.
     */
    private List<int[]> mIcons = new ArrayList<>();
    /**
     * Stays -1 until the first setCurrentItem, so until then there is no previous fragment to hide
     * and no tab to restyle.
     */
    private int mCurrentPosition = -1;
    private OnItemClickChangeListener mListener;

    public AppBottomLayoutManager(Context context, LinearLayout bottomLayout) {
        this.mContext = context;
        this.mBottomLayout = bottomLayout;
        mBottomLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置显示 Fragment 的容器 id
     */
    public void setContainerViewId(int containerViewId) {
        this.mContainerViewId = containerViewId;
    }

    /**
     * 添加 Fragment，并在底部栏添加它的标签
     */
    public void addFragment(int position, Fragment fragment) {
        // Inserting at position shifts later entries in all three lists and in the bar alike, so
        // the indexes stay matched; position must be from 0 to the current count.
        mFragments.add(position, fragment);
        mIcons.add(position, new int[2]);
        LinearLayout tab = new LinearLayout(mContext);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // Child 0 is the icon and child 1 is the title; setTabItem, setTabImageSize and updateTab
        // all rely on this order.
        tab.addView(new ImageView(mContext), new LinearLayout.LayoutParams(dp2px(24), dp2px(24)));
        TextView title = new TextView(mContext);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.addView(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time instead of being captured here, because
                // later inserts can shift this tab.
                onTabClick(v, mTabs.indexOf(v));
            }
        });
        mTabs.add(position, tab);
        // Zero width with weight 1 shares the bar equally, so four tabs get a quarter of its width
        // each.
        mBottomLayout.addView(tab, position, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 设置标签的选中图标、默认图标和标题
     */
    public void setTabItem(int position, int selectedIcon, int icon, String title) {
        mIcons.set(position, new int[]{selectedIcon, icon});
        ((TextView) mTabs.get(position).getChildAt(1)).setText(title);
        updateTab(position);
    }

    /**
     * 设置标签图标大小（dp）
     */
    public void setTabImageSize(int size) {
        for (LinearLayout tab : mTabs) {
            View image = tab.getChildAt(0);
            // Only tabs that already exist are resized; tabs added later keep the 24dp default.
            image.getLayoutParams().width = dp2px(size);
            image.getLayoutParams().height = dp2px(size);
            image.requestLayout();
        }
    }

    /**
     * 显示指定位置的 Fragment 并选中其标签
     */
    public void setCurrentItem(int position) {
        // Throws ClassCastException unless the context is a FragmentActivity.
        FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        if (mCurrentPosition >= 0) {
            transaction.hide(mFragments.get(mCurrentPosition));
        }
        Fragment fragment = mFragments.get(position);
        // A fragment is added to the container on its first visit and is only shown after that.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerViewId, fragment);
        }
        transaction.commitAllowingStateLoss();
        // mCurrentPosition changes before the updateTab calls because updateTab compares against
        // it; the old tab is then styled as normal and the new one as selected.
        int last = mCurrentPosition;
        mCurrentPosition = position;
        if (last >= 0) {
            updateTab(last);
        }
        updateTab(position);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public int getFragmentCount() {
        return mFragments.size();
    }

    public void setOnItemClickChangeListener(OnItemClickChangeListener listener) {
        this.mListener = listener;
    }

    private void onTabClick(View view, int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onItemReselected(mBottomLayout, view, position);
            }
            return;
        }
        //返回 true 表示拦截本次切换
        if (mListener != null && mListener.onItemClick(mBottomLayout, view, position)) {
            return;
        }
        // onItemClickChanger fires after the switch, so getCurrentPosition already returns the new
        // index.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onItemClickChanger(mBottomLayout, view, position);
        }
    }

    //按选中状态刷新标签的图标和文字颜色
    private void updateTab(int position) {
        LinearLayout tab = mTabs.get(position);
        boolean selected = position == mCurrentPosition;
        int icon = mIcons.get(position)[selected ? 0 : 1];
        // An icon id of 0 leaves whatever image the tab already shows.
        if (icon != 0) {
            ((ImageView) tab.getChildAt(0)).setImageResource(icon);
        }
        ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private int dp2px(int dp) {
        // Converts dp to pixels using the display density and truncates the result; for example,
        // 24dp at density 3.0 gives 72px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 标签点击监听
     */
    public interface OnItemClickChangeListener {
        /**
         * 点击未选中的标签，返回 true 拦截切换
         */
        boolean onItemClick(ViewGroup linearLayout, View view, int position);

        /**
         * 切换到新标签之后
         */
        void onItemClickChanger(ViewGroup linearLayout, View view, int position);

        /**
         * 再次点击已选中的标签
         */
        void onItemReselected(ViewGroup linearLayout, View view, int position);
    }
}

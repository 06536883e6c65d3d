/*
 * An item decoration that adds a fixed top gap wherever a menu item starts a new group. It looks
 * up each item's neighbour in the same MenuBean list the adapter shows, so that list must stay in
 * step with the adapter's positions.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetra.music.training.me.menu.MenuBean;
import com.jimmy.common.util.DensityUtils;

import java.util.List;

/**
 * 菜单分组间距: 一项与上一项不在同一组 (parentTag 不同) 时, 在它上方留出间距.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The gap is converted from 10dp to pixels once, when the decoration is built.
     */
    private final int mSpace;
    private final List<MenuBean> mMenuBeanList;

    public SpaceItemDecoration(Context context, List<MenuBean> menuBeanList) {
        mSpace = DensityUtils.dp2px(context, 10);
        mMenuBeanList = menuBeanList;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is NO_POSITION (-1) for a view being removed, and the position > 0 check skips it.
        int position = parent.getChildAdapterPosition(view);
        // The first item never gets a gap, and positions beyond the list are ignored. For example,
        // with tags A, A, B only position 2 gets the gap.
        if (position > 0 && position < mMenuBeanList.size()
                && !mMenuBeanList.get(position).getParentTag().equals(mMenuBeanList.get(position - 1).getParentTag())) {
            outRect.top = mSpace;
        }
    }
}

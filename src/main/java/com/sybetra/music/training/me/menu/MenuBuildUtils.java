/*
 * Inflates a menu resource into a MenuBuilder that is never displayed and returns that builder's
 * visible items. Items marked invisible in the resource are therefore dropped.
 */
package com.sybetra.music.training.me.menu;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuInflater;

import java.util.List;

/**
 * 描述 ${由菜单资源生成菜单项}
 */
public class MenuBuildUtils {

    /**
     * 菜单资源中可见的菜单项, 按资源中的顺序
     */
    public static List<MenuItemImpl> buildMenuItemList(Context context, int menuRes) {
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        return menu.getVisibleItems();
    }
}

/*
 * Supplies menu beans for the personal page: each menu item passed to getMenuBean yields a new
 * MenuBean with nothing copied from the item.
 */
package com.sybetra.music.training.me.menu;

import android.support.v7.view.menu.MenuItemImpl;

/**
 * 描述 ${我的页面的菜单模块}
 */

public class MeMenuModule extends MenuModuleIml<MenuBean> {
    @Override
    public MenuBean getMenuBean(MenuItemImpl menuItem) {
        MenuBean bean = new MenuBean();

        return bean;
    }
}

/*
 * Declares three roles for loading a menu: a View that supplies raw menu items, a Module that
 * takes those items and builds typed beans from them, and a Presenter with a single initMenu entry
 * point.
 */
package com.sybetra.music.training.me.menu;

import android.support.v7.view.menu.MenuItemImpl;

import java.util.List;

public interface MenuLoadContract {

    interface Module<T extends MenuBean>{

        void attachMenuList(List<MenuItemImpl> menuItems);

        T buildMenuBean(MenuItemImpl menuItem);

        List<T> getMenuBeanList();
    }


    interface Presenter{
        void initMenu();
    }

    interface View{

        List<MenuItemImpl> getMenuList();
    }
}

/*
 * Turns inflated menu items into beans of the subclass's type and keeps them in one list, which
 * getMenuBeanList hands out by reference. Each call to attachMenuList replaces the list's
 * contents. buildMenuBean asks the subclass for a new bean and copies the item's id, title, icon
 * and group id into it.
 */
package com.sybetra.music.training.me.menu;

import android.support.v7.view.menu.MenuItemImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ${菜单模块: 把菜单资源的每一项转成 bean, 子类给出 bean 的实例}
 */
public abstract class MenuModuleIml<T extends MenuBean> implements MenuLoadContract.Module<T> {

    private List<T> mMenuBeanList = new ArrayList<>();

    public abstract T getMenuBean(MenuItemImpl menuItem);

    @Override
    public void attachMenuList(List<MenuItemImpl> menuItems) {
        // The list is cleared before the null check, so passing null empties it instead of keeping
        // the old beans.
        mMenuBeanList.clear();
        if (menuItems == null) {
            return;
        }
        for (MenuItemImpl menuItem : menuItems) {
            mMenuBeanList.add(buildMenuBean(menuItem));
        }
    }

    /**
     * 菜单项的 id、标题、图标与分组写入 bean
     */
    @Override
    public T buildMenuBean(MenuItemImpl menuItem) {
        T bean = getMenuBean(menuItem);
        bean.setId(menuItem.getItemId());
        bean.setMenuName(String.valueOf(menuItem.getTitle()));
        bean.setIcon(menuItem.getIcon());
        // The numeric group id is stored as its decimal string. An item outside any group gets the
        // string form of Menu.NONE.
        bean.setParentTag(String.valueOf(menuItem.getGroupId()));
        return bean;
    }

    @Override
    public List<T> getMenuBeanList() {
        return mMenuBeanList;
    }
}

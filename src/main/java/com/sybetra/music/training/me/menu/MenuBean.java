/*
 * A menu item with an id, a display name and an icon Drawable. Its group tag is inherited through
 * SpaceBean. MenuModuleIml fills every one of these fields from one inflated menu item.
 */
package com.sybetra.music.training.me.menu;

import android.graphics.drawable.Drawable;

/**
 * 描述 ${我的页面的菜单项: id、名称、图标; parentTag 为菜单分组}
 */
public class MenuBean extends SpaceBean {

    private int id;
    private String menuName;
    private Drawable icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}

/*
 * Holds one parent tag string for a spaced menu entry; it starts as an empty string rather than
 * null.
 */
package com.sybetra.music.training.me.menu;

/**
 * 描述 ${用于有间距的菜单bean}
 */
public class SpaceBean {

    private String parentTag = "";

    public String getParentTag() {
        return parentTag;
    }

    public void setParentTag(String parentTag) {
        this.parentTag = parentTag;
    }
}

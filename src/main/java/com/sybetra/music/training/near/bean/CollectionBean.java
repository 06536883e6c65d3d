/*
 * Holds one flag saying whether the organisation is in the user's collection.
 */
package com.sybetra.music.training.near.bean;

/**
 * 机构是否已被收藏
 */
public class CollectionBean {

    private boolean collect;

    public boolean isCollect() {
        return collect;
    }
}

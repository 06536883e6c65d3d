/*
 * Carries one search keyword; NearbyFragment switches to keyword search and reloads from page one.
 */
package com.sybetra.music.training.near.event;

/**
 * 搜索机构EventBus事件
 */
public class SearchOrganizeEvent {
    private String key;

    public String getKey() {
        return key;
    }

    public SearchOrganizeEvent(String key) {
        this.key = key;
    }
}

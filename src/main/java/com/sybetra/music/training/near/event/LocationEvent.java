/*
 * Wraps one LocationBean for EventBus; NearbyFragment saves its coordinates and reloads results
 * from page one when it receives one.
 */
package com.sybetra.music.training.near.event;

import android.support.annotation.NonNull;

import com.sybetra.music.training.near.bean.LocationBean;

/**
 * 地图搜索定位 EventBus事件
 */
public class LocationEvent {

    private LocationBean locationBean;


    public LocationEvent(@NonNull LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    public LocationBean getLocationBean() {
        return this.locationBean;
    }
}

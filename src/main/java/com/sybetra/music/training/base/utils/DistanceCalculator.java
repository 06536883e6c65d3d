/*
 * Computes the great-circle distance between two LatLng points with the haversine formula on a
 * sphere of mean Earth radius, then rounds it to whole metres for display.
 */
package com.sybetra.music.training.base.utils;

import com.amap.api.maps2d.model.LatLng;

import java.math.BigDecimal;

/**
 * 两个坐标间的距离
 */
public class DistanceCalculator {
    //地球平均半径（米）
    private static final double EARTH_RADIUS = 6371000;

    /**
     * 球面距离，1000米以内显示"xxxm"，超过显示"x.xkm"
     */
    public static String getDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(end.longitude - start.longitude) / 2), 2);
        long distance = Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(a)));
        // Exactly 1000 stays in metres as 1000m, while 1250 becomes 1.3km.
        if (distance > 1000) {
            return new BigDecimal(distance / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
        }
        return distance + "m";
    }
}

/*
 * Describes an address with its latitude and longitude, with value-based equality so that
 * duplicate places can be detected.
 */
package com.sybetra.music.training.near.bean;

/**
 * 定位或选择的地点：地址和经纬度
 */
public class LocationBean {

    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 同一地址同一坐标视为同一地点（历史记录去重）
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocationBean)) {
            return false;
        }
        LocationBean bean = (LocationBean) o;
        // Coordinates must match exactly as doubles, so places whose positions differ in the sixth
        // decimal place are different. A null address equals only another null address.
        return latitude == bean.latitude && longitude == bean.longitude
                && (address == null ? bean.address == null : address.equals(bean.address));
    }

    @Override
    public int hashCode() {
        // Hashing uses only the address, which stays consistent with equals because equal beans
        // always have equal addresses. Every bean with a null address hashes to 0.
        return address == null ? 0 : address.hashCode();
    }
}

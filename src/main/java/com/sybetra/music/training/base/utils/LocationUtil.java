/*
 * Gets one high-accuracy AMap location fix with address details and hands it to a
 * LocationListener. When a string resource splits into exactly three comma-separated parts, those
 * parts are used as latitude, longitude and AOI name instead, and the listener is called
 * synchronously without starting a client.
 */
package com.sybetra.music.training.base.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sybetra.music.training.R;
import com.sybetra.music.training.TrainingApplication;

/**
 * 高德单次定位
 */
public class LocationUtil {

    /**
     * 定位成功回调
     */
    public interface LocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    /**
     * 发起一次定位（带地址信息），成功后回调并释放定位客户端
     */
    public void getLocation(final LocationListener listener) {
        String[] standIn = TrainingApplication.getContext().getString(R.string.location_stand_in).split(",");
        if (standIn.length == 3) {
            // 本机没有定位设备: 设置里的地点代替一次定位结果
            AMapLocation fix = new AMapLocation("");
            // Double.parseDouble throws NumberFormatException if either of the first two parts is
            // not a number.
            fix.setLatitude(Double.parseDouble(standIn[0]));
            fix.setLongitude(Double.parseDouble(standIn[1]));
            fix.setAoiName(standIn[2]);
            listener.onLocationChanged(fix);
            return;
        }
        final AMapLocationClient client = new AMapLocationClient(TrainingApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed on its first callback, whether or not it
                // succeeded, so each getLocation call uses and releases its own client.
                client.stopLocation();
                client.onDestroy();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    listener.onLocationChanged(aMapLocation);
                } else if (aMapLocation != null) {
                    Log.e("LocationUtil", "定位失败 " + aMapLocation.getErrorCode() + "：" + aMapLocation.getErrorInfo());
                }
            }
        });
        client.startLocation();
    }
}

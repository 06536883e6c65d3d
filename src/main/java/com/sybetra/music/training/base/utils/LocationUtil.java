package com.sybetra.music.training.base.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
        final AMapLocationClient client = new AMapLocationClient(TrainingApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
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

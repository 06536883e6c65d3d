/*
 * Opens an installed external map app at a destination, with one method per app. Each method first
 * asks PackagUtil whether that app's package is installed, and if it is not, shows a short toast
 * and returns. Otherwise it formats a URI in that app's scheme and starts an activity with it.
 * Only showBaiDu converts the coordinates first, using the map SDK's CoordinateConverter.
 */
package com.sybetra.music.training.near.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.sybetra.music.training.base.utils.PackagUtil;

/**
 * @Description: 利用third SDK 进行导航
 */
public class ThirdMapUtil {
    private static final String AMAP_PACKGE = "com.autonavi.minimap";//高德地图包名
    private static final String BAIDU_PACKGE = "com.baidu.BaiduMap";//百度地图包名
    /**
     * 调用高德地图
     * @param poiname   终点名称
     * @param lat       终点纬度
     * @param lon       终点经度
     */
    public static void showAmap(Context context, String poiname, double lat, double lon){

        boolean checkResult = PackagUtil.checkPackage(context, AMAP_PACKGE);

        if (!checkResult){
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
            return;
        }

        // 组装参数
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Locale.US keeps a dot as the decimal separator whatever the device locale; with %.6f a
        // latitude of 31.2304 is written as 31.230400.
        String uriStr=String.format(Locale.US, "androidamap://viewMap?sourceApplication="
                        +"TrainingApplication"
                        +"&poiname=%s&lat=%.6f&lon=%.6f&dev=0",
                poiname, lat, lon);
        Uri uri= Uri.parse(uriStr);
        intent.setData(uri);
        // Restricting the intent to this package makes it open in the app checked above and not in
        // some other handler of the scheme.
        intent.setPackage(AMAP_PACKGE);
        context.startActivity(intent);

    }

    /**
     * 调用百度地图
     * @param poiname   终点名称
     * @param lat       终点纬度
     * @param lon       终点经度
     */
    public static void showBaiDu(Context context, String poiname, double lat, double lon){
        boolean checkResult = PackagUtil.checkPackage(context, BAIDU_PACKGE);
        if (!checkResult){
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        }

        CoordinateConverter converter  = new CoordinateConverter();
        // The input is treated as the COMMON coordinate type and converted into the SDK's
        // coordinate system, so callers must pass lat and lon in that COMMON system.
        converter.from(CoordinateConverter.CoordType.COMMON);

        converter.coord(new LatLng(lat, lon));
        LatLng desLatLng = converter.convert();

        // Uses the converted values, not the raw lat and lon, with eleven decimals and Locale.US
        // for a dot separator.
        String uriStr=String.format(Locale.US, "baidumap://map/marker?location=%.11f,%.11f&title=%s&traffic=on&src=andr.fcn.training",
                desLatLng.latitude, desLatLng.longitude, poiname);

        Intent i1 = new Intent();
        i1.setData(Uri.parse(uriStr));
        context.startActivity(i1);
    }

}

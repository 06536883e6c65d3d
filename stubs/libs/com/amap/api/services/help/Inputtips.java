// Stand-in for AMap search's Inputtips (a service this machine can't reach): it searches the typed
// words over a small list of places kept here (name, address, coordinates) and answers the places
// whose name or address holds them, with AMap's success code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private static final String[][] PLACES = {
            {"星光音乐培训中心", "北京市朝阳区建国路88号", "39.9087", "116.4612"},
            {"星光音乐(望京校区)", "北京市朝阳区望京街9号", "39.9967", "116.4806"},
            {"国贸商城", "北京市朝阳区建国门外大街1号", "39.9092", "116.4590"},
            {"望京SOHO", "北京市朝阳区望京街10号", "39.9962", "116.4810"},
            {"北京南站", "北京市丰台区永外大街车站路12号", "39.8652", "116.3786"},
            {"西湖文化广场", "杭州市下城区环城北路", "30.2775", "120.1651"},
            {"杭州东站", "杭州市上城区天城路1号", "30.2906", "120.2126"},
    };

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String words = query.keyword.trim();
        for (String[] p : PLACES) {
            if (!words.isEmpty() && (p[0].contains(words) || p[1].contains(words)))
                tips.add(new Tip(p[0], p[1], new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3]))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetInputtips(tips, 1000);
            }
        });
    }
}

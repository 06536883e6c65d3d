/*
 * Wraps two API requests for the chosen-items screen and turns each response into a call on an
 * OnDataCallback. Both methods pass the API call and a ManagerProgressSubscriber built from the
 * context to RetrofitManager.toSubscribe. Both check the response code in onNext before choosing
 * the callback method.
 */
package com.sybetra.music.training.carefullychoosen.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;

public class CarefullyChooseModule {

    /**
     * pageNum and pageSize go straight into the hot-data request; the fragment passes 0 and "4".
     */
    public static void getHotData(Context context, int pageNum, String pageSize, OnDataCallback<CarefullyChooseHotBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetHotData(pageNum,pageSize), new ManagerProgressSubscriber<>(context, new RequestImpl1<CarefullyChooseHotBean>() {
            @Override
            public void onNext(CarefullyChooseHotBean result) {
                    // Only code 200 counts as success; any other code sends the response's message
                    // to onError.
                    if(result.getCode() == 200){
                        callback.onSuccessResult(result);
                    } else {
                        callback.onError(result.getMsg());
                    }
            }
        }));
    }

    /**
     * Same shape as getHotData, but the request takes only a page number and no page size.
     */
    public static void getAllData(Context context, int pageNum, OnDataCallback<CarefullyChooseHotBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetChoooseAll(pageNum), new ManagerProgressSubscriber<>(context, new RequestImpl1<CarefullyChooseHotBean>() {
            @Override
            public void onNext(CarefullyChooseHotBean result) {
                if(result.getCode() == 200){
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

}

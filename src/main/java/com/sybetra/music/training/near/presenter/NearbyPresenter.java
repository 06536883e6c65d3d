/*
 * Serves the nearby screen. Two loaders fetch organisation lists through NearbyModule and pass
 * them to the view, and two click handlers open the location and search screens via
 * actionStartActivity. Only a null response body is turned into updateUI(null); an empty mechanism
 * list is passed through unchanged. A failure shows a toast and posts "complete" on the default
 * EventBus.
 */
package com.sybetra.music.training.near.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.near.NearbyContract;
import com.sybetra.music.training.near.activity.LocationActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.module.NearbyModule;
import com.jimmy.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NearbyPresenter extends BasePresenter<NearbyContract.View> implements NearbyContract.Presenter {
    private NearbyModule nearbyModule = new NearbyModule();

    @Override
    public void locationClick() {
        getView().actionStartActivity(LocationActivity.class);
    }

    @Override
    public void searchClick() {
        getView().actionStartActivity(SearchOrganizeActivity.class);
    }

    @Override
    public void refresh(String key, String page, String latitude, String longitude) {

        // The module takes latitude and longitude first, then key and page, which differs from
        // this method's parameter order.
        nearbyModule.getNearbyOrganizeList(getView().getContext(), latitude, longitude, key, page, new OnDataCallback<OrganizeData>() {
            @Override
            public void onSuccessResult(OrganizeData data) {
                // A response with zero mechanisms hands the view an empty list rather than null,
                // so the view must handle both forms.
                if (data == null) {
                    getView().updateUI(null);
                } else {
                    getView().updateUI(data.getMechanismList());
                }

            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
                EventBus.getDefault().post("complete");
            }
        });
    }

    @Override
    public void getNearData(String latitude, String longitude, String page) {

        // Same flow as refresh, without a search key.
        nearbyModule.getNearList(getView().getContext(), latitude, longitude, page, new OnDataCallback<OrganizeData>() {
            @Override
            public void onSuccessResult(OrganizeData data) {
                if (data == null) {
                    getView().updateUI(null);
                } else {
                    getView().updateUI(data.getMechanismList());
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
                EventBus.getDefault().post("complete");
            }
        });
    }
}

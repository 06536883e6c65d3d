/*
 * Drives the home screen. Each load method asks HomepageModule for data through an OnDataCallback
 * and passes the result to the attached view, while the navigation methods open other activities
 * from the view's context. Banner, nearby-organisation and nearby-activity results go straight to
 * view update methods. Label results are kept in labelList instead and appear only when dialogShow
 * opens a LabelListDialog. Callbacks reach the view through getView() at the moment they fire, so
 * a view must be attached then. Failures become a toast, and the two organisation-list loaders
 * also post "complete" on the default EventBus.
 */
package com.sybetra.music.training.near.presenter;

import android.content.Context;
import android.content.Intent;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.activity.HotspotActivity;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.me.dialog.LabelListDialog;
import com.sybetra.music.training.near.HomeContract;
import com.sybetra.music.training.near.activity.LocationActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.activity.TakeTicketActivity;
import com.sybetra.music.training.near.bean.LabelListBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.module.HomepageModule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Created with the presenter and used for every request it makes.
     */
    private HomepageModule homepageModule = new HomepageModule();


    /**
     * Filled by getLabelList and read by dialogShow; it starts empty, so a dialog opened before
     * the first successful load gets no labels.
     */
    private List<String> labelList = new ArrayList<>();
    @Override
    public void getBannerList(Context context) {
        homepageModule.toGetHomeBanner(context, new OnDataCallback<HomePageNewBannerBean>() {
            @Override
            public void onSuccessResult(HomePageNewBannerBean data) {
                getView().updateBannerUI(data.getData());
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
            }
        });
    }

    @Override
    public void locationClick() {
        getView().actionStartActivity(LocationActivity.class);
    }

    @Override
    public void getLabelList(Context context) {
        homepageModule.getHomePageLabelList(context, new OnDataCallback<LabelListBean>() {
            @Override
            public void onSuccessResult(LabelListBean data) {
                // Replaces the cached labels rather than appending to them, so calling
                // getLabelList again does not duplicate entries.
                if(labelList.size() > 0){
                    labelList.clear();
                }
                labelList.addAll(data.getLabels());

            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
            }
        });
    }

    @Override
    public void dialogShow() {
        // Hands over the labels from the last successful getLabelList.
        LabelListDialog dialog = new LabelListDialog(getView().getContext(), labelList);
        dialog.show();
    }

    @Override
    public void getTicketList() {
        // Unlike locationClick, this method and the next two start their activity directly from
        // the view's context rather than through actionStartActivity.
        Intent intent = new Intent(getView().getContext(), TakeTicketActivity.class);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void toSearchActivity() {
        Intent intent = new Intent(getView().getContext(), SearchOrganizeActivity.class);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void toNewsActivity() {
        Intent intent = new Intent(getView().getContext(), HotspotActivity.class);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void refresh(String key, String page, String latitude, String longitude) {

        // The module takes the arguments in a different order from this method: latitude and
        // longitude first, then key and page.
        homepageModule.getNearbyOrganizeList(getView().getContext(), latitude, longitude, key, page, new OnDataCallback<OrganizeData>() {
            @Override
            public void onSuccessResult(OrganizeData data) {
                // A null body and an empty mechanism list both become updateUI(null), so the view
                // handles a single no-results case; for example, a response with zero mechanisms
                // produces updateUI(null).
                if (data == null || data.getMechanismList().size() == 0) {
                    getView().updateUI(null);
                } else {
                    getView().updateUI(data.getMechanismList());
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
                // Posted only on failure, after the toast; the success path posts nothing.
                EventBus.getDefault().post("complete");
            }
        });
    }

    @Override
    public void getNearData(String latitude, String longitude, String page) {

        // Same flow as refresh but without a search key, with latitude and longitude again placed
        // before page.
        homepageModule.getNearList(getView().getContext(), latitude, longitude, page, new OnDataCallback<OrganizeData>() {
            @Override
            public void onSuccessResult(OrganizeData data) {
                if (data == null || data.getMechanismList().size() == 0) {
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
    public void getNearActivityData(double latitude, double longitude) {
        // Takes its coordinates as doubles, unlike the string coordinates of the organisation
        // loaders, and its error path posts no EventBus event.
        homepageModule.toGetNearbyActivityData(getView().getContext(), latitude, longitude, new OnDataCallback<NearbyActivityBean>() {
            @Override
            public void onSuccessResult(NearbyActivityBean data) {
                if (data == null || data.getData().size() == 0) {
                    getView().updateNearActivity(null);
                } else {
                    getView().updateNearActivity(data.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(), errMsg);
            }
        });
    }
}

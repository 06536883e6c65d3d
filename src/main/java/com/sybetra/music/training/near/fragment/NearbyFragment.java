/*
 * Shows nearby organizations in a list fetched page by page through the presenter, either by
 * location alone or by keyword plus location. On view setup it registers with EventBus, binds the
 * presenter, builds the list and requests permissions; granting them triggers a location fix that
 * saves the position and loads page 1. A SearchOrganizeEvent switches to keyword mode and a
 * LocationEvent replaces the coordinates; both reset page to 1, clear the list and reload.
 * updateUI appends each returned page and posts "complete" on EventBus. The fields page, latitude,
 * longitude, keyWord and type are shared by every loading path, so loadMore repeats whichever
 * query mode was last set.
 */
package com.sybetra.music.training.near.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseFragment;
import com.sybetra.music.training.base.utils.LocationUtil;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.databinding.FragmentNearbyBinding;
import com.sybetra.music.training.near.NearbyContract;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.adapter.OrganizeAdapter;
import com.sybetra.music.training.near.adapter.TabAdapter;
import com.sybetra.music.training.near.bean.LocationBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.event.LocationEvent;
import com.sybetra.music.training.near.event.SearchOrganizeEvent;
import com.sybetra.music.training.near.presenter.NearbyPresenter;
import com.jimmy.common.util.ToastUtils;
import com.stx.xhb.xbanner.XBanner;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近
 */
public class NearbyFragment extends BaseFragment<FragmentNearbyBinding, NearbyContract.View, NearbyPresenter>
        implements NearbyContract.View, XBanner.XBannerAdapter {
    private OrganizeAdapter organizeAdapter;

    /**
     * Key under which the latest LocationBean is saved in shared preferences, both after a
     * location fix and after a LocationEvent.
     */
    public static final String LOCATION_KEY = "LOCATION_KEY";

    private TabAdapter tabAdapter;

    /**
     * Tags whose checked state is reset when a keyword search arrives; tabAdapter is notified only
     * when this list is non-empty.
     */
    private List<OrganizeData.HotListBean> tagList = new ArrayList<>();
    private List<OrganizeData.MechanismListBean> organizeList = new ArrayList<>();


    /**
     * 1-based page number sent to the presenter as a string; reset to 1 by each new location or
     * search and incremented by loadMore.
     */
    private int page = 1;

    private double latitude;//纬度
    private double longitude;//经度

    private String keyWord;
    /**
     * Chooses the query for loadMore and LocationEvent: "label" calls refresh with keyWord, any
     * other value calls getNearData.
     */
    private String type = "near";//"label"：标签搜，"near":附近搜

    public NearbyFragment() {
    }

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events only between these two calls.
        EventBus.getDefault().register(this);

        mDataBinding.setNearbyPresenter(mPresenter);
        initOrganizeRecyclerView();

        // Loading starts only from the grant callback, so nothing is fetched until the permissions
        // are granted.
        requestMyPermission();

    }

    private void requestMyPermission() {
        // CALL_PHONE is asked for in the same runtime request as the location group.
        String[] call = new String[]{Manifest.permission.CALL_PHONE};
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION, call)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        getLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Runtime permissions exist only from API 23 (M), so the toast is shown
                        // only there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showToast("权限拒绝将无法使用附近相关服务");
                        }
                    }
                })
                .start();
    }

    /**
     * 上拉加载数据
     */
    public void loadMore() {
        // The page is raised before the request; e.g. after page 1 has loaded, the next call asks
        // for page 2 with the same mode and coordinates.
        page++;
        if ("label".equals(type)) {
            // Numbers become strings by concatenation, e.g. a page of 2 becomes "2" and a latitude
            // of 31.2 becomes "31.2".
            mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
        } else {
            mPresenter.getNearData(latitude + "", longitude + "", page + "");
        }
    }

    private void getLocation() {
        new LocationUtil().getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A fresh fix restarts paging at page 1 and always loads in nearby mode, whatever
                // type holds.
                page = 1;
                // The AOI name of the fix is what gets stored as the address.
                String address = aMapLocation.getAoiName();
                LocationBean locationBean = new LocationBean();
                locationBean.setAddress(address);
                locationBean.setLatitude(aMapLocation.getLatitude());
                locationBean.setLongitude(aMapLocation.getLongitude());

                // Persists the position under LOCATION_KEY, the same key that a later
                // LocationEvent overwrites.
                SharedPreferencesUtils.saveObject(getContext(), LOCATION_KEY, locationBean);
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                mPresenter.getNearData(latitude + "", longitude + "", page + "");
            }
        });

    }

    private void initOrganizeRecyclerView() {
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        organizeAdapter = new OrganizeAdapter(getContext(), organizeList);
        // The empty view appears whenever the adapter holds no organizations.
        organizeAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_nearby, null));
        mDataBinding.recyclerView.setAdapter(organizeAdapter);
        organizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean's mechanism id is passed to the detail screen under
                // "ORGANIZE_ID_KEY".
                OrganizeData.MechanismListBean bean = (OrganizeData.MechanismListBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), OrganizeDetailActivity.class);
                intent.putExtra("ORGANIZE_ID_KEY", bean.getMechanismId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
    }

    @Override
    public void setTagListUI(List<OrganizeData.HotListBean> dataBeans) {

    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter();
    }

    /**
     * 接收搜索关键字
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchOrganizeEvent event) {
        // Setting type to "label" makes later loadMore calls and location changes use keyword
        // search; nothing in this class sets it back to "near".
        keyWord = event.getKey();
        type = "label";
        page = 1;
        // Cleared before the request so keyword results replace, rather than append to, the
        // earlier list.
        organizeList.clear();
        mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
        if (!tagList.isEmpty()) {
            for (int i = 0; i < tagList.size(); i++) {
                // The first tag becomes checked and all others unchecked; e.g. three tags end as
                // true, false, false.
                if (i == 0) {
                    tagList.get(i).setChecked(true);
                } else {
                    tagList.get(i).setChecked(false);
                }
            }
            tabAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 接收用户在地图页面选择的地址信息
     *
     * @param event 用户选择的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        page = 1;
        // Clearing here makes results for the new position start from an empty list instead of
        // being appended.
        if (organizeList.size() > 0) {
            organizeList.clear();
        }
        LocationBean locationBean = event.getLocationBean();
        SharedPreferencesUtils.saveObject(getContext(), LOCATION_KEY, locationBean);
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
        // Reloads in the current mode with the new coordinates, so an active keyword search stays
        // in effect after a new position arrives.
        if ("label".equals(type)) {
            mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
        } else {
            mPresenter.getNearData(latitude + "", longitude + "", page + "");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadMoreData(ArrayList<OrganizeData.MechanismListBean> mechanismList) {

    }

    @Override
    public void updateUI(List<OrganizeData.MechanismListBean> dataBean) {

        // A null list is treated as the end of the data; an empty list adds nothing but still
        // resets the adapter's data.
        if (dataBean == null) {
            ToastUtils.showToast(mContext, "没有更多数据了！");
        } else {
            // Results are appended, so organizeList grows page by page until a LocationEvent
            // or a new search clears it.
            for (int i = 0; i < dataBean.size(); i++) {
                organizeList.add(dataBean.get(i));
            }
            // The adapter receives the current coordinates before the data is set.
            organizeAdapter.setMyLatLng(new LatLng(latitude, longitude));
            organizeAdapter.setNewData(organizeList);
        }

        // Posted on both branches, so String subscribers learn a load finished whether or not data
        // arrived.
        EventBus.getDefault().post("complete");


    }
}

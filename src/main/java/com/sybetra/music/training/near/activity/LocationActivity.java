/*
 * Lets the user choose a location in three ways: keyword search with AMap input tips, a tap on a
 * saved history entry, or the device's current position. Every choice becomes a LocationBean, is
 * posted as a LocationEvent on the default EventBus, and then the activity finishes. Search picks
 * are appended to a history list stored in SharedPreferences under LOCATION_HISTORY_KEY. The
 * history list shows that stored list on start, and the clear button empties it. A progress dialog
 * covers the wait for the current position.
 */
package com.sybetra.music.training.near.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.LocationUtil;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.utils.StringUtils;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.near.adapter.LocationHistoryAdapter;
import com.sybetra.music.training.near.adapter.SearchLocationAdapter;
import com.sybetra.music.training.near.bean.LocationBean;
import com.sybetra.music.training.near.event.LocationEvent;
import com.sybetra.music.training.near.view.SearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    private LocationHistoryAdapter locationHistoryAdapter;
    private SearchLocationAdapter searchLocationAdapter;
    /**
     * SharedPreferences key shared by saveHistory, initHistoryRecyclerView and the clear button.
     */
    private static final String LOCATION_HISTORY_KEY = "LOCATION_HISTORY_KEY";
    /**
     * Snapshot of the stored history taken in initHistoryRecyclerView. History clicks index into
     * it by position, and search picks saved later are not added to it.
     */
    private List<LocationBean> locationHistoryList = new ArrayList<>();
    /**
     * Indeterminate wait dialog, shown while the current location is being fetched.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        // The dialog and both lists are set up before the text watcher, which starts filling the
        // search list.
        initProgressDialog();
        initHistoryRecyclerView();
        initSearchRecyclerView();
        initEditText();
    }

    private void initProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

    private void initSearchRecyclerView() {
        searchLocationAdapter = new SearchLocationAdapter(R.layout.item_search_location);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager);
        BottomDecoration bottomDecoration = new BottomDecoration(this);
        rvSearch.addItemDecoration(bottomDecoration);
        rvSearch.setAdapter(searchLocationAdapter);
        searchLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // findLocation removes every tip without a point, so getPoint() is non-null for
                // items in this list.
                Tip tip = (Tip) adapter.getItem(position);
                String name = tip.getName();
                LocationBean locationBean = new LocationBean();
                locationBean.setAddress(name);
                locationBean.setLatitude(tip.getPoint().getLatitude());
                locationBean.setLongitude(tip.getPoint().getLongitude());

                // The pick is saved before posting and finishing, so it appears in history the
                // next time the screen opens.
                saveHistory(locationBean);
                EventBus.getDefault().post(new LocationEvent(locationBean));
                finish();
            }
        });
    }

    private void initEditText() {
        searchView.hideButton();
        searchView.setMyTextWatcher(new SearchView.MyTextWatcher() {
//            beforeTextChanged(CharSequence charSequence, int start, int count, int after)：在text改变前回调。
//            onTextChanged(CharSequence charSequence, int start, int before, int count)：在text改变时回调。
//            afterTextChanged(Editable editable)：在text改变后回调。
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the results container and starts a new search request;
                // clearing the text hides the container.
                String key = s.toString();
                if (key.length() > 0) {
//                    flFragment可视化可操作
                    flFragment.setVisibility(View.VISIBLE);
                    findLocation(key);
                } else {
                    flFragment.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 根据关键词查找位置
     *
     * @param key
     */
    private void findLocation(String key) {
        // The query names a city, but city limit is turned off below, so the results are not
        // restricted to that city.
        InputtipsQuery inputQuery = new InputtipsQuery(key, "杭州");
//        com.amap.api.services.help.Inputtips类，可以实时获取输入提示信息
//        参数1——context （上下文）；参数2——Inputtips提示的请求参数
        Inputtips inputTips = new Inputtips(LocationActivity.this, inputQuery);
//        isCity：设置是否按照城市限制查询搜索
        inputQuery.setCityLimit(false);
//        lis——Inputtips.InputtipsListener：设置异步返回事件监听器
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
//            获取输入提示后的回调函数
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Tips with no coordinates are removed in place, because a click on a result reads
                // tip.getPoint().
                Iterator<Tip> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Tip tip = iterator.next();
                    if (tip.getPoint() == null) {
                        iterator.remove();
                    }
                }
                // Replaces the whole result list with the latest response.
                searchLocationAdapter.setNewData(list);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * iv_location is the current-position button; it has no bound field.
     */
    @OnClick({R.id.iv_back, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                //当前位置
                getLocation();
                break;
        }
    }

    /**
     * 获取当前位置
     */
    private void getLocation() {
        // The dialog stays up until the location callback or onStop dismisses it.
        progressDialog.show();
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                progressDialog.dismiss();
                LocationBean locationBean = new LocationBean();
                locationBean.setLatitude(aMapLocation.getLatitude());
                locationBean.setLongitude(aMapLocation.getLongitude());
                String address = "";
//                没有AOI名称时用街道和门牌号拼成地址
                if (TextUtils.isEmpty(aMapLocation.getAoiName())) {
                    // The two parts are joined with no separator.
                    address = StringUtils.valueOf(aMapLocation.getStreet()) + StringUtils.valueOf(aMapLocation.getStreetNum());
                } else {
                    address = aMapLocation.getAoiName();
                }
                locationBean.setAddress(address);
                EventBus.getDefault().post(new LocationEvent(locationBean));
                Log.d("=======locationActivity", "------------dingwei ");
                finish();
            }
        });
    }

    /**
     * 保存
     * 添加历史搜索地点
     *
     * @param locationBean
     */
    private void saveHistory(LocationBean locationBean) {

        // History is re-read from storage on each save rather than taken from locationHistoryList.
        // The duplicate check relies on LocationBean.equals: an equal entry is not added and
        // storage is left untouched; otherwise the new entry goes at the end.
        List<LocationBean> locationBeanList = SharedPreferencesUtils.getObjectList(this, LOCATION_HISTORY_KEY, LocationBean[].class);
        if (!locationBeanList.contains(locationBean)) {
            locationBeanList.add(locationBean);
            SharedPreferencesUtils.saveDataList(this, LOCATION_HISTORY_KEY, locationBeanList);
        }
    }

    /**
     * 获取
     * 历史搜索
     */
    private void initHistoryRecyclerView() {
        // Read once here; entries keep their stored order, oldest first, since saveHistory
        // appends.
        locationHistoryList = SharedPreferencesUtils.getObjectList(this, LOCATION_HISTORY_KEY, LocationBean[].class);
//        获取一个RecyclerView布局管理器，控制Item展示和滑动，该布局管理器有横向滚动和纵向滚动布局，默认为纵向，可以通过构造方法或set方法设置改变，
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//        方向—— HORIZONTAL或VERTICAL。
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        rvHistory.addItemDecoration(new BottomDecoration(this));
        locationHistoryAdapter = new LocationHistoryAdapter(R.layout.item_location_history);
        locationHistoryAdapter.setNewData(locationHistoryList);
        rvHistory.setAdapter(locationHistoryAdapter);
        locationHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from locationHistoryList, the same list given to the adapter, so the
                // position matches the tapped row.
                LocationBean locationBean = locationHistoryList.get(position);
                EventBus.getDefault().post(new LocationEvent(locationBean));
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed when the screen stops, so the dialog does not stay up after the activity is
        // hidden.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        // Overwrites the stored history with an empty list and empties the adapter.
        // locationHistoryList keeps its old entries, but no rows remain to tap.
        SharedPreferencesUtils.saveDataList(this, LOCATION_HISTORY_KEY, new ArrayList<LocationBean>());
        locationHistoryAdapter.setNewData(null);
    }

}

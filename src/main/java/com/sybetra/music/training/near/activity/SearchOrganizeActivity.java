/*
 * Drives a search screen for nearby music training: typing shows live predictions, tapping the
 * keyword row runs a tabbed comprehensive search, and tapping a prediction, history chip or hot
 * word opens a detail screen or reruns a search. afterTextChanged feeds requestKeywords, whose
 * results fill searchPrdictionList, the list the prediction click handler indexes into. getData
 * builds labelList, and initSearchResult turns it into tabs and fragments. saveHistory keeps
 * searchList, the stored list and the history adapter in step. Location fields are filled
 * asynchronously by getLocation and are read by every request.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.LocationUtil;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.homepage.view.NoSrcollViewPage;
import com.sybetra.music.training.near.adapter.SearchHotWordsAdapter;
import com.sybetra.music.training.near.adapter.SearchOrganizeAdapter;
import com.sybetra.music.training.near.adapter.SearchTabAdapter;
import com.sybetra.music.training.near.adapter.SearchViewPagerAdapter;
import com.sybetra.music.training.near.bean.LocationBean;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.SearchHotWordsBean;
import com.sybetra.music.training.near.bean.SearchMultipleBean;
import com.sybetra.music.training.near.bean.SearchPrediction;
import com.sybetra.music.training.near.bean.TabBean;
import com.sybetra.music.training.near.fragment.SearchContentFragment;
import com.sybetra.music.training.near.fragment.SearchExperienceClassFragment;
import com.sybetra.music.training.near.fragment.SearchMultipleFragment;
import com.sybetra.music.training.near.fragment.SearchOrganizationFragment;
import com.sybetra.music.training.near.module.NearbyModule;
import com.sybetra.music.training.near.module.SearchModule;
import com.sybetra.music.training.near.view.SearchTagDecoration;
import com.sybetra.music.training.near.view.SearchView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the search screen and receives page-switch requests from SearchMultipleFragment through
 * sendMessage; all state lives in the fields below and is mutated only on callbacks.
 */
public class SearchOrganizeActivity extends BActivity implements SearchMultipleFragment.SendMessageToActivityInterface {

    /**
     * Preference key under which the history list is stored; saveHistory, initHistoryRecyclerView
     * and the clear button all read or write it.
     */
    private static final String SEARCH_HISTORY_TAG = "SEARCH_HISTORY_TAG_V2";
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.searchResult)
    FrameLayout searchResult;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.rvHotWords)
    RecyclerView rvHotWords;
    private SearchTabAdapter tabAdapter;
    /**
     * Mirror of the stored history shown in rvHistory; the history click handler reads it by
     * adapter position, so it must match the adapter's data in order.
     */
    private List<SearchExperienceBean.DataBean> searchList = new ArrayList<>();
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.historyLinear)
    LinearLayout historyLinear;
    @BindView(R.id.multipleRel)
    RelativeLayout multipleRel;
    /**
     * Last non-empty text typed or picked (history or hot word); getData and the keyword row send
     * this value.
     */
    private String keyWord;
    private double longitude;
    private double latitude;
    private SearchOrganizeAdapter searchOrganizeAdapter;
    private NearbyModule nearbyModule = new NearbyModule();
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    /**
     * Checked in onRestart; no code here assigns it, so that branch runs only if something else
     * sets it.
     */
    SearchExperienceBean.DataBean mechanismClickBean;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.tab_head)
    TabLayout tableLayout;
    @BindView(R.id.vp_result)
    NoSrcollViewPage noSrcollViewPage;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private List<String> tabArray = new ArrayList<>();
    private SearchMultipleFragment searchMultipleFragment;
    private SearchOrganizationFragment searchOrganizationFragment;
    private SearchContentFragment searchContentFragment;
    private SearchExperienceClassFragment searchExperienceClassFragment;
    /**
     * Pages for the result ViewPager, rebuilt from labelList on every initSearchResult call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the identifying field of the last prediction tapped (name, course or title) before it
     * is reported.
     */
    private String toServerKeyWord;
    /**
     * Backing list for searchOrganizeAdapter; it is cleared and refilled in place rather than
     * replaced, so the click handler's position lookup stays aligned with what is shown.
     */
    private List<SearchExperienceBean.DataBean> searchPrdictionList = new ArrayList<>();
    SearchModule module = new SearchModule();
    /**
     * Tab titles for the result pager; getData always puts the comprehensive label first, then the
     * server's titles.
     */
    private List<String> labelList = new ArrayList<>();
    private SearchHotWordsAdapter hotWordsAdapter;
    /**
     * Hot words received so far; the click handler indexes into it, and it is only appended to.
     */
    private List<SearchHotWordsBean.DataBean> hotWordsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any init method, since they all touch bound views; the
        // hot-word adapter must exist before requestHotWords, because its success callback calls
        // setNewData on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_organize_activity);
        ButterKnife.bind(this);
        // Permission and location arrive asynchronously, so requests made right after this, such
        // as requestHotWords, use whatever coordinates are set by then, 0.0 for doubles never
        // assigned.
        requestLocationPermission();
        initHotWordsRecyclerView();
        initHistoryRecyclerView();
        initSearchRecyclerView();

        requestHotWords();

        searchView.setSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(String key) {
                // The typed key is not forwarded; only the coordinates go to CategoryActivity,
                // turned into strings by concatenation, e.g. 31.2 becomes "31.2".
                Intent intent = new Intent(SearchOrganizeActivity.this, CategoryActivity.class);
                intent.putExtra("latitude", latitude + "");
                intent.putExtra("longitude", longitude + "");
                startActivity(intent);
            }
        });
        //返回点击事件
        searchView.setBackClickListener(new SearchView.OnBackClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }
        });


        //设置监听
        searchView.setMyTextWatcher(new SearchView.MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //文本内容改变后的回调
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit switches the screen between two states: empty text goes back to the
                // preview (history and hot words), and non-empty text hides results and preview
                // and shows the prediction area.
                String keywords = s.toString();
                if (TextUtils.isEmpty(keywords)) {
                    llPreview.setVisibility(View.VISIBLE);
                    flSearch.setVisibility(View.GONE);
                    searchResult.setVisibility(View.GONE);
                } else {
                    searchResult.setVisibility(View.GONE);
                    llPreview.setVisibility(View.GONE);
                    ivEmpty.setVisibility(View.GONE);
                    flSearch.setVisibility(View.VISIBLE);
                    // Stored before the request so a later tap on the keyword row searches exactly
                    // this text.
                    keyWord = keywords;
                    // Whitespace-only text such as "   " still switches the layout above, but
                    // searchKeywords sends no request for it.
                    searchKeywords(keywords);
                    searchText.setText(keywords);
                }

            }
        });

    }

    public void initSearchResult() {
        // Fixed mode spreads the tabs evenly, which suits the few labels this method can produce.
        tableLayout.setTabMode(TabLayout.MODE_FIXED);

        fragmentList.clear();
        // One Bundle is shared by every page, so all fragments get the same coordinates and
        // keyword as strings; the keyword is whatever keyWord held when the results arrived.
        Bundle bundle = new Bundle();
        bundle.putString("longitude", String.valueOf(longitude));
        bundle.putString("latitude", String.valueOf(latitude));
        bundle.putString("keyWord", keyWord);

        // Each known label adds a tab and its fragment in the same order, so tab i and page i
        // match; a label matching none of the four cases adds neither.
        for (int i = 0; i < labelList.size(); i++) {
            switch (labelList.get(i)) {
                case "综合":
                    tableLayout.addTab(tableLayout.newTab().setText("综合"));
                    searchMultipleFragment = new SearchMultipleFragment();
                    fragmentList.add(searchMultipleFragment);
                    searchMultipleFragment.setArguments(bundle);
                    break;
                case "机构":
                    tableLayout.addTab(tableLayout.newTab().setText("机构"));
                    searchOrganizationFragment = new SearchOrganizationFragment();
                    fragmentList.add(searchOrganizationFragment);
                    searchOrganizationFragment.setArguments(bundle);
                    break;
                case "体验课":
                    tableLayout.addTab(tableLayout.newTab().setText("体验课"));
                    searchExperienceClassFragment = new SearchExperienceClassFragment();
                    fragmentList.add(searchExperienceClassFragment);
                    searchExperienceClassFragment.setArguments(bundle);
                    break;
                case "内容":
                    tableLayout.addTab(tableLayout.newTab().setText("内容"));
                    searchContentFragment = new SearchContentFragment();
                    fragmentList.add(searchContentFragment);
                    searchContentFragment.setArguments(bundle);
                    break;
            }
        }

        // setupWithViewPager then rebuilds the tab strip from the pager adapter, so the adapter's
        // titles decide what the tabs show.
        noSrcollViewPage.setAdapter(new SearchViewPagerAdapter(getSupportFragmentManager(), fragmentList, labelList));
        // 将TabLayout和ViewPager关联起来。
        tableLayout.setupWithViewPager(noSrcollViewPage);
        // Keeps four pages on each side of the current one alive, so with up to five pages none is
        // destroyed and reloaded when switching tabs.
        noSrcollViewPage.setOffscreenPageLimit(4);

    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // On grant the location is read; on denial only a short toast warns that nearby features
        // are unavailable, and the coordinates keep their current values.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        getLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Toast.makeText(SearchOrganizeActivity.this, "权限拒绝将无法使用附近相关服务", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .start();
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        // A cached location saved under "LOCATION_KEY" wins over a fresh fix, which avoids waiting
        // for the location service.
        LocationBean bean = SharedPreferencesUtils.getObject(this, "LOCATION_KEY", LocationBean.class);
        if (bean == null) {
            // The fields are set only when the listener fires, so code running earlier sees the
            // previous values.
            new LocationUtil().getLocation(new LocationUtil.LocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }
            });
        } else {
            latitude = bean.getLatitude();
            longitude = bean.getLongitude();
        }
    }

    public void getData() {
        // Coordinates go to the server as strings; keyWord must already hold the text to search.
        module.toGetSearchMulpitleData(SearchOrganizeActivity.this, keyWord,
                String.valueOf(latitude), String.valueOf(longitude),
                new OnDataCallback<HttpResult<SearchMultipleBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<SearchMultipleBean> data) {
                        // Cleared first so labels from a previous search never mix with the new
                        // ones; a null title list leaves the old pager untouched but labelList
                        // empty.
                        labelList.clear();
                        // 如果返回数据为空清空结果区域 (its tabs and pages, which the next search fills again)
                        if (data.getData().getTitleList() != null && data.getData().getTitleList().size() == 0) {
                            noSrcollViewPage.setAdapter(null);
                        }
                        // 返回数据不为空显示vp
                        if (data.getData().getTitleList() != null && data.getData().getTitleList().size() > 0) {
                            ivEmpty.setVisibility(View.GONE);
                            labelList.add("综合");
                            labelList.addAll(data.getData().getTitleList());
                            initSearchResult();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // A failed request drops the old pages so stale results are not shown
                        // under the new keyword.
                        noSrcollViewPage.setAdapter(null);
                    }
                });
    }

    private void searchKeywords(String key) {
        // The trim check skips blank input; e.g. " a " is sent untrimmed as " a ".
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim())) {
            requestKeywords(key);
        }
    }

    /**
     * 热词
     */
    private void requestHotWords() {
        // Called once from onCreate, so the appended list does not collect duplicates from
        // repeated calls.
        nearbyModule.toGetHotWords(SearchOrganizeActivity.this,
                longitude, latitude, new OnDataCallback<SearchHotWordsBean>() {
                    @Override
                    public void onSuccessResult(SearchHotWordsBean data) {
                        if (data != null && data.getData() != null) {
                            hotWordsList.addAll(data.getData());
                            hotWordsAdapter.setNewData(hotWordsList);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    /**
     * Arguments go as longitude, latitude, a fixed "1" and the key; the module defines what they
     * mean.
     */
    private void requestKeywords(String key) {
        nearbyModule.toGetSearchPredictionData(SearchOrganizeActivity.this,
                String.valueOf(longitude), String.valueOf(latitude), "1", key,
                new OnDataCallback<SearchPrediction>() {
                    @Override
                    public void onSuccessResult(SearchPrediction data) {
                        rvSearch.setVisibility(View.VISIBLE);
                        // A null body is treated as "no predictions": back to the preview with the
                        // empty image and an empty list.
                        if (data == null) {
                            llPreview.setVisibility(View.VISIBLE);
                            flSearch.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            searchOrganizeAdapter.setNewData(null);
                        } else {
                            // Refilled in place so the adapter and the click handler keep sharing
                            // this list instance.
                            searchPrdictionList.clear();
                            searchPrdictionList.addAll(data.getData());
                            llPreview.setVisibility(View.GONE);
                            flSearch.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                            searchOrganizeAdapter.setNewData(searchPrdictionList);
                            searchOrganizeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // On failure the old predictions are dropped, so a tap can no longer hit
                        // an entry from an earlier keyword.
                        searchPrdictionList.clear();
                        searchOrganizeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Adds a tapped or searched entry to the stored history unless an entry of the same type
     * already has the same identifying text; a duplicate returns before anything is saved or
     * refreshed.
     */
    private void saveHistory(SearchExperienceBean.DataBean mechanismBean) {
        List<SearchExperienceBean.DataBean> list = SharedPreferencesUtils
                .getObjectList(this, SEARCH_HISTORY_TAG, SearchExperienceBean.DataBean[].class);
        // Types 0 and 1 compare by mechanism name, type 2 by course name and type 3 by content
        // title; other types skip the check and are always appended.
        switch (mechanismBean.getSearchType()) {
            case 0:
                for (int i = 0; i < list.size(); i++) {
                    // Stored entries with an empty name never count as matches, so an entry with
                    // an empty name is appended each time it is saved.
                    if (list.get(i).getSearchType() == 0
                            && !TextUtils.isEmpty(list.get(i).getMechanismName())
                            && list.get(i).getMechanismName().equals(mechanismBean.getMechanismName())) {
                        return;
                    }
                }
                break;
            case 1:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSearchType() == 1
                            && !TextUtils.isEmpty(list.get(i).getMechanismName())
                            && list.get(i).getMechanismName().equals(mechanismBean.getMechanismName())) {
                        return;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSearchType() == 2
                            && !TextUtils.isEmpty(list.get(i).getCourseName())
                            && list.get(i).getCourseName().equals(mechanismBean.getCourseName())) {
                        return;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSearchType() == 3
                            && !TextUtils.isEmpty(list.get(i).getContentTitle())
                            && list.get(i).getContentTitle().equals(mechanismBean.getContentTitle())) {
                        return;
                    }
                }
                break;
        }

        // New entries go at the end with no size limit; the list is then mirrored into searchList,
        // persisted and shown, and since it now holds at least one entry the history row is made
        // visible.
        list.add(mechanismBean);
        searchList.clear();
        searchList.addAll(list);
        if (searchList.size() > 0) {
            historyLinear.setVisibility(View.VISIBLE);
        } else {
            historyLinear.setVisibility(View.GONE);
        }
        SharedPreferencesUtils.saveDataList(this, SEARCH_HISTORY_TAG, list);
        tabAdapter.setNewData(list);
        tabAdapter.notifyDataSetChanged();
    }


    //初始化历史记录的列表
    private void initHistoryRecyclerView() {
        // searchList is replaced by the stored list rather than copied, so the adapter and the
        // click handler start out sharing one instance.
        List<SearchExperienceBean.DataBean> list =
                SharedPreferencesUtils.getObjectList(this, SEARCH_HISTORY_TAG,
                        SearchExperienceBean.DataBean[].class);
        searchList = list;

        // The row is only made visible here; with no history it keeps the visibility the layout
        // gives it.
        if (searchList != null && searchList.size() > 0) {
            historyLinear.setVisibility(View.VISIBLE);
        }
        // 创建ChipsLayoutManager
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.CENTER)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build();

        SearchTagDecoration searchTagDecoration = new SearchTagDecoration(this);
        rvHistory.setLayoutManager(chipsLayoutManager);
        rvHistory.addItemDecoration(searchTagDecoration);

        tabAdapter = new SearchTabAdapter(R.layout.tag_organize);
        tabAdapter.setNewData(searchList);
        rvHistory.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Case 0 entries store the searched keyword in their mechanism name (see the
                // keyword-row click), so that name is reused as the search text.
                SearchExperienceBean.DataBean dataBean = searchList.get(position);
                switch (dataBean.getSearchType()) {
                    case 0: // 搜索综合结果
                        // INVISIBLE keeps the prediction area's space in the layout, unlike the
                        // GONE used for hot words.
                        flSearch.setVisibility(View.INVISIBLE);
                        llPreview.setVisibility(View.GONE);
                        searchResult.setVisibility(View.VISIBLE);
                        keyWord = dataBean.getMechanismName();
                        searchText.setText(keyWord);
                        getData();
                        break;
                    case 1: // 启动机构
                        Intent intent = new Intent(SearchOrganizeActivity.this, OrganizeDetailActivity.class);
                        // Both keys pass the organisation's ids straight through; the bean itself
                        // goes to the experience class screen, which needs DataBean to be
                        // Parcelable or Serializable.
                        intent.putExtra("ORGANIZE_ID_KEY", dataBean.getMechanismId());
                        intent.putExtra("CUSKEY_ID_KEY", dataBean.getCusKeyid());
                        startActivity(intent);
                        break;
                    case 2: // 启动体验课
                        Intent intent1 = new Intent(SearchOrganizeActivity.this, ExperienceClassDetailActivity.class);
                        intent1.putExtra("EXPERIENCE_CLASS_BEAN", dataBean);
                        startActivity(intent1);
                        break;
                    case 3: // 启动内容页面
                        Intent intent2 = new Intent
                                (SearchOrganizeActivity.this, VideoContentDetailActivity.class);
                        intent2.putExtra("CONTENT_ID", dataBean.getContentId());
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    //初始化热词的列表
    private void initHotWordsRecyclerView() {
        // Same chip layout and decoration as the history list so both tag areas look alike.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.CENTER)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build();

        SearchTagDecoration searchTagDecoration = new SearchTagDecoration(this);
        rvHotWords.setLayoutManager(chipsLayoutManager);
        rvHotWords.addItemDecoration(searchTagDecoration);

        hotWordsAdapter = new SearchHotWordsAdapter(R.layout.tag_organize, this);
        rvHotWords.setAdapter(hotWordsAdapter);
        hotWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (hotWordsList.get(position).getSearchType()) {
                    case 4: // 活动
                        // Promotions are routed by their Chinese type string; any other string
                        // matches nothing, so the tap is ignored.
                        switch (hotWordsList.get(position).getPromotionType()) {
                            case "拼团活动": // 拼团活动
                                Intent intent = new Intent(SearchOrganizeActivity.this, OrganizeDetailActivitiesActivity.class);
                                // The mechanism id is turned into a string by concatenation, e.g.
                                // 42 becomes "42", while the promotion id is passed as it is.
                                intent.putExtra("ORGANIZE_ID", hotWordsList.get(position).getMechanismId() + "");
                                intent.putExtra("ACTIVITY_ID", hotWordsList.get(position).getPromotionId());
                                startActivity(intent);
                                break;
                            case "微页活动": // 微页活动
                                Intent intent1 = new Intent(SearchOrganizeActivity.this, WeiYeactivity.class);
                                intent1.putExtra("ACTIVITY_ID", hotWordsList.get(position).getPromotionId());
                                intent1.putExtra("ORGANIZE_ID", hotWordsList.get(position).getMechanismId() + "");
                                startActivity(intent1);
                                break;
                            case "联合活动": // 联合活动
                                Intent intent2 = new Intent(SearchOrganizeActivity.this, LianHeActivity.class);
                                intent2.putExtra("ACTIVITY_ID", hotWordsList.get(position).getPromotionId());
                                intent2.putExtra("ORGANIZE_ID", hotWordsList.get(position).getMechanismId() + "");
                                startActivity(intent2);
                                break;
                            default:

                                break;
                        }

                        break;
                    // A plain hot word runs the comprehensive search directly; unlike the keyword
                    // row it is neither reported to the server nor saved to history.
                    case 0: // 搜索综合结果
                        flSearch.setVisibility(View.GONE);
                        llPreview.setVisibility(View.GONE);
                        searchResult.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.GONE);
                        keyWord = hotWordsList.get(position).getHotWord();
                        searchText.setText(keyWord);
                        getData();
                        break;
                }
            }
        });
    }

    private void initSearchRecyclerView() {
        // The keyword row starts the comprehensive search for the current keyWord, hides the
        // keyboard first, reports it as type 0 and saves it to history under the mechanism name
        // field.
        multipleRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftInputUtil.hideSoftInput(SearchOrganizeActivity.this);
                flSearch.setVisibility(View.INVISIBLE);
                searchResult.setVisibility(View.VISIBLE);
                getData();
                ToServerKeyWord(0, keyWord);
                SearchExperienceBean.DataBean mechanismBean = new SearchExperienceBean.DataBean();
                mechanismBean.setSearchType(0);
                mechanismBean.setMechanismName(keyWord);
                saveHistory(mechanismBean);
            }
        });

        searchOrganizeAdapter = new SearchOrganizeAdapter(R.layout.search_prediction_item_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager);

        BottomDecoration bottomDecoration = new BottomDecoration(this);
        rvSearch.addItemDecoration(bottomDecoration);

        rvSearch.setAdapter(searchOrganizeAdapter);
        searchOrganizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The search type picks both the detail screen and the field reported as the
                // keyword; entries of type 0 or other types do nothing when tapped.
                switch (searchPrdictionList.get(position).getSearchType()) {
                    case 1: // 启动机构详情页
                        toServerKeyWord = searchPrdictionList.get(position).getMechanismName();
                        Intent intent = new Intent(SearchOrganizeActivity.this, OrganizeDetailActivity.class);
                        intent.putExtra("ORGANIZE_ID_KEY", searchPrdictionList.get(position).getMechanismId());
                        intent.putExtra("CUSKEY_ID_KEY", searchPrdictionList.get(position).getCusKeyid());
                        startActivity(intent);
                        // Reporting and saving run after startActivity, while this screen is still
                        // alive, so the history is already updated when the user comes back.
                        ToServerKeyWord(1, toServerKeyWord);
                        saveHistory(searchPrdictionList.get(position));
                        break;
                    case 2: // 启动体验课详情页
                        toServerKeyWord = searchPrdictionList.get(position).getCourseName();
                        Intent intent1 = new Intent(SearchOrganizeActivity.this, ExperienceClassDetailActivity.class);
                        intent1.putExtra("EXPERIENCE_CLASS_BEAN", searchPrdictionList.get(position));
                        startActivity(intent1);
                        ToServerKeyWord(2, toServerKeyWord);
                        saveHistory(searchPrdictionList.get(position));
                        break;
                    case 3: // 启动内容页面
                        toServerKeyWord = searchPrdictionList.get(position).getContentTitle();
                        Intent intent2 = new Intent
                                (SearchOrganizeActivity.this, VideoContentDetailActivity.class);
                        intent2.putExtra("CONTENT_ID", searchPrdictionList.get(position).getContentId());
                        startActivity(intent2);
                        ToServerKeyWord(3, toServerKeyWord);
                        saveHistory(searchPrdictionList.get(position));
                        break;
                }
            }
        });
    }

    /**
     * 上传关键字
     */
    public void ToServerKeyWord(int type, String word) {
        // The report's result is ignored on success and on failure; type uses the same 0–3 codes
        // as searchType.
        nearbyModule.toServerKeyword(this, latitude, longitude, word, type, new OnDataCallback<HttpResult>() {
            @Override
            public void onSuccessResult(HttpResult data) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    //生成热词的数据源
    private List<TabBean> createHotWordsData(List<String> searchList) {
        // Keeps the input order, one TabBean per string; an empty input gives an empty list.
        List<TabBean> list = new ArrayList<>();
        for (String key : searchList) {
            list.add(new TabBean(key));
        }

        return list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // contains relies on DataBean's equals; if it is not overridden, only the same instance
        // counts as present.
        if (mechanismClickBean != null & searchList != null) {
            if (!searchList.isEmpty() && !searchList.contains(mechanismClickBean)) {
                // saveHistory then clears searchList and refills it from storage plus the bean, so
                // this direct add only affects the list until that call.
                searchList.add(mechanismClickBean);
                tabAdapter.setNewData(searchList);
                saveHistory(mechanismClickBean);
            }
        }
    }

    @OnClick(R.id.bt_delete_history)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delete_history: //删除历史记录
                // An empty list is persisted rather than the key being removed, so later reads
                // still find a stored list.
                SharedPreferencesUtils.saveDataList(this,
                        SEARCH_HISTORY_TAG, new ArrayList<SearchExperienceBean.DataBean>());
                tabAdapter.setNewData(null);
                historyLinear.setVisibility(View.GONE);
                break;
        }
    }

    // 传值给vp
    @Override
    public void sendMessage(int position) {
        // Page 0 is always the comprehensive page, so the fragment's position is shifted by one;
        // e.g. position 0 selects page 1, the first server-provided tab.
        noSrcollViewPage.setCurrentItem(position + 1);
    }
}

/*
 * Shows the home screen: a header with a date badge, a paged banner, a horizontal strip of nearby
 * activities and a tab, above a paged vertical list of organizations and content items. The device
 * location drives the data. A cached location from SharedPreferences is used if present; otherwise
 * a fresh fix is taken, shown in the toolbar and saved. HomePresenter is asked for data and calls
 * back into updateUI, updateNearActivity and updateBannerUI. EventBus events for location changes,
 * label picks, forced refreshes and a "complete" signal reset the paging state or end the refresh
 * animation. The fields page, type, keyWord, latitude and longitude decide which query the next
 * load-more sends.
 */
package com.sybetra.music.training.near.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseFragment;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.ClearCacheDialogUtils;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.base.utils.LocationUtil;
import com.sybetra.music.training.base.utils.NetworkUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;
import com.sybetra.music.training.databinding.HomeLayoutBinding;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.widget.ScreenUtil;
import com.sybetra.music.training.near.HomeContract;
import com.sybetra.music.training.near.activity.CategoryActivity;
import com.sybetra.music.training.near.activity.LianHeActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivitiesActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.sybetra.music.training.near.activity.WeiYeactivity;
import com.sybetra.music.training.near.adapter.NearbyActivitiesAdapter;
import com.sybetra.music.training.near.adapter.OrganizeAdapter;
import com.sybetra.music.training.near.bean.HomePageBannerBean;
import com.sybetra.music.training.near.bean.LocationBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.event.LabelSelectPosition;
import com.sybetra.music.training.near.event.LocationEvent;
import com.sybetra.music.training.near.presenter.HomePresenter;
import com.sybetra.music.training.near.util.TabUtils;
import com.sybetra.music.training.near.view.CustomRefreshHeader;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeLayoutBinding, HomeContract.View, HomePresenter>
        implements HomeContract.View, TabLayout.OnTabSelectedListener, XBanner.XBannerAdapter, View.OnClickListener {

    /**
     * Header inflated once in initHeaderView and attached to organizeAdapter as its header, so
     * every banner, tab and activity widget below lives inside the list's first row.
     */
    private View hederView;
    /**
     * Tab titles; initTab fills it with a single entry.
     */
    private List<String> list = new ArrayList<>();
    private AlphaAnimation fadein_anim = new AlphaAnimation(0.0f, 1.0f);
    private List<HomePageBannerBean.BannerItemBean> mList = new ArrayList<>();
    /**
     * Page number for the organization list. Every fresh query resets it to 1, and loadMore raises
     * it before each request.
     */
    private int page = 1;
    private List<OrganizeData.MechanismListBean> organizeList = new ArrayList<>();
    private WindowManager wm;
    private int width;
    private String keyWord;
    private LinearLayout label_show;
    private TextView textView_address;
    /**
     * Either null (plain nearby query) or "label" (keyword query with keyWord). loadMore and the
     * LocationEvent handler branch on it.
     */
    private String type;
    /**
     * Both coordinates stay 0.0 until a cached or fresh location is read. Any query sent before
     * then carries "0.0".
     */
    private double latitude;
    private double longitude;
    private ImageView empty_imag;
    /**
     * Indexed by Calendar.MONTH, which runs from 0 for January to 11, so all twelve months map to
     * an entry.
     */
    private String[] monthArray = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Spt", "Oct", "Nov", "Dec"};
    /**
     * Set only by the cus_name click and dismissed by getLocation once a fix arrives.
     */
    private Dialog mDialog;
    private String userName;
    private String headImagUrl;
    private TextView day;
    private TextView month;
    private TextView week;
    private LinearLayout address_linear;
    private LinearLayout edit_agency;
    private RelativeLayout activityRel;
    private TextView homePageShowBrief;
    private TextView suitedCrowd;
    private TextView studyNum;
    private XBanner xBanner;
    private RecyclerView nearbyRecycler;
    private NearbyActivitiesAdapter nearbyActivitiesAdapter;
    private TabLayout tabLayout;
    private OrganizeAdapter organizeAdapter;
    //刷新
    private CustomRefreshHeader customRefreshHeader;
    /**
     * Replaced wholesale by updateBannerUI. The banner click and loadBanner read it by position.
     */
    private List<HomePageNewBannerBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Shared by reference with nearbyActivitiesAdapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being reassigned.
     */
    private List<NearbyActivityBean.DataBean> nearbyActivityList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.home_layout;
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy. The @Subscribe handlers below only
        // receive events between those two calls.
        EventBus.getDefault().register(this);
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels must be known before initHeaderView, which sizes the banner from
        // it.
        width = wm.getDefaultDisplay().getWidth();
        initHeaderView();
        // Permission results call refresh, which starts the first data load.
        requestMyPermission();
        // Needs hederView, so it must run after initHeaderView, which inflates it.
        initOrganizeRecyclerView();
        initScrollView();
        setToolBar();
        // Hands the presenter to the data-binding layout so layout expressions can call it.
        mDataBinding.setHomePresenter(mPresenter);
        initTab();
        initEasyRefresh();
    }

    private void initHeaderView() {
        hederView = LayoutInflater.from(mContext).inflate(R.layout.header_view_layout, null);
        edit_agency = hederView.findViewById(R.id.edit_agency);
        activityRel = hederView.findViewById(R.id.activityRel);
        studyNum = hederView.findViewById(R.id.studyNum);
        homePageShowBrief = hederView.findViewById(R.id.homePageShowBrief);
        suitedCrowd = hederView.findViewById(R.id.suitedCrowd);
        day = hederView.findViewById(R.id.day);
        month = hederView.findViewById(R.id.month);
        week = hederView.findViewById(R.id.week);
        xBanner = hederView.findViewById(R.id.xbanners);
        nearbyRecycler = hederView.findViewById(R.id.nearbyRecycler);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) xBanner.getLayoutParams();
        // Banner height is 45% of the screen width minus 40dp. Example: 1080px wide at density 3
        // gives (1080 − 120) × 0.45 = 432px.
        params.height = (int) ((width - DensityUtils.dp2px(mContext, 40)) * 0.45);
        xBanner.setLayoutParams(params);
        tabLayout = hederView.findViewById(R.id.tablayout);
        textView_address = hederView.findViewById(R.id.address);
        label_show = hederView.findViewById(R.id.label_show);
        address_linear = hederView.findViewById(R.id.address_linear);
        ViewGroup.LayoutParams lp = mDataBinding.bannerBacImag.getLayoutParams();
        // The backdrop image is 1.2 times the banner height, e.g. 432 × 1.2 = 518.4, truncated to
        // 518px.
        lp.height = (int) (params.height * 1.2);
        mDataBinding.bannerBacImag.setLayoutParams(lp);
        empty_imag = hederView.findViewById(R.id.empty_imag);
        address_linear.setOnClickListener(this);
        label_show.setOnClickListener(this);
        hederView.findViewById(R.id.label_list).setOnClickListener(this);
        hederView.findViewById(R.id.take_ticket).setOnClickListener(this);
        // cusName and ivBackTop belong to the fragment layout, not the header, so they are reached
        // through mDataBinding.
        mDataBinding.cusName.setOnClickListener(this);
        mDataBinding.ivBackTop.setOnClickListener(this);
        initNearbyActivities();
    }

    private void initNearbyActivities() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        nearbyRecycler.setLayoutManager(linearLayoutManager);
        // The adapter keeps nearbyActivityList by reference and gets this fragment's click
        // listener, which reads the same list by position.
        nearbyActivitiesAdapter = new NearbyActivitiesAdapter(getContext(), nearbyActivityList, onRecyclerViewItemClickListener);
        nearbyRecycler.setAdapter(nearbyActivitiesAdapter);
    }

    /**
     * A click on a real activity needs a logged-in user. Without an identity the login screen
     * opens. The promotion type picks the detail screen, and a type matching none of the three
     * strings opens nothing.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // Clicks are ignored only when the list holds exactly two entries, the click is on the
            // second one, and that entry's promotion name is "占位图". Every other click goes on to
            // the login check.
            if (nearbyActivityList.size() == 2 && position == nearbyActivityList.size() - 1 && "占位图".equals(nearbyActivityList.get(1).getPromotionName())) {

            } else {
                // A non-null identity on the stored user counts as logged in.
                if (UserUtils.getUser(getContext()).getIdentity() != null) {
                    if ("拼团活动".equals(nearbyActivityList.get(position).getPromotionType())) {
                        Intent intent = new Intent(getContext(), OrganizeDetailActivitiesActivity.class);
                        // The mechanism id is turned into a String by concatenating it with "",
                        // while the promotion id is passed as returned.
                        intent.putExtra("ORGANIZE_ID", nearbyActivityList.get(position).getMechanismId() + "");
                        intent.putExtra("ACTIVITY_ID", nearbyActivityList.get(position).getPromotionId());
                        startActivity(intent);
                    }
                    if ("微页活动".equals(nearbyActivityList.get(position).getPromotionType())) {
                        Intent intent = new Intent(getContext(), WeiYeactivity.class);
                        intent.putExtra("ACTIVITY_ID", nearbyActivityList.get(position).getPromotionId());
                        intent.putExtra("ORGANIZE_ID", nearbyActivityList.get(position).getMechanismId() + "");
                        startActivity(intent);
                    }
                    if ("联合活动".equals(nearbyActivityList.get(position).getPromotionType())) {
                        Intent intent = new Intent(getContext(), LianHeActivity.class);
                        intent.putExtra("ACTIVITY_ID", nearbyActivityList.get(position).getPromotionId());
                        intent.putExtra("ORGANIZE_ID", nearbyActivityList.get(position).getMechanismId() + "");
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_linear:
                mPresenter.locationClick();
                break;
            case R.id.label_show:
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                intent.putExtra("latitude", latitude + "");
                intent.putExtra("longitude", longitude + "");
                startActivity(intent);
                break;
            case R.id.cus_name:
                // Creates the loading dialog that getLocation dismisses when the new fix arrives.
                mDialog = ClearCacheDialogUtils.createLoadingDialog(getContext(), "定位中...");
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                page = 1;
                // The list is cleared without notifying the adapter. The next updateUI call
                // repopulates it through setNewData.
                organizeList.clear();
                // getLocation queries with the page field, so page is reset to 1 first.
                getLocation();
                break;
            case R.id.label_list:
                mPresenter.dialogShow();
                break;
            case R.id.take_ticket:
                mPresenter.getTicketList();
                break;
            case R.id.iv_back_top:
                // nestedScrollView is the organization RecyclerView, so position 0 is the header
                // row.
                mDataBinding.nestedScrollView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    private void initTab() {
        list.add("附近");
        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i)));
        }
        tabLayout.addOnTabSelectedListener(this);
        // Passes zero margins to TabUtils.setIndicator.
        TabUtils.setIndicator(tabLayout, 0, 0, DensityUtils.dp2px(mContext, 0));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The date badge is refreshed on every resume, so it stays current if the fragment comes
        // back on a later day.
        Calendar calendar = Calendar.getInstance();
        day.setText(calendar.get(Calendar.DATE) + "");
        month.setText(monthArray[calendar.get(Calendar.MONTH)]);
        int nowWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String weekStr = "";
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each value maps to the
        // weekday character that follows "周".
        switch (nowWeek) {
            case 1:
                weekStr = "日";
                break;
            case 2:
                weekStr = "一";
                break;
            case 3:
                weekStr = "二";
                break;
            case 4:
                weekStr = "三";
                break;
            case 5:
                weekStr = "四";
                break;
            case 6:
                weekStr = "五";
                break;
            case 7:
                weekStr = "六";
                break;
            default:
                break;
        }
        week.setText("周" + weekStr);
    }

    private void initEasyRefresh() {
        mDataBinding.esayRefresh.setEnableRefresh(true);
        mDataBinding.esayRefresh.setReboundDuration(700);
        customRefreshHeader = new CustomRefreshHeader(getActivity());
        mDataBinding.esayRefresh.setRefreshHeader(customRefreshHeader);
        mDataBinding.esayRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!NetworkUtils.isConnected(mContext)) {
                    // With no network the refresh animation is closed after a 2000 ms delay and no
                    // request is sent.
                    mDataBinding.esayRefresh.finishRefresh(2000);
                    Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing and notifying before refresh() empties the list on screen at once,
                    // so the page-1 result replaces the old pages instead of being appended.
                    organizeList.clear();
                    organizeAdapter.notifyDataSetChanged();
                    refresh();
                }
            }
        });
        mDataBinding.esayRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is skipped during a pull-to-refresh, so two queries for different
                // pages do not overlap.
                if (!mDataBinding.esayRefresh.isRefreshing()) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (!NetworkUtils.isConnected(mContext)) {
            mDataBinding.esayRefresh.finishLoadmore();
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            // The page is raised before the request. Example: after the first page, page goes from
            // 1 to 2 and page "2" is requested with the query that type selects.
            page += 1;
            if ("label".equals(type)) {
                mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
            } else {
                mPresenter.getNearData(latitude + "", longitude + "", page + "");
            }
        }
    }

    private void initScrollView() {
        int bannerHeight = 51;
        // The toolbar fades in over the first 51dp of scrolling.
        final int toolbarHeight = DensityUtils.dp2px(getContext(), bannerHeight);
        ScreenUtil.getHeight(getContext());
        mDataBinding.nestedScrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int alpha = 0;
            private float scale = 0.0f;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = recyclerView.computeVerticalScrollOffset();
                if (scrollY <= toolbarHeight) {
                    // Opacity grows linearly with scroll distance. Example: toolbarHeight 153px at
                    // density 3 and scrollY 76 give scale ≈ 0.497, so alpha = 126 on the orange
                    // toolbar colour.
                    scale = (float) scrollY / toolbarHeight;
                    alpha = (int) (255 * scale);
                    mDataBinding.rlToolbar1.setBackgroundColor(Color.argb(alpha, 0xff, 0x75, 0x3c));
                } else {
                    // Past the fade range the toolbar is fully opaque, without recomputing the
                    // scale.
                    mDataBinding.rlToolbar1.setBackgroundColor(Color.argb(0xff, 0xff, 0x75, 0x3c));
                }
                if (scrollY > 0) {
                    // The back-to-top button is shown on any scroll away from the top and hidden
                    // at offset 0.
                    mDataBinding.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }

    //机构列表
    private void initOrganizeRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.nestedScrollView.setLayoutManager(linearLayoutManager);
        organizeAdapter = new OrganizeAdapter(getContext(), organizeList);
        mDataBinding.nestedScrollView.setAdapter(organizeAdapter);
        mDataBinding.nestedScrollView.addItemDecoration(new BottomDecoration(getContext()));
        // The header takes the adapter's header slot, so item positions passed to the click
        // listener still index the data list.
        organizeAdapter.addHeaderView(hederView);
        organizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganizeData.MechanismListBean bean = (OrganizeData.MechanismListBean) adapter.getData().get(position);
                // A non-empty cusKeyid marks an organization (itemType 1 in updateUI) and opens
                // its detail. Any other item is content and opens the video detail by contentId.
                if (!TextUtils.isEmpty(bean.getCusKeyid())) {
                    Intent intent = new Intent(getContext(), OrganizeDetailActivity.class);
                    intent.putExtra("ORGANIZE_ID_KEY", bean.getMechanismId());
                    intent.putExtra("CUSKEY_ID_KEY", bean.getCusKeyid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VideoContentDetailActivity.class);
                    intent.putExtra("CONTENT_ID", bean.getContentId());
                    startActivity(intent);
                }

            }
        });
    }

    private void setToolBar() {
        fadein_anim = new AlphaAnimation(0.0f, 1.0f);
        // Banner and label data are requested once here. The results arrive via updateBannerUI and
        // the presenter.
        mPresenter.getBannerList(getContext());
        mPresenter.getLabelList(getContext());
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only banners of type 0 react to clicks, opening the content they point to. Other
                // types do nothing.
                if (bannerList.get(position).getType() == 0) {
                    Intent intent = new Intent(getContext(), VideoContentDetailActivity.class);
                    intent.putExtra("CONTENT_ID", bannerList.get(position).getContentId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * The single tab needs no selection handling, so the three tab callbacks are left empty.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Any other String event is ignored. "complete" ends both the refresh and the load-more
        // animations, whichever is running.
        if ("complete".equals(message)) {
            mDataBinding.esayRefresh.finishLoadmore();
            mDataBinding.esayRefresh.finishRefresh();
            mDataBinding.footer.setFinishDuration(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent message) {
        // A new location restarts paging: page 1, and the old list cleared from screen.
        page = 1;
        if (organizeList.size() > 0) {
            organizeList.clear();
            organizeAdapter.notifyDataSetChanged();
        }
        LocationBean locationBean = message.getLocationBean();
        String address = locationBean.getAddress();
        // Addresses longer than 10 characters are cut to their first 10 plus "...". Example: a
        // 14-character address shows as 10 characters and "...". Shorter or empty ones are shown
        // as is.
        if (!TextUtils.isEmpty(address) && address.length() > 10) {
            String substring = address.substring(0, 10);
            mDataBinding.tvAddress1.setText((substring + "..."));
        } else {
            mDataBinding.tvAddress1.setText((address));
        }
        // Saved under LOCATION_KEY so a later refresh reuses this location instead of requesting a
        // new fix.
        SharedPreferencesUtils.saveObject(getContext(), "LOCATION_KEY", locationBean);
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
        // The current mode decides the query. Only the organization list is reloaded here; the
        // nearby activity strip is left as it was.
        if ("label".equals(type)) {
            mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
        } else {
            mPresenter.getNearData(latitude + "", longitude + "", page + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHomeFragmentEvent event) {
        // Scrolls to the top, empties the list and runs refresh, so the list reloads from page 1
        // with the plain nearby query.
        mDataBinding.nestedScrollView.scrollToPosition(0);
        organizeList.clear();
        organizeAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so handlers stop firing once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void requestMyPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Full grant leads straight to the first data load.
                        refresh();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial, data is loaded only if the first location permission is not
                        // among the denied ones. Otherwise no load starts here.
                        if (!data.contains(Permission.Group.LOCATION[0])) {
                            refresh();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            HomeFragment.this.showToast("权限拒绝将无法使用相关服务");
                        }
                    }
                })
                .start();
    }

    /**
     * This always restarts at page 1 with the plain nearby query and leaves label mode, so later
     * pages follow the nearby query too.
     * A cached location is used directly. Without one, a fresh fix is requested and saved by
     * getLocation.
     */
    private void refresh() {
        page = 1;
        type = null;
        LocationBean locationBean = SharedPreferencesUtils.getObject(getContext(), "LOCATION_KEY", LocationBean.class);
        if (locationBean == null) {
            // No saved location: getLocation takes a fix, shows and saves it, then issues the same
            // two requests as the cached branch.
            getLocation();
        } else {
            String address = locationBean.getAddress();
            if (!TextUtils.isEmpty(address) && address.length() > 10) {
                String substring = address.substring(0, 10);
                mDataBinding.tvAddress1.setText((substring + "..."));
            } else {
                mDataBinding.tvAddress1.setText((address));
            }
            latitude = locationBean.getLatitude();
            longitude = locationBean.getLongitude();
            // The organization list and the nearby activity strip are both requested from the same
            // coordinates.
            mPresenter.getNearData(latitude + "", longitude + "", page + "");
            mPresenter.getNearActivityData(latitude,longitude);
        }
    }

    private void getLocation() {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation data) {
                // The AOI name of the fix is used as the displayed and stored address, with the
                // same 10-character truncation as elsewhere.
                String address = data.getAoiName();
                if (!TextUtils.isEmpty(address) && address.length() > 10) {
                    String substring = address.substring(0, 10);
                    mDataBinding.tvAddress1.setText((substring + "..."));
                } else {
                    mDataBinding.tvAddress1.setText((address));
                }
                LocationBean locationBean = new LocationBean();
                locationBean.setAddress(address);
                locationBean.setLatitude(data.getLatitude());
                locationBean.setLongitude(data.getLongitude());
                latitude = data.getLatitude();
                longitude = data.getLongitude();
                // mDialog exists only after a cus_name click. Refreshes that come from permissions
                // or events have no dialog to dismiss.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Stores the fix so later refresh calls take the cached branch.
                SharedPreferencesUtils.saveObject(getContext(), "LOCATION_KEY", locationBean);
                // Uses the page field as it stands. refresh and the cus_name click both set it to
                // 1 before calling here.
                mPresenter.getNearData(latitude + "", longitude + "", page + "");
                mPresenter.getNearActivityData(latitude, longitude);
            }
        });
    }

    /**
     * Selecting a label switches this fragment to keyword mode. type is only ever set to "label"
     * here, so later load-more and location events keep using the keyword query until refresh
     * clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelSelectPosition message) {
        page = 1;
        if (organizeList.size() > 0) {
            organizeList.clear();
            organizeAdapter.notifyDataSetChanged();
        }
        keyWord = message.getSelectKeyWord();
        // The query uses the latitude and longitude from the last location. They are 0.0 if none
        // has been read yet.
        mPresenter.refresh(keyWord, page + "", latitude + "", longitude + "");
        type = "label";
    }

    @Override
    public void updateBannerUI(List<HomePageNewBannerBean.BannerListBean> bannerBeans) {
        bannerList = bannerBeans;
        // XBanner gets the new list, and setmAdapter makes this fragment fill each page through
        // loadBanner.
        xBanner.setData(bannerList, null);
        xBanner.setmAdapter(this);
        xBanner.setPageTransformer(Transformer.Default);
    }

    @Override
    public void updateUI(List<OrganizeData.MechanismListBean> list) {
        // The refresh animation ends whatever the result. finishLoadmore at the bottom ends
        // load-more the same way.
        mDataBinding.esayRefresh.finishRefresh();
        // A null list means nothing came back. On an empty list it shows the empty image and turns
        // load-more off; with earlier pages it only shows a no-more-data toast.
        if (list == null) {
            if (organizeList.size() == 0) {
                empty_imag.setVisibility(View.VISIBLE);
                mDataBinding.esayRefresh.setEnableLoadmore(false);
            } else {
                ToastUtils.showToast(mContext, "没有更多数据了！");
            }
        } else {
            // A non-null list, even an empty one, hides the empty image and turns load-more back
            // on.
            empty_imag.setVisibility(View.GONE);
            mDataBinding.esayRefresh.setEnableLoadmore(true);
            for (int i = 0; i < list.size(); i++) {
                // Each item is tagged by the same rule as the click handler: type 1 with a
                // cusKeyid, type 2 without.
                if (!TextUtils.isEmpty(list.get(i).getCusKeyid())) {
                    list.get(i).setItemType(1);
                } else {
                    list.get(i).setItemType(2);
                }
            }
            // Pages accumulate here. Starting from page 1 relies on callers clearing organizeList
            // first.
            organizeList.addAll(list);
            // The adapter gets the query coordinates, presumably for measuring each item against
            // them.
            organizeAdapter.setMyLatLng(new LatLng(latitude, longitude));
            organizeAdapter.setNewData(organizeList);
        }
        mDataBinding.esayRefresh.finishLoadmore();
    }

    @Override
    public void updateNearActivity(List<NearbyActivityBean.DataBean> dataBeans) {
        // A null result hides the activity strip and leaves the old list. A non-null one replaces
        // the list. An empty non-null list empties it and leaves visibility as before.
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                activityRel.setVisibility(View.VISIBLE);
            }
            nearbyActivityList.clear();
            nearbyActivityList.addAll(dataBeans);
            Log.d("附近活动1", nearbyActivityList.size() + "");
            // A single activity gets a second entry named "占位图". The click listener ignores
            // exactly this second slot.
            if (nearbyActivityList.size() == 1) {
                NearbyActivityBean.DataBean dataBean = new NearbyActivityBean.DataBean();
                dataBean.setPromotionName("占位图");
                nearbyActivityList.add(dataBean);
            }
        } else {
            activityRel.setVisibility(View.GONE);
        }
        Log.d("附近活动", nearbyActivityList.size() + "");
        nearbyActivitiesAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Each banner image is centre-cropped, then rounded by GlideRoundTransform, in that order.
        Glide.with(this).load(bannerList.get(position).getHomePageShowUrl())
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext()))
                .into((ImageView) view);
        // The shared text views are overwritten on each call, so they show the fields of the item
        // from the most recent call.
        studyNum.setText(bannerList.get(position).getLearnNumber());
        suitedCrowd.setText(bannerList.get(position).getSuitedCrowd());
        homePageShowBrief.setText(bannerList.get(position).getHomePageShowBrief());

    }
}

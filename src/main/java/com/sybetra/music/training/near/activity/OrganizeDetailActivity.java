/*
 * Shows one organization's detail page: the intent supplies the organization id and a customer
 * key, and onCreate fires several separate network requests whose callbacks each fill a list and
 * reveal their own section. The main detail response drives setView. setView builds the
 * description, booking button, address and course labels, then calls getDatalist to fill the
 * shared image, video and thumbnail lists before the banner ViewPager is built in video mode
 * (initView) or image mode (setImagData). The type field records the banner mode and is read by
 * the pager listeners. isMechanismCertified and hasTeacherList come from two different callbacks
 * and are checked in both, so the teacher section appears whichever arrives last. Lifecycle
 * methods pause, resume and release the banner and style players, and EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.sybetra.music.training.near.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.DistanceCalculator;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.FeedBackActivity;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.sybetra.music.training.me.widget.NestRecyclerView;
import com.sybetra.music.training.near.adapter.ExperienceClassAdapter;
import com.sybetra.music.training.near.adapter.OrganizeDetailActivityAdapter;
import com.sybetra.music.training.near.adapter.TeacherPreviewAdapter;
import com.sybetra.music.training.near.adapter.VideoRecyclerViewAdapter;
import com.sybetra.music.training.near.adapter.VideoViewPagerAdapter;
import com.sybetra.music.training.near.adapter.WonderfulRecommendAdapter;
import com.sybetra.music.training.near.bean.AppointmentDialogBean;
import com.sybetra.music.training.near.bean.CollectionBean;
import com.sybetra.music.training.near.bean.EcperienceClassBean;
import com.sybetra.music.training.near.bean.LocationBean;
import com.sybetra.music.training.near.bean.OrganizaStyleTeacherBean;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.TeacherListData;
import com.sybetra.music.training.near.dialog.AppointmentDialogFragment;
import com.sybetra.music.training.near.dialog.TeacherDetailDialog;
import com.sybetra.music.training.near.module.OrganizeDetailModule;
import com.sybetra.music.training.near.util.StandardVideoController;
import com.sybetra.music.training.near.util.ThirdMapUtil;
import com.sybetra.music.training.near.view.BindPhoneDialog;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.sybetra.music.training.near.view.LeftDecoration;
import com.sybetra.music.training.near.view.MyLinearLayoutManager;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;
import com.liaoinstan.springview.utils.DensityUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizeDetailActivity extends BActivity implements View.OnClickListener {
    /**
     * Banner pager whose pages are either video players or images; isCollect sets its height to a
     * 16:9 ratio of the screen width minus 40dp.
     */
    @BindView(R.id.iv_banner)
    ViewPager recyclerView;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.activityRecler)
    NestRecyclerView activityRecler;
    @BindView(R.id.tv_organize_name)
    TextView tvOrganizeName;
    @BindView(R.id.iv_organize_auth)
    ImageView ivOrganizeAuth;
    @BindView(R.id.recommendRecler)
    RecyclerView recommendRecler;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.bt_summit)
    TextView btSummit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.flowViewGroup)
    RelativeLayout flowViewGroup_rel;
    /**
     * Flow layout filled by addTitleLabelFlow with the organization's supported labels from the
     * detail response.
     */
    @BindView(R.id.labelFlow)
    FlowViewGroup titleLabelFlow;
    /**
     * Flow layout filled with course names by addFlowViewGroup, or with one placeholder item by
     * addEmptyFlowViewGroup.
     */
    @BindView(R.id.recyclerView_label)
    FlowViewGroup flowViewGroup;
    @BindView(R.id.flow_view)
    View flow_view;
    @BindView(R.id.expandable_text)
    TextView expand_text;
    /**
     * Collapsible description whose text setView builds from the description and the work time
     * lines.
     */
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;
    @BindView(R.id.expand_collapse)
    ImageButton imageButton;
    @BindView(R.id.experienceRecler)
    RecyclerView experienceRecler;
    @BindView(R.id.image_num)
    RelativeLayout image_num;
    @BindView(R.id.video_num)
    RelativeLayout video_num;
    @BindView(R.id.imags)
    ImageView imageView;
    @BindView(R.id.video_imag)
    ImageView video_imag;
    @BindView(R.id.imag_collect)
    ImageView imag_collect;
    @BindView(R.id.style_num)
    TextView style_num;
    @BindView(R.id.recycler_style)
    NestRecyclerView recyclerStyle;
    /**
     * Player created anew on each click on a video item in the style list; onResume and onPause
     * act on it only once it exists.
     */
    private IjkVideoView styleVideo;
    /**
     * Player of the banner page currently selected; initView sets it to the first page and
     * onPageSelected replaces it with the newly selected page's player.
     */
    private IjkVideoView ijkVideoViews;
    /**
     * Controller created together with styleVideo on a style video click; onBackPressed consults
     * it before finishing.
     */
    private StandardVideoController standardVideoController;
    @BindView(R.id.to_photo_detail)
    RelativeLayout to_photo_detail;// 图片
    @BindView(R.id.more_details)
    ImageView moreDetails;
    @BindView(R.id.organize_style)
    RelativeLayout organize_style;
    @BindView(R.id.imagNum)
    TextView text_imagNum;
    @BindView(R.id.videoNum)
    TextView text_videoNum;
    /**
     * Fade overlay on the description, shown while it is collapsed and hidden while expanded.
     */
    @BindView(R.id.grant_view)
    View view_grant;
    @BindView(R.id.experienceClassRel)
    RelativeLayout experienceClassRel;
    @BindView(R.id.wonderfulRecommandRel)
    RelativeLayout wonderfulRecommandRel;

    /**
     * Intent extra keys read in onCreate, requestTeacherListData and setView;
     * ORGANIZE_DISTANCE_KEY is the fallback distance shown when no saved location exists.
     */
    public static final String ORGANIZE_ID_KEY = "ORGANIZE_ID_KEY";
    public static final String CUSKEY_ID_KEY = "CUSKEY_ID_KEY";
    public static final String ACTIVITY_LIST = "ACTIVITY_LIST";
    public static final String ORGANIZE_DISTANCE_KEY = "ORGANIZE_DISTANCE_KEY";

    private OrganizeDetailActivityAdapter organizeDetailActivityAdapter;
    private TeacherPreviewAdapter teacherPreviewAdapter;
    /**
     * Set in setView from the detail response; combined with hasTeacherList to decide whether the
     * teacher section is shown.
     */
    private boolean isMechanismCertified = false;
    /**
     * Set in requestTeacherListData once the filtered teacher list is known.
     */
    private boolean hasTeacherList = false;
    /**
     * Guards listener registration so repeated initView calls (the video tab can call it again) do
     * not stack page change and detach listeners on the pager.
     */
    private boolean pagerListenersAdded = false;
    private String organizeId;
    OrganizeDetailData organizeDetail;
    private VideoRecyclerViewAdapter videoRecyclerViewAdapter;
    PopupWindow popupWindow;
    /**
     * Banner mode, "video" or "imag"; the pager listeners in initView act only while it is
     * "video".
     */
    private String type = "video";
    /**
     * Current collection state; addOrCancleCollection turns it into operation type "1" (cancel)
     * when true or "0" (add) when false.
     */
    private boolean isHaveCollection = false;
    private String cusKeyid;
    private OrganizeDetailData.MechanismInfoBean mechanismInfo;
    /**
     * Playable video URLs, rewritten to https where needed; indexed by the same position as
     * viewList in onPageSelected.
     */
    private List<String> videoList = new ArrayList<>();
    /**
     * Image URLs for image mode, filled by getDatalist from the picture list or the banner list.
     */
    private List<String> imagList = new ArrayList<>();
    /**
     * Number of work time lines; stays 0 when the list is null, which sends setView to the
     * placeholder branch.
     */
    private int timeList = 0;
    /**
     * Page views of the banner pager, rebuilt by initView and setImagData; one page per video
     * entry or per image.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Video thumbnails, appended in getDatalist alongside each video, passed to the pager adapter
     * and the photo screen.
     */
    private List<String> thumpList = new ArrayList<>();
    /**
     * Only on-sale promotions; the activity list click handler indexes this list with the adapter
     * position, so both must hold the same items.
     */
    private List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> activityList = new ArrayList<>();
    private ManagerActivitiesModule managerActivitiesModule = new ManagerActivitiesModule();
    /**
     * Set from the detail response before setView runs; setView also stores the same object in
     * organizeDetail.
     */
    private OrganizeDetailData organizeDetailData;
    /**
     * The style adapter shows videoStyleList items first and then these teachers, so teacher
     * positions are offset by the video count.
     */
    private List<TeacherListData.MechanismTeacherListBean> teacherStyleList = new ArrayList<>();
    private List<OrganizaStyleTeacherBean.VideoListBean> videoStyleList = new ArrayList<>();
    private List<SearchExperienceBean.DataBean> experienceClassList = new ArrayList<>();
    private OrganizeDetailModule organizeDetailModule;
    /**
     * True when a certified organization has neither videos nor pictures; onClick then ignores the
     * video tab.
     */
    private boolean isHasVidePic = false;
    /**
     * Screen width in pixels, read once in onCreate and used by isCollect to size the banner.
     */
    private int screenWidth;
    private User user;
    /**
     * Opens an experience class; the position indexes experienceClassList, the same list given to
     * ExperienceClassAdapter, and the bean is passed as a Serializable extra.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent = new Intent(OrganizeDetailActivity.this, ExperienceClassDetailActivity.class);
            intent.putExtra("EXPERIENCE_CLASS_BEAN", (Serializable) experienceClassList.get(position));
            startActivity(intent);
        }
    };
    private WindowManager wm;


    private List<CarefullyChooseHotBean.DataBean> wonderfulRecommendList = new ArrayList<>();
    private WonderfulRecommendAdapter wonderfulRecommendAdapter;
    /**
     * Opens a recommended content item by its content id; positions index wonderfulRecommendList,
     * which the adapter also holds.
     */
    OnRecyclerViewItemClickListener wonderRecommanItemClick = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent = new Intent(OrganizeDetailActivity.this, VideoContentDetailActivity.class);
            intent.putExtra("CONTENT_ID", wonderfulRecommendList.get(position).getContentId());
            startActivity(intent);
        }
    };
    /**
     * Comma-joined course names built in getWonderfulData; reused by the "more recommendations"
     * button.
     */
    private String courseLabel;
    private ExperienceClassAdapter experienceClassAdapter;

    /**
     * ButterKnife.bind must run before any bound view is touched, and screenWidth must be read
     * before isCollect, which sizes the banner with it. The experience, recommendation, activity
     * and teacher adapters are created here; the request callbacks later only append to their
     * lists and notify them, so the adapters must exist by the time those callbacks arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize);
        // Registration lets onMessageEvent receive the "toPhotoActivity" string event; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Keeps the screen on while the page, which can autoplay video, is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持常亮
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        user = UserUtils.getUser(OrganizeDetailActivity.this);
        Intent intent = getIntent();
        // Either extra may be absent and then null; getActivityData and initStyleView check
        // organizeId before use.
        organizeId = intent.getStringExtra(ORGANIZE_ID_KEY);
        cusKeyid = intent.getStringExtra(CUSKEY_ID_KEY);
        organizeDetailModule = new OrganizeDetailModule();
        requestOrganizeDetailData();
        initExperienceClassView();
        initTeacherRecycler();
        requestTeacherListData();
        isCollect();
        image_num.setOnClickListener(this);
        video_num.setOnClickListener(this);
        getActivityData();
    }

    /* 获取活动列表的数据 */
    private void getActivityData() {
        // Integer.parseInt would throw NumberFormatException on "null" or an empty string, so both
        // are rejected before the request.
        if ("null".equals(organizeId) || TextUtils.isEmpty(organizeId)) {
            return;//organizeId为空的情况下不能请求数据
        }
        managerActivitiesModule.toGetManagerAllActivityData(this, Integer.parseInt(organizeId), 0, new OnDataCallback<ManagerActivityOrganizeBean>() {
            @Override
            public void onSuccessResult(ManagerActivityOrganizeBean data) {
                // With no promotions the list keeps its layout visibility and nothing is added.
                if (data.getAllPromotionInfoList() == null || data.getAllPromotionInfoList().size() <= 0) {
                    return;
                }
                activityRecler.setVisibility(View.VISIBLE);
                // Keeps only items whose isSale is 1; for example five promotions with two on sale
                // give a two-item list.
                for (int i = 0; i < data.getAllPromotionInfoList().size(); i++) {
                    if (data.getAllPromotionInfoList().get(i).getIsSale() == 1) {
                        activityList.add(data.getAllPromotionInfoList().get(i));
                    }
                }
                Log.d("活动", activityList.size() + "");
                // The adapter receives the very list the click handler indexes, so positions
                // match.
                organizeDetailActivityAdapter.setNewData(activityList);
                organizeDetailActivityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Besides querying the collection state it sizes the banner: with a 1080px screen and 40dp at
     * density 3 (120px), the height is 960 * 9 / 16 = 540px. The sizing runs before the online
     * check, so it happens even for a user who is not logged in.
     */
    public void isCollect() {
        String openid = "";
        String userId = "";
        //设置viewpager高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = (screenWidth - DensityUtils.dp2px(this, 40)) * 9 / 16;
        recyclerView.setLayoutParams(params);
        // Sends the user id when present and falls back to the openId only when the id is empty;
        // the other argument stays "".
        if (user != null) {
            if (!TextUtils.isEmpty(user.getId())) {
                userId = user.getId();
            } else if (!TextUtils.isEmpty(user.getOpenId())) {
                openid = user.getOpenId();
            }
        }
        // Offline users skip the query, so the collect icon keeps its layout default and
        // isHaveCollection stays false.
        if (!LoginHelper.getInstance().isOnline()) {
            return;
        }
        organizeDetailModule.isCollect(this, userId, openid, cusKeyid, new OnDataCallback<CollectionBean>() {
            @Override
            public void onSuccessResult(CollectionBean data) {
                // Keeps the flag and the icon in step, since addOrCancleCollection later chooses
                // its operation from the flag.
                if (data != null) {
                    if (data.isCollect()) {
                        isHaveCollection = true;
                        imag_collect.setImageResource(R.drawable.ic_collect_red);
                    } else {
                        isHaveCollection = false;
                        imag_collect.setImageResource(R.drawable.ic_details_collect);
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(OrganizeDetailActivity.this, errMsg);
            }
        });
    }

    /**
     * Called from setView only for certified organizations. Builds a horizontal list whose adapter
     * shows videoStyleList items first and then teacherStyleList. A click at a position below the
     * video count starts playback; any later position opens that teacher, e.g. with 2 videos and 3
     * teachers, position 3 opens teacher index 1.
     */
    private void initStyleView(final OrganizeDetailData organizeDetail) {
        recyclerStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerStyle.addItemDecoration(new LeftDecoration(this, 10, true));
        /* 参数 实体类 讲师 机构数据 */
        videoRecyclerViewAdapter = new VideoRecyclerViewAdapter(videoStyleList, teacherStyleList, organizeDetailData, this);
        videoRecyclerViewAdapter.setItemClickListener(new VideoRecyclerViewAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                if (pos <= videoStyleList.size() - 1) {
                    // A new controller and player are created on each video click; starPlay
                    // receives the banner URLs, the position and the banner player, and the banner
                    // player is paused afterwards so the two do not play together.
                    standardVideoController = new StandardVideoController(OrganizeDetailActivity.this);
                    styleVideo = new IjkVideoView(OrganizeDetailActivity.this);
                    standardVideoController.starPlay(videoList, pos, standardVideoController, ijkVideoViews, styleVideo);
                    if (ijkVideoViews != null) {
                        ijkVideoViews.pause();
                    }
                } else {
                    TeacherListData.MechanismTeacherListBean teacherBean = teacherStyleList.get(pos - videoStyleList.size());
                    new TeacherDetailDialog(OrganizeDetailActivity.this, teacherBean).show();
                }
            }
        });
        recyclerStyle.setAdapter(videoRecyclerViewAdapter);
        // The style request needs the organization id, so it is skipped when the id is null or
        // empty.
        if (!TextUtils.isEmpty(organizeId)) {
            getStyleData();//请求机构风采数据
        }
    }

    /**
     * Fetches teachers and style videos, appends them to the lists the style adapter already
     * holds, and shows the section only when at least one exists.
     */
    private void getStyleData() {
        organizeDetailModule.toGetOrganizaStyleData(this, organizeId, new OnDataCallback<OrganizaStyleTeacherBean>() {
            @Override
            public void onSuccessResult(OrganizaStyleTeacherBean data) {
                /* 老师 */
                if (data.getTeacherListBean() != null) {
                    teacherStyleList.addAll(data.getTeacherListBean().getMechanismTeacherList());
                }
             /* 视频风采 */
                if (data.getVideoList() != null && data.getVideoList().size() > 0) {
                    videoStyleList.addAll(data.getVideoList());
                }
                if (teacherStyleList.size() > 0 || videoStyleList.size() > 0) {
                    organize_style.setVisibility(View.VISIBLE);
                }
                // The header count is teachers plus videos, e.g. 3 teachers and 2 videos give
                // "(5)".
                int num = teacherStyleList.size() + videoStyleList.size();
                style_num.setText("(" + num + ")");
                videoRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * The toolbar home button closes the page; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
           finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /* 视频 */

    private void initView(OrganizeDetailData organizeDetail) {
        video_imag.setImageResource(R.drawable.ic_details_video_sel);
        text_videoNum.setTextColor(Color.parseColor("#ff0000"));
        if(recyclerView!=null){
            recyclerView.removeAllViews();
        }
        viewList.clear();
        videoList.clear();
        for (int i = 0; i < organizeDetail.getVideoList().size(); i++) {
            View playView = LayoutInflater.from(this).inflate(R.layout.video_layout, null);
            viewList.add(playView);
            if (!TextUtils.isEmpty(organizeDetail.getVideoList().get(i).getVideoUrl()) && organizeDetail.getVideoList().get(i).getVideoUrl().startsWith("https")) {
                videoList.add(organizeDetail.getVideoList().get(i).getVideoUrl());
            } else if (!TextUtils.isEmpty(organizeDetail.getVideoList().get(i).getVideoUrl())) {
                videoList.add(organizeDetail.getVideoList().get(i).getVideoUrl().replace("http", "https"));
            }
        }

        ijkVideoViews = viewList.get(0).findViewById(R.id.player);
        ijkVideoViews.setUrl(videoList.get(0));
        // Kept in the controller field so the first page's player stays tied to this controller.
        controller = new StandardVideoController(this);
        ijkVideoViews.setVideoController(controller);
        ijkVideoViews.start();
        ijkVideoViews.setMute(true);
        // The "video" mode argument tells the adapter to build video pages from viewList.
        VideoViewPagerAdapter videoViewPagerAdapter = new VideoViewPagerAdapter(videoList, viewList, imagList, thumpList, "video", organizeDetail, this);
        recyclerView.setAdapter(videoViewPagerAdapter);
        if (!pagerListenersAdded) {
        pagerListenersAdded = true;
        // When a page view leaves the window in video mode, its player is stopped unless it is in
        // full screen, so scrolled-off pages stop playing.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if ("video".equals(type)) {
                    IjkVideoView videoPlayer = view.findViewById(R.id.player);
                    if (videoPlayer != null && !videoPlayer.isFullScreen()) {
                        videoPlayer.stopPlayback();
                    }
                }
            }
        });
        recyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if ("video".equals(type)) {
                    if (ijkVideoViews != null) {
                        ijkVideoViews.pause();
                    }
                    IjkVideoView videoPlayer = viewList.get(position).findViewById(R.id.player);
                    ijkVideoViews = videoPlayer;
                    videoPlayer.release();
                    videoPlayer.setUrl(videoList.get(position));
                    StandardVideoController controller = new StandardVideoController(OrganizeDetailActivity.this);
                    videoPlayer.setVideoController(controller);
                    videoPlayer.start();
                    videoPlayer.setMute(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
    }

    /*-----获取机构信息------*/
    private void requestOrganizeDetailData() {
        User user = UserUtils.getUser(this);
        int userIdInt = TextUtils.isEmpty(user.getId()) ? 0 : Integer.parseInt(user.getId());
        organizeDetailModule.getOrganizeDetailInfo(this, organizeId, userIdInt, cusKeyid, new OnDataCallback<OrganizeDetailData>() {
            @Override
            public void onSuccessResult(OrganizeDetailData data) {
                organizeDetailData = data;
                if (organizeDetailData != null) {
                    if (organizeDetailData.getMechanismInfo().getMechanismCertified() == 1) {
                        getExperienceData();
                    }
                    getWonderfulData(organizeDetailData);
                    if (data.getSupportMechanismLabel() != null && data.getSupportMechanismLabel().size() > 0) {
                        titleLabelFlow.setVisibility(View.VISIBLE);
                        addTitleLabelFlow(data.getSupportMechanismLabel());
                    }
                    setView(organizeDetailData);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(OrganizeDetailActivity.this, errMsg);
            }
        });
    }

    /*体验课*/
    public void getExperienceData() {
        organizeDetailModule.toGetExperienceClassData(this, organizeId, "4", new OnDataCallback<EcperienceClassBean>() {
            @Override
            public void onSuccessResult(EcperienceClassBean data) {
                experienceClassList.addAll(data.getData());
                if (experienceClassList.size() > 0) {
                    experienceClassRel.setVisibility(View.VISIBLE);
                }
                experienceClassAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Resumes whichever of the style and banner players exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //播放
        if (styleVideo != null) {
            styleVideo.resume();
        }
        if (ijkVideoViews != null) {
            ijkVideoViews.resume();
        }
    }

    /**
     * Pauses the style and banner players, then stops and releases the player held by the
     * library's VideoViewManager singleton.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停
        if (styleVideo != null) {
            standardVideoController.startOrStopPlay(true);
            styleVideo.pause();
        }
        if (ijkVideoViews != null) {
            ijkVideoViews.pause();
        }
        VideoViewManager.instance().stopPlayback();
        VideoViewManager.instance().releaseVideoPlayer();
    }


    /*------请求讲师列表的数据-------*/
    private void requestTeacherListData() {
        organizeId = getIntent().getStringExtra(ORGANIZE_ID_KEY);
        organizeDetailModule.getTeacherList(this, organizeId, new OnDataCallback<TeacherListData>() {
            @Override
            public void onSuccessResult(TeacherListData data) {
                if (data != null) {
                    mechanismTeacherList = data.getMechanismTeacherList();
                }
                if (mechanismTeacherList != null) {
                    List<TeacherListData.MechanismTeacherListBean> list = new ArrayList<>();
                    for (TeacherListData.MechanismTeacherListBean bean : mechanismTeacherList) {
                        if (!TextUtils.isEmpty(bean.getTeacherAvatar())) {
                            list.add(bean);
                        }
                    }
                    teacherPreviewAdapter.setNewData(list);
                    hasTeacherList = !list.isEmpty();
                    if (isMechanismCertified && hasTeacherList) {
                        llTeacher.setVisibility(View.VISIBLE);//认证并有老师数据才能显示老师相关的信息
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Fills the page from the detail response. Certified organizations get picture and video
     * counters, booking rules based on the course list and the style section; others get a
     * disabled booking button, a hidden style section and banner images only. The address gets a
     * distance suffix, course labels are added, getDatalist fills the media lists, and finally the
     * banner mode is chosen.
     */
    private void setView(OrganizeDetailData organizeDetailData) {
        String workTime = "";
        organizeDetail = organizeDetailData;
        mechanismInfo = organizeDetailData.getMechanismInfo();
        // The counters appear only for certified organizations and only for non-empty lists; the
        // count text is later read by onClick.
        if (mechanismInfo.getMechanismCertified() == 1) {
            if (organizeDetailData.getPicList() != null && organizeDetailData.getPicList().size() > 0) {
                image_num.setVisibility(View.VISIBLE);
                text_imagNum.setText(organizeDetailData.getPicList().size() + "");
            }
            if (organizeDetailData.getVideoList() != null && organizeDetailData.getVideoList().size() > 0) {
                video_num.setVisibility(View.VISIBLE);
                text_videoNum.setText(organizeDetailData.getVideoList().size() + "");
            }
        } else {
            organize_style.setVisibility(View.GONE);
        }
        if (mechanismInfo != null) {
            if (mechanismInfo.getMechanismWorkTimeList() != null) {
                timeList = mechanismInfo.getMechanismWorkTimeList().size();
            }
            if (!TextUtils.isEmpty(organizeDetailData.getMechanismDesc())) {
                // Each work time line gets a leading newline, so with description "D" and lines
                // "9-12" and "14-18" the text becomes "D\n\n9-12\n14-18\n\n".
                for (int i = 0; i < timeList; i++) {
                    workTime = workTime + "\n" + mechanismInfo.getMechanismWorkTimeList().get(i);
                }
                String text = organizeDetailData.getMechanismDesc() + "\n" + workTime + "\n\n";
                expandableTextView.setText(text);
            } else if (timeList == 1) {
                String text = mechanismInfo.getMechanismWorkTimeList().get(0);
                if (TextUtils.isEmpty(text)) {
                    expandableTextView.setText("暂无机构介绍\n");
                } else {
                    expandableTextView.setText("暂无机构介绍\n" + mechanismInfo.getMechanismWorkTimeList().get(0));
                }
            } else if (timeList > 1) {
                // Here the first line gets no leading newline, so lines "9-12" and "14-18" give
                // the placeholder followed by "9-12\n14-18".
                for (int i = 0; i < timeList; i++) {
                    if (i == 0) {
                        workTime = workTime + mechanismInfo.getMechanismWorkTimeList().get(0);
                    } else {
                        workTime = workTime + "\n" + mechanismInfo.getMechanismWorkTimeList().get(i);
                    }
                }
                expandableTextView.setText("暂无机构介绍\n" + workTime);
            } else {
                expandableTextView.setText("暂无机构介绍\n");
            }

            // 设置渐变出现
            expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        view_grant.setVisibility(View.GONE);
                    } else {
                        view_grant.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A certified organization with no courses cannot be booked, so the button is disabled
            // with an explanatory label; with courses it keeps its layout state.
            if (mechanismInfo.getMechanismCertified() == 1) {
                if (mechanismInfo.getMechanismCourseList() == null || mechanismInfo.getMechanismCourseList().isEmpty()) {
                    btSummit.setClickable(false);
                    btSummit.setBackgroundResource(R.drawable.bg_take_ticket_unable);
                    btSummit.setText("该机构下暂未提供体验课");
                }
            } else {
                btSummit.setClickable(false);
                btSummit.setBackgroundResource(R.drawable.bg_take_ticket_unable);
                btSummit.setText("机构未认证无法预约");
            }
            // The booking button is made visible only for users whose identity is null or
            // "student"; other identities keep its layout visibility.
            if (UserUtils.getUser(OrganizeDetailActivity.this).getIdentity() == null ||
                    UserUtils.getUser(OrganizeDetailActivity.this).getIdentity().equals("student")) {
                btSummit.setVisibility(View.VISIBLE);
            }
            ivOrganizeAuth.setVisibility(mechanismInfo.getMechanismCertified() == 1 ? View.VISIBLE : View.GONE);
            tvOrganizeName.setClickable(mechanismInfo.getMechanismCertified() == 1 ? true : false);
            isMechanismCertified = mechanismInfo.getMechanismCertified() == 1 ? true : false;
            // Second place the teacher section can be revealed, covering the case where the
            // teacher list arrived before this response.
            if (isMechanismCertified && hasTeacherList) {
                llTeacher.setVisibility(View.VISIBLE);//认证并有老师数据才能显示老师相关的信息
            }
            tvOrganizeName.setText(mechanismInfo.getMechanismName());
            if (!TextUtils.isEmpty(mechanismInfo.getMechanismTel())) {
                tvPhone.setText(mechanismInfo.getMechanismTel());
                ivPhone.setVisibility(View.VISIBLE);
            }
            // String.valueOf turns a null address into the text "null".
            String addressStr = String.valueOf(mechanismInfo.getMechanismAddress());
            // A saved location gives a live distance; otherwise the distance passed in by the
            // previous screen is used when present.
            LocationBean bean = SharedPreferencesUtils.getObject(OrganizeDetailActivity.this, "LOCATION_KEY", LocationBean.class);
            if (bean != null) {
                // 有位置信息，计算距离
                double myLatitude = bean.getLatitude();
                double myLongitude = bean.getLongitude();
                double latitude = mechanismInfo.getMechanismLatitude();
                double longitude = mechanismInfo.getMechanismLongitude();
                LatLng myLatLng = new LatLng(myLatitude, myLongitude);
                LatLng customerLatLng = new LatLng(latitude, longitude);
                // The distance text is wrapped in a font tag so Html.fromHtml renders it in the
                // highlight color after a " | " separator.
                String distance = DistanceCalculator.getDistance(myLatLng, customerLatLng);
                String distanceStr = "<font color=\"#FE6026\">" + "距您" + distance + "</font>";
                addressStr += " | " + distanceStr;
            } else {
                // 没有位置信息，显示上一个界面传过来的距离
                String distance = getIntent().getStringExtra(ORGANIZE_DISTANCE_KEY);
                if (!TextUtils.isEmpty(distance)) {
                    String distanceStr = "<font color=\"#FE6026\">" + "距您" + distance + "</font>";
                    addressStr += " | " + distanceStr;
                }
            }
            tvAddress.setText(Html.fromHtml(addressStr));

            // A null or empty course list both end in the single placeholder label.
            if (mechanismInfo.getMechanismCourseList() != null && mechanismInfo.getMechanismCourseList().size() == 0) {
                addEmptyFlowViewGroup();
            } else if (mechanismInfo.getMechanismCourseList() == null) {
                addEmptyFlowViewGroup();
            } else {
                addFlowViewGroup(mechanismInfo);
            }
            // getDatalist must fill imagList and the video lists before setImagData or initView
            // builds pager pages from them.
            getDatalist();
            recyclerView.setPageMargin(DensityUtils.dp2px(this, 10));
            // Certified organizations with videos start in video mode; otherwise the banner shows
            // images, and the picture tab is highlighted when pictures exist. Uncertified
            // organizations only ever get image mode.
            if (mechanismInfo.getMechanismCertified() == 1) {
                if (organizeDetail.getVideoList() != null && organizeDetail.getVideoList().size() > 0) {
                    initView(organizeDetail);
                } else {
                    setImagData();
                    if (organizeDetail.getPicList() != null && organizeDetail.getPicList().size() > 0) {
                        image_num.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ic_details_pic_sel);
                        text_imagNum.setTextColor(Color.parseColor("#ff0000"));

                    }
                }
                initStyleView(organizeDetail);
            } else {
                setImagData();
            }
        }
    }

    /*添加机构标签数据*/
    private void addTitleLabelFlow(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.organiza_bac);
            textView.setTextColor(Color.parseColor("#747474"));
            textView.setTextSize(12);
            textView.setText(list.get(i));
            textView.setPadding(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 3),
                    DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 3));
            titleLabelFlow.addView(textView);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.bottomMargin = DensityUtil.dip2px(this, 5);
            lp.rightMargin = DensityUtil.dip2px(this, 5);
            textView.setLayoutParams(lp);
        }
    }

    //添加流式布局里面的数据
    public void addFlowViewGroup(OrganizeDetailData.MechanismInfoBean mechanismInfo) {
        for (int i = 0; i < mechanismInfo.getMechanismCourseList().size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.organiza_bac);
            textView.setTextColor(Color.parseColor("#747474"));
            textView.setText(mechanismInfo.getMechanismCourseList().get(i).getCourseName());
            textView.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 3),
                    DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 3));
            flowViewGroup.addView(textView);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.bottomMargin = DensityUtil.dip2px(this, 17);
            lp.rightMargin = DensityUtil.dip2px(this, 17);
            textView.setLayoutParams(lp);
        }
    }

    //添加流式布局为空的数据
    public void addEmptyFlowViewGroup() {
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.organiza_bac);
        textView.setTextColor(Color.parseColor("#747474"));
        textView.setText("暂无课程");
        textView.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 3),
                DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 3));
        flowViewGroup.addView(textView);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        lp.bottomMargin = DensityUtil.dip2px(this, 17);
        lp.rightMargin = DensityUtil.dip2px(this, 17);
        textView.setLayoutParams(lp);
    }

    /* 体验课 精彩推荐的列表 */
    private void initExperienceClassView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        experienceRecler.setLayoutManager(linearLayoutManager);
        experienceClassAdapter = new ExperienceClassAdapter(this, experienceClassList, onRecyclerViewItemClickListener);
        experienceRecler.setAdapter(experienceClassAdapter);
        /* 精彩推荐的列表 */
        MyLinearLayoutManager linearLayoutManager1 = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendRecler.setLayoutManager(linearLayoutManager1);
        wonderfulRecommendAdapter = new WonderfulRecommendAdapter(this, wonderfulRecommendList, wonderRecommanItemClick);
        recommendRecler.setAdapter(wonderfulRecommendAdapter);
        recommendRecler.addItemDecoration(new BottomDecoration(this, 0xffe3e3e3, 0.5f, 20, 20));

        /*--------活动列表----------*/
        MyLinearLayoutManager linearLayoutManager2 = new MyLinearLayoutManager(this);
        activityRecler.setLayoutManager(linearLayoutManager2);
        organizeDetailActivityAdapter = new OrganizeDetailActivityAdapter(R.layout.organize_detail_activity_item, this);
        activityRecler.setAdapter(organizeDetailActivityAdapter);
        organizeDetailActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (activityList.get(position).getPromotionType()) {
                    case "拼团活动":
                        if (user.getIdentity() == null) {
                            startActivity(new Intent(OrganizeDetailActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(OrganizeDetailActivity.this, OrganizeDetailActivitiesActivity.class);
                            intent.putExtra("ORGANIZE_ID", activityList.get(position).getMechanismId() + "");
                            intent.putExtra("ACTIVITY_ID", activityList.get(position).getPromotionId());
                            startActivity(intent);
                        }
                        break;
                    case "微页活动":
                        if (user.getIdentity() == null) {
                            startActivity(new Intent(OrganizeDetailActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(OrganizeDetailActivity.this, WeiYeactivity.class);
                            intent.putExtra("ACTIVITY_ID", activityList.get(position).getPromotionId());
                            intent.putExtra("ORGANIZE_ID", activityList.get(position).getMechanismId() + "");
                            startActivity(intent);
                        }
                        break;
                    case "联合活动":
                        if (user.getIdentity() == null) {
                            startActivity(new Intent(OrganizeDetailActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(OrganizeDetailActivity.this, LianHeActivity.class);
                            intent.putExtra("ACTIVITY_ID", activityList.get(position).getPromotionId());
                            intent.putExtra("ORGANIZE_ID", activityList.get(position).getMechanismId() + "");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /* 精彩推荐的的数据 */
    public void getWonderfulData(OrganizeDetailData organizeDetailDatas) {
        StringBuffer stringBuffer = new StringBuffer();
        if (organizeDetailDatas.getMechanismInfo().getMechanismCourseList() != null) {
            for (int i = 0; i < organizeDetailDatas.getMechanismInfo().getMechanismCourseList().size(); i++) {
                stringBuffer.append(organizeDetailDatas.getMechanismInfo().getMechanismCourseList().get(i).getCourseName() + ",");
            }
        }
        // 去掉末尾的逗号
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        courseLabel = stringBuffer.toString();
        organizeDetailModule.toGetWonderfulRecommendData(this, courseLabel, 0, "4", new OnDataCallback<CarefullyChooseHotBean>() {
            @Override
            public void onSuccessResult(CarefullyChooseHotBean data) {
                wonderfulRecommendList.addAll(data.getData());
                if (wonderfulRecommendList.size() > 0) {
                    wonderfulRecommandRel.setVisibility(View.VISIBLE);
                }
                wonderfulRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /* 初始化老师 */
    private void initTeacherRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacher.setLayoutManager(linearLayoutManager);
        LeftDecoration leftDecoration = new LeftDecoration(this, 20, false);
        rvTeacher.addItemDecoration(leftDecoration);
        teacherPreviewAdapter = new TeacherPreviewAdapter(R.layout.item_teacher_introduce);
        rvTeacher.setAdapter(teacherPreviewAdapter);
        teacherPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherListData.MechanismTeacherListBean teacherBean = (TeacherListData.MechanismTeacherListBean) adapter.getItem(position);
                new TeacherDetailDialog(OrganizeDetailActivity.this, teacherBean).show();
            }
        });
    }

    /**
     * Raw teacher list from the last response, before teachers without avatars are filtered out.
     */
    List<TeacherListData.MechanismTeacherListBean> mechanismTeacherList;

    /**
     * Routes clicks for the ButterKnife-bound views. Booking needs a login identity; when the
     * saved platform is "0" and the bound-phone flag is false the phone binding dialog is shown,
     * while a null flag or any other platform goes straight to the appointment dialog. The more
     * button toggles a feedback popup anchored below it. Collecting requires an online login.
     * Address and phone clicks wait for the detail response. The photo screen receives the three
     * media lists, whose casts hold because the fields are initialised as ArrayList.
     */
    @OnClick({R.id.tv_organize_name, R.id.iv_organize_auth, R.id.tv_address, R.id.tv_phone, R.id.iv_phone,
            R.id.experienceMore, R.id.bt_summit, R.id.to_photo_detail, R.id.moreRecomanWonderful, R.id.iv_back, R.id.imag_collect,
            R.id.more_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.bt_summit:
                if (UserUtils.getUser(this).getIdentity() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    String plat = (String) SharedPreferencesUtils.getParam(OrganizeDetailActivity.this, "platform", "");
                    if ("0".equals(plat)) {
                        // 手机绑定
                        if (UserUtils.getUser(this).getBindPhone() != null && !UserUtils.getUser(this).getBindPhone()) {
                            BindPhoneDialog dialog = new BindPhoneDialog(OrganizeDetailActivity.this);
                            dialog.show();
                        } else {
                            showAppointmentDialog();
                        }
                    } else {
                        showAppointmentDialog();
                    }

                }
                break;
            case R.id.more_details:
                // 举报 反馈
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    View contantView = LayoutInflater.from(this).inflate(
                            R.layout.error_recorvey_dialog, null);
                    contantView.findViewById(R.id.dialog_dis)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrganizeDetailActivity.this, FeedBackActivity.class);
                                    startActivity(intent);
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                }
                            });
                    popupWindow = new PopupWindow(contantView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.showAsDropDown(moreDetails, 0, 0);
                }
                break;
            case R.id.imag_collect:
                if (LoginHelper.getInstance().isOnline()) {
                    addOrCancleCollection();
                } else {
                    Toast.makeText(this, "很抱歉,请登录后收藏", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_organize_auth:
            case R.id.tv_organize_name:
                showAuthDialog();
                break;
            case R.id.tv_address:
                if (organizeDetailData != null) {
                    jumpToMap();
                }
                break;
            case R.id.tv_phone:
            case R.id.iv_phone:
                if (organizeDetailData != null && organizeDetailData.getMechanismInfo() != null && !TextUtils.isEmpty(organizeDetailData.getMechanismInfo().getMechanismTel())) {
                    requestPermission(organizeDetailData.getMechanismInfo().getMechanismTel());
                }
                break;
            case R.id.experienceMore: //更多体验课
                Intent intent1 = new Intent(this, ExperienceClassActivity.class);
                intent1.putExtra("ORGANIZE_ID_KEY", organizeId);
                startActivity(intent1);
                break;
            case R.id.to_photo_detail:
                Intent intent3 = new Intent(this, OrganizePhotosActivity.class);
                intent3.putStringArrayListExtra("PHOTO_KEY", (ArrayList<String>) imagList);
                intent3.putStringArrayListExtra("VIDERO_KEY", (ArrayList<String>) videoList);
                intent3.putStringArrayListExtra("THUMP_KEY", (ArrayList<String>) thumpList);
                startActivity(intent3);
                break;
            case R.id.moreRecomanWonderful: //更多精彩推荐
                Intent intent2 = new Intent(this, WonderfulRecommendActivity.class);
                intent2.putExtra("COURSE_LABEL",courseLabel);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Operation type read by the collection callback to decide which way to flip the icon and
     * flag.
     */
    String operationtype = "0";

    /*----加入或取消收藏----*/
    private void addOrCancleCollection() {
        String open = "";
        String id = "";
        if (user != null && user.getId() != null) {
            id = user.getId();
        }
        if (user != null && user.getOpenId() != null) {
            open = user.getOpenId();
        }

        if (isHaveCollection) {
            operationtype = "1";
        } else {
            operationtype = "0";
        }
        organizeDetailModule.collectionOperation(this, id, cusKeyid, open, operationtype, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                ToastUtils.showToast(OrganizeDetailActivity.this, data);
                if ("1".equals(operationtype)) {
                    isHaveCollection = false;
                    imag_collect.setImageResource(R.drawable.ic_details_collect);
                } else {
                    isHaveCollection = true;
                    imag_collect.setImageResource(R.drawable.ic_collect_red);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(OrganizeDetailActivity.this, errMsg);
            }
        });
    }

    /**
     * Video names collected in getDatalist alongside each video.
     */
    private List<String> teacherList = new ArrayList<>();

    /**
     * 显示预约（上门）的弹框
     */
    private void showAppointmentDialog() {
        if (organizeDetailData == null || organizeDetailData.getMechanismInfo() == null || organizeDetailData.getMechanismInfo().getMechanismCourseList()==null) {
            return;//这时候点击预约不让弹框
        }
        AppointmentDialogFragment appointmentDialogFragment = new AppointmentDialogFragment();
        Bundle bundle = new Bundle();
        AppointmentDialogBean appointmentDialogBean = new AppointmentDialogBean(organizeDetailData.getMechanismInfo().getMechanismId(), organizeDetailData.getMechanismInfo().getMechanismCourseList());
        bundle.putSerializable("AppointmentDialogFragment", appointmentDialogBean);
        appointmentDialogFragment.setArguments(bundle);
        appointmentDialogFragment.show(getSupportFragmentManager(), null);
    }

    /*--------进入地图---------*/
    private void jumpToMap() {
        final OrganizeDetailData.MechanismInfoBean mechanismInfo = organizeDetailData.getMechanismInfo();
        getPackageManager();
        new MaterialDialog.Builder(this)
                .title("选择地图")
                .items("百度地图", "高德地图")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            ThirdMapUtil.showBaiDu(OrganizeDetailActivity.this, mechanismInfo.getMechanismName(),
                                    mechanismInfo.getMechanismLatitude(), mechanismInfo.getMechanismLongitude());
                        } else {
                            ThirdMapUtil.showAmap(OrganizeDetailActivity.this, mechanismInfo.getMechanismName(),
                                    mechanismInfo.getMechanismLatitude(), mechanismInfo.getMechanismLongitude());
                        }
                    }
                })
                .negativeText(android.R.string.cancel)
                .show();
    }

    /*---------获取电话权限----------*/
    private void requestPermission(final String phone) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        makeCall(phone);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                            ToastUtils.showToast(OrganizeDetailActivity.this, "权限拒绝将无法使用拨打电话功能");
                        }
                    }
                })
                .start();
    }

    /*-------打电话--------*/
    private void makeCall(String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /*显示机构认证标签弹框*/
    private void showAuthDialog() {
        EmptyDialog dialog = new EmptyDialog(this);
        dialog.setBackgroundResource(R.drawable.bg_auth);
        dialog.setPositiveListener(new EmptyDialog.PositiveListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);//点击外部，可以消失弹框
        dialog.show();
    }


    /**
     * Controller attached to the first banner page in initView.
     */
    StandardVideoController controller;

    /**
     * Finishes only when no style controller exists or its toBack returns false; otherwise the
     * press is left to the controller.
     */
    @Override
    public void onBackPressed() {
        if (standardVideoController == null || !standardVideoController.toBack()) {
            finish();
        }
    }

    /**
     * Handles the two banner tabs. The image tab switches to image mode unless the picture count
     * text is "0", then swaps the tab highlights. The video tab rebuilds video mode only for
     * certified organizations that have videos or pictures, since isHasVidePic blocks it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.image_num:
                if (imagList != null && !"0".equals(text_imagNum.getText().toString())) {
                    setImagData();
                    imageView.setImageResource(R.drawable.ic_details_pic_sel);
                    text_imagNum.setTextColor(Color.parseColor("#ff0000"));
                    video_imag.setImageResource(R.drawable.ic_details_video);
                    text_videoNum.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            case R.id.video_num:
                if (mechanismInfo != null && mechanismInfo.getMechanismCertified() == 1 && !isHasVidePic) {
                    type = "video";
                    initView(organizeDetail);
                    imageView.setImageResource(R.drawable.ic_details_pic);
                    text_imagNum.setTextColor(Color.parseColor("#ffffff"));
                    video_imag.setImageResource(R.drawable.ic_details_video_sel);
                    text_videoNum.setTextColor(Color.parseColor("#ff0000"));
                }
                break;

        }
    }

    /* 图片设置 */
    public void setImagData() {
        recyclerView.removeAllViews();
        if (ijkVideoViews != null) {
            ijkVideoViews.pause();
            ijkVideoViews.release();
        }
        type = "imag";
        viewList.clear();
        for (int i = 0; i < imagList.size(); i++) {
            View playView = LayoutInflater.from(this).inflate(R.layout.imag_banner_item, null);
            viewList.add(playView);
        }
        VideoViewPagerAdapter videoViewPagerAdapter = new VideoViewPagerAdapter(videoList, viewList, imagList, thumpList, "imag", organizeDetailData, this);
        recyclerView.setAdapter(videoViewPagerAdapter);
    }

    /* 机构的数据图片，视频 */
    public void getDatalist() {
        if (mechanismInfo.getMechanismCertified() == 0 && mechanismInfo.getMechanismBannerList() != null) {
            for (int i = 0; i < mechanismInfo.getMechanismBannerList().size(); i++) {
                imagList.add(mechanismInfo.getMechanismBannerList().get(i));
            }
        } else if (mechanismInfo.getMechanismCertified() == 1) { // 机构认证、
            //判断有没有视频和图片 要是都没有就拿轮播图
            List<OrganizeDetailData.VideoBean> video = organizeDetail.getVideoList();
            List<OrganizeDetailData.PictureBean> picture = organizeDetail.getPicList();
            // Matches only when both lists are empty or both are null; one null and the other
            // empty falls through to the later branches.
            if ((video != null && picture != null && video.size() == 0 && picture.size() == 0) || (video == null && picture == null)) { // 没有视频和图片的情况下
                setImagData();
                isHasVidePic = true;
                if (mechanismInfo.getMechanismBannerList() != null && mechanismInfo.getMechanismBannerList().size() > 0) {
                    imagList.add(mechanismInfo.getMechanismBannerList().get(0));
                }
            } else if (video != null) {
                for (int i = 0; i < organizeDetail.getVideoList().size(); i++) {
                    View playView = LayoutInflater.from(this).inflate(R.layout.video_layout, null);
                    viewList.add(playView);
                    if (!TextUtils.isEmpty(organizeDetail.getVideoList().get(i).getVideoUrl()) && organizeDetail.getVideoList().get(i).getVideoUrl().startsWith("https")) {
                        videoList.add(organizeDetail.getVideoList().get(i).getVideoUrl());
                    } else if (!TextUtils.isEmpty(organizeDetail.getVideoList().get(i).getVideoUrl())) {
                        // Same https rewrite as in initView, so videoList and the pages built here
                        // follow one rule.
                        videoList.add(organizeDetail.getVideoList().get(i).getVideoUrl().replace("http", "https"));
                    }
                    thumpList.add(organizeDetail.getVideoList().get(i).getVideoThump());
                    teacherList.add(organizeDetail.getVideoList().get(i).getVideoName());
                }
            }
            if (organizeDetail.getPicList() != null && organizeDetail.getPicList().size() > 0) {
                for (int i = 0; i < organizeDetail.getPicList().size(); i++) {
                    imagList.add(organizeDetail.getPicList().get(i).getPicUrl());
                }
            }
        }

    }

    /**
     * EventBus delivers this on the main thread; the "toPhotoActivity" string opens the photo
     * screen with the same three lists as the photo button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        if ("toPhotoActivity".equals(messageEvent)) {
            Intent intent3 = new Intent(this, OrganizePhotosActivity.class);
            intent3.putStringArrayListExtra("PHOTO_KEY", (ArrayList<String>) imagList);
            intent3.putStringArrayListExtra("VIDERO_KEY", (ArrayList<String>) videoList);
            intent3.putStringArrayListExtra("THUMP_KEY", (ArrayList<String>) thumpList);
            startActivity(intent3);
        }

    }

    /**
     * Unregisters from EventBus to match onCreate and releases the banner player if one was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (ijkVideoViews != null) {
            ijkVideoViews.release();
        }
    }
}

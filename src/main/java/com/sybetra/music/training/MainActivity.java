/*
 * Main screen that picks a bottom-tab layout from the logged-in user's identity, wires tab
 * reselection, back-press exit and version update prompts, and watches the NetEase IM online
 * status to force a logout. initViews does all setup, with the presenter handling version checks
 * and updates through MainContract. The EventBus registration, the IM observer and the static
 * mainActivity reference made during setup are each undone in onDestroy. Tab switches made here go
 * through changeCurrentItem, which is used at startup, by the presenter contract and by the
 * EventBus string event.
 */
package com.sybetra.music.training;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.constant.Constant;
import com.sybetra.music.training.base.utils.AppBottomLayoutManager;
import com.sybetra.music.training.base.utils.DoubleClickUtil;
import com.sybetra.music.training.carefullychoosen.fragment.CarefullyChooseFragment;
import com.sybetra.music.training.application.fragment.ApplicationFragment;
import com.sybetra.music.training.course.CourseFragment;
import com.sybetra.music.training.course.ManagerCourseListFragment;
import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;
import com.sybetra.music.training.databinding.ActivityMainBinding;
import com.sybetra.music.training.homepage.activity.ManagerAddOreationActivity;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.homepage.fragment.ManagerHomeFragment;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.MeFragment;
import com.sybetra.music.training.me.dialog.OnButtonClickListener;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.sybetra.music.training.near.fragment.HomeFragment;
import com.jimmy.common.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 主页
 */

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.View,
        MainPresenter> implements MainContract.View, OnButtonClickListener, View.OnClickListener {
    /**
     * Static handle to the live instance, set in initViews and cleared in onDestroy only when it
     * still points at this instance.
     */
    public static MainActivity mainActivity = null;
    private AppBottomLayoutManager mBottomLayoutManager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private RxPermissions mPermissions;
    /**
     * Floating add button, hidden during setup and shown only for a manager.
     */
    private ImageView addFlag;


    @Override
    protected void initViews() {

        //添加轮询
        if("teacher".equals(UserUtils.getUser(getContext()).getIdentity())){
            // Only a teacher identity starts polling; other users never register it here.
            PollingNotice.getInstance().registered();
        }

        // Needed for onShowMessageEvent; onDestroy unregisters it so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        mPermissions = new RxPermissions(this);
        mainActivity = this;
        initNimStatusListener();
        // Registers this activity for update-dialog button clicks, whose handler uses mPermissions
        // created above, then asks the presenter to check the version.
        getInitVersionInfo();
        addFlag = (ImageView) findViewById(R.id.addFlag);
        addFlag.setOnClickListener(this);
        // Raises the bottom bar by 10dp converted with the display density, e.g. 10 × 3 = 30 px at
        // density 3.
        ViewCompat.setElevation(mDataBinding.llActivityMainBottom, TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        mBottomLayoutManager = new AppBottomLayoutManager(mContext, mDataBinding
                .llActivityMainBottom);
        mBottomLayoutManager.setContainerViewId(R.id.fl_activity_main_content);
        addFlag.setVisibility(View.GONE);
        String identity = UserUtils.getUser(getContext()).getIdentity();
        // Managers and teachers get the institution tab set keyed by ManagerAppModel positions;
        // everyone else, including a null identity, gets the AppModel tab set below.
        if ("manager".equals(identity) || "teacher".equals(identity)) {
            addInstitutionTabs("manager".equals(identity));
        } else {
        mBottomLayoutManager.addFragment(Constant.AppModel.HOMEH.getValue(),
                HomeFragment.newInstance());
        // Here identity is neither manager nor teacher, so a null identity gets CourseFragment and
        // any other non-null identity gets ManagerCourseListFragment.
        mBottomLayoutManager.addFragment(Constant.AppModel.COURSE.getValue(),
                identity == null ? CourseFragment.newInstance() : ManagerCourseListFragment.newInstance());
        mBottomLayoutManager.addFragment(Constant.AppModel.APPLICATION.getValue(),
                CarefullyChooseFragment.newInstance());
        mBottomLayoutManager.addFragment(Constant.AppModel.ME.getValue(),
                MeFragment.newInstance());
        mBottomLayoutManager.setTabItem(Constant.AppModel.HOMEH.getValue(), R.drawable
                .ic_home_on, R.drawable.ic_home, getString(R.string
                .main_banner_title_home_page));
        mBottomLayoutManager.setTabItem(Constant.AppModel.COURSE.getValue(), R.drawable
                .ic_teach_on, R.drawable.ic_teach, getString(R.string
                .main_banner_title_course_page));
        mBottomLayoutManager.setTabItem(Constant.AppModel.APPLICATION.getValue(), R.drawable.ic_use_on,
                R.drawable.ic_use, getString(R.string
                        .main_banner_title_application_page));
        mBottomLayoutManager.setTabItem(Constant.AppModel.ME.getValue(), R.drawable.ic_my_on,
                R.drawable.ic_my, getString(R.string.main_banner_title_my_page));
        }
        mBottomLayoutManager.setTabImageSize(20);
        //判断用户网易登录是否成功
        if (LoginHelper.getInstance().isOnline()) {
            // Both branches select AppModel.HOMEH, so the online check does not change the
            // starting tab; changeCurrentItem ignores it if that position is already current.
            changeCurrentItem(Constant.AppModel.HOMEH.getValue());
        }else{
            changeCurrentItem(Constant.AppModel.HOMEH.getValue());
        }
       mBottomLayoutManager.setOnItemClickChangeListener(new AppBottomLayoutManager
               .OnItemClickChangeListener() {
           @Override
           public void onItemClickChanger(ViewGroup linearLayout, View view, int i) {

           }

           @Override
           public boolean onItemClick(ViewGroup linearLayout, View view, int i) {
               return false;
           }

           @Override
           public void onItemReselected(ViewGroup linearLayout, View view, int selectPosition) {

               // Reselecting the home position counts only when DoubleClickUtil reports a double
               // click; only then is the home refresh event posted on EventBus.
               if (selectPosition == Constant.AppModel.HOMEH.getValue()) {

                   if (DoubleClickUtil.isDoubleClick()) {

                       //双击刷新页面
                       EventBus.getDefault().post(new RefreshHomeFragmentEvent());
                   }
               }
           }


       });
        // Asks for storage permission once setup is done; a denial only shows a toast and does not
        // block the screen.
        requestPermission();

    }

    /**
     * 机构端 (老师、机构负责人) 的底部标签: 机构首页、课程、应用、我的; 负责人另有添加 (addFlag),
     * 老师在同一位置有陪练课表 (CourseFragment), 应用里的预约大厅也只对老师、学生有用
     */
    private void addInstitutionTabs(boolean manager) {
        // Positions come from ManagerAppModel, and fragments are added in the order home, course,
        // add, application, me.
        int home = Constant.ManagerAppModel.HOMEH.getValue();
        int course = Constant.ManagerAppModel.COURSE.getValue();
        int add = Constant.ManagerAppModel.ADD.getValue();
        int me = Constant.ManagerAppModel.ME.getValue();
        mBottomLayoutManager.addFragment(home, ManagerHomeFragment.newInstance());
        mBottomLayoutManager.addFragment(course, ManagerCourseListFragment.newInstance());
        // A manager's add slot holds an empty Fragment and gets no tab item here; the visible
        // addFlag, handled in onClick, opens the add screen instead. A teacher's slot shows
        // CourseFragment under the practice label.
        if (manager) {
            addFlag.setVisibility(View.VISIBLE);
            mBottomLayoutManager.addFragment(add, new Fragment());
        } else {
            mBottomLayoutManager.addFragment(add, CourseFragment.newInstance());
            mBottomLayoutManager.setTabItem(add, R.drawable.ic_teach_on, R.drawable.ic_teach,
                    getString(R.string.main_banner_title_practice_page));
        }
        // Institution users get ApplicationFragment rather than the CarefullyChooseFragment of the
        // other tab set.
        mBottomLayoutManager.addFragment(Constant.ManagerAppModel.APPLICATION.getValue(),
                ApplicationFragment.newInstance());
        mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.APPLICATION.getValue(), R.drawable.ic_use_on,
                R.drawable.ic_use, getString(R.string.main_banner_title_application_page));
        mBottomLayoutManager.addFragment(me, MeFragment.newInstance());
        mBottomLayoutManager.setTabItem(home, R.drawable.ic_home_on, R.drawable.ic_home,
                getString(R.string.main_banner_title_home_page));
        mBottomLayoutManager.setTabItem(course, R.drawable.ic_teach_on, R.drawable.ic_teach,
                getString(R.string.main_banner_title_course_page));
        mBottomLayoutManager.setTabItem(me, R.drawable.ic_my_on, R.drawable.ic_my,
                getString(R.string.main_banner_title_my_page));
    }

    /**
     * 权限申请
     */
    public void requestPermission() {
        mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isAgree) {
                        // Only a denial is reported; a grant needs no action here.
                        if (!isAgree) {
                            showToast("权限被拒绝");
                        }
                    }
                });

    }
    //网易登录监听
    private Observer<StatusCode> nimStatusObserver;

    /**
     * Keeps the observer in nimStatusObserver so onDestroy can pass the same instance with false
     * to stop observing; the true flag here registers it.
     */
    private void initNimStatusListener() {
        // 监听用户登录状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(nimStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                // wontAutoLogin means the IM session will not reconnect by itself, which this code
                // reports as a login from another device.
                if(statusCode.wontAutoLogin()){
                    //网易云登录失效，退出登录
                    if(LoginHelper.getInstance().isOnline()){
                        // Logout runs only while LoginHelper still reports online; it clears the
                        // user, finishes this activity and opens LoginActivity.
                        LoginHelper.getInstance().userExit();
                        ToastUtils.showLongToast(getContext(),"已在其他设备登录账户");
                        finish();
                        actionStartActivity(LoginActivity.class);
                    }
                }
            }
        }, true);
    }


    @Override
    protected int getLayoutId() {
        // Sets adjust-pan soft input as a side effect, so the keyboard pans the window instead of
        // resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * 改变选中的item
     */
    @Override
    public void changeCurrentItem(int currentItem) {
        // Ignores out-of-range positions and the current one: with 4 fragments, 4 or -1 is
        // dropped, as is 2 when 2 is already selected.
        if (currentItem >= 0 && currentItem < mBottomLayoutManager.getFragmentCount() &&
                currentItem != mBottomLayoutManager.getCurrentPosition()) {
            mBottomLayoutManager.setCurrentItem(currentItem);
        }
    }

    @Override
    protected void setupTitle() {
    }


    /**
     * 获得初始化后台的版本信息..
     */
    private void getInitVersionInfo() {
        DownloadManager dm = DownloadManager.getInstance(this);
        dm.setOnButtonClickListener(this);
        mPresenter.checkVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; repeats from a held key have a count above 0
        // and fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms finish the activity: a press at t shows the toast and stores
        // t, a second at t+1500 finishes, while one at t+2500 shows the toast again and stores the
        // new time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onButtonClick(int buttonId) {
        // -1 only shows the confirm-string toast, 0 starts the update, and other ids do nothing.
        if (buttonId == -1) {
            showToast(getString(R.string.version_update_confirm_string));
        } else if (buttonId == 0) {
            // From Android 6.0 storage permission is granted at runtime, so the update starts only
            // after the user agrees; older versions grant it at install, so the update starts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isAgree) {
                                if (isAgree) {
                                    mPresenter.versionUpdate();
                                } else {
                                    showToast("权限被拒绝");
                                }
                            }
                        });
            } else {
                mPresenter.versionUpdate();
            }
        }
    }
    /**
     * 接收 event 并作相应的 处理......
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(String toCarefullyChooseFragment) {
        // Every String posted on EventBus reaches this subscriber on the main thread; only the
        // exact text toCarefullyChooseFragment switches to the AppModel.APPLICATION tab.
        if ("toCarefullyChooseFragment".equals(toCarefullyChooseFragment)){
            changeCurrentItem(Constant.AppModel.APPLICATION.getValue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup registrations: the EventBus subscription, and the IM status observer
        // through the same instance with false.
        EventBus.getDefault().unregister(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(nimStatusObserver, false);
        // Cleared only if it still holds this instance, so a newer MainActivity that already
        // replaced the reference keeps it.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // addFlag opens the add screen with bottom slide animations; temporaryFlag opens the
        // temporary deduction screen without a custom animation.
        if (i == R.id.addFlag) {
            Intent intent = new Intent(MainActivity.this, ManagerAddOreationActivity.class);
            startActivity(intent);

            // 自定义动画
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        } else if (i == R.id.temporaryFlag) {
            Intent intent = new Intent(MainActivity.this, ManagerTemporaryDeduction.class);
            startActivity(intent);
        }
    }

}

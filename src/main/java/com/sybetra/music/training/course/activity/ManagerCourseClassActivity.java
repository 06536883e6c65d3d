/*
 * Shows the courses for the user's getSelectMechanismId as tabs, each page a CourseClassFragment
 * built from one course, or an empty image when there are none. onCreate binds the views,
 * registers with EventBus and wires the TabLayout, ViewPager and adapter once. onResume and every
 * DeleteClassEvent call initData, which refetches through SelectStudentModule and refills two
 * parallel lists handed to the adapter. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.CourseClassFragment;
import com.sybetra.music.training.course.adapter.ManagerViewPagerAdapter;
import com.sybetra.music.training.course.events.DeleteClassEvent;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.CourseClassBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 管理课程班级
 * </p>
 */
public class ManagerCourseClassActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_course_class_manager)
    TextView tvTitleCourseClassManager;
    @BindView(R.id.add_course)
    TextView addCourse;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab titles; entry i pairs with fragment i in mFragmentList, and both lists are passed to the
     * adapter in initView and afterwards changed in place followed by notifyDataSetChanged.
     */
    private List<String> mHorizontalItems = new ArrayList<String>();
    private ManagerViewPagerAdapter mManagerViewPagerAdapter;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    @BindView(R.id.dataLinear)
    LinearLayout dataLinear;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;

    /**
     * Opens this screen with no extras; all its data comes from the logged-in user.
     */
    public static void startB(Context context){
        Intent intent = new Intent(context,ManagerCourseClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_course_class);
        ButterKnife.bind(this);
        // Registered for the activity's whole life, so delete events are handled even while it is
        // stopped.
        EventBus.getDefault().register(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from AddNewCourseActivity shows a newly added
        // course.
        initData();
    }
    private void initView() {
        // Keeps one page on each side of the visible one alive.
        mViewPager.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setSmoothScrollingEnabled(true);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mManagerViewPagerAdapter = new ManagerViewPagerAdapter(getSupportFragmentManager(),mFragmentList,mHorizontalItems);
        mViewPager.setAdapter(mManagerViewPagerAdapter);
    }
    private void initData(){
        // Empties the tabs before the request so stale courses vanish at once; onError does
        // nothing, so after a failed request the pager stays empty and the visibility of
        // dataLinear and emptyImag is left as it was.
        mHorizontalItems.clear();
        mFragmentList.clear();
        mManagerViewPagerAdapter.notifyDataSetChanged();
        SelectStudentModule.getWebMechanismCourseInfo(this, UserUtils.getUser(this).getSelectMechanismId(), new OnDataCallback<List<CourseClassBean.CourseListBean>>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccessResult(List<CourseClassBean.CourseListBean> data) {
                // A null or empty list shows only the empty image; one or more courses shows only
                // dataLinear.
                if(data!=null&&data.size()>0){
                    emptyImag.setVisibility(View.GONE);
                    dataLinear.setVisibility(View.VISIBLE);
                }else{
                    emptyImag.setVisibility(View.VISIBLE);
                    dataLinear.setVisibility(View.GONE);
                }
                // Cleared again because two initData calls can overlap, for example resume plus a
                // delete event; without this the second response would add its tabs after the
                // first one's.
                mHorizontalItems.clear();
                mFragmentList.clear();
                // The null check in the condition makes a null list give zero tabs. Example:
                // courses A and B give titles [A, B] and two fragments, each built from its own
                // course.
                for (int i = 0; data != null && i < data.size(); i++) {
                    mHorizontalItems.add(data.get(i).getCourseName());
                    mFragmentList.add(CourseClassFragment.newInstance(data.get(i)));
                }
                mManagerViewPagerAdapter.notifyDataSetChanged();
            }
        });
    }
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_course:
                AddNewCourseActivity.startA(this);
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteClassEvent event) {
        initData();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows courses for the user's organization. The organization list is loaded from the server, the
 * first entry is selected, and its courses are fetched and laid out one day per ViewPager page,
 * with arrow buttons for paging. A picker lets the user switch organization, which repeats the
 * fetch for the new id. Teachers also get a toolbar action that opens course creation for the
 * selected id. The selected id is held in mid, where 0 means none chosen yet, and a
 * FreshCourseEvent on the EventBus reloads the courses for it.
 */
package com.sybetra.music.training.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.application.event.FreshCourseEvent;
import com.sybetra.music.training.application.fragment.CourseLobbyFragment;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.sybetra.music.training.me.module.TeachingArrangementModule;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseLobbyActivity extends BActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_organize)
    LinearLayout llOrganize;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_guide_left)
    ImageView ivGuideLeft;
    @BindView(R.id.iv_guide_right)
    ImageView ivGuideRight;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Built once in initOrganizePicker; showOrganizeList fills it and shows it.
     */
    OptionsPickerView<OrganizationBean.MlistBean> organizePickerView;
    /**
     * Backing list for the picker, cleared and refilled in place so the index the picker reports
     * refers to the rows it last displayed.
     */
    final ArrayList<OrganizationBean.MlistBean> organizeList = new ArrayList<>();
    /**
     * Selected mechanism id; it stays 0 until one is chosen, and both the toolbar action and the
     * refresh event read 0 as no selection.
     */
    int mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_hall);
        //绑定事件
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The picker is built before anything can show it; initOrganize then loads the default
        // organization, and initRightToolbar depends only on the stored identity.
        initOrganizePicker();
        initOrganize();
        initRightToolbar();
    }

    private void initOrganize() {
        String userId = UserUtils.getUser(this).getId();
        String identity = UserUtils.getUser(this).getIdentity();
        // Nothing is requested when no user id is stored, so mid stays 0.
        if (!TextUtils.isEmpty(userId)) {
            TeachingArrangementModule module = new TeachingArrangementModule();
            module.getOrganizeList(this, userId, identity, new OnDataCallback<OrganizationBean>() {
                @Override
                public void onSuccessResult(OrganizationBean result) {
                    if (result != null) {
                        // The first organization becomes the default; an empty or missing list
                        // shows the empty dialog instead, and a null result does nothing.
                        if (result.getMlist() != null && !result.getMlist().isEmpty()) {
                            OrganizationBean.MlistBean mlistBean = result.getMlist().get(0);
                            String name = mlistBean.getMechanism_name();
                            // Unlike the picker path, this label appends a fixed suffix to the
                            // organization name.
                            tvAddress.setText(name + "预约大厅");
                            tvAddress.setTextColor(getResources().getColor(R.color.app_base_text_color));
                            mid = mlistBean.getMechanism_id();
                            requestCourseData(mlistBean.getMechanism_id());
                        } else {
                            showEmptyDialog();
                        }
                    }
                }

                @Override
                public void onError(String errMsg) {

                }

            });
        }
    }

    private void initViewPager(CourseLobbyData courseLobbyData) {

        // Kept in a field so onPageSelected can read the date of the page being shown.
        courseList = courseLobbyData.courseList;
        if (courseList != null && !courseList.isEmpty()) {
            // The pager opens on page 0, so the left arrow is hidden and the right one shown; with
            // no days the whole arrow bar is hidden.
            flGuide.setVisibility(View.VISIBLE);
            ivGuideLeft.setVisibility(View.GONE);
            ivGuideRight.setVisibility(View.VISIBLE);
            tvDate.setText(courseList.get(0).date);
        } else {
            flGuide.setVisibility(View.GONE);
        }
        // Each load builds a new adapter, and old page listeners are cleared so repeated loads do
        // not stack listeners.
        CourseLobbyViewPagerAdapter adapter = new CourseLobbyViewPagerAdapter(getSupportFragmentManager(), courseLobbyData);
        viewPager.setAdapter(adapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (courseList != null) {
                    CourseLobbyData.CourseLobbyPerDayBean courseLobbyList = courseList.get(position);
                    tvDate.setText(courseLobbyList.date);
                    // Page 0 is tested before the last page, so with a single day the first branch
                    // applies; with 5 days, page 4 shows only the left arrow and pages 1 to 3 show
                    // both.
                    if (position == 0) {
                        ivGuideLeft.setVisibility(View.GONE);
                        ivGuideRight.setVisibility(View.VISIBLE);
                    } else if (courseList.size() - 1 == position) {
                        ivGuideLeft.setVisibility(View.VISIBLE);
                        ivGuideRight.setVisibility(View.GONE);
                    } else {
                        ivGuideLeft.setVisibility(View.VISIBLE);
                        ivGuideRight.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void showOrganizeList() {
        String userId = UserUtils.getUser(this).getId();
        String identity = UserUtils.getUser(this).getIdentity();
        if (!TextUtils.isEmpty(userId)) {
            TeachingArrangementModule module = new TeachingArrangementModule();
            module.getOrganizeList(this, userId, identity, new OnDataCallback<OrganizationBean>() {
                @Override
                public void onSuccessResult(OrganizationBean result) {
                    if (result != null) {
                        // The list is fetched again on every tap, so the picker shows the server's
                        // current organizations.
                        if (result.getMlist() == null || result.getMlist().isEmpty()) {
                            showEmptyDialog();
                        } else {
                            // Cleared and refilled rather than replaced, because the picker's
                            // select listener reads this same list by index.
                            organizeList.clear();
                            organizeList.addAll(result.getMlist());
                            organizePickerView.setPicker(organizeList);
                            // The picker always opens on the first entry, not on the current
                            // selection.
                            organizePickerView.setSelectOptions(0);
                            organizePickerView.show();
                        }
                    }
                }

                @Override
                public void onError(String errMsg) {

                }

            });
        }
    }

    private void showEmptyDialog() {
        String identity = UserUtils.getUser(this).getIdentity();
        // The dialog is shown only when the stored user has an identity.
        if (!TextUtils.isEmpty(identity)) {
            final EmptyDialog dialog = new EmptyDialog(this);
            dialog.setBackgroundResource(R.drawable.ic_no_organize);
            dialog.setPositiveListener(new EmptyDialog.PositiveListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    private void initRightToolbar() {
        String identity = UserUtils.getUser(this).getIdentity();
        // Only the teacher identity gets the toolbar action; for other identities the right label
        // is not set here.
        if (!TextUtils.isEmpty(identity) && identity.equals("teacher")) {
            tvRight.setText("新建");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mid is 0 until an organization is selected, so creation is blocked until
                    // then; the chosen id is passed as the MECHANISM_ID extra.
                    if (mid == 0) {
                        Toast.makeText(CourseLobbyActivity.this, "请先选择机构", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(CourseLobbyActivity.this, CreateCourseActivity.class);
                        intent.putExtra("MECHANISM_ID", mid);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void showCourseOptionDialog() {
        CourseOptionDialog dialog = new CourseOptionDialog(this, new CourseOptionDialog.ClickListener() {

            @Override
            public void delete() {

            }

            @Override
            public void confirm() {

            }

            @Override
            public void shareWXFriend() {
                shareWX(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareWXCircle() {
                shareWX(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.show();
    }

    private void shareWX(SHARE_MEDIA share_media) {
        // Builds a web-link share with a title, a description and the app icon as thumbnail, then
        // sends it to the given platform.
        UMImage umImage = new UMImage(this, R.drawable.icon);
        UMWeb umWeb = new UMWeb("http://share.example/download/share/share.html");
        umWeb.setTitle("《陪学100》");
        umWeb.setThumb(umImage);
        umWeb.setDescription("细心陪学，满分教育");
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .share();
    }

    /**
     * Day list from the last loaded data; it is null until the first load.
     */
    List<CourseLobbyData.CourseLobbyPerDayBean> courseList;

    @OnClick({R.id.iv_back, R.id.ll_organize, R.id.iv_guide_left, R.id.iv_guide_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_organize:
                showOrganizeList();
                break;
            case R.id.iv_guide_left:
                // ViewPager clamps the target to the valid range, so stepping past the first or
                // last page leaves the pager where it is.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_guide_right:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }

    private void initOrganizePicker() {
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row's index in organizeList; the choice updates the
                // label, the stored id and the course pages.
                OrganizationBean.MlistBean mlistBean = organizeList.get(options1);
                String valueName = mlistBean.getMechanism_name();
                tvAddress.setText(valueName);
                tvAddress.setTextColor(getResources().getColor(R.color.app_base_text_color));
                mid = mlistBean.getMechanism_id();
                requestCourseData(mlistBean.getMechanism_id());

            }
        })
                .setTitleText("机构名称")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(getResColor(R.color.app_base_text_color))
                .setSubmitColor(getResColor(R.color.picker_submit))
                .setCancelColor(getResColor(R.color.picker_cancel))
                .setContentTextSize(18)
                .build();
    }

    private void requestCourseData(int mechanismId) {
        String id = UserUtils.getUser(this).getId();
        String identity = UserUtils.getUser(this).getIdentity();
        // Sends the mechanism id as text along with the user's identity and id; the
        // ProgressSubscriber ties the request to this activity, and a response without data leaves
        // the current pages untouched.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getTeacherCourse(String.valueOf(mechanismId), identity, id), new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseLobbyData>>() {
            @Override
            public void onNext(HttpResult<CourseLobbyData> result) {
                CourseLobbyData data = result.getData();
                if (data != null) {
                    initViewPager(data);
                }
            }
        }));
    }

    /**
     * Supplies one CourseLobbyFragment per day of course data; FragmentStatePagerAdapter calls
     * getItem whenever it needs a page's fragment.
     */
    class CourseLobbyViewPagerAdapter extends FragmentStatePagerAdapter {

        final List<CourseLobbyData.CourseLobbyPerDayBean> courseList;

        public CourseLobbyViewPagerAdapter(FragmentManager fm, CourseLobbyData courseLobbyList) {
            super(fm);
            this.courseList = courseLobbyList.getCourseList();
        }

        @Override
        public Fragment getItem(int position) {
            return CourseLobbyFragment.newInstance(courseList.get(position));
        }

        @Override
        public int getCount() {
            // A null day list gives an empty pager.
            return courseList == null ? 0 : courseList.size();
        }
    }


    /**
     * Resolves a color resource through ContextCompat for the picker's text colors.
     */
    public int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(CourseLobbyActivity.this, id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshCourseEvent event) {
        // Reloads the pages for the current organization, and ignores the event while no
        // organization is selected (0).
        if (mid != 0) {
            requestCourseData(mid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

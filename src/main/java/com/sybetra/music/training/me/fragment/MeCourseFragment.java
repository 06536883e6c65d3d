/*
 * Shows and edits a weekly course plan through MeCourseAdapter. The plan is held as seven weekday
 * lists of CustomCourseBean rows in courseLists. After layout, initWeekView creates seven weekday
 * tabs and the lists behind them, and a tab click loads that day's list into the RecyclerView.
 * reloadHistory pulls saved classes and adapteList files them by weekday name, while submit stamps
 * weekdays, validates, completes, serializes with Gson and uploads. The Fragment_STATUS argument
 * selects organization (0) or student (2) calls, and EventBus events received between onStart and
 * onStop set edit mode or change the organization and trigger a reload.
 */
package com.sybetra.music.training.me.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.event.EditCourseListMsg;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.MeCourseAdapter;
import com.sybetra.music.training.me.bean.ArrangeClassBean;
import com.sybetra.music.training.me.bean.CustomCourseBean;
import com.sybetra.music.training.me.bean.DateViewBean;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.bean.UploadCourseListBean;
import com.sybetra.music.training.me.module.TeachingArrangementModule;
import com.google.gson.Gson;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义课程安排->可基于历史课程更改或删除
 */

public class MeCourseFragment extends Fragment {


    /**
     * Arguments key that getArguments() must supply; 0 selects the organization requests, 2 the
     * student requests, and submit uploads nothing for other values.
     */
    public static final String Fragment_STATUS = "Fragment_STATUS";

    private LinearLayout llWeekend;
    private TextView submit;
    private MeCourseAdapter meCourseAdapter;
    private View footView;
    /**
     * Organization mechanism id, 0 until an OrganizationBean.MlistBean event sets it; it is sent
     * by the status-0 fetch and copied into every row built from server data.
     */
    int mid;
    /**
     * Seven day lists once initWeekView has run; list i is for the weekday named by
     * DateUtils.getWeekName of i + 1 and is shared by the tabs, the adapter and submit.
     */
    private List<List<CustomCourseBean>> courseLists = new ArrayList<>();
    private RecyclerView rvCustomCourse;
    /**
     * DateViewBean per tab, in the same order as courseLists, used to show which tab is selected.
     */
    private ArrayList<DateViewBean> dateList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_course_plan, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llWeekend = (LinearLayout) view.findViewById(R.id.ll_weekend);
        submit = (TextView) view.findViewById(R.id.submit);
        rvCustomCourse = (RecyclerView) view.findViewById(R.id.rv_custom_course);
        // Built before the tabs, because the first tab is clicked automatically and that click
        // calls setNewData on meCourseAdapter.
        initRecycleView();
        // Runs after layout so llWeekend reports its real width; before layout getWidth is 0 and
        // each tab width would compute as negative.
        view.post(new Runnable() {
            @Override
            public void run() {
                //设置每个周期的宽度是均分的
                initWeekView();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Status 2 fetches saved data at once; status 0 waits for an organization event, because
        // its fetch needs mid.
        int status = getArguments().getInt(Fragment_STATUS);
        if (status == 2) {
            reloadHistory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus事件
        EventBus.getDefault().register(this);
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomCourse.setLayoutManager(layoutManager);
        meCourseAdapter = new MeCourseAdapter(R.layout.item_me_course);
        rvCustomCourse.setAdapter(meCourseAdapter);
        initFootView();
    }

    /**
     * Fetches the current user's saved classes and forwards the class list to adapteList; a null
     * response or a null class list is ignored and the day lists stay as they were.
     */
    private void reloadHistory() {
        String userId = UserUtils.getUser(getContext()).getId();
        TeachingArrangementModule module = new TeachingArrangementModule();
        int status = getArguments().getInt(Fragment_STATUS);
        // Status 0 sends mid as text, for example "0" before an organization is chosen; any other
        // status requests the user's own arrangement.
        if (status == 0) {
            //获取机构课程
            module.getArrangeClassList(getContext(), userId, String.valueOf(mid), new OnDataCallback<ArrangeClassBean>() {
                @Override
                public void onSuccessResult(ArrangeClassBean data) {
                    if (data == null || data.getClassList() == null) {
                        return;
                    }
                    List<ArrangeClassBean.ClassListBean> classList = data.getClassList();
                    adapteList(classList);
                }

                @Override
                public void onError(String errMsg) {

                }
            });

        } else {
            //获取个人课程
            module.getStudentArrangeClassList(getContext(), userId, new OnDataCallback<ArrangeClassBean>() {
                @Override
                public void onSuccessResult(ArrangeClassBean data) {
                    if (data == null || data.getClassList() == null) {
                        return;
                    }
                    List<ArrangeClassBean.ClassListBean> classList = data.getClassList();
                    adapteList(classList);
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        }
    }

    /**
     * Refills each of the seven day lists in place: list i is cleared and receives every server
     * row whose getWeek equals getWeekName of i + 1. Because the same list objects are kept, the
     * tab beans and the adapter stay pointed at current data. It needs the seven lists and tab
     * views from initWeekView, since it reads indices 0 to 6 and clicks child 0.
     */
    private void adapteList(List<ArrangeClassBean.ClassListBean> classList) {
        for (int i = 0; i < 7; i++) {
            String week = DateUtils.getWeekName("" + (i + 1));
            List<CustomCourseBean> list = this.courseLists.get(i);
            list.clear();
            for (ArrangeClassBean.ClassListBean bean :
                    classList) {
                if (bean.getWeek().equals(week)) {
                    CustomCourseBean all = new CustomCourseBean();
                    all.setWeek(week);
                    // A null class name becomes the text "null" here instead of throwing.
                    all.setClass_name(String.valueOf(bean.getClass_name()));
                    all.setCurriculum_start_time(bean.getCurriculum_start_time());
                    all.setCurriculum_end_time(bean.getCurriculum_end_time());
                    all.setClass_id(bean.getClass_id());
                    // Every rebuilt row takes the organization id held in mid.
                    all.setMechanism_id(mid);
                    all.setDuration(bean.getDuration());
                    all.setStudent_amount(bean.getStudent_amount());
                    list.add(all);
                }
            }
            meCourseAdapter.notifyDataSetChanged();
            //加载星期一的数据
            this.llWeekend.getChildAt(0).performClick();
        }
    }

    /**
     * Footer button that appends a blank CustomCourseBean to the adapter's current data, the list
     * of the selected day.
     */
    private void initFootView() {
        footView = getActivity().getLayoutInflater().inflate(R.layout.foot_add_more_course, null);
        ImageView ivAddMore = (ImageView) footView.findViewById(R.id.iv_add_more);
        ivAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meCourseAdapter != null) {
                    meCourseAdapter.addData(new CustomCourseBean());
                }
            }
        });
        meCourseAdapter.addFooterView(footView);
    }

    /**
     * 提交自定义课程安排
     */
    private void submit() {
        // Weekdays are assigned by list position before validation, so rows created through the
        // footer get the name of their tab; for example, rows in list 0 get getWeekName("1").
        for (int i = 0; i < courseLists.size(); i++) {
            List<CustomCourseBean> list = courseLists.get(i);
            for (CustomCourseBean bean :
                    list) {
                bean.setWeek(DateUtils.getWeekName("" + (i + 1)));
            }
        }
        //1.检验
        UploadCourseListBean uploadCourseListBean = new UploadCourseListBean(courseLists);
        // Incomplete data only shows the data-missing dialog; nothing is uploaded.
        if (uploadCourseListBean.checkNeedEdit()) {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.data_missing)
                    .positiveText(R.string.agree)
                    .show();
        } else {
            //2.补全字段
            uploadCourseListBean.supplementsDate(getContext());
            //3.转存Json
            Gson gson = new Gson();
            // Serialized after supplementsDate so the completed fields are part of the JSON.
            String s = gson.toJson(uploadCourseListBean);

            //4.提交
            TeachingArrangementModule module = new TeachingArrangementModule();
            int status = getArguments().getInt(MeCourseFragment.Fragment_STATUS);
            // 0 uploads through the organization call, 2 through the student call, and any other
            // value uploads nothing.
            if (status == 0) {
                module.postArrangeClassList(getContext(), s,
                        new OnDataCallback<Object>() {
                            @Override
                            public void onSuccessResult(Object data) {
                                // The fragment may be detached by the time the response comes
                                // back; getContext is then null and the dialog is skipped.
                                if (getContext() == null) {
                                    return;
                                }
                                MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                                        .content(R.string.CourseReset)
                                        .positiveText(R.string.agree)
                                        .show();
                            }

                            @Override
                            public void onError(String errMsg) {
                            }
                        });

            } else if (status == 2) {
                module.postStudentArrangeClassList(getContext(), s,
                        new OnDataCallback<Object>() {
                            @Override
                            public void onSuccessResult(Object data) {
                                if (getContext() == null) {
                                    return;
                                }
                                MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                                        .content(R.string.TrainingReset)
                                        .positiveText(R.string.agree)
                                        .show();
                            }

                            @Override
                            public void onError(String errMsg) {
                            }
                        });
            }
        }
    }

    /**
     * 初始化横向的周周期View
     */
    private void initWeekView() {
        // With six 4-dp gaps between seven tabs, each tab is (width - 6 * gap) / 7 px with integer
        // truncation; for example, a 720 px row with an 8 px gap gives (720 - 48) / 7 = 96 px.
        int weekNum = 7;
        int weekIntervalLength = DensityUtil.dip2px(getContext(), 4);
        int llWeekendWith = llWeekend.getWidth();
        int realItemWidth = (llWeekendWith - weekIntervalLength * 6) / weekNum;
        // Reset so the bean at index j matches the tab built at index j below.
        dateList.clear();
        //1.add 横向星期周期View
        for (int i = 0; i < weekNum; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_date, null);
            // The index stored as the tag ties the tab to the same position in dateList and
            // courseLists when clicked.
            view.setTag(i);
            DateViewBean dateBean = new DateViewBean(view);
            dateBean.setWidth(realItemWidth);
            dateBean.setDateText(i);
            dateList.add(dateBean);
            llWeekend.addView(view);

            //2.add 课程列表的内容集合
            List<CustomCourseBean> courseList;
            // A list already present is kept along with its rows; otherwise a new list with one
            // blank CustomCourseBean is added, so every day opens with a single empty row.
            if (courseLists.size() > i) {
                courseList = courseLists.get(i);
            } else {
                courseList = new ArrayList<>();
                CustomCourseBean all = new CustomCourseBean();
                courseList.add(all);
                courseLists.add(courseList);
            }
            dateBean.setList(courseList);

            //3.add 日期点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the index set as the tag when the tab was built.
                    int tag = (int) v.getTag();
                    //日期选择UI效果处理
                    changeDateBg(tag);
                    //RecycleView列表内数据加载
                    List<CustomCourseBean> list = MeCourseFragment.this.courseLists.get(tag);
                    meCourseAdapter.setNewData(list);
                }

                private void changeDateBg(int tag) {
                    for (int j = 0; j < 7; j++) {
                        DateViewBean bean = MeCourseFragment.this.dateList.get(j);
                        // Only the tab at tag is marked clicked; the other six are unmarked.
                        bean.setClicked(tag == j);
                    }
                }
            });
        }  //1.结束
        //默认加载星期一的数据
        llWeekend.getChildAt(0).performClick();
    }

    //下面是EventBus事件
    //注意方法修饰符
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditCourseListMsg msg) {
        // Changes only the adapter's edit mode; the day lists are not touched.
        meCourseAdapter.setEditMode(msg.getEnableEdit());
    }

    /**
     * Handled on the main thread; mid is updated before reloadHistory so the status-0 fetch uses
     * the newly chosen organization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrganizationBean.MlistBean bean) {
        meCourseAdapter.setOrganizationInfo(bean);
        mid = bean.getMechanism_id();
        //重新获取数据
        reloadHistory();
    }

    @Override
    public void onStop() {
        super.onStop();
        //解除eventbus注册
        EventBus.getDefault().unregister(this);
    }
}

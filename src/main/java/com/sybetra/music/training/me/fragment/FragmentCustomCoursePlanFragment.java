/*
 * Lets the user edit a weekly course plan, kept as seven per-weekday lists of CustomCourseBean
 * rows, and send it to the server. initWeekView builds the seven weekday tabs once the layout has
 * its width and fills courseLists; clicking a tab hands that day's list to the RecyclerView
 * adapter. reloadHistory fetches saved classes, and adapteList sorts them into the day lists by
 * weekday name. submit stamps each row's weekday, validates, adds the remaining fields, serializes
 * with Gson and posts. The Fragment_STATUS argument picks the organization (0) or student (2)
 * endpoints, and EventBus events received between onStart and onStop toggle edit mode or switch
 * the organization and reload.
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
import com.sybetra.music.training.me.adapter.CustomCourseAdapter;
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

public class FragmentCustomCoursePlanFragment extends Fragment {


    /**
     * Argument key read straight from getArguments(), so arguments must be set; the code acts on
     * the values 0 (organization endpoints) and 2 (student endpoints), and submit posts nothing
     * for any other value.
     */
    public static final String Fragment_STATUS = "Fragment_STATUS";

    private LinearLayout llWeekend;
    private TextView submit;
    private CustomCourseAdapter customCourseAdapter;
    private View footView;
    /**
     * Mechanism id from the last OrganizationBean.MlistBean event; it stays 0 until one arrives,
     * reloadHistory sends it for status 0, and adapteList copies it into every rebuilt row.
     */
    int mid;
    /**
     * Index i holds the rows for the weekday named by DateUtils.getWeekName of i + 1; the tabs,
     * the adapter and submit all read these lists, and initWeekView fills them up to seven.
     */
    private List<List<CustomCourseBean>> courseLists = new ArrayList<>();
    private RecyclerView rvCustomCourse;
    /**
     * One DateViewBean per weekday tab, in the same order as courseLists, used only to move the
     * selection highlight.
     */
    private ArrayList<DateViewBean> dateList = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle     savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_course_plan, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llWeekend = (LinearLayout) view.findViewById(R.id.ll_weekend);
        submit = (TextView) view.findViewById(R.id.submit);
        rvCustomCourse = (RecyclerView) view.findViewById(R.id.rv_custom_course);
        // The adapter must exist before the week tabs are built, because clicking a tab, including
        // the automatic first click, calls setNewData on it.
        initRecycleView();
        // Posted so it runs after llWeekend has been laid out; run directly, getWidth would return
        // 0 and the tab width formula would give a negative width.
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
        // Only status 2 loads saved data on open; with status 0 loading waits for an organization
        // event that supplies mid.
        int status= getArguments().getInt(Fragment_STATUS);
        if (status==2){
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
        customCourseAdapter = new CustomCourseAdapter(R.layout.item_cutstom_course);
        rvCustomCourse.setAdapter(customCourseAdapter);
        initFootView();
    }
    /**
     * Requests the saved class list for the current user and passes it to adapteList; a null
     * response or a null class list returns early and leaves the current day lists as they are.
     */
    private void reloadHistory() {
        String userId=  UserUtils.getUser(getContext()).getId();
        TeachingArrangementModule module=new TeachingArrangementModule();
      int status=  getArguments().getInt(FragmentCustomCoursePlanFragment.Fragment_STATUS);
      // Status 0 queries by organization with mid as text, which is "0" before any organization
      // event; every other status, 2 included, queries the user's own arrangement.
      if (status==0){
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

      }else{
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
     * Rebuilds each day list in place: for index i it clears courseLists.get(i) and copies in
     * every server row whose getWeek equals DateUtils.getWeekName of i + 1. The lists are cleared
     * rather than replaced, so the DateViewBeans and the adapter keep working with the same list
     * objects. It indexes 0 to 6 and clicks tab 0, so initWeekView must already have built the
     * seven lists and tabs.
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
                    // String.valueOf turns a null class name into the text "null" instead of
                    // throwing.
                    all.setClass_name(String.valueOf(bean.getClass_name()));
                    all.setCurriculum_start_time(bean.getCurriculum_start_time());
                    all.setCurriculum_end_time(bean.getCurriculum_end_time());
                    all.setClass_id(bean.getClass_id());
                    // The organization id comes from the current mid, not from the server row.
                    all.setMechanism_id(mid);
                    all.setDuration(bean.getDuration());
                    all.setStudent_amount(bean.getStudent_amount());
                    list.add(all);
                }
            }
            customCourseAdapter.notifyDataSetChanged();
            //加载星期一的数据
            this.llWeekend.getChildAt(0).performClick();
        }
    }

    /**
     * Adds a footer with an add button under the list; each tap appends one blank CustomCourseBean
     * to the adapter's current data, which is the selected day's list.
     */
    private void initFootView() {
        footView = getActivity().getLayoutInflater().inflate(R.layout.foot_add_more_course, null);
        ImageView ivAddMore = (ImageView) footView.findViewById(R.id.iv_add_more);
        ivAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customCourseAdapter != null) {
                    customCourseAdapter.addData(new CustomCourseBean());
                }
            }
        });
        customCourseAdapter.addFooterView(footView);
    }

    /**
     * 提交自定义课程安排
     */
    private void submit() {
        // Each row's weekday is set from the position of its list before validation, so rows added
        // through the footer without a week get their tab's name; for example, rows at index 3 get
        // getWeekName("4").
        for (int i = 0; i < courseLists.size(); i++) {
            List<CustomCourseBean> list = courseLists.get(i);
            for (CustomCourseBean bean :
                    list) {
                bean.setWeek(DateUtils.getWeekName("" + (i + 1)));
            }
        }
        //1.检验
        UploadCourseListBean uploadCourseListBean = new UploadCourseListBean(courseLists);
        // When checkNeedEdit reports incomplete rows, the code only shows the data-missing dialog
        // and sends nothing.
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
            // The JSON is built after supplementsDate, so the fields that call adds are included
            // in the upload.
            String s = gson.toJson(uploadCourseListBean);

            //4.提交
           TeachingArrangementModule module=new TeachingArrangementModule();
          int status=  getArguments().getInt(FragmentCustomCoursePlanFragment.Fragment_STATUS);
          if (status==0){
              module.postArrangeClassList(getContext(), s,
                      new OnDataCallback<Object>() {
                          @Override
                          public void onSuccessResult(Object data) {
                              // The response can arrive after the fragment is detached; getContext
                              // is then null and no dialog can be built.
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

          }else if (status==2){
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
        // Six 4-dp gaps separate the seven tabs, so each tab is (width - 6 * gap) / 7 wide, with
        // integer truncation; for example, a 1080 px row with a 12 px gap gives (1080 - 72) / 7 =
        // 144 px per tab.
        int weekNum = 7;
        int weekIntervalLength = DensityUtil.dip2px(getContext(), 4);
        int llWeekendWith = llWeekend.getWidth();
        int realItemWidth = (llWeekendWith - weekIntervalLength * 6) / weekNum;
        // Clearing dateList keeps its indices 0 to 6 matched to the tabs created below.
        dateList.clear();
        //1.add 横向星期周期View
        for (int i = 0; i < weekNum; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_date, null);
            // The tab index stored as the tag is read back on click to choose both the highlight
            // and the day's list.
            view.setTag(i);
            DateViewBean dateBean = new DateViewBean(view);
            dateBean.setWidth(realItemWidth);
            dateBean.setDateText(i);
            dateList.add(dateBean);
            llWeekend.addView(view);

            //2.add 课程列表的内容集合
            List<CustomCourseBean> courseList;
            // An existing day list is reused, keeping its loaded or edited rows; a missing one is
            // created with a single blank CustomCourseBean, so each day starts with one row to
            // fill in.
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
                    // The tag set when the tab was built maps the click back to the same index in
                    // dateList and courseLists.
                    int tag = (int) v.getTag();
                    //日期选择UI效果处理
                    changeDateBg(tag);
                    //RecycleView列表内数据加载
                    List<CustomCourseBean> list = FragmentCustomCoursePlanFragment.this.courseLists.get(tag);
                    customCourseAdapter.setNewData(list);
                }

                private void changeDateBg(int tag) {
                    for (int j = 0; j < 7; j++) {
                        DateViewBean bean = FragmentCustomCoursePlanFragment.this.dateList.get(j);
                        // Marks as clicked only the tab at tag and clears the other six.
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
        // Changes only the adapter's edit mode; the course lists are left as they are.
        customCourseAdapter.setEditMode(msg.getEnableEdit());
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly; the mechanism id is
     * stored in mid before reloadHistory so a status-0 query asks for the newly chosen
     * organization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrganizationBean.MlistBean bean) {
        customCourseAdapter.setOrganizationInfo(bean);
        mid=bean.getMechanism_id();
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

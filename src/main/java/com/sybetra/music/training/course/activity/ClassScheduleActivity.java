/*
 * Shows one class's timetable: title, remaining hours, teachers, student count and the list of
 * scheduled lessons. The launching Bundle must carry "type"; in "unpreview" mode it also supplies
 * classId, courseId and mechanismId, which requestClassSchedule sends to
 * CourseClassModule.getWebClassCalendarInfo. The fetch runs on every onResume and again when the
 * string "toRefreshClass" arrives over EventBus, and each result replaces the header texts and the
 * adapter's data. The new-schedule button hands the latest result to NewScheduleActivity.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.ClassScheduleAdapter;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.module.CourseClassModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课表信息
 */
public class ClassScheduleActivity extends BActivity {

  @BindView(R.id.backdrop)
  ImageView backdrop;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_new_class_schedule)
  TextView tvNewClassSchedule;
  @BindView(R.id.class_schedule_time)
  TextView classScheduleTime;
  @BindView(R.id.class_stu_num_txt)
  TextView classStuNumTxt;
  @BindView(R.id.tv_title_course_class_manager)
  TextView tvTitleCourseClassManager;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.linear)
  LinearLayout linear;
  @BindView(R.id.bt_confirm_class)
  Button bt_confirm_class;
  @BindView(R.id.class_schedule_instructor_txt)
  TextView classScheduleInstructorTxt;
  @BindView(R.id.bt_frame_layout)
  FrameLayout bt_frame_layout;
  /**
   * Created in initView, before the first fetch in onResume, so a response callback can always
   * call upData.
   */
  private ClassScheduleAdapter mClassScheduleAdapter;
  private Bundle mExtras;
  private String mType;
  /**
   * In "preview" mode these three ids are never assigned and stay 0, so the fetch is sent with
   * zeros.
   */
  private long mClassId;
  private long mCourseId;
  private long mMechanismId;
  private List<String> teachernameList = new ArrayList<>();
  private String teacherName;
  /**
   * mBean, courseId and courseLong keep the latest response for NewScheduleActivity; before the
   * first response they are null, 0 and null.
   */
  private ClassCalendarInfo.DataBean mBean;
  private int courseId;
  private String courseLong;


  public static void startA(Context context, Bundle mBundle) {
    Intent intent = new Intent(context, ClassScheduleActivity.class);
    intent.putExtras(mBundle);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_class_schedule);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initView();
    // initView must run first because it sets mType; a Bundle without "type" leaves mType null and
    // this call throws NullPointerException.
    if (mType.equals("preview")) {
      bt_frame_layout.setVisibility(View.VISIBLE);
      List<Integer> dd = new ArrayList<>();
      for (int i = 0; i < 10; i++) {
        dd.add(i);
      }

    } else if (mType.equals("unpreview")) {
      bt_frame_layout.setVisibility(View.GONE);
      mClassId = mExtras.getLong("classId");
      mCourseId = mExtras.getLong("courseId");
      mMechanismId = mExtras.getLong("mechanismId");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Because the fetch sits in onResume, the data also reloads whenever the user comes back to
    // this screen, such as from NewScheduleActivity.
    requestClassSchedule();
  }

  private void requestClassSchedule() {
    CourseClassModule.getWebClassCalendarInfo(this, mClassId, mCourseId, mMechanismId, new OnDataCallback<ClassCalendarInfo.DataBean>() {
      @Override
      public void onSuccessResult(final ClassCalendarInfo.DataBean mDataBean) {
        mBean = mDataBean;
        // Cleared so a repeated fetch does not add the same teacher names a second time.
        teachernameList.clear();
        tvTitleCourseClassManager.setText(mDataBean.getClassName());//标题
        classScheduleTime.setText(String.valueOf(mDataBean.getResidueClass()));//剩余课时
        courseLong = mDataBean.getCourseHourNum();
        courseId = mDataBean.getCourseId();
        if (!TextUtils.isEmpty(mDataBean.getTeacherName())) {
          teachernameList.add(mDataBean.getTeacherName());
        }
        if (!TextUtils.isEmpty(mDataBean.getSubTeacherName1())) {
          teachernameList.add(mDataBean.getSubTeacherName1());
        }
        if (!TextUtils.isEmpty(mDataBean.getSubTeacherName2())) {
          teachernameList.add(mDataBean.getSubTeacherName2());
        }
        // Only non-empty names reach the list, and "、" follows every name but the last:
        // ["A","B","C"] gives "A、B、C", and only a main teacher gives "A".
        StringBuffer teacherConnames = new StringBuffer();
        for (int i = 0; i < teachernameList.size(); i++) {
          if (!TextUtils.isEmpty(teachernameList.get(i))) {
            if (i == teachernameList.size() - 1) {
              teacherConnames.append("" + teachernameList.get(i));
            } else {
              teacherConnames.append(teachernameList.get(i) + "、");
            }
          }
        }
        classScheduleInstructorTxt.setText(teacherConnames.toString());
        // The count is the size of the returned student list followed by "名", so 12 students show
        // "12名"; a null student list throws here.
        classStuNumTxt.setText(mDataBean.getStudentList().size() + "名");//人数

        List<ClassCalendarInfo.DataBean.ScheduleListBean> scheduleListBeans = mDataBean.getScheduleList();
        mClassScheduleAdapter.upData(scheduleListBeans);
      }

      // Failures are ignored, so the screen keeps whatever the last successful response showed.
      @Override
      public void onError(final String errMsg) {

      }
    });
  }

  private void initView() {
    mExtras = getIntent().getExtras();
    mType = mExtras.getString("type");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mClassScheduleAdapter = new ClassScheduleAdapter(this);
    recyclerView.setAdapter(mClassScheduleAdapter);
  }

  public void onClickBtn(View view) {
    switch (view.getId()) {
      case R.id.iv_back:

        // CLEAR_TOP closes the activities above an existing ManagerCourseClassActivity in this
        // task instead of stacking another copy; finish() also closes this screen.
        Intent intent = new Intent(this, ManagerCourseClassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        break;
      case R.id.tv_new_class_schedule:
        // Passes the course length, course id and whole DataBean from the last response; if tapped
        // before any response arrives, these are null, 0 and null.
        Intent intent1 = new Intent(this, NewScheduleActivity.class);
        intent1.putExtra("courseLong",courseLong);
        intent1.putExtra("courseId",courseId);
        intent1.putExtra("bean",mBean);
        startActivity(intent1);



        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(String listBeans) {
    // Any other string posted on the bus is ignored; only "toRefreshClass" triggers a refetch.
    if ("toRefreshClass".equals(listBeans)) {

      requestClassSchedule();
    }
  }
}

/*
 * Shows one class's header and, below it, the class's past lesson records. The header holds the
 * course and class name, an online or offline badge, the hours and the student names. The class
 * arrives as a serialized bean under DATA_KEY. onCreate reads it, binds the views, fills the
 * header, builds the list, then requests records by the bean's teacher and class ids. A missing
 * bean leaves the header blank and sends no request, and the header content differs for users
 * whose identity is "manager".
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.utils.StringUtils;
import com.sybetra.music.training.course.adapter.CourseRecordAdapter;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.course.bean.CourseRecordData;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.widget.NestRecyclerView;

/**
 * 功  能: 管培课程目历史上课记录页面
 */
public class ManagerCourseRecordActivity extends BActivity {

    /**
     * Extra key under which callers pass the class bean; it is read back with
     * getSerializableExtra.
     */
    public static final String DATA_KEY = "DATA_KEY";
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;
    @BindView(R.id.tv_second_line)
    TextView tvSecondLine;
    @BindView(R.id.tv_second_line1)
    TextView tv_second_line1;
    @BindView(R.id.tv_third_line)
    TextView tvThirdLine;
    @BindView(R.id.rv_history)
    NestRecyclerView rvHistory;

    CourseRecordAdapter courseRecordAdapter;
    CourseManagerData.ClassListBean classListBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_course_record);
        classListBean = (CourseManagerData.ClassListBean) getIntent().getSerializableExtra(DATA_KEY);
        // Binding has to come before initHeader, which writes into the bound text views.
        ButterKnife.bind(this);
        initHeader(classListBean);
        initRecyclerView();
        requestCourseRecordData();
    }

    private void initHeader(CourseManagerData.ClassListBean classListBean) {
        if (classListBean != null) {
            tvCourse.setText(classListBean.getCourseName() + "-" + classListBean.getClassName());
            // Only the exact string "线下" counts as offline (0); any other value falls to the
            // online style (1).
            boolean type = classListBean.getCourseType().equals("线下");// 0 线下   1 线上
            int courseType = type ? 0 : 1;
            if (courseType == 0) {
                tvMode.setText("线下");
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
                tvMode.setBackgroundResource(R.drawable.corner_offline);
            } else {
                tvMode.setText("线上");
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_text_dark_gray_color));
                tvMode.setBackgroundResource(R.drawable.corner_online);
            }
            // Each name is followed by a space, so students A and B give "A B ". append adds to
            // whatever text the view already holds.
            for (CourseManagerData.ClassListBean.StudentsBean studentsBean : classListBean.getStudents()) {
                tvThirdLine.append(studentsBean.getStudentName());
                tvThirdLine.append(" ");
            }

            // Managers see total and remaining hours on two views plus the teacher's name; for
            // example, 20 total and 5 left give "共20课时" and "(剩余5课时)". Other users get only the
            // remaining-hours text, placed in the first of those views.
            if ("manager".equals(UserUtils.getUser(this).getIdentity())) {//管理员身份
                tvSecondLine.setText("共" + classListBean.getTotalClassHours() + "课时");
                tv_second_line1.setText("(剩余" + classListBean.getLeaveClassHours() + "课时)");
                tvCourseNumber.setText("老师:" + StringUtils.valueOf(classListBean.getTeacherName()));
            } else {
                tvSecondLine.setText("(剩余" + classListBean.getLeaveClassHours() + "课时)");
            }

        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        courseRecordAdapter = new CourseRecordAdapter(R.layout.item_course_history);
        rvHistory.setAdapter(courseRecordAdapter);
    }

    private void requestCourseRecordData() {
        // Without a class bean there are no ids to query, so the record list stays empty.
        if (classListBean != null) {
            int teacherId = classListBean.getTeacherId();
            int classId = classListBean.getClassId();
            RetrofitManager.toSubscribe(ApiClient.getApiService().managerClassRecordList(teacherId, classId),
                    new ProgressSubscriber<HttpResult<CourseRecordData>>(this, new RequestImpl<HttpResult<CourseRecordData>>() {
                        @Override
                        public void onNext(HttpResult<CourseRecordData> result) {
                            CourseRecordData courseRecordData = result.getData();
                            // Records are shown only when the server code is 200 and data is
                            // present; otherwise the list is left as it was.
                            if (result.getCode() == 200 && courseRecordData != null) {
                                courseRecordAdapter.setNewData(courseRecordData.getClassRecordList());
                            }
                        }
                    }));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one class's header details and its list of class records. The ClassListBean passed in the
 * intent drives both parts. initHeader fills the course, hours, teacher, organization and
 * online/offline badge from it, and its studentId and classId select the records to fetch. When no
 * bean is passed, the header keeps its layout defaults, no request is made and the list stays
 * empty.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

public class CourseRecordActivity extends BActivity {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.organizaName)
    TextView organizaName;
    @BindView(R.id.leaveCourseNum)
    TextView leaveCourseNum;

    CourseRecordAdapter courseRecordAdapter;
    public static final String DATA_KEY = "DATA_KEY";
    /**
     * Read once in onCreate from the intent; it may be null, and each use below checks for that
     * first.
     */
    CourseManagerData.ClassListBean classListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_record);
        // Reading the extra before binding is fine because it touches no views; initHeader, which
        // does, runs after ButterKnife.bind.
        classListBean = (CourseManagerData.ClassListBean) getIntent().getSerializableExtra(DATA_KEY);
        ButterKnife.bind(this);
        initHeader(classListBean);
        // Must run before requestCourseRecordData so the adapter exists when onNext fills it.
        initRecyclerView();
        requestCourseRecordData();
    }

    private void initHeader(CourseManagerData.ClassListBean classListBean) {
        if (classListBean != null) {
            tvCourse.setText(classListBean.getCourseName());
            // Labels are built by string concatenation: for example, 20 total hours gives "共20课时"
            // and 3 hours left gives "剩余3课时".
            tvCourseNumber.setText("共" + classListBean.getTotalClassHours() + "课时");
            tvTeacherName.setText("老师:" + StringUtils.valueOf(classListBean.getTeacherName()));
            leaveCourseNum.setText("剩余" + classListBean.getLeaveClassHours() + "课时");

            // The organization label is made visible here, so it appears only when a bean was
            // passed.
            organizaName.setVisibility(View.VISIBLE);
            organizaName.setText(classListBean.getMechanismName());
            // Only the exact string "线下" counts as offline; any other value, null included, is
            // treated as online, so both "线上" and "" give the online badge.
            boolean isOnline = "线下".equals(classListBean.getCourseType()) ? false : true;
            if (isOnline == false) {
                tvMode.setText("线下");
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
                tvMode.setBackgroundResource(R.drawable.corner_offline);
            } else {
                tvMode.setText("线上");
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_text_dark_gray_color));
                tvMode.setBackgroundResource(R.drawable.corner_online);
            }
            // The more panel is hidden whenever a class is shown.
            flMore.setVisibility(View.GONE);
        }

    }

    private void initRecyclerView() {
        // Vertical scrolling is switched off in this layout manager, so the RecyclerView does not
        // scroll its rows itself.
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
        if (classListBean != null) {
            int studentId = classListBean.getStudentId();
            // studentId and classId together select the records for this student in this class.
            int classId = classListBean.getClassId();
            RetrofitManager.toSubscribe(ApiClient.getApiService().classRecordList(studentId, classId),
                    new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseRecordData>>() {

                        @Override
                        public void onNext(HttpResult<CourseRecordData> result) {
                            CourseRecordData data = result.getData();
                            // The list is filled only when the code is 200 and the data is
                            // non-null; otherwise it keeps its current rows.
                            if (result.getCode() == 200 && data != null) {
                                courseRecordAdapter.setNewData(data.getClassRecordList());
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

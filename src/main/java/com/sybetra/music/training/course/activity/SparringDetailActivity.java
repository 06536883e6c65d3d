/*
 * Shows the details of one online sparring session passed in the intent as a serialized bean. It
 * displays the session's date, time, teacher, course name and student count, with the students in
 * a RecyclerView. onCreate copies the bean's student list into a local list before initView fills
 * the header and hands that list to the adapter.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;
import com.sybetra.music.training.homepage.adapter.PeiLianDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class SparringDetailActivity extends BActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.sparring_date)
    TextView sparringDate;
    @BindView(R.id.sparring_time)
    TextView sparringTime;
    @BindView(R.id.sparring_teacher_name)
    TextView sparringTeacherName;
    @BindView(R.id.sparring_course)
    TextView sparringCourse;
    @BindView(R.id.sparring_course_student_num)
    TextView sparringCourseStudentNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PeiLianDetailAdapter adapter;
    private PeiLianRecordBean.OnlineCourseEntitiesBean bean;
    private List<PeiLianRecordBean.OnlineCourseEntitiesBean.OnlineCourseStudentListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sparring_detail);
        ButterKnife.bind(this);
        // The bean arrives under the "peiLianBean" extra. When it is null, only the student copy
        // is skipped.
        bean = (PeiLianRecordBean.OnlineCourseEntitiesBean) getIntent().getSerializableExtra("peiLianBean");
        if (bean != null) {
            mlist.addAll(bean.getOnlineCourseStudentList());
        }
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            // The time string is split by position: characters 0–4 for the date and 6–16 for the
            // time. A string shorter than 17 characters throws, and the catch keeps whatever was
            // already set.
            sparringDate.setText(bean.getOnlineCourseTime().substring(0, 5));
            sparringTime.setText(bean.getOnlineCourseTime().substring(6, 17));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These fields are read from the bean outside the try block.
        sparringTeacherName.setText(bean.getTeacherName());
        sparringCourse.setText(bean.getOnlineCourseName());
        // The count shown comes from the bean's own student count, not the size of the copied
        // list.
        sparringCourseStudentNum.setText(bean.getStudentCount() + "名学生");

        adapter = new PeiLianDetailAdapter(R.layout.peilian_detail_item);
        recyclerView.setAdapter(adapter);
        // Gives the adapter the list copied in onCreate.
        adapter.setNewData(mlist);
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

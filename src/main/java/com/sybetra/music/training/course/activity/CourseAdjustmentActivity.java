/*
 * Screen for one offline lesson: it reads the lesson from the launching intent, fills the header
 * from it, asks the presenter for the class's comment list, and builds an adapter when the
 * presenter delivers that list. Edits in the adapter flow back to the presenter through
 * setComment, and the layout gets the presenter through data binding. The class-student button
 * opens StudentMessageActivity with ids copied from the same intent.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.course.CourseInfo;
import com.sybetra.music.training.course.adapter.CourseAdjustmentAdapter;
import com.sybetra.music.training.course.bean.StudentComment;
import com.sybetra.music.training.databinding.ActivityCourseAdjustmentBinding;

import java.util.ArrayList;

/**
 * Offline lesson of a teacher: the lesson's details and one comment editor per student, committed
 * together.
 */
public class CourseAdjustmentActivity extends BaseActivity<ActivityCourseAdjustmentBinding, CourseAdjustContract.View, CourseAdjustPresenter> implements CourseAdjustContract.View {

    @Override
    protected void setupTitle() {
    }//布局自带标题栏

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        Intent intent = getIntent();
        // The lesson arrives as a Serializable extra under "offlinelist"; when it is absent the
        // header keeps its layout defaults, but the comment list still loads.
        CourseInfo course = (CourseInfo) intent.getSerializableExtra("offlinelist");
        if (course != null) {
            mDataBinding.classNameText.setText(course.getClass_name());
            mDataBinding.mechanismNameText.setText(course.getMechanism_name());
            mDataBinding.teacherName.setText(course.getTeacher_name());
            // Shown as the date, a space, then start and end time joined by "-".
            mDataBinding.timeText.setText(course.getCurriculum_date() + " " + course.getCurriculum_start_time() + "-" + course.getCurriculum_end_time());
            // The default avatar covers both the loading state and a failed or missing URL.
            Glide.with(this).load(course.getTeacher_iconUrl()).placeholder(R.drawable.ic_vector_default_avatar)
                    .error(R.drawable.ic_vector_default_avatar).into(mDataBinding.teacherImag);
        }
        // Both ids come from intent extras and are null when the launcher did not supply them.
        mPresenter.getCommentList(intent.getStringExtra("mechanism_id"), intent.getStringExtra("class_id"));
        // 班级学生: 老师为学生签到、增减学生
        final Intent students = new Intent(this, StudentMessageActivity.class)
                .putExtra("meshanismId", intent.getStringExtra("mechanism_id"))
                .putExtra("practiceId", intent.getStringExtra("practice_id"))
                .putExtra("teacherId", intent.getStringExtra("teacher_id"));
        // The intent is built once in initViews, so every click reuses the same extras.
        mDataBinding.classStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(students);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_adjustment;
    }

    @Override
    protected CourseAdjustPresenter createPresenter() {
        return new CourseAdjustPresenter();
    }

    @Override
    public void updateCommentUI(ArrayList<StudentComment> comments) {
        // The count is the list size, e.g. 12 students shows "12人".
        mDataBinding.studentNum.setText(comments.size() + "人");
        // A new adapter is created on each delivery, replacing the previous one along with its
        // callback.
        CourseAdjustmentAdapter adapter = new CourseAdjustmentAdapter(this, comments, mDataBinding.recycleViews);
        // The registered callback forwards each edited comment and its row position into the
        // presenter's list, which onClickCommit later reads.
        adapter.getCommentInterface(new CourseAdjustmentAdapter.GetCommentInterface() {
            @Override
            public void getComments(int position, String comment) {
                mPresenter.setComment(position, comment);
            }
        });
        mDataBinding.recycleViews.setAdapter(adapter);
    }
}

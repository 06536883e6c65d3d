/*
 * Menu of quick-add shortcuts for an organization: each button starts the matching creation screen
 * and leaves this menu open beneath it, while cancel closes it. ButterKnife wires the buttons to
 * onClick after the layout is set. Every finish, from cancel or elsewhere, plays a slide-down exit
 * animation.
 */
package com.sybetra.music.training.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.FragmentsActivity;
import com.sybetra.music.training.course.activity.AddNewCourseActivity;
import com.sybetra.music.training.course.activity.ManagerCourseClassActivity;
import com.sybetra.music.training.course.activity.NewAddReservationActivity;
import com.sybetra.music.training.course.activity.NewAddSparringActivity;
import com.sybetra.music.training.studentmanager.activity.AddStudentActivity;
import com.sybetra.music.training.teachermanager.activity.AddTeacherActivity;

/**
 * 机构快捷新增: 课程、班级、学生、老师、预约、陪练、临时扣课, 以及机构活动 (活动、模板与订单).
 * 从首页加号由下往上滑入, 关闭时向下滑出.
 */
public class ManagerAddOreationActivity extends BActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_add_oreation);
        // Must follow setContentView, because ButterKnife looks the listed ids up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Only the ids listed here are wired; a button missing from this list never reaches the
     * switch.
     */
    @OnClick({R.id.add_course, R.id.create_class, R.id.add_student, R.id.add_teacher, R.id.add_reservation,
            R.id.add_sparring, R.id.temporary_deduction, R.id.add_activity, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_course:
                AddNewCourseActivity.startA(this);
                break;
            case R.id.create_class:
                // 班级建在课程下: 在课程班级页选择课程后新建
                startActivity(new Intent(this, ManagerCourseClassActivity.class));
                break;
            case R.id.add_student:
                startActivity(new Intent(this, AddStudentActivity.class));
                break;
            case R.id.add_teacher:
                startActivity(new Intent(this, AddTeacherActivity.class));
                break;
            case R.id.add_reservation:
                NewAddReservationActivity.startA(this);
                break;
            case R.id.add_sparring:
                NewAddSparringActivity.startA(this);
                break;
            case R.id.temporary_deduction:
                startActivity(new Intent(this, ManagerTemporaryDeduction.class));
                break;
            case R.id.add_activity:
                // The FRAGMENT_TYPE extra tells the shared FragmentsActivity host which fragment
                // to show.
                startActivity(new Intent(this, FragmentsActivity.class)
                        .putExtra(FragmentsActivity.FRAGMENT_TYPE, FragmentsActivity.MANAGER_ACTIVITY_FRAGMENT));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit runs slide_out_bottom with no enter animation (0)
        // for the screen below.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}

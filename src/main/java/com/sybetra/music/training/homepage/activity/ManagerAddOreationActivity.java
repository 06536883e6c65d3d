package com.sybetra.music.training.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.activity.AddNewCourseActivity;
import com.sybetra.music.training.course.activity.ManagerCourseClassActivity;
import com.sybetra.music.training.course.activity.NewAddReservationActivity;
import com.sybetra.music.training.course.activity.NewAddSparringActivity;
import com.sybetra.music.training.homepage.bean.ManagerOrganizeMessageBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.activity.AddStudentActivity;
import com.sybetra.music.training.teachermanager.activity.AddTeacherActivity;

/**
 * 机构快捷新增: 课程、班级、学生、老师、预约、陪练、临时扣课和活动 (拼团/联合/微页模板).
 * 从首页加号由下往上滑入, 关闭时向下滑出.
 */
public class ManagerAddOreationActivity extends BActivity {

    private ManagerActivitiesModule module = new ManagerActivitiesModule();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_add_oreation);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_course, R.id.create_class, R.id.add_student, R.id.add_teacher, R.id.add_reservation,
            R.id.add_sparring, R.id.temporary_deduction, R.id.add_pin_tuan, R.id.add_lian_he, R.id.add_wei_ye,
            R.id.tv_cancel})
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
            case R.id.add_pin_tuan:
                createActivity(0);
                break;
            case R.id.add_lian_he:
                createActivity(1);
                break;
            case R.id.add_wei_ye:
                createActivity(2);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 打开活动模板 (0 拼团, 1 联合, 2 微页), 页面需要机构的客户 ID 和名称.
     */
    private void createActivity(final int modelType) {
        module.toGetManagerMessageData(this, UserUtils.getUser(this).getSelectMechanismId(), new OnDataCallback<ManagerOrganizeMessageBean>() {
            @Override
            public void onSuccessResult(ManagerOrganizeMessageBean data) {
                Intent intent = new Intent(ManagerAddOreationActivity.this, ManagerActivityModelWebViewActivity.class);
                intent.putExtra(ManagerActivityModelWebViewActivity.CUSKET_ID, data.getPromotionMechanismInfo().getCusKeyId());
                intent.putExtra(ManagerActivityModelWebViewActivity.MECHANISM_NAME, data.getPromotionMechanismInfo().getMechanismName());
                intent.putExtra(ManagerActivityModelWebViewActivity.UNIONFLAG, "0");
                intent.putExtra(ManagerActivityModelWebViewActivity.MODEL_TYPE, modelType);
                startActivity(intent);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}

/*
 * Lets the user pick students for one class slot. getStudentList builds a query from the
 * "selectEntity" extra and loads the students returned for that week and time into a ListView.
 * submit checks the selection against the class's student amount, then posts the chosen beans on
 * EventBus and closes the screen. The list shown and the list posted are the same objects list,
 * filtered in place.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.adapter.StudentChooseAdapter;
import com.sybetra.music.training.me.bean.ClassInfoEntity;
import com.sybetra.music.training.me.bean.CustomCourseBean;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;
import com.sybetra.music.training.me.module.TeachingArrangementModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentSelectActivity extends BActivity {

    CustomCourseBean customCourseBean;
    List<StudentSelectInfoBean> objects = new ArrayList<>();
    StudentChooseAdapter studentChooseAdapter;
    ListView listView;
    /**
     * Maximum number of selectable students, taken from the entity's student amount; submit
     * refuses more than this.
     */
    private int studentsLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);
        listView = (ListView) findViewById(R.id.lv_student);
        studentChooseAdapter = new StudentChooseAdapter(this, objects);
        listView.setEmptyView(findViewById(R.id.rv_empty));
        listView.setAdapter(studentChooseAdapter);
        getStudentList();
    }

    public void onClickBack(View view) {
        finish();
    }

    public void getStudentList() {
        ClassInfoEntity selectEntity = (ClassInfoEntity) getIntent().getSerializableExtra("selectEntity");
        studentsLimit = selectEntity.getStudentAmount();
        customCourseBean = new CustomCourseBean();
        customCourseBean.setWeek(selectEntity.getWeek());
        customCourseBean.setCurriculum_start_time(selectEntity.getCurriculumStartTime());
        customCourseBean.setCurriculum_end_time(selectEntity.getCurriculumEndTime());
        // Integer.parseInt throws NumberFormatException if the mechanism id is not a decimal
        // integer, so the entity's id must be numeric.
        customCourseBean.setMechanism_id(Integer.parseInt(selectEntity.getMechanismId()));
        customCourseBean.setClass_id(String.valueOf(selectEntity.getClassId()));
        TeachingArrangementModule teachingArrangementModule = new TeachingArrangementModule();
        teachingArrangementModule.getSelectStudentByTime(this, customCourseBean, new OnDataCallback<List<StudentSelectInfoBean>>() {

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccessResult(List<StudentSelectInfoBean> data) {
                // An empty or null result hides the submit button, and the empty view set in
                // onCreate stands in for the list.
                if (data == null || data.isEmpty()) {
                    findViewById(R.id.submit).setVisibility(View.GONE);
                    return;
                }
                objects.clear();
                objects.addAll(data);
                studentChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    public void submit(View view) {
        int selectCount = 0;
        for (StudentSelectInfoBean bean : objects) {
            if (bean.getSelected()) {
                selectCount++;
            }
        }
        // Example: with a limit of 3, ticking 4 shows the dialog and returns, leaving the list and
        // the selection untouched; exactly 3 passes.
        if (selectCount > studentsLimit) {
            new MaterialDialog.Builder(this)
                    .content("本节课您最多可选" + studentsLimit + "个学生")
                    .positiveText(R.string.agree)
                    .show();
            return;
        }
        // Iterator.remove drops unselected beans in place; removing through the list inside a
        // for-each loop would throw ConcurrentModificationException.
        for (Iterator<StudentSelectInfoBean> iterator = objects.iterator(); iterator.hasNext();) {
            StudentSelectInfoBean bean = iterator.next();
            if (!bean.getSelected()) {
                iterator.remove();
            }
        }
        // Subscribers receive this List object itself; if nothing was ticked, it is empty.
        EventBus.getDefault().post(objects);
        finish();
    }
}

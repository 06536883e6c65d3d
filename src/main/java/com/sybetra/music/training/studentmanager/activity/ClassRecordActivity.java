/*
 * Shows the class record history for one student's courses, one course at a time. onCreate reads
 * the student row and its course list from the intent, sets up the list view, and loads records
 * for the first course. The left and right arrows move selectPos through courseList and reload.
 * Each load replaces the shared record list and the remaining and total counters on success, or
 * clears them on error.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.studentmanager.adapter.ClassRecordAdapter;
import com.sybetra.music.training.studentmanager.bean.CourseRecordBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassRecordActivity extends BActivity {

    /**
     * getData refills this list in place rather than reassigning it, so the list handed to the
     * adapter in initView stays the same object.
     */
    List<CourseRecordBean.ListClassRecordsEntityDOsBean> mlist = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.surplusText)
    TextView surplusText;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.classText)
    TextView classText;
    private ClassRecordAdapter adapter;
    private StudentManagermentBean.PageBean.ListBean courseAllMessage;
    private StudentManagermentModule studentManagermentModule;
    /**
     * Courses the arrows step through, in intent order. onCreate replaces this initial list with
     * the one passed in the intent.
     */
    private List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> courseList= new ArrayList<>();
    /**
     * Index into courseList of the course being shown. The arrow checks keep it within 0 to
     * size-1.
     */
    private int selectPos = 0;
    @BindView(R.id.leftImag)
    ImageView leftImag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_record);
        studentManagermentModule = new StudentManagermentModule();
        //学生课程信息
        Intent intent = getIntent();
        courseAllMessage = (StudentManagermentBean.PageBean.ListBean) intent.getSerializableExtra("courseAllMessage");
        courseList = (List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean>) intent.getSerializableExtra("courseList");
        // Binding must happen before initView, which uses recycler_view.
        ButterKnife.bind(this);
        initView();
        // With an empty course list nothing is loaded and the header stays blank. Both arrows then
        // only show their toast; on the right arrow, 0 < -1 is false.
        if(courseList.size() > 0){
            getData(courseList.get(selectPos).getCourseId(),courseAllMessage.getStudentId(),courseAllMessage.getMechanismId());
            courseName.setText(courseList.get(selectPos).getCourseName());
            // A blank class name shows no suffix. Otherwise the class name is wrapped in
            // parentheses after the course name.
            if(TextUtils.isEmpty(courseList.get(selectPos).getClassName())){
                classText.setText("");
            }else{
                classText.setText("("+courseList.get(selectPos).getClassName()+")");
            }

        }
    }

    private void getData(int courseId,int studentId,int mechanismId) {
        studentManagermentModule.getCourseRecordList(this, courseId,studentId,mechanismId, new OnDataCallback<HttpResult<CourseRecordBean>>() {
            @Override
            public void onSuccessResult(HttpResult<CourseRecordBean> data) {
                // Clearing before addAll makes each load replace the previous course's records
                // rather than append to them.
                mlist.clear();
                surplusText.setText(""+data.getData().getLeaveCourseNum());
                totalNum.setText(""+data.getData().getCourseDayNum());
                mlist.addAll(data.getData().getListClassRecordsEntityDOs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                // On failure the list and counters are emptied. This keeps the previous course's
                // data from showing under the new course name, which the caller has already set.
                mlist.clear();
                surplusText.setText("");
                totalNum.setText("");
                adapter.notifyDataSetChanged();
                ToastUtils.showToast(ClassRecordActivity.this, errMsg);

            }
        });
    }

    private void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassRecordAdapter(this, mlist);
        recycler_view.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back,R.id.leftImag,R.id.changeImag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
                break;
            //左
            case R.id.leftImag:
                // Stops at the first course. Example: at index 0 a tap only shows the first-page
                // toast.
                if(selectPos > 0){
                    selectPos--;
                    getData(courseList.get(selectPos).getCourseId(),courseAllMessage.getStudentId(),courseAllMessage.getMechanismId());
                    courseName.setText(courseList.get(selectPos).getCourseName());
                    if(TextUtils.isEmpty(courseList.get(selectPos).getClassName())){
                        classText.setText("");
                    }else{
                        classText.setText("("+courseList.get(selectPos).getClassName()+")");
                    }
                }else{
                    ToastUtils.showToast(this,"当前为首页");
                }
                break;
            //右
            case R.id.changeImag:
                // Example: with 3 courses, index 2 is the last, so a tap there only shows the
                // last-page toast.
                if(selectPos < courseList.size()-1){
                    selectPos++;
                    getData(courseList.get(selectPos).getCourseId(),courseAllMessage.getStudentId(),courseAllMessage.getMechanismId());
                    courseName.setText(courseList.get(selectPos).getCourseName());
                    if(TextUtils.isEmpty(courseList.get(selectPos).getClassName())){
                        classText.setText("");
                    }else{
                        classText.setText("("+courseList.get(selectPos).getClassName()+")");
                    }
                }else{
                    ToastUtils.showToast(this,"当前为最后一页");
                }
                break;
        }
    }
}

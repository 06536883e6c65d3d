/*
 * Edits one student: the entry arrives as the Serializable extra "studentBean", its name and phone
 * fill the two edit fields, and its course list feeds the adapter. On start getData loads the
 * institution's course price list into coursePriceList. The add-course button later filters that
 * list down to the courses the student already has before opening CourseAddDialog. The save button
 * checks that name and phone are filled, rebuilds the course list from the adapter's data, and
 * posts the whole record as JSON through studentMessageUpdate, closing the screen on success.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.adapter.UpdateStudentMessageAdapter;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.RequestMessageBean;
import com.sybetra.music.training.studentmanager.bean.StudentAddCourseBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.studentmanager.view.CourseAddDialog;
import com.sybetra.music.training.teachermanager.view.ScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class UpdateStudentMessageActivity extends AppCompatActivity {
    @BindView(R.id.updateRecer)
    RecyclerView updateRecer;
    private UpdateStudentMessageAdapter adapter;
    /**
     * Courses the student is enrolled in, copied from the passed entry in onCreate and shown by
     * the adapter.
     */
    List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mLists = new ArrayList<>();
    @BindView(R.id.my_name)
    EditText my_name;
    @BindView(R.id.my_phone)
    EditText my_phone;
    @BindView(R.id.bt_cost_class)
    Button bt_cost_class;
    @BindView(R.id.addCourseTime)
    TextView addCourseTime;

    private StudentManagermentModule studentManagermentModule;

    /**
     * Student entry received from the calling screen; onCreate reads it, and so does the
     * add-course button.
     */
    StudentManagermentBean.PageBean.ListBean bean;
    private ManagerTemporaryModule teacherModule;
    /**
     * Course list for the save request; each save tap clears it first so repeated taps do not pile
     * up entries.
     */
    List<StudentAddCourseBean.StudentCourseListBean> requestList = new ArrayList<>();
    /**
     * Every course offered by the selected institution, as returned by getData; it is only ever
     * appended to.
     */
    private List<CoursePriceBean.DataBean> coursePriceList = new ArrayList<>();
    /**
     * Entries of coursePriceList whose names match the student's current courses, rebuilt on each
     * add-course tap.
     */
    private List<CoursePriceBean.DataBean> alreadyCourse = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_student_message);
        ButterKnife.bind(this);
        teacherModule = new ManagerTemporaryModule();
        studentManagermentModule = new StudentManagermentModule();
        // The caller must supply this extra, because the next line dereferences it without a
        // check.
        bean = (StudentManagermentBean.PageBean.ListBean) getIntent().getSerializableExtra("studentBean");
        mLists.addAll(bean.getStudentCourseList());
        my_name.setText(bean.getStudentName());
        my_phone.setText(bean.getStudentPhone());
        // The cursor goes to the end of each prefilled field so typing continues after the
        // existing text.
        my_phone.setSelection(my_phone.getText().toString().length());
        my_name.setSelection(my_name.getText().toString().length());
        initView();
        getData();

    }

    private void initView() {
        updateRecer.setLayoutManager(new ScrollLinearLayoutManager(this));
        adapter = new UpdateStudentMessageAdapter(this, mLists);
        updateRecer.setAdapter(adapter);


    }


    @OnClick({R.id.iv_back, R.id.bt_cost_class,R.id.addCourseTime})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addCourseTime:
                // Copies the student's identity and class fields into the object CourseAddDialog
                // takes.
                UpdateStudentSuccessBean bean2 = new UpdateStudentSuccessBean();
                bean2.setCourseName(bean.getCourseName());
                bean2.setCourseId(bean.getCourseId());
                bean2.setClassId(bean.getClassId());
                bean2.setClassName(bean.getClassName());
                bean2.setMechanismId(bean.getMechanismId());
                bean2.setStudentId(bean.getStudentId());
                bean2.setStudentName(bean.getStudentName());
                bean2.setStudentPhone(bean.getStudentPhone());
                bean2.setClassNum(bean.getClassNum());
                alreadyCourse.clear();
                // Matches by course name only: for each enrolled course, every price entry with
                // the same name is collected. For example, enrolled courses A and B against a
                // price list of A and C gives [A], and a price entry that matches two enrolled
                // courses is added twice.
                for(int i=0;i<mLists.size();i++){
                    for(int j=0;j<coursePriceList.size();j++){
                        if(mLists.get(i).getCourseName().equals(coursePriceList.get(j).getCourseName())){
                            alreadyCourse.add(coursePriceList.get(j));
                        }
                    }
                }

                CourseAddDialog dialog = new CourseAddDialog(UpdateStudentMessageActivity.this, bean2,"", alreadyCourse);
                dialog.show();
                break;
            case R.id.bt_cost_class:
                requestList.clear();
                // Name is checked before phone, so when both are empty only the name toast
                // appears.
                if (TextUtils.isEmpty(my_name.getText().toString())) {
                    ToastUtils.showToast(UpdateStudentMessageActivity.this, "名字不能为空");
                } else if (TextUtils.isEmpty(my_phone.getText().toString())) {
                    ToastUtils.showToast(UpdateStudentMessageActivity.this, "联系电话不能为空");
                } else {
                    StudentAddCourseBean bean1 = new StudentAddCourseBean();
                    bean1.setStudentPhone(my_phone.getText().toString());
                    bean1.setMechanismId(UserUtils.getUser(UpdateStudentMessageActivity.this).getSelectMechanismId());
                    bean1.setStudentName(my_name.getText().toString());
                    bean1.setStudentId(bean.getStudentId());
                    // Student number and verification code are sent as empty strings here.
                    bean1.setStudentNumber("");
                    bean1.setVerifyCode("");
                    //请求的课程list 集合
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        StudentAddCourseBean.StudentCourseListBean bean = new StudentAddCourseBean.StudentCourseListBean();
                        bean.setClassId(adapter.getData().get(i).getClassId());
                        bean.setClassName(adapter.getData().get(i).getClassName());
                        bean.setCourseId(adapter.getData().get(i).getCourseId());
                        bean.setCourseName(adapter.getData().get(i).getCourseName());
                        requestList.add(bean);
                    }
                    bean1.setStudentCourseList(requestList);
                    Gson gson = new Gson();
                    // The bean is turned into JSON with Gson and wrapped by RetrofitManager into
                    // the request body.
                    RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean1));
                    studentManagermentModule.studentMessageUpdate(UpdateStudentMessageActivity.this, body, new OnDataCallback<ManagerHttpResult>() {
                        @Override
                        public void onSuccessResult(ManagerHttpResult response) {
                            // The server's message is shown and the screen closes; on error
                            // nothing is shown and the screen stays open.
                            ToastUtils.showToast(UpdateStudentMessageActivity.this, response.getMsg());
                            finish();

                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });


                }
                break;

        }
    }

    private void getData() {

        // Only the selected mechanism id is sent; this local bean hides the student field of the
        // same name.
        RequestMessageBean bean = new RequestMessageBean();
        bean.setMechanismId(UserUtils.getUser(UpdateStudentMessageActivity.this).getSelectMechanismId());
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean));
        studentManagermentModule.toGetCourseMessage(this, body, new OnDataCallback<CoursePriceBean>() {
            @Override
            public void onSuccessResult(CoursePriceBean response) {
                List<CoursePriceBean.DataBean> data = response.getData();
                // The add-course button matches against this list, so its result depends on this
                // response having arrived.
                coursePriceList.addAll(data);
            }

            @Override
            public void onError(String errMsg) {
            }
        });


    }


}

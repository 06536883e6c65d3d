/*
 * Lets a manager add a course, and optionally a class, to an existing student passed in the intent
 * as "studentBean". The student's current courses are copied into requestList, followed by one
 * trailing entry. A single options picker is used to choose either a course, from the list getData
 * fetches once, or a class, from the list getAllClass fetches for the current course. Each pick is
 * written into the trailing entry and the selection fields. Confirm sends the whole list as a
 * student update and, on success, opens CourseAddDialog with the chosen course and class.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.adapter.AddCourseAdapter;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.RequestMessageBean;
import com.sybetra.music.training.studentmanager.bean.StudentAddCourseBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.studentmanager.view.CourseAddDialog;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AddCourseActivity extends BActivity {

    /**
     * The one picker serves both selections. setPicker replaces its items before each show, and
     * isSelectCourse records which list is loaded.
     */
    private OptionsPickerView<String> optionsPickerView;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.studentPhone)
    TextView studentPhone;
    @BindView(R.id.textClass)
    TextView textClass;
    @BindView(R.id.textCourse)
    TextView textCourse;
    /**
     * Holds display names in the same order as classListBeans, so one picker index selects from
     * both lists.
     */
    private List<String> classList = new ArrayList<>();
    /**
     * Filled together with coursePriceList from the same response, so options1 indexes both lists.
     */
    private List<String> courseList = new ArrayList<>();
    @BindView(R.id.courseRecycler)
    RecyclerView courseRecycler;

    List<ManagerCourseClassBean.ClassListBean> classListBeans = new ArrayList<>();
    private List<ManagerClassNameBean.CourseBean> courseListBeans = new ArrayList<>();
    private ManagerTemporaryModule teacherModule;
    /**
     * Zero until a course is picked; getAllClass asks for the classes of whatever value this
     * holds.
     */
    private int courseId = 0;
    /**
     * True while the picker holds courses and false while it holds classes; onClick sets it before
     * the picker is filled.
     */
    private boolean isSelectCourse = false;
    /**
     * Zero when no class is chosen, including after a course change resets it.
     */
    private int classId = 0;
    /**
     * The request payload: one entry per existing course plus the trailing entry the picker edits.
     * Only initView adds to this list, so the last index is always that trailing entry.
     */
    private List<StudentAddCourseBean.StudentCourseListBean> requestList = new ArrayList<>();
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * The student's existing course entries; the adapter displays this list, not requestList.
     */
    List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mLists = new ArrayList<>();
    StudentManagermentBean.PageBean.ListBean bean;
    private AddCourseAdapter addCourseAdapter;
    private List<CoursePriceBean.DataBean> coursePriceList = new ArrayList<>();
    private StudentManagermentModule studentManagermentModule;
    /**
     * selectClassName, coursePrice and selectCourseName keep the latest picks for the dialog
     * opened after a successful update.
     */
    private String selectClassName="";
    private int coursePrice;
    private String selectCourseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course);
        ButterKnife.bind(this);
        teacherModule = new ManagerTemporaryModule();
        studentManagermentModule = new StudentManagermentModule();

        // The extra must be a ListBean whose course list is non-null, or the addAll below throws
        // before the screen is set up.
        bean = (StudentManagermentBean.PageBean.ListBean) getIntent().getSerializableExtra("studentBean");
        mLists.addAll(bean.getStudentCourseList());
        studentName.setText(bean.getStudentName());
        studentPhone.setText(bean.getStudentPhone());
        // initView needs the bound views and a filled mLists, so it runs last.
        initView();
    }

    /**
     * Fetches the courses and prices for the selected mechanism id and appends them to
     * coursePriceList and courseList. It is called once from initView, so neither list is cleared
     * first. Errors are ignored, which leaves both lists empty.
     */
    private void getData() {
        RequestMessageBean bean = new RequestMessageBean();
        bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean));
        studentManagermentModule.toGetCourseMessage(this, body, new OnDataCallback<CoursePriceBean>() {
            @Override
            public void onSuccessResult(CoursePriceBean data) {
                List<CoursePriceBean.DataBean> data1 = data.getData();
                if (data1 != null) {
                    coursePriceList.addAll(data1);
                }
                // Names are added in response order, so courseList stays index-aligned with
                // coursePriceList.
                if (data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        courseList.add(data.getData().get(i).getCourseName());
                    }
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Builds requestList from the student's current courses, attaches the adapter, starts the
     * course fetch, and builds the shared picker. The picker's callback writes each chosen item
     * into the last requestList entry.
     */
    private void initView() {
        for (int i = 0; i < mLists.size(); i++) {
            // Only the class and course ids and names are copied; the other fields of the new
            // entry keep their defaults.
            StudentAddCourseBean.StudentCourseListBean courseBean = new StudentAddCourseBean.StudentCourseListBean();
            courseBean.setClassId(mLists.get(i).getClassId());
            courseBean.setClassName(mLists.get(i).getClassName());
            courseBean.setCourseId(mLists.get(i).getCourseId());
            courseBean.setCourseName(mLists.get(i).getCourseName());
            requestList.add(courseBean);
        }
        // trailing empty entry receives the course and class chosen in the picker
        requestList.add(new StudentAddCourseBean.StudentCourseListBean());
        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        addCourseAdapter = new AddCourseAdapter(this, mLists);
        courseRecycler.setAdapter(addCourseAdapter);

        // The fetch is asynchronous, so until it returns courseList is empty and a course pick
        // returns early.
        getData();
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // options1 is the index in whichever list the picker was last loaded with.
                    if (isSelectCourse) {
                        if (courseList.size() == 0) {
                            return;
                        }
                        textCourse.setText(courseList.get(options1));
                        textCourse.setTextColor(Color.parseColor("#747474"));
                        // The same options1 indexes coursePriceList, which relies on its alignment
                        // with courseList.
                        int newCourseId = coursePriceList.get(options1).getCourseId();
                        // Classes belong to a course, so choosing a different course drops the
                        // class choice: classId and the class name are cleared, the label returns
                        // to its grey prompt, and the trailing entry loses its class. For example,
                        // course 5 with class 12 followed by course 7 leaves classId 0, while
                        // picking course 5 again keeps class 12.
                        if (newCourseId != courseId) {
                            classId = 0;
                            selectClassName = "";
                            textClass.setText("请选择班级");
                            textClass.setTextColor(Color.parseColor("#a3a3a3"));
                            requestList.get(requestList.size() - 1).setClassName(null);
                            requestList.get(requestList.size() - 1).setClassId(0);
                        }
                        courseId = newCourseId;
                        coursePrice = coursePriceList.get(options1).getCoursePrice();
                        selectCourseName = courseList.get(options1);
                        requestList.get(requestList.size() - 1).setCourseName(courseList.get(options1));
                        requestList.get(requestList.size() - 1).setCourseId(courseId);
                    } else {
                        if (classList.size() == 0) {
                            return;
                        }
                        textClass.setText(classList.get(options1));
                        textClass.setTextColor(Color.parseColor("#747474"));
                        // getAllClass filled classListBeans alongside classList, so the same index
                        // gives the class id.
                        classId = classListBeans.get(options1).getClassId();
                        selectClassName = classList.get(options1);
                        requestList.get(requestList.size() - 1).setClassName(classList.get(options1));
                        requestList.get(requestList.size() - 1).setClassId(classId);
                    }
                } catch (Exception e) {
                    // An exception such as an index outside a list is printed, and the rest of
                    // that pick is skipped.
                    e.printStackTrace();
                }
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect
                                // before the dialog closes. Cancel only dismisses, so nothing is
                                // applied.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });

                    }
                })
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();
    }

    @OnClick({R.id.iv_back, R.id.selectCourse, R.id.selectClass, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.selectCourse:
                // The flag is set before the picker is filled so that its callback treats the pick
                // as a course.
                isSelectCourse = true;
                optionsPickerView.setPicker(courseList);
                // The selection is reset to the first item each time the picker opens.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
            case R.id.selectClass:
                isSelectCourse = false;
                // The class picker opens only when getAllClass returns a non-empty list for the
                // current courseId.
                getAllClass();
                break;
            case R.id.bt_confirm:
                // Confirm is refused only while the course label still reads this prompt string. A
                // class is not required.
                if ("请选择课程".equals(textCourse.getText().toString())) {
                    ToastUtils.showToast(this, "请选择课程");
                    return;
                }
                // The update carries the student's identity from the intent bean, the selected
                // mechanism id, an empty number and verify code, and the full requestList,
                // existing courses included.
                StudentAddCourseBean bean = new StudentAddCourseBean();
                bean.setStudentPhone(this.bean.getStudentPhone());
                bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                bean.setStudentName(this.bean.getStudentName());
                bean.setStudentId(this.bean.getStudentId());
                bean.setStudentNumber("");
                bean.setVerifyCode("");
                bean.setStudentCourseList(requestList);
                Gson gson = new Gson();
                RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                studentManagermentModule.studentMessageUpdate(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                    @Override
                    public void onSuccessResult(ManagerHttpResult data) {

                        // On success, a bean with the new course and class plus the student's
                        // details and class count goes to CourseAddDialog together with the full
                        // course price list.
                        UpdateStudentSuccessBean bean=new UpdateStudentSuccessBean();
                        bean.setClassId(classId);
                        bean.setClassName(selectClassName);
                        bean.setMechanismId(AddCourseActivity.this.bean.getMechanismId());
                        bean.setStudentId(AddCourseActivity.this.bean.getStudentId());
                        bean.setStudentName(AddCourseActivity.this.bean.getStudentName());
                        bean.setStudentPhone(AddCourseActivity.this.bean.getStudentPhone());
                        bean.setClassNum(AddCourseActivity.this.bean.getClassNum());
                        bean.setCourseId(courseId);
                        bean.setCoursePrice(coursePrice);
                        bean.setCourseName(selectCourseName);

                        CourseAddDialog dialog = new CourseAddDialog(AddCourseActivity.this, bean, "toStudentManager",coursePriceList);
                        dialog.show();
                    }

                    // Update failures are ignored: nothing is shown and the screen stays open.
                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
        }
    }

    /**
     * Fetches the classes of the current courseId and, when there are any, loads their names into
     * the picker and shows it. Both class lists are cleared first so repeated calls do not pile
     * up. A null or empty result leaves them empty and opens nothing, and errors are ignored.
     */
    public void getAllClass() {
        studentManagermentModule.getWebMechanismCourseClassInfo(this, courseId, new OnDataCallback<List<ManagerCourseClassBean.ClassListBean>>() {
            @Override
            public void onSuccessResult(List<ManagerCourseClassBean.ClassListBean> data) {
                classListBeans.clear();
                classList.clear();
                if (data != null) {
                    classListBeans.addAll(data);
                }
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        classList.add(data.get(i).getClassName());
                    }
                    optionsPickerView.setPicker(classList);
                    optionsPickerView.setSelectOptions(0);
                    optionsPickerView.show();
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
}

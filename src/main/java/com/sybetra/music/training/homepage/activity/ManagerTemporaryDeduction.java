/*
 * Runs the screen for a temporary lesson deduction: the user picks a course, then a teacher
 * offered for that course, then students on a separate screen whose choice comes back over
 * EventBus, and enters an hour count and a remark. courseId and teacherId start at -1, and that
 * value blocks the teacher, student and submit actions until a choice is made. A single options
 * picker serves both course and teacher choice, and isTeacherClick decides which list a confirmed
 * position applies to. When a DATA_KEY message extra is present, the fields are prefilled and
 * submit goes through decutionCourseAgain, which posts one entry per student; otherwise submit
 * posts one TemporaryDecuBean carrying the student list. onResume checks the deduction permission,
 * and for a manager it can hide the cost section.
 */
package com.sybetra.music.training.homepage.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.deductlessonsmanager.DeductModule;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.homepage.adapter.ManagertemporaryDeductionAdapter;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryTeacherBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.bean.TemporaryDecuBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.TemporaryCorseDecutionBean;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
        临时扣课
 */
public class ManagerTemporaryDeduction extends BActivity {

    /**
     * Intent key of the earlier deduction record; onCreate reads it only when the DATA_KEY extra
     * is present.
     */
    public static final String STUDENT_MESSAGE = "STUDENT_MESSAGE";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.classHourEdit)
    EditText classHourEdit;
    @BindView(R.id.teacherNameText)
    TextView teacherNameText;
    @BindView(R.id.selsetClass)
    LinearLayout selsetClass;
    @BindView(R.id.teacherLinear)
    LinearLayout teacherLinear;
    @BindView(R.id.studentLinear)
    LinearLayout studentLinear;
    @BindView(R.id.studentRecy)
    RecyclerView studentRecy;
    @BindView(R.id.bt_confirm_class)
    Button bt_confirm_class;
    /**
     * Shared by course and teacher selection; the list given to setPicker and the isTeacherClick
     * flag together decide what a confirmed position means.
     */
    OptionsPickerView<String> organizePickerView;
    @BindView(R.id.classWarnEdit)
    EditText classWarnEdit;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.fl_cost_class)
    FrameLayout fl_cost_class;

    /**
     * Refilled each time the course picker opens; courseNameList holds the names in the same
     * order, so a picker position indexes both lists.
     */
    private List<ManagerClassNameBean.CourseBean> courseList = new ArrayList<>();
    /**
     * -1 means no course is chosen yet; teacher lookup, student selection and submit all refuse to
     * proceed on this value.
     */
    private int courseId = -1;
    private List<String> courseNameList = new ArrayList<>();
    /**
     * Parallel to teacherAllList, which holds the names in the same order; a picker position gives
     * the name from one list and the id from the other.
     */
    private List<ManagerTemporaryTeacherBean.TeacherBean> teacherList = new ArrayList<>();
    private List<String> teacherAllList = new ArrayList<>();
    /**
     * False while the picker shows courses, true while it shows teachers; both picker buttons
     * reset it to false.
     */
    private boolean isTeacherClick = false;
    /**
     * Students shown in the grid and sent on submit; the adapter holds this same list object, so
     * it is changed in place and then notifyDataSetChanged is called.
     */
    private List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
    /**
     * -1 means no teacher is chosen yet; submit is refused while it stays at this value.
     */
    private int teacherId = -1;
    /**
     * The selected students in the shape the new-deduction request expects; onMessageEvent
     * rebuilds it, and only the non-resubmission path sends it.
     */
    private List<TemporaryDecuBean.TemporaryStudengtBean> temporaryStudengList = new ArrayList<>();
    /**
     * Ids of the currently selected students; rebuilt before the student screen opens and passed
     * to it under the key "studentId".
     */
    private List<Integer> studentId =new ArrayList<>();
    private ManagertemporaryDeductionAdapter adapter;
    private ManagerTemporaryModule module;
    /**
     * Sent as the "type" extra to the student selection screen.
     */
    private static final String type = "STUDENT_TEMPORARY";
    private User user;
    private List<DeductRecordBean.StudentEntitiesBean> studentEntities = new ArrayList<>();
    /**
     * Earlier deduction record; when present it supplies the course date/time and mechanism id of
     * each resubmitted entry. It may be null.
     */
    private DeductRecordBean.DeductBean againDeducBean;
    private List<TemporaryCorseDecutionBean> againDecutionCourse = new ArrayList<>();
    DeductModule deductModule = new DeductModule();

    /**
     * Non-null only when the screen was opened with DATA_KEY; this switches submit into the
     * resubmission path.
     */
    private ManagerToDoMessageBean.MessageDataBean temporaryDeductionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_temporary_deduction);
        // Registered here so onMessageEvent receives the student list; onDestroy balances it with
        // unregister.
        EventBus.getDefault().register(this);
        user=UserUtils.getUser(this);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        temporaryDeductionBean = (ManagerToDoMessageBean.MessageDataBean) intent.getSerializableExtra("DATA_KEY");

        if (temporaryDeductionBean!=null){
            className.setText(temporaryDeductionBean.getCourseName());
            // Appending "" turns the numeric count into text for the edit field.
            classHourEdit.setText(temporaryDeductionBean.getCountLesson()+"");
            teacherNameText.setText(temporaryDeductionBean.getTeacherName());
            classWarnEdit.setText(temporaryDeductionBean.getRemark());

            courseId=temporaryDeductionBean.getCourseId();
            // The teacher id arrives as a string; an empty value leaves teacherId at -1, so submit
            // asks for a teacher.
            if (!TextUtils.isEmpty(temporaryDeductionBean.getTeacherId())){
                teacherId=Integer.parseInt(temporaryDeductionBean.getTeacherId());
            }


            againDeducBean = (DeductRecordBean.DeductBean) intent.getSerializableExtra(STUDENT_MESSAGE);
//            判断是否是重新扣课

            if (againDeducBean!=null){
                studentEntities = againDeducBean.getStudentEntities();
            }

            // Without a record, studentEntities stays the empty initial list and the grid starts
            // empty. The copy happens before initRecyclerView builds the adapter, so prefilled
            // students show on the first layout.
            for (int i = 0; i < studentEntities.size(); i++) {
                ManagerTemporaryStudentBean.StudentBean studentBean = new ManagerTemporaryStudentBean.StudentBean();
                studentBean.setStudentName(studentEntities.get(i).getStudentName());
                studentBean.setStudentId(studentEntities.get(i).getStudentId());
                studentList.add(studentBean);
            }
        }
        // The module and the picker must exist before any click handler runs, because onClick uses
        // both.
        module = new ManagerTemporaryModule();
        initNoLinkOptionsPicker();
        initRecyclerView();
    }

    /**
     * Id sent to the permission request: the parsed manager id for a manager, otherwise the
     * selected teacher id.
     */
    private long requestUserId;
    private int indentyType;
    @Override
    protected void onResume() {
        super.onResume();
//        查看当前角色的扣课权限
        //判断当前身份
        if ("manager".equals(user.getIdentity())) {
            indentyType = 2;//机构管理员
            requestUserId=Long.parseLong(user.getManagerId());
        } else {
            indentyType = 1;//教师
            requestUserId = user.getSelectTeacherId();
        }
        // Runs on every resume, including the return from the student screen, so the permission is
        // checked again each time.
        deductModule.toGetDecutionCoursePermission(this, requestUserId,
                user.getSelectMechanismId(),
                indentyType, new OnDataCallback<HttpResult<ManagerDecutionCoursePermissionBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<ManagerDecutionCoursePermissionBean> data) {
//                        0是无权限
                        if ("manager".equals(user.getIdentity()) && data!=null && data.getData().getWebDeductLessonsEntity() != null){
                            if (data.getData().getWebDeductLessonsEntity().getOperateDeductAuthorization() ==0){
                                fl_cost_class.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    private void initRecyclerView() {
        // Puts the cursor after any prefilled hour count.
        classHourEdit.setSelection(classHourEdit.getText().length());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Four students per row.
        gridLayoutManager.offsetChildrenVertical(16);
        studentRecy.setLayoutManager(gridLayoutManager);
        studentRecy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above and below each cell, so neighbouring rows end up 20dp apart.
                outRect.bottom = DensityUtil.dp2px(10);
                outRect.top = DensityUtil.dp2px(10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        adapter = new ManagertemporaryDeductionAdapter(this, studentList);
        studentRecy.setAdapter(adapter);

    }
//  重新扣课的接口
    public void decutionCourseAgain(){

        // Cleared so a repeated submit does not send entries from an earlier attempt.
        againDecutionCourse.clear();
        // One request entry per currently selected student.
        for (int i = 0; i < studentList.size(); i++) {
            TemporaryCorseDecutionBean stubean = new TemporaryCorseDecutionBean();

            stubean.setClassId(null);
            if (againDeducBean != null) {
                // Course date/time and mechanism id come only from the earlier record; without one
                // they stay unset on each entry.
                stubean.setCourseDateTime(againDeducBean.getCourseDateTime());
            }
            stubean.setStudentId(studentList.get(i).getStudentId());
            stubean.setSignType(1);
            if (againDeducBean != null) {
                stubean.setMechanismId(againDeducBean.getMechanismId());
            }
            // The same course, teacher, remark and hour count go on every entry; only the student
            // id differs.
            stubean.setTeacherId(teacherId);

            stubean.setCourseId(courseId);

            stubean.setDeductCourseComment(classWarnEdit.getText().toString());
            // An empty hour field leaves the count unset on the entry and the request still goes
            // out. The new-deduction path rejects that case instead.
            if (!TextUtils.isEmpty(classHourEdit.getText().toString())) {
                // A non-numeric hour count stops the request.
                try {
                    stubean.setCountLesson(Integer.parseInt(classHourEdit.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, "请输入扣课课时");
                    // Returning here sends nothing; entries already added stay in the list until
                    // the next call clears it.
                    return;
                }
            }
            stubean.setDeductionTypeFlag(6);
            // The updater id is set only when the user has a manager id; the updater name is set
            // in every case.
            if (!TextUtils.isEmpty(UserUtils.getUser(this).getManagerId())){
                stubean.setManageUpdaterId(Integer.parseInt(UserUtils.getUser(this).getManagerId()));
            }
            stubean.setManageUpdaterName(UserUtils.getUser(this).getManagerName());
            againDecutionCourse.add(stubean);

        }
        Gson gson = new Gson();
        // The whole list is serialised as one JSON array in a single request body.
        okhttp3.RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(againDecutionCourse));
        RetrofitManager.toSubscribe(ApiClient.getApiService().decutionTemporaryCourse(requestBody),new ProgressSubscriber(this,new RequestImpl<HttpResult>(){

            /**
             * 下一步
             *
             * @param result 响应体
             */
            @Override
            public void onNext(HttpResult result) {
                // Only code 200 closes the screen; any other code shows the server message and
                // leaves the form open for another try.
                if (result.getCode() ==200) {
                    ToastUtils.showToast(ManagerTemporaryDeduction.this,"重新扣课成功");
                    finish();
                }else{
                    ToastUtils.showToast(ManagerTemporaryDeduction.this,result.getMsg());
                }

            }


        }));
    }

    @OnClick({R.id.iv_back, R.id.studentSelsect, R.id.selsetClass, R.id.teacherLinear, R.id.bt_confirm_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.selsetClass:
                SoftInputUtil.hideSoftInput(this);
                // Fetches the mechanism's courses each time the row is tapped, so the picker
                // always shows the latest list.
                module.getTemporaryCourse(this, UserUtils.getUser(this).getSelectMechanismId() + "", new OnDataCallback<ManagerClassNameBean>() {
                    @Override
                    public void onSuccessResult(ManagerClassNameBean data) {

                        courseList.clear();
                        if (data.getMechanismCourseInfoList() != null) {
                            courseList.addAll(data.getMechanismCourseInfoList());
                        }
                        courseNameList.clear();
                        for (int i = 0; i < courseList.size(); i++) {
                            courseNameList.add(courseList.get(i).getCourseName());
                        }
                        // Sets course mode before the picker opens, which also clears a flag left
                        // true by a failed or empty teacher lookup. With an empty list the picker
                        // still opens, and the size guards in onOptionsSelect ignore the choice.
                        isTeacherClick = false;
                        organizePickerView.setPicker(courseNameList);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();

                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
            case R.id.teacherLinear:
                SoftInputUtil.hideSoftInput(this);
                // Teachers are looked up per course, so a course must be chosen first.
                if (courseId == -1) {
                    ToastUtils.showToast(this, "请选择课程");
                } else {
                    // Set before the request returns, so the picker knows it is in teacher mode
                    // once it opens.
                    isTeacherClick = true;
                    module.getTemporaryTeacher(this, courseId + "", new OnDataCallback<ManagerTemporaryTeacherBean>() {
                        @Override
                        public void onSuccessResult(ManagerTemporaryTeacherBean data) {
                            teacherList.clear();
                            teacherList.addAll(data.getTeacherDTO());
                            teacherAllList.clear();
                            for (int i = 0; i < teacherList.size(); i++) {
                                teacherAllList.add(teacherList.get(i).getTeacherName());
                            }
                            // An empty result shows a toast instead of an empty picker.
                            if (teacherAllList.size()>0) {
                                organizePickerView.setPicker(teacherAllList);
                                organizePickerView.setSelectOptions(0);
                                organizePickerView.show();
                            }else {
                                ToastUtils.showToast(ManagerTemporaryDeduction.this,"暂无老师可选");
                            }
                        }


                        @Override
                        public void onError(String errMsg) {

                        }
                    });


                }
                break;
            case R.id.bt_confirm_class:
                // Checks run in this order: course, teacher, then at least one student. The hour
                // count is checked later, inside each submit path.
                if (courseId == -1) {
                    ToastUtils.showToast(this, "请选择课程");
                } else if (teacherId == -1) {
                    ToastUtils.showToast(this, "请选择老师");

                } else if (studentList.size() == 0) {
                    ToastUtils.showToast(this, "请选择学生");
                } else {
                    if (temporaryDeductionBean!=null){
                        decutionCourseAgain();
                    }else {
                        TemporaryDecuBean bean = new TemporaryDecuBean();
                        bean.setCourseId(courseId);
                        bean.setCourseName(className.getText().toString());
                        // The mechanism id comes from the current user's selection, not from any
                        // earlier record.
                        bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                        bean.setTeacherId(teacherId);
                        bean.setTeacherName(teacherNameText.getText().toString());
                        if (TextUtils.isEmpty(classHourEdit.getText().toString())) {
                            ToastUtils.showToast(this, "请输入扣课课时");
                        } else {
                            // If the text is not an integer, the request is not sent.
                            try {
                                bean.setDeductCourseNum(Integer.parseInt(classHourEdit.getText().toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(this, "请输入扣课课时");
                                return;
                            }
                            bean.setDeductCourseComment(classWarnEdit.getText().toString());
                            // In this path studentList is filled only by onMessageEvent, so this
                            // list always matches the students shown.
                            bean.setStudentList(temporaryStudengList);
                            Gson gson = new Gson();
                            RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                            module.emporarytDeuction(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                                @Override
                                public void onSuccessResult(ManagerHttpResult data) {

                                    // Any successful callback shows the server message and closes
                                    // the screen; an error leaves the form as it is.
                                    ToastUtils.showToast(ManagerTemporaryDeduction.this, data.getMsg());
                                    finish();
                                }

                                @Override
                                public void onError(String errMsg) {

                                }
                            });
                        }
                    }
                }

                break;
            case R.id.studentSelsect:
                SoftInputUtil.hideSoftInput(this);
                if (courseId == -1) {
                    ToastUtils.showToast(this, "请选择课程");
                } else {
                    // The cast to ArrayList works because the field was created as an ArrayList.
                    studentId.clear();
                    for (int i = 0; i < studentList.size(); i++) {
                        studentId.add(studentList.get(i).getStudentId());

                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("courseId", courseId + "");
                    bundle.putIntegerArrayList("studentId", (ArrayList<Integer>) studentId);
                    // The students chosen on that screen come back through onMessageEvent.
                    ManagerTemporaryStudentActivity.startB(ManagerTemporaryDeduction.this, bundle);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because it updates views. EventBus matches on the erased List
     * type, so any List posted to the default bus reaches this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        // Replaces the whole selection instead of merging with it, and rebuilds the request-shaped
        // copy from the new list.
        temporaryStudengList.clear();
        studentList.clear();
        studentList.addAll(listBeans);
        for (int i = 0; i < studentList.size(); i++) {
            TemporaryDecuBean.TemporaryStudengtBean bean = new TemporaryDecuBean.TemporaryStudengtBean();
            bean.setStudentId(studentList.get(i).getStudentId());
            bean.setStudentName(studentList.get(i).getStudentName());
            temporaryStudengList.add(bean);
        }
        // INVISIBLE rather than GONE keeps the divider's space when no student is selected.
        if (studentList.size()>0){
            divider4.setVisibility(View.VISIBLE);
        }else {
            divider4.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 初始化无关联数据案例
     */
    private void initNoLinkOptionsPicker() {// 条件选择器初始化，无联动效果
        // options1 is the index in whichever list was last passed to setPicker; the other two
        // levels are unused.
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (!isTeacherClick) {
                    //课程
                    if (courseList.size() > options1) {
                        className.setText(courseList.get(options1).getCourseName());
                        // The grey text marks the field as filled.
                        className.setTextColor(Color.parseColor("#747474"));
                    }
                    if (courseList.size() > options1) {
                        courseId = courseList.get(options1).getCourseId();
                    }
                } else {
                    // Name and id are read from the two parallel teacher lists at the same
                    // position.
                    if (teacherAllList.size() > options1) {
                        teacherNameText.setText(teacherAllList.get(options1));
                        teacherNameText.setTextColor(Color.parseColor("#747474"));
                    }
                    if (teacherList.size() > options1) {
                        teacherId = teacherList.get(options1).getTeacherId();
                    }
                }
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect while isTeacherClick still
                                // holds the current mode. Resetting the flag first would route a
                                // teacher choice into the course branch.
                                organizePickerView.returnData();
                                organizePickerView.dismiss();
                                isTeacherClick = false;
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses the picker without changing any selection.
                                organizePickerView.dismiss();
                                isTeacherClick = false;
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))//字体颜色
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

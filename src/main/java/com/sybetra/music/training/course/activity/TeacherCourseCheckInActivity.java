/*
 * Shows one course's details to a teacher or manager and drives roll call and lesson deduction for
 * it. onCreate reads the course from the intent and fills the header. The course status,
 * evaluation status, user identity and the teacherNextCourse extra then decide which layout,
 * button label and comment link appear, and which server request runs: the sign-in student list or
 * the deduction status. Both responses fill one RecyclerView adapter, and the button label chosen
 * on the way decides what onViewClicked does. onResume and every EventBus string event re-check
 * the deduction permission, which can hide the button; a refresh event reloads the deduction
 * status.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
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
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.StudentCheckInAdapter;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.course.bean.DeductRequestBean;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.course.bean.StudentDeductStatusBean;
import com.sybetra.music.training.deductlessonsmanager.DeductModule;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师点名扣课
 */
public class TeacherCourseCheckInActivity extends BActivity {


    /**
     * Intent extra key under which the caller puts the serializable course entry that onCreate
     * reads.
     */
    public static final String DATA_KEY = "DATA_KEY";

    /**
     * Points at the most recently created instance. It is assigned in onCreate and cleared in
     * onDestroy when it still points at that instance.
     */
    public static TeacherCourseCheckInActivity teacherCourseCheckInActivity;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //课程信息
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;

    //未上课布局
    @BindView(R.id.tv_time)
    TextClock tvTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.fl_btn_check_in)
    FrameLayout flBtnCheckIn;
    @BindView(R.id.ll_check_in)
    LinearLayout llCheckIn;

    //已上课布局
    @BindView(R.id.rv_student_check_list)
    RecyclerView rvStudentCheckList;
    @BindView(R.id.remarkFramel)
    FrameLayout remarkFramel;
    @BindView(R.id.beizhuText)
    TextView beizhuText;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    @BindView(R.id.cv_student)
    CardView cvStudent;
    /**
     * Container of the action button; onCreate, the permission check, the deduction-status
     * response and refresh events all set its visibility, so whichever runs last wins.
     */
    @BindView(R.id.fl_cost_class)
    FrameLayout fl_cost_class;
    /**
     * The text of this button is the screen's state: onViewClicked compares it with the two labels
     * set in this class to choose between late sign-in and one-tap deduction.
     */
    @BindView(R.id.bt_cost_class)
    Button bt_cost_class;

    private boolean isNextCourse = false;
    @BindView(R.id.courseStatus)
    LinearLayout courseStatus;
    /**
     * Confirmation status from the last deduction-status response; -1 until one arrives, and a
     * value of 2 makes the action button only show a toast.
     */
    private int confirmStatus = -1;

    /**
     * Replaced in initRecyclerView and again on each refresh event; the response handlers fill
     * whichever instance the field holds at that moment.
     */
    private StudentCheckInAdapter courseScheduleAdapter;

    //评价
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.classFlag)
    ImageView classFlag;
    @BindView(R.id.classTextFlag)
    TextView classTextFlag;


    /**
     * Course being shown; some branches rewrite its schooltime from courseDetailsTime before
     * requesting, because both requests send schooltime.
     */
    private CourseListData.EveryDayCourseListBean.CourseListBean courseBean;


    /**
     * Rows from the last sign-in list response; this same list is handed to the deduction screen,
     * so it is empty until that response arrives.
     */
    private ArrayList<StudentCheckInStatusData.SignInTypeListBean> studentSignInTypeListBeans = new ArrayList<>();
    /**
     * Rows converted from the list above for the adapter; cleared and refilled on each sign-in
     * response.
     */
    private List<StudentDeductStatusBean.StudentEntitiesBean> studentEntitiesBeans = new ArrayList<>();
    /**
     * Set by the branches that show the one-tap deduction flow; read once in initRecyclerView to
     * choose the adapter mode.
     */
    private boolean isFirstDec = false;
    DeductModule deductModule = new DeductModule();
    private User user;
    /**
     * 2 for a manager and 1 otherwise, sent together with requestUserId to the permission request.
     */
    private int indentyType;
    private long requestUserId;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * -1 until the permission response says a teacher may not deduct, then 0; while it is 0 the
     * deduction-status handler will not show the action button again.
     */
    private int authTeacher = -1;
    /**
     * Intent extra; when non-empty, the date and time are taken from courseDetailsTime instead of
     * schooltime and the not-started case gets a start-time check.
     */
    private String teacherNextCourse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        teacherCourseCheckInActivity=this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teacher_course_check_in);
        ButterKnife.bind(this);
        user = UserUtils.getUser(this);
        // Pairs with the unregister in onDestroy; onMessageEvent receives string events while the
        // screen exists.
        EventBus.getDefault().register(this);

        // Used only to parse the course start time in the not-started branch below, which builds a
        // string in this exact pattern.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


        Intent intent = getIntent();
        isNextCourse = intent.getBooleanExtra("isNextCourse", false);
        courseBean = (CourseListData.EveryDayCourseListBean.CourseListBean) intent.getSerializableExtra(DATA_KEY);
        // Read before initCourseInfoView, which uses it to pick the time source, so this order
        // must stay.
        teacherNextCourse = intent.getStringExtra("teacherNextCourse");
        initCourseInfoView(courseBean);

        // Sets the status badge from the course status; an in-progress course starts with the late
        // sign-in label and loads the sign-in list.
        if(courseBean!=null&&courseBean.getCourseStatus()==2){
            classTextFlag.setText("上课中");
            classFlag.setImageResource(R.drawable.ic_in_class);
            fl_cost_class.setVisibility(View.VISIBLE);
            bt_cost_class.setText("迟到学生补签");

            if (courseBean != null) {
                requestStudentSignType(courseBean);
            }
        }else if(courseBean!=null&&courseBean.getCourseStatus()==3){
            classTextFlag.setText("课程已结束");
            fl_cost_class.setVisibility(View.INVISIBLE);

            classFlag.setImageResource(R.drawable.ic_kcoff);
            classTextFlag.setTextColor(Color.parseColor("#a3a3a3"));
        }else if(courseBean!=null&&courseBean.getCourseStatus()==1){
            classTextFlag.setText("未开课");
            classFlag.setImageResource(R.drawable.ic_in_class);
        }


        // For courses in progress or ended, a teacher's evaluation status picks the request that
        // fills the list: 1 and 10 load the sign-in list for one-tap deduction, while 2 and 3 load
        // the deduction status. Other identities only get the list card and a comment label.
        if(courseBean.getCourseStatus() != 1){
            //获取评价状态
            int evaluationStatus = courseBean.getEvaluationStatus();
            if ("teacher".equals(UserUtils.getUser(this).getIdentity())) {
                switch (evaluationStatus) {
                    case 1:
                        if (courseBean != null && courseBean.getCourseStatus() == 3) {
                            tvComment.setVisibility(View.INVISIBLE);
                            tvComment.setText("点评");
                        } else if (courseBean != null && courseBean.getCourseStatus() == 2) {
                            if (courseBean != null && courseBean.getCourseStatus() == 2) {
                                tvComment.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Selects the plain adapter mode in initRecyclerView for this deduction
                        // flow.
                        isFirstDec = true;
                        showListView();
                        if (courseBean != null) {
                            requestStudentSignType(courseBean);
                        }

                        fl_cost_class.setVisibility(View.VISIBLE);
                        bt_cost_class.setText("一键点名扣课");

                        break;
                    case 2:
                        tvComment.setVisibility(View.VISIBLE);

                        tvComment.setText("点评");
                        if (courseBean != null && courseBean.getCourseStatus() == 2) {
                            tvComment.setVisibility(View.INVISIBLE);
                        }
                        showListView();
                        if (courseBean != null) {
                            requestTeacherSignType(courseBean);
                        }

                        break;
                    case 3:
                        tvComment.setVisibility(View.VISIBLE);
                        // Hides the button itself rather than its container, so later changes to
                        // the container's visibility do not bring it back.
                        bt_cost_class.setVisibility(View.GONE);
                        tvComment.setText("查看评价");
                        showListView();

                        if (courseBean != null) {
                            requestTeacherSignType(courseBean);
                        }

                        break;
                    // Same as case 1, except the container's visibility is left as the status
                    // block above set it.
                    case 10:
                        if (courseBean != null) {
                            bt_cost_class.setText("一键点名扣课");
                        }
                        requestStudentSignType(courseBean);
                        isFirstDec = true;
                        showListView();
                        break;
                }
            } else {
                // No request is sent for these identities, so the list stays as the adapter
                // starts.
                switch (evaluationStatus) {
                    case 1:
                        tvComment.setVisibility(View.VISIBLE);
                        tvComment.setText("查看评价");
                        showListView();
                        break;
                    case 2:
                        tvComment.setText("评价");
                        showListView();

                        break;
                }
            }
        }else if (courseBean.getCourseStatus() == 1) {//获取评价状态
            // Not-started course; a ParseException from the start-time parse is caught below and
            // leaves the default check-in layout unchanged.
            try {
                if(!TextUtils.isEmpty(teacherNextCourse)) {

                    // Evaluation status 2 or 3 goes straight to late sign-in and loads both the
                    // sign-in list and the deduction status.
                    if(courseBean.getEvaluationStatus() == 2||courseBean.getEvaluationStatus() == 3){
                        showListView();
                        bt_cost_class.setText("迟到学生补签");

                        fl_cost_class.setVisibility(View.VISIBLE);
                        // Rebuilds schooltime as characters 0–9 of courseDetailsTime, a space,
                        // then characters 15–25, because both requests send schooltime.
                        courseBean.setSchooltime(courseBean.getCourseDetailsTime().substring(0, 10) + " " + courseBean.getCourseDetailsTime().substring(15, 26));
                        requestStudentSignType(courseBean);
                        requestTeacherSignType(courseBean);
                    }else {
                        long currentTimes = System.currentTimeMillis();///当前日期的long值
                        // Start time is characters 0–9 and 15–19 of courseDetailsTime joined by a
                        // space, matching the yyyy-MM-dd HH:mm pattern.
                        long courseStartTimes = (simpleDateFormat.parse(courseBean.getCourseDetailsTime().substring(0, 10) + " " + courseBean.getCourseDetailsTime().substring(15, 20))).getTime();
                        //上课时间- 当前时间
                        if (courseStartTimes - currentTimes < 600000) {

                            // Reached when the start is less than 600000 ms (ten minutes) away or
                            // already past: a 14:00 start checked at 13:52 gives 480000, so roll
                            // call opens; at 13:45 it gives 900000 and the branch below shows the
                            // check-in layout instead.
                            showListView();
                            fl_cost_class.setVisibility(View.VISIBLE);
                            bt_cost_class.setText("一键点名扣课");


                            if (courseBean != null) {
                                isFirstDec = true;
                                courseBean.setSchooltime(courseBean.getCourseDetailsTime().substring(0, 10) + " " + courseBean.getCourseDetailsTime().substring(15, 26));

                                requestStudentSignType(courseBean);
                            }

                        } else {        // 上课时间- 当前时间
                            // Keeps the check-in layout visible with a not-yet-time hint and
                            // status, and no list is loaded.
                            llCheckIn.setVisibility(View.VISIBLE);
                            tvHint.setText("未到打卡时间，暂不可以点名");
                            tvHint.setTextColor(0xFF747474);
                            tvStatus.setText("未开始上课");
                            flBtnCheckIn.setBackgroundResource(R.drawable.btn_teacher_check_in_none);
                        }
                    }
                }else {
                    // Without teacherNextCourse a not-started course opens one-tap deduction at
                    // once, with no time check and with schooltime left as received.
                    showListView();
                    fl_cost_class.setVisibility(View.VISIBLE);
                    bt_cost_class.setText("一键点名扣课");

                    isFirstDec = true;

                    if (courseBean != null) {
                        requestStudentSignType(courseBean);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }




        // Runs after every branch above because it reads isFirstDec to pick the adapter mode.
        initRecyclerView();

    }

    /**
     * Assigned in onCreate before the only parse that uses it.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Swaps the check-in layout for the student list card and colours the comment link. The
     * listener set here replaces the one ButterKnife bound to tv_comment, so once this has run a
     * tap on it opens the comment list whatever its text.
     */
    private void showListView() {       //显示列表设置点击事件

        llCheckIn.setVisibility(View.GONE);

        cvStudent.setVisibility(View.VISIBLE);
        tvComment.setTextColor(ContextCompat.getColor(this, R.color.app_manager_base_color));
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherCourseCheckInActivity.this, ManagerCommentListActivity.class);
                intent.putExtra("COURSE_BEAN", courseBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is read again each time the screen comes to the front, so a change made
        // elsewhere can hide the button.
        judgeAuth();
    }

    /**
     * Asks the server whether deduction is allowed: managers send their manager id parsed as a
     * long with type 2, others the selected teacher id with type 1, each with the selected
     * mechanism id. A manager id that is not a number makes Long.parseLong throw. Only a teacher's
     * response with authorization 0 has an effect: it hides the button and sets authTeacher to 0.
     * Errors are ignored, leaving the button as it was.
     */
    public void judgeAuth() {
        if ("manager".equals(user.getIdentity())) {
            indentyType = 2;
            requestUserId = Long.parseLong(user.getManagerId());
        } else {
            indentyType = 1;
            requestUserId = user.getSelectTeacherId();
        }
        deductModule.toGetDecutionCoursePermission(this, requestUserId, user.getSelectMechanismId(), indentyType, new OnDataCallback<HttpResult<ManagerDecutionCoursePermissionBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ManagerDecutionCoursePermissionBean> data) {
                if ("teacher".equals(user.getIdentity())) {
                    if (data != null && data.getData().getWebDeductLessonsEntity() != null) {
                        if (data.getData().getWebDeductLessonsEntity().getTeacherDeductAuthorization() == 0) {  //老师没有权限
                            authTeacher = 0;
                            fl_cost_class.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    private void initRecyclerView() {
        // Vertical layout manager with vertical scrolling explicitly left on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStudentCheckList.setLayoutManager(linearLayoutManager);
        // An empty flag for the deduction flow, 'isFromComment' otherwise; the adapter decides
        // what each flag means.
        if (isFirstDec) {
            courseScheduleAdapter = new StudentCheckInAdapter(R.layout.item_student_check_in, "");
            rvStudentCheckList.setAdapter(courseScheduleAdapter);
        } else {
            courseScheduleAdapter = new StudentCheckInAdapter(R.layout.item_student_check_in, "isFromComment");
            rvStudentCheckList.setAdapter(courseScheduleAdapter);
        }
    }


    /**
     * Loads the sign-in student list for the course's mechanism, class, course, teacher and
     * schooltime. Both lists are cleared first on every response, so a non-200 code or missing
     * data leaves an empty list and shows the empty image. Each sign-in row is copied into a
     * StudentEntitiesBean so the one adapter can show rows from either request.
     */
    private void requestStudentSignType(CourseListData.EveryDayCourseListBean.CourseListBean courseListBean) {

        RetrofitManager.toSubscribe(ApiClient.getApiService().signInStudentList(courseListBean.getMechanismId(),
                courseListBean.getClassId(), courseListBean.getCourseId(), courseListBean.getTeacherId(),
                courseListBean.getSchooltime()), new ProgressSubscriber<>(this,
                new RequestImpl<HttpResult<StudentCheckInStatusData>>() {
                    @Override
                    public void onNext(HttpResult<StudentCheckInStatusData> result) {
                        studentSignInTypeListBeans.clear();
                        studentEntitiesBeans.clear();
                        StudentCheckInStatusData checkInStatusData = result.getData();
                        if (result.getCode() == 200 && checkInStatusData != null) {
                            studentSignInTypeListBeans.addAll(checkInStatusData.getSignInStudentList());

                        }
                        for (int i = 0; i < studentSignInTypeListBeans.size(); i++) {
                            StudentDeductStatusBean.StudentEntitiesBean bean = new StudentDeductStatusBean.StudentEntitiesBean();
                            bean.setStudentId(studentSignInTypeListBeans.get(i).getStudentId());
                            bean.setStudentName(studentSignInTypeListBeans.get(i).getStudentName());
                            bean.setSignType(studentSignInTypeListBeans.get(i).getSignType());
                            bean.setCramType(studentSignInTypeListBeans.get(i).getCramType());
                            // Date and time are copied inside a try, so a failure there leaves
                            // those two fields unset and the row is still added.
                            try {
                                bean.setCourseDate(studentSignInTypeListBeans.get(i).getCourseDate());
                                bean.setCourseTime(studentSignInTypeListBeans.get(i).getCourseTime());
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            bean.setCourseDateTime(studentSignInTypeListBeans.get(i).getCourseDateTime());
                            bean.setMechanismId(studentSignInTypeListBeans.get(i).getMechanismId());
                            bean.setCourseId(studentSignInTypeListBeans.get(i).getCourseId());
                            bean.setClassId(studentSignInTypeListBeans.get(i).getClassId());
                            bean.setTeacherId(studentSignInTypeListBeans.get(i).getTeacherId());
                            studentEntitiesBeans.add(bean);

                        }

                        courseScheduleAdapter.setNewData(studentEntitiesBeans);
                        if(studentEntitiesBeans.size()>0) {
                            rvStudentCheckList.setVisibility(View.VISIBLE);
                            emptyImag.setVisibility(View.GONE);

                        } else {
                            rvStudentCheckList.setVisibility(View.INVISIBLE);
                            emptyImag.setVisibility(View.VISIBLE);
                        }
                        courseScheduleAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Posts the class, course, teacher, mechanism and schooltime as JSON to the deduction-status
     * endpoint. Schooltime goes in as courseDateTime, so the not-started and refresh paths rebuild
     * it first. The response sets confirmStatus, may switch the button to late sign-in, fills the
     * adapter and recounts the students.
     */
    private void requestTeacherSignType(CourseListData.EveryDayCourseListBean.CourseListBean courseListBean) {
        final DeductRequestBean deductRequestBean = new DeductRequestBean();
        deductRequestBean.setClassId(courseListBean.getClassId());
        deductRequestBean.setCourseDateTime(courseListBean.getSchooltime());
        deductRequestBean.setTeacherId(courseListBean.getTeacherId());
        deductRequestBean.setMechanismId(courseListBean.getMechanismId());
        deductRequestBean.setCourseId(courseListBean.getCourseId());

        Gson gson=new Gson();
        RequestBody requestBody=RetrofitManager.getRequestBody(gson.toJson(deductRequestBean));
        RetrofitManager.toSubscribe(ApiClient.getApiService().deductStatus(requestBody), new ProgressSubscriber<>(this,
                new RequestImpl<HttpResult<StudentDeductStatusBean>>() {
                    @Override
                    public void onNext(HttpResult<StudentDeductStatusBean> result) {


                        if (result.getCode() == 200) {

                            confirmStatus=result.getData().getConfirmStatus();

                            // Late sign-in is offered only when the status is 1, the badge reads
                            // in-class and the teacher has not been found to lack permission; the
                            // check reads the badge label, not courseStatus.
                            if(result.getData().getConfirmStatus()==1&&"上课中".equals(classTextFlag.getText().toString())&&authTeacher!=0){
                                bt_cost_class.setText("迟到学生补签");
                                fl_cost_class.setVisibility(View.VISIBLE);
                            }
                            StudentDeductStatusBean checkInStatusData = result.getData();
                            if (checkInStatusData != null ) {
                                if(checkInStatusData.getStudentEntities().size()>0) {
                                    rvStudentCheckList.setVisibility(View.VISIBLE);

                                    emptyImag.setVisibility(View.GONE);

                                } else {
                                    rvStudentCheckList.setVisibility(View.INVISIBLE);
                                    emptyImag.setVisibility(View.VISIBLE);
                                }

                                courseScheduleAdapter.setNewData(checkInStatusData.getStudentEntities());
                            }

                        } else {
                        // A non-200 code still shows the button unless the teacher lacks permission.
                        if (authTeacher != 0) {
                            fl_cost_class.setVisibility(View.VISIBLE);
                        }
                        }   //2 补签过 1没补签
                        if (result.getData() != null) {
                        // The header count leaves out students whose course status is 3: five
                        // entities with one such student show '4人', replacing the count from
                        // initCourseInfoView.
                        int sizes = result.getData().getStudentEntities().size();
                        for (int i = 0; i < result.getData().getStudentEntities().size(); i++) {
                            StudentDeductStatusBean.StudentEntitiesBean studentEntitiesBean = result.getData().getStudentEntities().get(i);
                            if (studentEntitiesBean.getStudentCourseStatus() == 3) {
                                sizes--;
                            }
                        }
                        tvStudentNum.setText(sizes + "人");
                        }

                    }
                }));

    }

    /**
     * Fills the header. A schooltime longer than 22 characters gives the date from characters 0–13
     * and the range from 15–25; with teacherNextCourse set, the same slices come from
     * courseDetailsTime; otherwise the date is 0–9 and the range 11–21. Any exception shows the
     * raw schooltime as the date: a 24-character schooltime sets the date, fails on substring(15,
     * 26), and the catch overwrites the date.
     */
    private void initCourseInfoView(CourseListData.EveryDayCourseListBean.CourseListBean courseBean) { //放入课程信息
        try {
            if(!TextUtils.isEmpty(courseBean.getSchooltime()) &&courseBean.getSchooltime().length() > 22){
                tvDate.setText(courseBean.getSchooltime().substring(0, 14));
                tvTimeRange.setText(courseBean.getSchooltime().substring(15, 26));
            }else if(!TextUtils.isEmpty(teacherNextCourse)){
                tvDate.setText(courseBean.getCourseDetailsTime().substring(0, 14));
                tvTimeRange.setText(courseBean.getCourseDetailsTime().substring(15, 26));
            }
            else {
                tvDate.setText(courseBean.getSchooltime().substring(0, 10));
                tvTimeRange.setText(courseBean.getSchooltime().substring(11, 22));
            }

        } catch (Exception e) {
            tvDate.setText(courseBean.getSchooltime());
            e.printStackTrace();
        }

        if (courseBean != null) {
            tvTeacherName.setText(courseBean.getTeacherName());
            tvCourse.setText(courseBean.getCourseName());
            int isOnline = courseBean.getCourseType();
            // Any course type other than 0 is shown as online.
            if (isOnline == 0) {//0线下 1线上
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
                tvMode.setBackgroundResource(R.drawable.corner_offline);
                tvMode.setText("线下");
            } else {
                tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_text_dark_gray_color));
                tvMode.setBackgroundResource(R.drawable.corner_online);
                tvMode.setText("线上");
            }
            tvClassName.setText(courseBean.getClassName());
            // Initial count from the course entry; a deduction-status response later overwrites
            // it.
            tvStudentNum.setText(courseBean.getStudentNum() + "人");
        }
    }


    @OnClick({R.id.iv_back, R.id.bt_cost_class, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cost_class:
                // A confirmation status of 2 blocks both button actions, not only late sign-in.
                if(confirmStatus==2){
                    ToastUtils.showToast(TeacherCourseCheckInActivity.this,"已补签过，无法再次补签");
                    return;
                }
                if ("迟到学生补签".equals(bt_cost_class.getText().toString())) {
                    if(courseBean.getCourseStatus() == 2||courseBean.getCourseStatus() == 1){//课程状态(1.待上课2.上课中课程3.已下课)
                        // Late sign-in passes the sign-in rows plus a 'BuQian' marker; for an
                        // ended course this label does nothing.
                        Intent intent = new Intent(TeacherCourseCheckInActivity.this, ManagerCourseCostActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DeductStatus", studentSignInTypeListBeans);//学生名单
                        bundle.putString("BuQian","BuQian");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if ("一键点名扣课".equals(bt_cost_class.getText().toString())) {

                    // One-tap deduction passes the same rows without the marker.
                    Intent intent = new Intent(TeacherCourseCheckInActivity.this, ManagerCourseCostActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeductStatus", studentSignInTypeListBeans);

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;
            case R.id.fl_btn_check_in:
                //弹出点名扣课页面

                if (courseBean.getCourseStatus() != 1) {//课程状态(1.待上课2.上课中课程3.已下课)
                    Intent intent = new Intent(TeacherCourseCheckInActivity.this, ManagerCourseCostActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeductStatus", studentSignInTypeListBeans);

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_comment:
                //点评
                if("评价".equals(tvComment.getText().toString())){
                    // Only the labels '评价' and '查看评价' open the comment list here; '点评' does
                    // nothing in this handler.
                    Intent intent = new Intent(TeacherCourseCheckInActivity.this, ManagerCommentListActivity.class);
                    intent.putExtra("COURSE_BEAN", courseBean);
                    startActivity(intent);
                }else if("查看评价".equals(tvComment.getText().toString())){
                        Intent inten3 = new Intent(TeacherCourseCheckInActivity.this, ManagerCommentListActivity.class);
                        inten3.putExtra("COURSE_BEAN", courseBean);
                        startActivity(inten3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called on the main thread for every String posted on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String mes) {
        // A refresh rebuilds schooltime from courseDetailsTime, installs a fresh adapter in
        // comment mode and reloads the deduction status. It then sets the button and comment link
        // from the course status: in class only relabels the button, waiting shows late sign-in
        // and hides the comment link, and any other status hides the button and shows '点评'.
        if ("toRefreshTeacherCourseCheckIn".equals(mes)) {
            courseBean.setSchooltime(courseBean.getCourseDetailsTime().substring(0, 10) + " " + courseBean.getCourseDetailsTime().substring(15, 26));
            courseScheduleAdapter = new StudentCheckInAdapter(R.layout.item_student_check_in, "isFromComment");
            rvStudentCheckList.setAdapter(courseScheduleAdapter);
            requestTeacherSignType(courseBean);

            if (courseBean != null && courseBean.getCourseStatus() == 2) {//上课中
                bt_cost_class.setText("迟到学生补签");
            }else if (courseBean != null && courseBean.getCourseStatus() == 1) {//待上课
                fl_cost_class.setVisibility(View.VISIBLE);
                bt_cost_class.setText("迟到学生补签");
                tvComment.setVisibility(View.INVISIBLE);
            }else {
                fl_cost_class.setVisibility(View.INVISIBLE);

                tvComment.setText("点评");
                tvComment.setVisibility(View.VISIBLE);
            }

        }
        // Runs for any string event, not only the refresh one, and can hide the button again after
        // the branch above showed it.
        judgeAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this destroyed screen.
        EventBus.getDefault().unregister(this);
        if (teacherCourseCheckInActivity == this) {
            teacherCourseCheckInActivity = null;
        }
    }

}

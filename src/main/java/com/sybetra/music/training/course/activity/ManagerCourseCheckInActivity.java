/*
 * Shows one scheduled lesson to a manager or teacher and lets them move on to lesson deduction or
 * to the comment list. onCreate reads the course and several mode flags from the launching Intent,
 * and uses them to set the status badge and the visibility of the comment and deduct controls. It
 * then fills the header and, depending on the mode, asks the server for either the students'
 * sign-in list or their deduction status, and both answers go into the same adapter. onResume
 * re-checks the manager's deduct permission. EventBus string messages from other screens reload
 * the deduction status and relabel the deduct button.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sybetra.music.training.course.bean.DeductRequestBean;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.course.bean.StudentDeductStatusBean;
import com.sybetra.music.training.deductlessonsmanager.DeductModule;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.widget.NestRecyclerView;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerCourseCheckInActivity extends BActivity {
    /**
     * Intent extra key under which the Serializable course bean arrives; onCreate reads it with
     * getSerializableExtra.
     */
    public static final String DATA_KEY = "DATA_KEY";

    //消息类型
    public static final String MSG_TYPE = "MSG_TYPE";
    public static int WAIT_TEACHER = 2;
    //需要去执行一键扣课的消息类型  9扣费异常错误
    public static final int COST = 9;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.rv_student_check_list)
    NestRecyclerView rvStudentCheckList;
    @BindView(R.id.classFlag)
    ImageView classFlag;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    @BindView(R.id.commentText)
    TextView commentText;
    @BindView(R.id.classTextFlag)
    TextView classTextFlag;
    @BindView(R.id.bt_cost_class)
    Button bt_cost_class;
    @BindView(R.id.beizhuText)
    TextView beizhuText;
    @BindView(R.id.remarkFramel)
    FrameLayout remarkFramel;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.fl_cost_class)
    FrameLayout flCostClass;
    /**
     * Id sent with the permission request: the parsed manager id for the "manager" identity,
     * otherwise the selected teacher id; set in onResume.
     */
    private long requestUserId;
    /**
     * Identity code for the permission request, 2 for "manager" and 1 for anyone else.
     */
    private int indentyType;
    private User user;
    private StudentCheckInAdapter courseScheduleAdapter;
    /**
     * Raw sign-in rows from the last signInStudentList answer; cleared before each refill.
     */
    private ArrayList<StudentCheckInStatusData.SignInTypeListBean> studentSignInTypeListBeans = new ArrayList<StudentCheckInStatusData.SignInTypeListBean>();
    /**
     * Sign-in rows converted to deduction-status beans so that the adapter holds one row type
     * whichever request filled it.
     */
    List<StudentDeductStatusBean.StudentEntitiesBean> studentSinTypeList = new ArrayList<>();
    /**
     * Course passed in under DATA_KEY; null when the extra is missing, which onCreate handles by
     * skipping the course-specific setup.
     */
    private ManagerToDoMessageBean.MessageDataBean courseBean;
    private boolean showComment = false;
    /**
     * Only checked for being non-empty; a non-empty value marks a launch from the manager's to-do
     * list, which shows the course as ended.
     */
    private String isManagerToDoFragment;
    /**
     * Non-empty once the screen is in comment or re-deduct mode; onCreate and the event handler
     * set it to a fixed marker, and the deduct click turns it into an "againDecu" extra.
     */
    private String isFromComment;
    /**
     * Re-deduct mode for a temporary lesson; it changes how the time is cut from the course string
     * and makes lesson counts travel to the cost screen.
     */
    private boolean managerTemporaryDecuAgain = false;
    private boolean isManagerNextCourse = false;
    private boolean normalDecuAgain = false;
    private DeductModule deductModule = new DeductModule();
    /**
     * Date-time sent to the server. In next-course mode it is rebuilt from the course and
     * schooltime strings; otherwise it is the course's own string.
     */
    private String managerCourseDateTime;
    /**
     * Rows passed to ManagerCourseCostActivity; rebuilt on every deduct click.
     */
    private List<StudentCheckInStatusData.SignInTypeListBean> sinList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must come after setContentView, because ButterKnife looks the @BindView ids
        // up in the inflated layout.
        setContentView(R.layout.activity_manager_course_check_in);
        ButterKnife.bind(this);
        user = UserUtils.getUser(ManagerCourseCheckInActivity.this);
        // Registration here is paired with unregister in onDestroy; onMessageEvent only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        isManagerToDoFragment = intent.getStringExtra("ManagerToDoFragment");
        isFromComment = intent.getStringExtra("isFromComment");
        showComment = intent.getBooleanExtra("showComment", false);
        managerTemporaryDecuAgain = intent.getBooleanExtra("managerTemporaryDecuAgain", false);
        //我的课程的下节课程
        isManagerNextCourse = intent.getBooleanExtra("isManagerNextCourse", false);
        //当前老师的课程又被给打回去评论
        normalDecuAgain = intent.getBooleanExtra("normalDecuAgain", false);
        // showComment forces comment mode by also setting isFromComment, so the non-empty check
        // below and the adapter created in initRecyclerView both see it.
        if (showComment) {
            commentText.setVisibility(View.VISIBLE);
            isFromComment = "isFromComment";
        } else {
            commentText.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(isFromComment)) {
            commentText.setVisibility(View.VISIBLE);
        }

        courseBean = (ManagerToDoMessageBean.MessageDataBean) intent.getSerializableExtra(DATA_KEY);
        // With no course the comment button stays visible, and all course-specific steps below are
        // skipped by their null checks.
        if (courseBean == null) {
            commentText.setVisibility(View.VISIBLE);
        }
        if (courseBean != null) {
            // The remark panel stays hidden unless the remark has at least one non-blank
            // character; a remark of only spaces fails the trim check.
            if (!TextUtils.isEmpty(courseBean.getRemark()) && courseBean.getRemark().trim().length() > 0) {
                remarkFramel.setVisibility(View.VISIBLE);
                beizhuText.setText(courseBean.getRemark());
            }

            // This first shows the class size; whichever student request answers later overwrites
            // it with a counted figure.
            tvStudentNum.setText(courseBean.getClassStudentCount() + "人");
        }


        //根据课程状态显示课程标记
        if (courseBean != null) {
            // Status 3 shows the ended badge, and status 1 shows the not-started badge and hides
            // the comment and deduct controls. Any other status counts as ended when the screen
            // was opened for comments or from the to-do list, and as in progress otherwise.
            if (courseBean.getCourseStatus() == 3) {
                classTextFlag.setText("课程已结束");
                classFlag.setImageResource(R.drawable.ic_kcoff);
            } else if (courseBean.getCourseStatus() == 1) {
                classTextFlag.setText("未开课");
                classTextFlag.setTextColor(Color.parseColor("#3f94ff"));
                classFlag.setImageResource(R.drawable.ic_in_class);
                commentText.setVisibility(View.INVISIBLE);
                flCostClass.setVisibility(View.GONE);
                // Course type 0 is the offline class, per initCourseInfoView, and loads the
                // sign-in list; any other type loads the deduction status instead.
                if (courseBean.getCourseType() == 0) {
                    requestStudentSignType(courseBean);
                } else {
                    requestDecutionStatus(courseBean);
                }
            } else {
                if (showComment) {
                    classTextFlag.setText("课程已结束");
                    classFlag.setImageResource(R.drawable.ic_kcoff);
                } else {
                    if (!TextUtils.isEmpty(isManagerToDoFragment)) {
                        classTextFlag.setText("课程已结束");
                        classFlag.setImageResource(R.drawable.ic_kcoff);
                    } else {
                        classTextFlag.setText("上课中");
                        classFlag.setImageResource(R.drawable.ic_in_class);
                        commentText.setVisibility(View.INVISIBLE);
                        flCostClass.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The flag is checked after the status branch so that it can bring back the comment button
        // that the status-1 or in-progress branches made invisible.
        if (normalDecuAgain) {
            commentText.setVisibility(View.VISIBLE);
        }

        //初始化数据并显示
        initCourseInfoView(courseBean);
        // In either re-deduct mode the list comes from the deduction status. isFromComment is set
        // before initRecyclerView so that the adapter is built in comment mode.
        if (managerTemporaryDecuAgain || normalDecuAgain) {
            if (courseBean != null) {
                requestDecutionStatus(courseBean);
            }
            isFromComment = "isFromComment";

        }
        // Both request callbacks call courseScheduleAdapter, so their answers are handled
        // correctly only after this line has created it.
        initRecyclerView();

        // COST re-requests the deduction status and shows the comment button when the evaluation
        // status is 1. This isFromComment assignment comes after the adapter was built, so it only
        // affects the extras sent by the deduct click.
        if (intent.getIntExtra(MSG_TYPE, 0) == COST) {
            if (courseBean != null) {
                requestDecutionStatus(courseBean);

                if (courseBean.getEvaluationStatus() == 1) {
                    commentText.setVisibility(View.VISIBLE);
                }
            }
            isFromComment = "isFromComment";
        } else if (intent.getIntExtra(MSG_TYPE, 0) == 3) {
            if (courseBean != null) {
                requestStudentSignType(courseBean);
                if (courseBean.getEvaluationStatus() == 3 || courseBean.getEvaluationStatus() == 4
                        || !TextUtils.isEmpty(isManagerToDoFragment)) {
                    bt_cost_class.setText("一键扣课");
                }
            }
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission change made on another screen is applied on
        // return.
        if ("manager".equals(user.getIdentity())) {
            indentyType = 2;
            // The manager id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException.
            requestUserId = Long.parseLong(user.getManagerId());
        } else {
            indentyType = 1;
            requestUserId = user.getSelectTeacherId();
        }
        deductModule.toGetDecutionCoursePermission(ManagerCourseCheckInActivity.this, requestUserId, user.getSelectMechanismId(),
                indentyType, new OnDataCallback<HttpResult<ManagerDecutionCoursePermissionBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<ManagerDecutionCoursePermissionBean> data) {
                        // Only the manager identity acts on the answer: an authorization value of
                        // 0 hides the whole deduct block. A teacher's answer and any error leave
                        // the views as they are.
                        if ("manager".equals(user.getIdentity())) {
                            if (data != null && data.getData().getWebDeductLessonsEntity() != null) {
                                if (0 == data.getData().getWebDeductLessonsEntity().getOperateDeductAuthorization()) {
                                    flCostClass.setVisibility(View.GONE);
                                }
                            }


                        }

                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    private void requestStudentSignType(ManagerToDoMessageBean.MessageDataBean courseBean) {
        // Next-course mode joins the first whitespace token of the course date-time with the last
        // token of schooltime. For example, course "D T" and schooltime "A B C" give "D C". A
        // failed split is caught, and the previous value of managerCourseDateTime is used.
        if (isManagerNextCourse) {
            try {
                if (courseBean != null && !TextUtils.isEmpty(courseBean.getSchooltime())) {
                    String[] split = courseBean.getSchooltime().split("\\s+");
                    String[] split1 = courseBean.getCourseDateTime().split("\\s+");
                    managerCourseDateTime = split1[0] + " " + split[split.length - 1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            managerCourseDateTime = courseBean.getCourseDateTime();
        }
        // The ids are held as strings and parsed to int for the query; a non-numeric id throws
        // here, before any request is sent.
        int mechanismId = Integer.parseInt(courseBean.getMechanismId());
        int classId = Integer.parseInt(courseBean.getClassId());
        int courseId = courseBean.getCourseId();
        int teacherId = Integer.parseInt(courseBean.getTeacherId());
        String courseDataTime = managerCourseDateTime;
        RetrofitManager.toSubscribe(ApiClient.getApiService().signInStudentList(mechanismId, classId, courseId, teacherId, courseDataTime),
                new ProgressSubscriber<HttpResult<StudentCheckInStatusData>>(this, new RequestImpl<HttpResult<StudentCheckInStatusData>>() {
                    @Override
                    public void onNext(HttpResult<StudentCheckInStatusData> result) {
                        // Both lists are cleared first, so a repeated request replaces the rows
                        // instead of appending them. A non-200 answer or empty data leaves them
                        // empty and shows the empty image.
                        studentSignInTypeListBeans.clear();
                        studentSinTypeList.clear();
                        StudentCheckInStatusData checkInStatusData = result.getData();
                        int studentFlagNumber = 0;
                        if (result.getCode() == 200 && checkInStatusData != null) {
                            studentSignInTypeListBeans.addAll(checkInStatusData.getSignInStudentList());
                        }

                        for (int i = 0; i < studentSignInTypeListBeans.size(); i++) {
                            // Each sign-in row is copied into a deduction-status bean, which is
                            // the type the cost screen's extras are built from in onViewClicked.
                            StudentDeductStatusBean.StudentEntitiesBean studentEntitiesBean = new StudentDeductStatusBean.StudentEntitiesBean();
                            studentEntitiesBean.setStudentId(studentSignInTypeListBeans.get(i).getStudentId());
                            studentEntitiesBean.setStudentName(studentSignInTypeListBeans.get(i).getStudentName());
                            studentEntitiesBean.setSignType(studentSignInTypeListBeans.get(i).getSignType());
                            studentEntitiesBean.setCramType(studentSignInTypeListBeans.get(i).getCramType());
                            try {
                                if (courseBean != null && !TextUtils.isEmpty(courseBean.getCourseDateTime())) {
                                    try {
                                        // Characters 0–9 of the course string become the date and
                                        // characters 11–21 the time, skipping the separator at
                                        // index 10. A string shorter than 22 characters throws,
                                        // the catch swallows it, and the row keeps the full string
                                        // only.
                                        studentEntitiesBean.setCourseDate(courseBean.getCourseDateTime().substring(0, 10));
                                        studentEntitiesBean.setCourseTime(courseBean.getCourseDateTime().substring(11, 22));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            studentEntitiesBean.setCourseDateTime(courseBean.getCourseDateTime());
                            studentEntitiesBean.setMechanismId(studentSignInTypeListBeans.get(i).getMechanismId());
                            studentEntitiesBean.setCourseId(studentSignInTypeListBeans.get(i).getCourseId());
                            studentEntitiesBean.setClassId(studentSignInTypeListBeans.get(i).getClassId());
                            studentEntitiesBean.setTeacherId(studentSignInTypeListBeans.get(i).getTeacherId());
                            studentSinTypeList.add(studentEntitiesBean);
                            // The count shown beside the list covers only rows with sign type 1,
                            // not every row; three rows of which two have sign type 1 show "2人".
                            if (studentEntitiesBean.getSignType() == 1) {
                                studentFlagNumber += 1;
                            }
                        }
                        if (studentSinTypeList.size() > 0) {
                            rvStudentCheckList.setVisibility(View.VISIBLE);
                            emptyImag.setVisibility(View.GONE);
                        } else {
                            rvStudentCheckList.setVisibility(View.INVISIBLE);
                            emptyImag.setVisibility(View.VISIBLE);
                        }
                        // The adapter receives the field list itself, which the next call to this
                        // method clears and refills.
                        courseScheduleAdapter.setNewData(studentSinTypeList);
                        tvStudentNum.setText(studentFlagNumber + "人");
                    }

                }));

    }


    private void initRecyclerView() {
        // Vertical scrolling is turned off in the layout manager so that the nested list grows to
        // its full height and the enclosing view does the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStudentCheckList.setLayoutManager(linearLayoutManager);
        // The adapter gets the value of isFromComment at this moment; later assignments to the
        // field do not reach it.
        courseScheduleAdapter = new StudentCheckInAdapter(R.layout.item_student_check_in, isFromComment);
        rvStudentCheckList.setAdapter(courseScheduleAdapter);
    }

    private void requestDecutionStatus(ManagerToDoMessageBean.MessageDataBean courseBean) {
        DeductRequestBean requestData = new DeductRequestBean();
        // classId is only sent when it is non-empty and is not the literal text "null"; otherwise
        // the request bean keeps its default.
        if (!TextUtils.isEmpty(courseBean.getClassId()) && !"null".equals(courseBean.getClassId())) {
            requestData.setClassId(Integer.parseInt(courseBean.getClassId()));
        }
        // Next-course mode rebuilds the date-time the same way as requestStudentSignType, from the
        // first course token and the last schooltime token.
        if (isManagerNextCourse) {
            try {
                if (courseBean != null && !TextUtils.isEmpty(courseBean.getSchooltime())) {
                    String[] split = courseBean.getSchooltime().split("\\s+");
                    String[] split1 = courseBean.getCourseDateTime().split("\\s+");
                    managerCourseDateTime = split1[0] + " " + split[split.length - 1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestData.setCourseDateTime(managerCourseDateTime);
        } else {
            requestData.setCourseDateTime(courseBean.getCourseDateTime());
        }

        requestData.setTeacherId(Integer.parseInt(courseBean.getTeacherId()));
        requestData.setMechanismId(Integer.parseInt(courseBean.getMechanismId()));
        requestData.setCourseId(courseBean.getCourseId());
        requestData.setCourseType(courseBean.getCourseType());
        Gson gson = new Gson();
        // The bean is sent as a JSON request body built by Gson, not as query parameters like the
        // sign-in request.
        RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(requestData));
        Log.d("=======+++++", "" + gson.toJson(requestData));
        RetrofitManager.toSubscribe(ApiClient.getApiService().deductStatus(requestBody),
                new ProgressSubscriber<HttpResult<StudentDeductStatusBean>>(this, new RequestImpl<HttpResult<StudentDeductStatusBean>>() {
                    @Override
                    public void onNext(HttpResult<StudentDeductStatusBean> result) {
                        StudentDeductStatusBean checkInStatusData = result.getData();

                        // On code 200 the server's list replaces the adapter data. Code 205 only
                        // shows the server's message, and any other code changes nothing.
                        if (result.getCode() == 200 && checkInStatusData != null) {
                            if (checkInStatusData.getStudentEntities().size() > 0) {
                                rvStudentCheckList.setVisibility(View.VISIBLE);
                                emptyImag.setVisibility(View.GONE);
                            } else {
                                rvStudentCheckList.setVisibility(View.INVISIBLE);
                                emptyImag.setVisibility(View.VISIBLE);
                            }

                            courseScheduleAdapter.setNewData(checkInStatusData.getStudentEntities());
                            courseScheduleAdapter.notifyDataSetChanged();
                            int studentStatusNum = 0;

                            for (StudentDeductStatusBean.StudentEntitiesBean bean : checkInStatusData.getStudentEntities()) {


                                // Students whose course status is 3 are left out of the count; for
                                // example, five entries with one at status 3 show "4人".
                                if (bean.getStudentCourseStatus() != 3) {
                                    studentStatusNum += 1;
                                }
                            }
                            tvStudentNum.setText(studentStatusNum + "人");


                        } else if (result.getCode() == 205) {


                            ToastUtils.showToast(ManagerCourseCheckInActivity.this, result.getMsg());
                        }
                    }

                }));

    }


    private void initCourseInfoView(ManagerToDoMessageBean.MessageDataBean courseBean) {
        // A null course makes getCourseDateTime throw inside this try; the catch swallows it, and
        // the null check below then returns before the other views are touched.
        try {
            if (!TextUtils.isEmpty(courseBean.getCourseDateTime())) {


                // Each mode cuts the string at different offsets: temporary re-deduct keeps only
                // characters 11–15 as the time, next-course takes 0–13 and 15–25, and the other
                // modes take 0–9 and 11–21. A string too short for its slice throws, and both
                // views keep their previous text.
                if (managerTemporaryDecuAgain || normalDecuAgain) {
                    if (managerTemporaryDecuAgain) {
                        tvDate.setText(courseBean.getCourseDateTime().substring(0, 10));
                        tvTimeRange.setText(courseBean.getCourseDateTime().substring(11, 16));
                    } else {
                        tvDate.setText(courseBean.getCourseDateTime().substring(0, 10));
                        tvTimeRange.setText(courseBean.getCourseDateTime().substring(11, 22));
                    }
                } else if (isManagerNextCourse) {
                    tvDate.setText(courseBean.getCourseDateTime().substring(0, 14));
                    tvTimeRange.setText(courseBean.getCourseDateTime().substring(15, 26));
                } else {
                    tvDate.setText(courseBean.getCourseDateTime().substring(0, 10));
                    tvTimeRange.setText(courseBean.getCourseDateTime().substring(11, 22));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (courseBean == null) {
            return;
        }
        tvTeacherName.setText(courseBean.getTeacherName());
        tvCourse.setText(courseBean.getCourseName());

        int isOnline = courseBean.getCourseType();
        // The deduct button is offered only for course type 0, the offline class; any other type
        // hides it and is labelled online, with fixed class text instead of the class name.
        if (isOnline == 0) {
            bt_cost_class.setVisibility(View.VISIBLE);
        } else {
            bt_cost_class.setVisibility(View.GONE);
        }
        //班级：线下班
        if (isOnline == 0) {
            tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            tvMode.setBackgroundResource(R.drawable.corner_offline);
            tvMode.setText("线下");
            tvClassName.setText(courseBean.getClassName());
        } else {
            tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_text_dark_gray_color));
            tvMode.setBackgroundResource(R.drawable.corner_online);
            tvMode.setText("线上");
            tvClassName.setText("线上课程");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_cost_class, R.id.commentText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cost_class:
                // Nothing happens without a course. The adapter rows, whichever request filled
                // them, are copied back into sign-in beans for the cost screen.
                if (courseBean != null) {
                    sinList.clear();
                    Intent intent = new Intent(this, ManagerCourseCostActivity.class);

                    ArrayList<StudentDeductStatusBean.StudentEntitiesBean> listBeans = (ArrayList<StudentDeductStatusBean.StudentEntitiesBean>) courseScheduleAdapter.getData();
                    for (int i = 0; i < listBeans.size(); i++) {
                        StudentCheckInStatusData.SignInTypeListBean data = new StudentCheckInStatusData.SignInTypeListBean();
                        data.setStudentId(listBeans.get(i).getStudentId());
                        data.setStudentName(listBeans.get(i).getStudentName());
                        data.setSignType(listBeans.get(i).getSignType());
                        data.setCramType(listBeans.get(i).getCramType());
                        data.setCourseDate(listBeans.get(i).getCourseDate());
                        data.setCourseTime(listBeans.get(i).getCourseTime());
                        data.setCourseDateTime(listBeans.get(i).getCourseDateTime());

                        data.setClassId(listBeans.get(i).getClassId());
                        data.setTeacherId(listBeans.get(i).getTeacherId());
                        data.setCourseId(listBeans.get(i).getCourseId());
                        data.setMechanismId(listBeans.get(i).getMechanismId());

                        if (managerTemporaryDecuAgain) {
                            data.setCountLesson(listBeans.get(i).getCountLesson());
                        }
                        // Every copied row is sent with sign type 1, whatever sign type was copied
                        // two statements above.
                        data.setSignType(1);
                        sinList.add(data);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeductStatus", (Serializable) sinList);
                    // Extras follow a fixed order of precedence: temporary re-deduct first, then
                    // normal re-deduct, and only then comment mode and showComment. The lesson
                    // count sent is the first row's, turned into a string, and is left out when
                    // the list is empty.
                    if (managerTemporaryDecuAgain) {
                        intent.putExtra("managerTemporaryDecuAgain", "managerTemporaryDecuAgain");
                        if (listBeans.size() > 0) {
                            intent.putExtra("countLesson", listBeans.get(0).getCountLesson() + "");
                        }
                    } else if (normalDecuAgain) {
                        //已结课课程又被打回去重新评论的课次
                        intent.putExtra("againDecu", "normalDecuAgain");
                    } else {
                        if (!TextUtils.isEmpty(isFromComment)) {
                            intent.putExtra("againDecu", "againDecu");
                        }
                        if (showComment) {
                            intent.putExtra("decuManager", "decuManager");
                        }
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.commentText:
                // The comment list is opened for this class and the course's full date-time
                // string.
                Intent intent = new Intent(this, ManagerCommentListActivity.class);
                intent.putExtra(ManagerCommentListActivity.CLASS_ID, courseBean.getClassId());
                intent.putExtra(ManagerCommentListActivity.SCHOOL_TIME, courseBean.getCourseDateTime());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Handled on the main thread, so the handler can touch views directly. All three messages
     * reload the deduction status, set comment mode for later deduct clicks and rename the button
     * to the wrong-deduction retry label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String mes) {
        //刷新
        if ("toRefreshManagerCourseCheckIn".equals(mes)) {
            requestDecutionStatus(courseBean);
            isFromComment = "isFromComment";
            bt_cost_class.setText("扣课有误，重新扣课");

        } else if ("yijiankouke".equals(mes)) {
            requestDecutionStatus(courseBean);
            isFromComment = "isFromComment";
            bt_cost_class.setText("扣课有误，重新扣课");
            commentText.setVisibility(View.VISIBLE);

        } else if ("temporyDecutionAgain".equals(mes)) {
            requestDecutionStatus(courseBean);
            isFromComment = "isFromComment";
            bt_cost_class.setText("扣课有误，重新扣课");

        }
    }


}

/*
 * Lets a manager or teacher pick which students of a lesson get a class deducted, using two
 * five-column grids: selected students and unselected students, where tapping a student moves it
 * to the other grid. The starting selection comes from a serialized list in the launching intent
 * and, when lesson popup data is passed, from a server sign-in list; the add screen sends more
 * students back over EventBus. On each resume a permission lookup may hide the confirm button for
 * teachers. Confirming sends the selected students to one of five endpoints, chosen by the user's
 * identity and by which string extras were supplied; on success it posts a refresh string event
 * and closes.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.CourseCostAdapter;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.course.view.CostCourseDecoration;
import com.sybetra.music.training.deductlessonsmanager.DeductModule;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.bean.SupplementarySignatureBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.TemporaryCorseDecutionBean;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择扣课学生
 */
public class ManagerCourseCostActivity extends BActivity {

    @BindView(R.id.adjust_title)
    RelativeLayout adjustTitle;
    @BindView(R.id.rv_selected_student)
    RecyclerView rvSelectedStudent;
    @BindView(R.id.schedule_title)
    TextView scheduleTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_unselected_student)
    RecyclerView rvUnselectedStudent;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.framel_bt)
    FrameLayout framel_bt;
    /**
     * Students to be deducted, which is the list handed to the selected-grid adapter; the count
     * label, the add screen and every confirm path read it.
     */
    ArrayList<StudentCheckInStatusData.SignInTypeListBean> signList = new ArrayList<>();
    /**
     * Students the user moved out of the selected grid; it starts empty here and is handed to the
     * unselected-grid adapter.
     */
    ArrayList<StudentCheckInStatusData.SignInTypeListBean> unsignedList = new ArrayList<>();
    /**
     * Holds the "DeductStatus" extra while the screen starts, and is later rebuilt as selected
     * plus unselected before opening the add screen.
     */
    ArrayList<StudentCheckInStatusData.SignInTypeListBean> signInTypeListBeanArrayList = new ArrayList<>();
    /**
     * One adapter class serves both grids; only the item layout differs.
     */
    CourseCostAdapter studentSelectedCostAdapter = new CourseCostAdapter(R.layout.item_student_selected);
    CourseCostAdapter studentUnSelectedCostAdapter = new CourseCostAdapter(R.layout.item_student_unselected);
    private User user;
    /**
     * Lesson count from the extras, used only by decutionCourseAgain; it may be empty or the
     * literal text "null".
     */
    private String countLesson;
    /**
     * When non-empty, a manager's confirm goes to againDecutionCourse; the exact value only picks
     * between two success branches that act the same.
     */
    private String againDecu;
    /**
     * When non-empty and againDecu is empty, a manager's confirm goes to decutionCourseAgain.
     */
    private String managerTemporaryDecuAgain;
    private String decuManager;
    /**
     * When non-empty, and no popup data was passed, a teacher's confirm goes to confirmDeduCoourse
     * instead of teacherCostCourse.
     */
    private String BuQian;
    /**
     * Reused request rows for confirmDeduCoourse, cleared before each build so repeated confirms
     * don't pile up duplicates.
     */
    List<SupplementarySignatureBean.AppSignEntitiesBean> confirmlist = new ArrayList<>();
    private List<TemporaryCorseDecutionBean> againDecutionCourse = new ArrayList<>();
    /**
     * Intent extra key under which the current students are passed to
     * ManagerAddCostStudentActivity.
     */
    public static final String DATE_KEY = "DATE_KEY";
    private List<StudentCheckInStatusData.SignInTypeListBean> studentSignInTypeListBeans = new ArrayList<>();
    /**
     * Lesson data from the "cardDecution" extra; when present it triggers the server sign-in
     * lookup and forces a teacher's confirm onto teacherCostCourse.
     */
    private TeacherPopupInfo.PopupInfoVoBean popupInfoVoBean;
    /**
     * Both fields are set again in onResume from the user's identity: a manager uses type 2 with
     * the parsed manager id, anyone else uses type 1 with the selected teacher id.
     */
    private long requestUserId;
    private int indentyType;
    private DeductModule deductModule = new DeductModule();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_teacher_course_cost);
        user = UserUtils.getUser(this);
        // Views must be bound before initView and the later steps touch them.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it, students picked on
        // the add screen would not reach onMessageEvent.
        EventBus.getDefault().register(this);
        initView();
        // initList runs before initRecyclerView, so the count label set at the end of
        // initRecyclerView already reflects the students from the extras.
        initList();
        initRecyclerView();
    }

    private void initView() {
        // Only teachers get the roll-call title and a plain confirm label; other identities keep
        // the layout's text.
        if ("teacher".equals(UserUtils.getUser(this).getIdentity())) {
            scheduleTitle.setText("一键点名");
            btConfirm.setText("确认");
        }
    }

    private void initList() {
        Intent intent = getIntent();
        // Expects the launching intent to carry extras, since every read below goes through this
        // bundle.
        Bundle bundle = intent.getExtras();
        countLesson = bundle.getString("countLesson");
        againDecu = bundle.getString("againDecu");
        managerTemporaryDecuAgain = bundle.getString("managerTemporaryDecuAgain");
        decuManager = bundle.getString("decuManager");
        if (bundle.getSerializable("DeductStatus") != null) {
            // The serialized list is added without a type check, so every element is treated as a
            // sign-in bean.
            signInTypeListBeanArrayList.addAll((ArrayList) bundle.getSerializable("DeductStatus"));
        }
        popupInfoVoBean = (TeacherPopupInfo.PopupInfoVoBean) bundle.getSerializable("cardDecution");
        if (popupInfoVoBean != null) {
            // This request is asynchronous; its students are appended to signList later, after the
            // grids are set up.
            requestStudentSignType(popupInfoVoBean);
        }
        BuQian = bundle.getString("BuQian");
        if (signInTypeListBeanArrayList != null) {
            // Sign type 1 is kept and type 2 is rewritten to 1 before being selected; any other
            // type is left out of both grids. For example, types [1, 2, 3] give two selected
            // students, both now type 1.
            for (StudentCheckInStatusData.SignInTypeListBean bean : signInTypeListBeanArrayList) {
                if (bean.getSignType() == 1) {
                    signList.add(bean);
                } else if (bean.getSignType() == 2) {
                    bean.setSignType(1);
                    signList.add(bean);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add screen, so the permission is
        // fetched again each time.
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
                    // Only a teacher whose deduction authorization is exactly 0 loses the confirm
                    // button, and only when every level of the response is present; errors leave
                    // the button visible.
                    if (data != null && data.getData() != null && data.getData().getWebDeductLessonsEntity() != null && data.getData().getWebDeductLessonsEntity().getTeacherDeductAuthorization() == 0)
                        framel_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    private void requestStudentSignType(TeacherPopupInfo.PopupInfoVoBean courseBean) {
        // Class and course ids arrive as strings and are parsed to int here, so a non-numeric id
        // throws before the request is made.
        RetrofitManager.toSubscribe(ApiClient.getApiService().signInStudentList(courseBean.getMechanismId(),
                Integer.parseInt(courseBean.getClassId()), Integer.parseInt(courseBean.getCourseId()),
                courseBean.getTeacherId(), courseBean.getCourseDateTime()), new ProgressSubscriber<HttpResult<StudentCheckInStatusData>>(this, new RequestImpl<HttpResult<StudentCheckInStatusData>>() {
            @Override
            public void onNext(HttpResult<StudentCheckInStatusData> result) {
                StudentCheckInStatusData checkInStatusData = result.getData();
                // On a non-200 code or missing data the list from the previous assignment is kept,
                // which is the empty list set at field creation.
                if (result.getCode() == 200 && null != checkInStatusData) {
                    studentSignInTypeListBeans = checkInStatusData.getSignInStudentList();
                }
                // Applies the same type 1 / type 2 rule as initList and appends to any students
                // already taken from the extras.
                for (int i = 0; i < studentSignInTypeListBeans.size(); i++) {
                    if (studentSignInTypeListBeans.get(i).getSignType() == 1) {
                        signList.add(studentSignInTypeListBeans.get(i));
                    } else if (studentSignInTypeListBeans.get(i).getSignType() == 2) {
                        studentSignInTypeListBeans.get(i).setSignType(1);
                        signList.add(studentSignInTypeListBeans.get(i));
                    }
                }
                tvNum.setText(signList.size() + "人");
                // Both adapters are refreshed because signList was changed directly rather than
                // through adapter calls.
                studentSelectedCostAdapter.notifyDataSetChanged();
                studentUnSelectedCostAdapter.notifyDataSetChanged();
            }
        }));
    }

    private void initRecyclerView() {
        rvSelectedStudent.setLayoutManager(new GridLayoutManager(this, 5));
        rvSelectedStudent.addItemDecoration(new CostCourseDecoration(this));
        rvSelectedStudent.setAdapter(studentSelectedCostAdapter);
        // Tapping a student in either grid moves it to the other grid by adding it to the target
        // adapter first and then removing it from the source, so the item is read before its
        // position is gone.
        studentSelectedCostAdapter.setNewData(signList);
        studentSelectedCostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                studentUnSelectedCostAdapter.addData(studentSelectedCostAdapter.getItem(position));
                studentSelectedCostAdapter.remove(position);
                // The label shows signList's size after the move, for example 5 selected minus one
                // tap gives "4人".
                tvNum.setText(signList.size() + "人");
            }
        });
        rvUnselectedStudent.setLayoutManager(new GridLayoutManager(this, 5));
        rvUnselectedStudent.addItemDecoration(new CostCourseDecoration(this));
        rvUnselectedStudent.setAdapter(studentUnSelectedCostAdapter);
        studentUnSelectedCostAdapter.setNewData(unsignedList);
        studentUnSelectedCostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                studentSelectedCostAdapter.addData(studentUnSelectedCostAdapter.getItem(position));
                studentUnSelectedCostAdapter.remove(position);
                tvNum.setText(signList.size() + "人");
            }
        });
        // Sets the starting count; the async server lookup and onMessageEvent refresh it later.
        tvNum.setText(signList.size() + "人");
    }

    @OnClick({R.id.back, R.id.tv_add, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                if (signInTypeListBeanArrayList != null) {
                    // The list is rebuilt on every tap so the add screen gets the current selected
                    // and unselected students, in that order, without leftovers from earlier taps.
                    signInTypeListBeanArrayList.clear();
                }
                signInTypeListBeanArrayList.addAll(signList);
                signInTypeListBeanArrayList.addAll(unsignedList);
                Intent intent = new Intent(this, ManagerAddCostStudentActivity.class);
                intent.putParcelableArrayListExtra(DATE_KEY, signInTypeListBeanArrayList);
                startActivity(intent);
                break;
            case R.id.bt_confirm:
                // Nothing is sent until the user agrees in this dialog; the empty-selection check
                // runs only after agreeing.
                new MaterialDialog.Builder(this)
                        .content(R.string.cost_course_confirm)
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .contentColor(getResources().getColor(R.color.app_base_text_color))
                        .positiveColor(getResources().getColor(R.color.app_manager_base_color))
                        .negativeColor(getResources().getColor(R.color.app_base_text_color))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (signList.isEmpty()) {
                                    Toast.makeText(ManagerCourseCostActivity.this, "请选择学生", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Identity is read from stored user data again here instead of
                                    // the user field loaded in onCreate.
                                    if ("manager".equals(UserUtils.getUser(ManagerCourseCostActivity.this).getIdentity())) {
                                        // For managers, againDecu takes priority over
                                        // managerTemporaryDecuAgain; with neither set, the plain
                                        // manager deduction runs.
                                        if (!TextUtils.isEmpty(againDecu)) {
                                            againDecutionCourse();
                                        } else if (!TextUtils.isEmpty(managerTemporaryDecuAgain)) {
                                            decutionCourseAgain();
                                        } else {
                                            managerCostCourse();
                                        }
                                    } else {
                                        // For non-managers, popup data or an empty BuQian both
                                        // lead to teacherCostCourse; only a non-empty BuQian
                                        // without popup data goes to confirmDeduCoourse.
                                        if (popupInfoVoBean != null) {
                                            teacherCostCourse();
                                        } else if (TextUtils.isEmpty(BuQian)) {
                                            teacherCostCourse();
                                        } else {    //老师点击补签进度扣课
                                            confirmDeduCoourse();
                                        }
                                    }
                                }
                            }
                        }).show();
                break;
        }
    }

    private void confirmDeduCoourse() {
        // Marks selected students as type 1 and unselected ones as type 2 in memory; only the
        // selected list is put into the request.
        for (int i = 0; i < signList.size(); i++) {
            signList.get(i).setSignType(1);
        }
        for (int i = 0; i < unsignedList.size(); i++) {
            unsignedList.get(i).setSignType(2);
        }
        Gson gson1 = new Gson();
        SupplementarySignatureBean bean = new SupplementarySignatureBean();
        // The lesson fields are taken from the first selected student, on the assumption that all
        // selected students share one lesson; the dialog's empty check keeps this branch
        // reachable.
        if (signList.size() > 0) {
            bean.setClassId(signList.get(0).getClassId());
            bean.setCourseId(signList.get(0).getCourseId());
            bean.setCourseDateTime(signList.get(0).getCourseDateTime());
            bean.setMechanismId(signList.get(0).getMechanismId());
            bean.setTeacherId(signList.get(0).getTeacherId());
            confirmlist.clear();
            for (int i = 0; i < signList.size(); i++) {
                SupplementarySignatureBean.AppSignEntitiesBean bean1 = new SupplementarySignatureBean.AppSignEntitiesBean();
                // Each request row carries only the student's id and name; the lesson fields sit
                // once on the outer bean.
                bean1.setStudentId(signList.get(i).getStudentId());
                bean1.setStudentName(signList.get(i).getStudentName());
                confirmlist.add(bean1);
            }
            bean.setAppSignEntities(confirmlist);
        }
        okhttp3.RequestBody bodyFetch1 = RetrofitManager.getRequestBody(gson1.toJson(bean));
        RetrofitManager.toSubscribe(ApiClient.getApiService().reconfirmDeductedStudents(bodyFetch1), new ProgressSubscriber<HttpResult>(this, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == 200) {
                    // Posts the same refresh string as teacherCostCourse so the teacher's check-in
                    // screen reloads.
                    EventBus.getDefault().post("toRefreshTeacherCourseCheckIn");
                    finish();
                } else {
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                }
            }
        }));
    }

    private void managerCostCourse() {
        // Same in-memory 1/2 marking as the other paths; the request body is the JSON of the
        // selected beans themselves.
        for (int i = 0; i < signList.size(); i++) {
            signList.get(i).setSignType(1);
        }
        for (int i = 0; i < unsignedList.size(); i++) {
            unsignedList.get(i).setSignType(2);
        }
        Gson gson1 = new Gson();
        okhttp3.RequestBody body = RetrofitManager.getRequestBody(gson1.toJson(signList));
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerCostCourse(body), new ProgressSubscriber<HttpResult<Object>>(ManagerCourseCostActivity.this, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == 200) {
                    // "yijiankouke" is the success event for this path, unlike the refresh strings
                    // posted by the other paths.
                    EventBus.getDefault().post("yijiankouke");
                    finish();
                } else {
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                }
            }
        }));
    }

    /**
     * Builds one temporary-deduction row per selected student with deduction type flag 6 and the
     * lesson count, and posts them to decutionTemporaryCourse.
     */
    public void decutionCourseAgain() {
        againDecutionCourse.clear();
        for (int i = 0; i < signList.size(); i++) {
            TemporaryCorseDecutionBean bean = new TemporaryCorseDecutionBean();
            bean.setClassId(signList.get(i).getClassId());
            bean.setCourseDateTime(signList.get(i).getCourseDateTime());
            bean.setStudentId(signList.get(i).getStudentId());
            // The sign type is copied as each entry holds it; this path does not reset it to 1
            // first.
            bean.setSignType(signList.get(i).getSignType());
            bean.setMechanismId(signList.get(i).getMechanismId());
            bean.setTeacherId(signList.get(i).getTeacherId());
            bean.setCourseId(signList.get(i).getCourseId());
            // The count is set only when countLesson is non-empty, not the text "null", and parses
            // as an int. For example "3" gives 3, while "abc" prints a stack trace and leaves the
            // count unset on that row.
            if (!TextUtils.isEmpty(countLesson)) {
                if (!"null".equals(countLesson)) {
                    try {
                        bean.setCountLesson(Integer.parseInt(countLesson));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            bean.setDeductionTypeFlag(6);
            // The updater id is set only when a manager id is stored, while the updater name is
            // always copied, even when it is null.
            if (!TextUtils.isEmpty(UserUtils.getUser(this).getManagerId())) {
                bean.setManageUpdaterId(Integer.parseInt(UserUtils.getUser(this).getManagerId()));
            }
            bean.setManageUpdaterName(UserUtils.getUser(this).getManagerName());
            againDecutionCourse.add(bean);
        }
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(againDecutionCourse));
        RetrofitManager.toSubscribe(ApiClient.getApiService().decutionTemporaryCourse(body), new ProgressSubscriber<HttpResult>(this, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == 200) {
                    // Both branches post "temporyDecutionAgain" and close, so the screen reacts to
                    // success the same way whichever flag is set.
                    if (!TextUtils.isEmpty(managerTemporaryDecuAgain)) {
                        EventBus.getDefault().post("temporyDecutionAgain");
                        finish();
                    } else {
                        EventBus.getDefault().post("temporyDecutionAgain");
                        finish();
                    }
                } else {
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                }
            }
        }));
    }

    /**
     * Same row building as decutionCourseAgain, but with deduction type flag 4, no lesson count,
     * and the againDecutionCourse endpoint.
     */
    public void againDecutionCourse() {
        againDecutionCourse.clear();
        for (int i = 0; i < signList.size(); i++) {
            TemporaryCorseDecutionBean bean = new TemporaryCorseDecutionBean();
            bean.setClassId(signList.get(i).getClassId());
            bean.setCourseDateTime(signList.get(i).getCourseDateTime());
            bean.setStudentId(signList.get(i).getStudentId());
            bean.setSignType(signList.get(i).getSignType());
            bean.setMechanismId(signList.get(i).getMechanismId());
            bean.setTeacherId(signList.get(i).getTeacherId());
            bean.setCourseId(signList.get(i).getCourseId());
            bean.setDeductionTypeFlag(4);
            if (!TextUtils.isEmpty(UserUtils.getUser(this).getManagerId())) {
                bean.setManageUpdaterId(Integer.parseInt(UserUtils.getUser(this).getManagerId()));
            }
            bean.setManageUpdaterName(UserUtils.getUser(this).getManagerName());
            againDecutionCourse.add(bean);
        }
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(againDecutionCourse));
        RetrofitManager.toSubscribe(ApiClient.getApiService().againDecutionCourse(body), new ProgressSubscriber<HttpResult>(this, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == 200) {
                    // Whatever againDecu holds, success posts "toRefreshManagerCourseCheckIn" and
                    // closes.
                    if ("normalDecuAgain".equals(againDecu)) {
                        EventBus.getDefault().post("toRefreshManagerCourseCheckIn");
                        finish();
                    } else {
                        EventBus.getDefault().post("toRefreshManagerCourseCheckIn");
                        finish();
                    }
                } else {
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                }
            }
        }));
    }

    //老师端扣课接口
    private void teacherCostCourse() {
        // Marks the lists with the same 1/2 types; only the selected students are serialized and
        // sent.
        for (int i = 0; i < signList.size(); i++) {
            signList.get(i).setSignType(1);
        }
        for (int i = 0; i < unsignedList.size(); i++) {
            unsignedList.get(i).setSignType(2);
        }
        Gson gson1 = new Gson();
        okhttp3.RequestBody body = RetrofitManager.getRequestBody(gson1.toJson(signList));
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherCostCourse(body), new ProgressSubscriber<HttpResult<Object>>(this, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                if (result.getCode() == 200) {
                    // Unlike the manager paths, the server message is shown on success too, before
                    // the refresh event and finish.
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                    EventBus.getDefault().post("toRefreshTeacherCourseCheckIn");
                    finish();
                } else {
                    ToastUtils.showToast(ManagerCourseCostActivity.this, result.getMsg());
                }
            }
        }));
    }

    /**
     * EventBus matches on the erased List type, so any List posted while this screen is registered
     * is delivered here on the main thread and appended to the selected grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<StudentCheckInStatusData.SignInTypeListBean> listBeans) {
        studentSelectedCostAdapter.addData(listBeans);
        // Reads signList after the append to show the new count.
        tvNum.setText(signList.size() + "人");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so this screen stops receiving student lists once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

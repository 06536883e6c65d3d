/*
 * Screen for creating a new student reservation or for handling an existing one. onCreate may find
 * a message bean in the intent. If so, it prefills and locks the student fields and takes the
 * course and teacher ids from the message. One options picker is shared by the course, teacher and
 * progress lists, and the isTeacher and isCourse flags set by each row click decide which field a
 * selection fills. On confirm, a non-empty changeReser extra posts an update built from the
 * message. Otherwise the form is validated and posted as a new reservation.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.EditTextFilter;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.OperationReservationBean;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.AddReservationBean;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

public class NewAddReservationActivity extends BActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.choose_teacher_txt)
    TextView chooseTeacherTxt;
    @BindView(R.id.choose_teacher_relative_iv)
    ImageView chooseTeacherRelativeIv;
    @BindView(R.id.choose_teacher_relative)
    RelativeLayout chooseTeacherRelative;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    @BindView(R.id.bt_confirm_class_frame)
    FrameLayout btConfirmClassFrame;
    @BindView(R.id.yy_time_txt)
    TextView yyTimeTxt;
    @BindView(R.id.yy_time_relative_iv)
    ImageView yyTimeRelativeIv;
    @BindView(R.id.yy_time_relative)
    RelativeLayout yyTimeRelative;
    @BindView(R.id.yy_course_txt)
    TextView yyCourseTxt;
    @BindView(R.id.yy_course_relative_iv)
    ImageView yyCourseRelativeIv;
    @BindView(R.id.yy_course_relative)
    RelativeLayout yyCourseRelative;
    @BindView(R.id.yy_deal_with_txt)
    TextView yyDealWithTxt;
    @BindView(R.id.yy_deal_with_iv)
    ImageView yyDealWithIv;
    @BindView(R.id.yy_deal_with_relative)
    RelativeLayout yyDealWithRelative;
    @BindView(R.id.stu_name)
    EditText stuName;
    @BindView(R.id.stu_phone)
    EditText stuPhone;
    @BindView(R.id.stu_remark)
    EditText stu_remark;
    /**
     * Built once in initDatePicker and shown each time the time row is clicked.
     */
    private TimePickerView datePicker;
    /**
     * Reused for three lists: setPicker swaps its content before each show, and onOptionsSelect
     * maps the picked index back to the list chosen by the flags below.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Course names kept parallel to mList. Index i here is the name of mList.get(i), so a picked
     * index also selects that course's id.
     */
    private List<String> courseList = new ArrayList<>();
    List<ManagerClassNameBean.CourseBean> mList = new ArrayList<>();
    /**
     * Kept parallel to teacherNameList, so the index picked from the names gives the teacher here.
     */
    private List<CourseTeacherBean.TeacherDTOBean> teacherList = new ArrayList<>();
    private List<String> teacherNameList = new ArrayList<>();
    private ManagerTemporaryModule managerTemporaryModule;
    /**
     * -1 means no course yet. Confirming a new reservation and opening the teacher list both
     * refuse -1.
     */
    private int courseId = -1;
    /**
     * Stays -1 unless it is prefilled from the message or a teacher is picked, and it is sent as
     * it is.
     */
    private int teacherId = -1;
    /**
     * Position equals the handle flag number: indexes 0 to 3 match flags "0" to "3" in setData.
     * The confirm path relies on this to turn a label back into a flag.
     */
    private List<String> opertionList = new ArrayList<>();
    /**
     * Index picked from opertionList, or -1 if no progress was chosen. It is sent as the handle
     * flag of a new reservation.
     */
    private int operaId = -1;
    /**
     * Each row click sets exactly one of these three flags. When neither isTeacher nor isCourse is
     * set, a picker selection goes to the progress field.
     */
    private boolean isCourse = false;
    private boolean isTeacher = false;
    private boolean isOpera = false;
    /**
     * A non-empty value makes confirm take the update path, which reads mbean.
     */
    private String changeReser;
    /**
     * The message being handled. It is null when the screen opens without a messageBean extra.
     */
    ManagerToDoMessageBean.ToDoMessageItemBean mbean;
    /**
     * Chooses where the update path returns after success: the main screen if true, the
     * reservation list otherwise.
     */
    private boolean isManagerToDoFragment = false;

    /**
     * Opens the screen with no extras, so mbean and changeReser are null and confirm creates a new
     * reservation.
     */
    public static void startA(Context context) {
        Intent intent = new Intent(context, NewAddReservationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_reservation);
        // Must follow setContentView, because binding looks up views in the content just set.
        ButterKnife.bind(this);
        // Created before getData, which uses it to load courses.
        managerTemporaryModule = new ManagerTemporaryModule();
        Intent intent = getIntent();
        mbean = (ManagerToDoMessageBean.ToDoMessageItemBean) intent.getSerializableExtra("messageBean");
        changeReser = intent.getStringExtra("changeReser");
        isManagerToDoFragment = intent.getBooleanExtra("ManagerToDoFragement",false);
        if(mbean!=null){
            setData();
            title1.setText("处理预约");
            // An empty teacher id leaves teacherId at -1. A non-empty one must be numeric, or
            // parseInt throws NumberFormatException.
            if(!TextUtils.isEmpty(mbean.getMsgData().getTeacherId())){
                teacherId = Integer.parseInt(mbean.getMsgData().getTeacherId());
            }
            courseId= mbean.getMsgData().getCourseId();
        }
        // Course loading is asynchronous, so courseList may still be empty when the course row is
        // first clicked.
        getData();
        initNoLinkOptionsPicker();
        initDatePicker();
        EditTextFilter.setEditTextInhibitInputSpaChat(stuName);
    }

    /**
     * Requires mbean to be non-null. Name and phone are filled and disabled so that handling a
     * message cannot change the student.
     */
    private void setData() {
        stuName.setText(mbean.getMsgData().getStudentName());
        stuName.setEnabled(false);
        stuPhone.setText(mbean.getMsgData().getStudentPhone());
        stuPhone.setEnabled(false);
        yyCourseTxt.setText(mbean.getMsgData().getCourseName());
        chooseTeacherTxt.setText(mbean.getMsgData().getTeacherName());
        yyTimeTxt.setText(mbean.getMsgData().getCourseDateTime());
        stu_remark.setText(mbean.getMsgData().getRemark());
        // 0为待处理，1为已完成，2为待入驻，3为跟进中
        String progress = mbean.getMsgData().getHandleFlag();
        // Only the flag strings "0" to "3" give a value. Any other string leaves pro at -1, so the
        // progress text is left as it is.
        int pro = -1;
        switch (progress){
            case "0":
                pro = 0;
                break;
            case "1":
                pro = 1;
                break;
            case "2":
                pro = 2;
                break;
            case "3":
                pro = 3;
                break;
        }
        // The labels are in the same order as opertionList, so on confirm each label maps back to
        // the same flag number.
        switch (pro){
            case 0:
                yyDealWithTxt.setText("待处理");
                break;
            case 1:
                yyDealWithTxt.setText("已完成");
                break;
            case 2:
                yyDealWithTxt.setText("待入驻");
                break;
            case 3:
                yyDealWithTxt.setText("跟进中");
                break;
        }
    }

    /*
     * 获取课程的老师
     */
    private void getTeacherList(String courseId) {
        // Runs only from the teacher row once a course is chosen. On success it refills both
        // teacher lists and opens the picker at the first entry. On error nothing is shown.
        SelectStudentModule.getCourseTeacher(this, courseId, new OnDataCallback<List<CourseTeacherBean.TeacherDTOBean>>() {
            @Override
            public void onSuccessResult(List<CourseTeacherBean.TeacherDTOBean> data) {
                // Both lists are cleared before refilling, so names stay aligned by index. For
                // example, teachers A and B give the names [A, B], and picking index 1 selects B's
                // id.
                teacherList.clear();
                teacherNameList.clear();
                teacherList.addAll(data);
                for (int i = 0; i < teacherList.size(); i++) {
                    teacherNameList.add(teacherList.get(i).getTeacherName());
                }
                // Loads the teacher names into the shared picker. The isTeacher flag, already set
                // by the click handler, sends the eventual selection to the teacher branch.
                optionsPickerView.setPicker(teacherNameList);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    //选择时间
    //初始化日期
    private void initDatePicker() {
        // Today's date is the wheels' starting selection through setDate(startDate).
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.format(new Date(System.currentTimeMillis()));
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE,7);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // The type array turns on the year, month, day, hour and minute wheels and hides seconds.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text written here is later sent unchanged as the reservation time or course
                // date.
                String d = DateUtils.formatDate(DateUtils.FORMAT_MD_HM, date.getTime());
                yyTimeTxt.setText(d);
            }
        })


                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("完成")
                .setDate(startDate)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(14)
                .isCyclic(true)
                .setGravity(Gravity.CENTER)
                .build();
    }


    private void initNoLinkOptionsPicker() {//不联动的多级选项
        // onOptionsSelect runs only through returnData from the custom finish button. Cancel just
        // dismisses, leaving every field as it was.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isTeacher) {
                    // Guards the get below when the teacher fetch returned no teachers.
                    if (teacherNameList.isEmpty()) {
                        return;
                    }
                    chooseTeacherTxt.setText(teacherNameList.get(options1));
                    // Takes the id from teacherList at the same index as the displayed name.
                    teacherId = teacherList.get(options1).getTeacherId();
                    chooseTeacherTxt.setTextColor(Color.parseColor("#747474"));
                } else if (isCourse) {
                    if (courseList.isEmpty()) {
                        return;
                    }
                    yyCourseTxt.setText(courseList.get(options1));
                    // Uses the same index in mList. For example, picking the second course name
                    // takes mList.get(1).getCourseId().
                    courseId = mList.get(options1).getCourseId();
                    yyCourseTxt.setTextColor(Color.parseColor("#747474"));
                } else {
                    // Progress branch: operaId becomes the label's index, so the second label
                    // gives operaId 1, which matches flag "1".
                    yyDealWithTxt.setText(opertionList.get(options1));
                    operaId = options1;
                    yyDealWithTxt.setTextColor(Color.parseColor("#747474"));
                }

            }
        }).setLayoutRes(R.layout.customer_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // returnData fires onOptionsSelect with the current wheel positions, and
                        // then the picker closes.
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

    /**
     * Fills the progress labels in flag order, then fetches the courses of the user's selected
     * mechanism. Lists are appended and never cleared, which is correct because onCreate calls
     * this only once.
     */
    private void getData() {
        opertionList.add("待处理");
        opertionList.add("已完成");
        opertionList.add("待入驻");
        opertionList.add("跟进中");


        managerTemporaryModule.getTemporaryCourse(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId()), new OnDataCallback<ManagerClassNameBean>() {
            @Override
            public void onSuccessResult(ManagerClassNameBean managerClassNameBean) {
                // A null course list is skipped, which leaves courseList empty and makes course
                // selection a no-op.
                if (managerClassNameBean.getMechanismCourseInfoList() != null) {
                    mList.addAll(managerClassNameBean.getMechanismCourseInfoList());
                }
                for (int i = 0; i < mList.size(); i++) {
                    courseList.add(mList.get(i).getCourseName());
                }

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }


    /**
     * Dispatches by the clicked view's id. The row ids here (timeRel, teacherRel, courseRel,
     * operRel) differ from the bound row fields.
     */
    public void onClickBtn(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm_class:
                // Update path: builds the request from the handled message plus the current screen
                // values.
                if (!TextUtils.isEmpty(changeReser)) {
                    OperationReservationBean bean = new OperationReservationBean();
                    bean.setReservationId(mbean.getMsgData().getReservationId());
                    // The mechanism id is set only when it is non-empty. A non-numeric value makes
                    // parseInt throw.
                    if(!TextUtils.isEmpty(mbean.getMsgData().getMechanismId())){
                        bean.setMechanismId(Integer.parseInt(mbean.getMsgData().getMechanismId()));
                    }
                    bean.setTeacherId(teacherId);
                    bean.setTeacherName(chooseTeacherTxt.getText().toString());
                    bean.setReservationTime(yyTimeTxt.getText().toString());
                    // Stops with a toast while the progress text still shows the placeholder
                    // prompt.
                    if("请选择处理进度".equals(yyDealWithTxt.getText().toString())){
                        ToastUtils.showToast(this, "请选择处理进度");
                        return;
                    }
                    // The handle flag is the label's index in opertionList. For example, the
                    // fourth label gives "3". Text that matches no entry leaves the flag unset.
                    if (!TextUtils.isEmpty(yyDealWithTxt.getText().toString())) {
                        for (int i = 0; i < opertionList.size(); i++) {
                            if (yyDealWithTxt.getText().toString().equals(opertionList.get(i))) {
                                bean.setHandleFlag(i + "");
                            }
                        }
                    }
                    // The course id is the prefilled or picked one, matching the course name
                    // from the text view.
                    bean.setCourseId(courseId);
                    bean.setRemarks(stu_remark.getText().toString());
                    bean.setCourseName(yyCourseTxt.getText().toString());
                    Gson gson = new Gson();
                    // Serializes the bean to JSON and wraps it as the request body.
                    RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                    CourseClassModule.toOperationYuYue(this, requestBody, new OnDataCallback<HttpResult>() {
                        @Override
                        public void onSuccessResult(HttpResult httpResult) {
                            ToastUtils.showToast(NewAddReservationActivity.this, httpResult.getMsg());
                            // CLEAR_TOP removes the screens above an existing instance of the
                            // target activity. On error nothing happens and this screen stays
                            // open.
                            if(isManagerToDoFragment){
                                Intent intent = new Intent(NewAddReservationActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                NewAddReservationActivity.this.finish();
                            }else {
                                Intent intent = new Intent(NewAddReservationActivity.this, MechanismReservationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                NewAddReservationActivity.this.finish();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });

                } else {
                    // Checks run in order: name, phone present, course chosen, phone format. The
                    // first failure shows a toast and stops. Teacher, time and progress are
                    // optional, so teacherId and operaId may go out as -1.
                    if (TextUtils.isEmpty(stuName.getText().toString())) {
                        ToastUtils.showToast(this, "学生姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(stuPhone.getText().toString())) {
                        ToastUtils.showToast(this, "联系电话不能为空");
                        return;
                    }
                    if (courseId == -1) {
                        ToastUtils.showToast(this, "课程不能为空");
                        return;
                    }
                    if (!RECheckUtils.isReallPhoneNUm(stuPhone.getText().toString())) {
                        ToastUtils.showToast(this, "请输入正确的手机号码");
                        return;
                    }
                    AddReservationBean bean = new AddReservationBean();
                    bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                    // No student id is sent: the student is given only by name and phone.
                    bean.setStudentId(null);
                    bean.setStudentName(stuName.getText().toString());
                    bean.setStudentPhone(stuPhone.getText().toString());
                    bean.setTeacherName(chooseTeacherTxt.getText().toString());
                    bean.setTeacherId(teacherId);
                    bean.setCourseName(yyCourseTxt.getText().toString());
                    bean.setCourseId(courseId);
                    bean.setHandleFlag(operaId);
                    bean.setRemarks(stu_remark.getText().toString());
                    bean.setCourseDate(yyTimeTxt.getText().toString());
                    Gson gson = new Gson();
                    RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                    managerTemporaryModule.newAddReservation(this, requestBody, new OnDataCallback<HttpResult>() {
                        @Override
                        public void onSuccessResult(HttpResult httpResult) {
                            ToastUtils.showToast(NewAddReservationActivity.this, httpResult.getMsg());
                            // Closes the screen on success. An error keeps the form as it is.
                            finish();
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });
                }

                break;
            case R.id.timeRel:
                datePicker.show();
                break;
            // The flags are set before the fetch so that the later selection fills the teacher
            // field. Without a course only a toast is shown.
            case R.id.teacherRel:

                SoftInputUtil.hideSoftInput(this);
                isCourse = false;
                isOpera = false;
                isTeacher = true;
                if (courseId == -1) {
                    ToastUtils.showToast(this, "请选择课程");
                } else {
                    getTeacherList(String.valueOf(courseId));
                }
                break;
            // Shows whatever courseList holds at this moment, which is empty if the course fetch
            // has not finished.
            case R.id.courseRel:
                SoftInputUtil.hideSoftInput(this);
                isCourse = true;
                isOpera = false;
                isTeacher = false;
                optionsPickerView.setPicker(courseList);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
            // The selection lands in the progress branch because isTeacher and isCourse are both
            // false.
            case R.id.operRel:
                SoftInputUtil.hideSoftInput(this);
                isCourse = false;
                isOpera = true;
                isTeacher = false;
                optionsPickerView.setPicker(opertionList);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
        }
    }
}

/*
 * Screen that creates a class for a course, or edits an existing one when the launching intent
 * carries a non-empty "setClass" extra. It collects the class name, up to three teachers, a start
 * date, a scheduling mode with an end date or total lesson count, the weekly frequency, lessons
 * per session, session length, students and weekly time slots, and posts them for a preview. Most
 * choices are kept only as display text such as "3次" or "60分钟", and the submit path parses the
 * numbers back out of those strings. One options picker serves the three teacher rows and a second
 * serves the mode and count rows, so each row click sets boolean flags that tell the shared select
 * callback which field to fill. Teacher names arrive from an asynchronous course-teacher request,
 * students arrive through EventBus, and a successful preview request opens
 * PreviewClassCreateActivity with the server's reply.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.adapter.CreateClassRecycleSetAdapter;
import com.sybetra.music.training.course.bean.ClassModifyBean;
import com.sybetra.music.training.course.bean.CourseClassInfo;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.CreateClassBean;
import com.sybetra.music.training.course.bean.CreateCycleBean;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.bean.PreviewClassCreateBean;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryStudentActivity;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.view.CustomLinearLayoutManager;
import com.sybetra.music.training.login.util.UserUtils;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建班级
 */
public class CreateClassActivity extends BActivity {

    @BindView(R.id.activity_create_class_coordinator)
    CoordinatorLayout activityCreateClassCoordinator;
    @BindView(R.id.input_class_name)
    EditText inputClassName;
    /**
     * Shown only in time-based scheduling; hidden when the total-lesson mode is applied.
     */
    @BindView(R.id.selectTypeImag)
    ImageView selectTypeImag;
    /**
     * Label for inputClassTime, switched between "结课日期" (end date) and "总课时数" (total lesson count)
     * to match the scheduling mode.
     */
    @BindView(R.id.start_class_txt)
    TextView start_class_txt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    /**
     * Made visible once a scheduling mode is applied, either by the mode picker or by loading an
     * existing class.
     */
    @BindView(R.id.relative_layout)
    LinearLayout mRelativeLayout;
    @BindView(R.id.choose_teacher_relative)
    RelativeLayout chooseTeacherRelative;
    @BindView(R.id.choose_teacher_txt)
    TextView chooseTeacherTxt;
    @BindView(R.id.counseling_teacher_relative)
    RelativeLayout counselingTeacherRelative;
    @BindView(R.id.counseling_teacher_txt)
    TextView counselingTeacherTxt;
    @BindView(R.id.counseling_teacher_relative1)
    RelativeLayout counselingTeacherRelative1;
    @BindView(R.id.counseling1_teacher_txt)
    TextView counseling1TeacherTxt;
    @BindView(R.id.start_class_time_relative)
    RelativeLayout startClassTimeRelative;
    @BindView(R.id.start_class_time_txt)
    TextView startClassTimeTxt;
    @BindView(R.id.class_schedule_relative)
    RelativeLayout classScheduleRelative;
    @BindView(R.id.class_schedule_txt)
    TextView classScheduleTxt;
    /**
     * Holds one of two values depending on the mode. In time mode it is disabled, limited to 13
     * characters and filled only by the date picker with the end date. In total-lesson mode it is
     * editable and limited to 3 characters for the lesson count.
     */
    @BindView(R.id.input_class_time)
    EditText inputClassTime;
    @BindView(R.id.every_week_times_relative)
    RelativeLayout everyWeekTimesRelative;
    /**
     * Shows the weekly frequency as "N次". The number is parsed back on submit, and on selection it
     * is passed to adapter.setItem.
     */
    @BindView(R.id.every_week_times_txt)
    TextView everyWeekTimesTxt;
    @BindView(R.id.class_time_relative)
    RelativeLayout classTimeRelative;
    /**
     * Shows the session length as "N分钟". The minutes are parsed out for adapter.setCourseLong and
     * sent as the course hour number.
     */
    @BindView(R.id.class_time_txt)
    TextView classTimeTxt;
    @BindView(R.id.every_times_class_time_relative)
    RelativeLayout everyTimesClassTimeRelative;
    /**
     * Shows lessons per session as "N课时", parsed back to an int on submit.
     */
    @BindView(R.id.every_times_class_time_txt)
    TextView everyTimesClassTimeTxt;
    /**
     * List of weekly slots, each with a week value and a time, driven by
     * CreateClassRecycleSetAdapter and read back through getCycleTime on submit.
     */
    @BindView(R.id.recyclSet)
    RecyclerView recyclSet;
    @BindView(R.id.attend_class_stu_relative)
    RelativeLayout attendClassStuRelative;
    @BindView(R.id.attend_class_stu_txt)
    TextView attendClassStuTxt;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    private static final String TYPE1 = "STUDENT";
    private static final String TYPE2 = "TEACHER";
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.class_time_relative_iv)
    ImageView classTimeRelativeIv;
    @BindView(R.id.every_times_class_time_relative_iv)
    ImageView everyTimesClassTimeRelativeIv;
    @BindView(R.id.every_week_times_relative_iv)
    ImageView everyWeekTimesRelativeIv;
    @BindView(R.id.start_class_time_relative_iv)
    ImageView startClassTimeRelativeIv;
    @BindView(R.id.class_schedule_relative_iv)
    ImageView classScheduleRelativeIv;
    @BindView(R.id.counseling1_teacher_relative_iv)
    ImageView counseling1TeacherRelativeIv;
    @BindView(R.id.counseling1_teacher_relative1)
    RelativeLayout counseling1TeacherRelative1;
    @BindView(R.id.attend_class_stu_relative_iv)
    ImageView attendClassStuRelativeIv;
    /**
     * Row that opens the date picker for the end date. It is made clickable only in time mode, and
     * its click handler also checks the mode.
     */
    @BindView(R.id.timeType)
    RelativeLayout timeType;
    @BindView(R.id.tv_title_course_class_manager)
    TextView tvTitleCourseClassManager;
    private CreateClassRecycleSetAdapter adapter;
    CreateClassBean createClassBean;
    /**
     * Single date picker shared by the start-date and end-date rows; isStartTime and isEndTime
     * choose which field receives the chosen date.
     */
    private TimePickerView datePicker;
    /**
     * A non-empty value switches the screen to edit mode. It is also forwarded as "type" to the
     * preview screen.
     */
    private String setClass;
    /**
     * Class loaded in edit mode. It stays null until the class-info request succeeds, and
     * submitting in edit mode is refused while it is null.
     */
    private ClassModifyBean.ClassBean updateClassBean;

    /**
     * Launches the screen in create mode: only courseClassInfo is passed, so setClass and title
     * are absent and the default title stays.
     */
    public static void startA(Context mContext, CourseClassInfo courseClassInfo) {
        Intent mIntent = new Intent(mContext, CreateClassActivity.class);
        mIntent.putExtra("courseClassInfo", courseClassInfo);
        mContext.startActivity(mIntent);
    }

    /**
     * Binding must run before any view field is touched, and EventBus registration is what lets
     * onMessageEvent receive the selected students. settingClassInfo uses the adapter that
     * initView creates, so the class-info reply has to arrive after initView has run. The three
     * pickers are built last and are only used from later clicks or callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mCourseClassInfo = (CourseClassInfo) intent.getSerializableExtra("courseClassInfo");
        setClass = intent.getStringExtra("setClass");
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) tvTitleCourseClassManager.setText(title);
        if (!TextUtils.isEmpty(setClass)) {
            // Edit mode requires courseClassInfo to be present with a class id; the int value is
            // widened to long for the request.
            getModifyClassInfo(mCourseClassInfo.getClassId().intValue());
        }
        initView();
        initNoLinkOptionsPicker();
        initOptionsPicker();
        initDatePicker();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so student events are not delivered to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the class being edited, keeps it in updateClassBean for the submit path, and fills
     * the form from it. On failure it only shows a toast, which leaves updateClassBean null so
     * submit later reports "班级信息未加载".
     */
    private void getModifyClassInfo(long mClassId) {
        SelectStudentModule.getClassInfo(this, mClassId, new OnDataCallback<ClassModifyBean.ClassBean>() {
            @Override
            public void onSuccessResult(ClassModifyBean.ClassBean data) {
                updateClassBean = data;
                settingClassInfo(data);
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(CreateClassActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies a loaded class into the form, using the same text formats that the pickers produce so
     * the submit parsing works unchanged on edited data.
     */
    private void settingClassInfo(ClassModifyBean.ClassBean data) {
        mRelativeLayout.setVisibility(View.VISIBLE);
        courseNameTxt.setText(data.getCourseName());
        inputClassName.setText(data.getClassName());
        chooseTeacherTxt.setText(data.getTeacherName());
        counselingTeacherTxt.setText(data.getSubTeacherName1());
        counseling1TeacherTxt.setText(data.getSubTeacherName2());
        startClassTimeTxt.setText(data.getClassBeginsDate());
        // When the loaded class reports its class time as checked, the start-date row becomes
        // non-clickable, so the date picker cannot replace the loaded start date.
        if (data.isClassTimeCheck()) {
            startClassTimeRelative.setClickable(false);
        }
        // A plan flag of "1" means time-based scheduling. This mirrors submit, which sends "1" for
        // time mode and "2" otherwise.
        if ("1".equals(data.getCoursePlanFlag())) {
            classScheduleTxt.setText("按时间排课");
            inputClassTime.setText(data.getClassEndDate());
            start_class_txt.setText("结课日期");
            inputClassTime.setEnabled(false);
            // In time mode the field itself is disabled, so the timeType row is the only way to
            // change the end date.
            timeType.setClickable(true);
            inputClassTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            classScheduleTxt.setText("按总课时排课");
            inputClassTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            inputClassTime.setText(data.getClassNum());
            selectTypeImag.setVisibility(View.INVISIBLE);
            start_class_txt.setText("总课时数");
            timeType.setClickable(false);
        }
        // Rebuilds the "N次" form so that submit can parse it with indexOf("次").
        everyWeekTimesTxt.setText(data.getWeekCount() + "次");

        classTimeTxt.setText(data.getCourseHourNum() + "分钟");
        everyTimesClassTimeTxt.setText(data.getCountLesson() + "课时");
        // Each loaded student is also copied into studentList, so a submit with no changes sends
        // the same roster and the student picker receives their ids.
        attendClassStuTxt.setText(data.getStudentIdAndNameList().size() + "名学生");
        for (int i = 0; i < data.getStudentIdAndNameList().size(); i++) {
            ManagerTemporaryStudentBean.StudentBean bean = new ManagerTemporaryStudentBean.StudentBean();
            bean.setStudentName(data.getStudentIdAndNameList().get(i).getStudentName());
            bean.setStudentId(data.getStudentIdAndNameList().get(i).getStudentId());
            studentList.add(bean);
        }
        // Converts the loaded weekly entries into adapter rows, pairing each week value with its
        // course date as the row time.
        List<CreateCycleBean> mList = new ArrayList<>();
        for (int i = 0; i < data.getClassWeekListEntity().size(); i++) {
            CreateCycleBean bean = new CreateCycleBean();
            bean.setWeek(data.getClassWeekListEntity().get(i).getWeek());
            bean.setTime(data.getClassWeekListEntity().get(i).getCourseDate());
            mList.add(bean);
        }
        // Parses the minutes back out of the text just set. For example, a course hour number of
        // 45 gives "45分钟", indexOf("分钟") is 2, substring(0, 2) is "45", and 45 is passed to
        // setCourseLong.
        adapter.setCourseLong(Integer.parseInt(classTimeTxt.getText().toString().substring(0, classTimeTxt.getText().toString().indexOf("分钟"))));
        adapter.setDataRec(mList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the slot list, starts the teacher request, and fills the fixed option lists used by
     * the second picker.
     */
    private void initView() {
        recyclSet.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter = new CreateClassRecycleSetAdapter(this);
        recyclSet.setAdapter(adapter);
        courseNameTxt.setText(mCourseClassInfo.getCourseName());
        final String courseId = String.valueOf(mCourseClassInfo.getCourseId());
        // Runs asynchronously. teacherName and mTeacherDTOBeanList are appended in the same order,
        // so a name can later be mapped back to its teacher id. Until the reply arrives, every
        // teacher row shows "暂无老师可选".
        SelectStudentModule.getCourseTeacher(this, courseId, new OnDataCallback<List<CourseTeacherBean.TeacherDTOBean>>() {
            @Override
            public void onSuccessResult(List<CourseTeacherBean.TeacherDTOBean> data) {
                for (int i = 0; i < data.size(); i++) {
                    teacherName.add(data.get(i).getTeacherName());
                }
                mTeacherDTOBeanList.addAll(data);
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(CreateClassActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });
        // i runs from 1 to 10, giving "1次" to "10次" and "1课时" to "10课时". Picker index 0 therefore
        // means 1.
        for (int i = 1; i < 11; i++) {
            numberOfTimes.add(i + "次");
            courseTimeList.add(i + "课时");
        }
        // Session lengths run from 30 to 120 minutes in 15-minute steps, seven entries in all.
        courseTimeLong.add("30分钟");
        courseTimeLong.add("45分钟");
        courseTimeLong.add("60分钟");
        courseTimeLong.add("75分钟");
        courseTimeLong.add("90分钟");
        courseTimeLong.add("105分钟");
        courseTimeLong.add("120分钟");
    }

    /**
     * Builds the single date picker with only year, month and day wheels. It starts on today, and
     * the selection is written to either the start-date text or the end-date field.
     */
    private void initDatePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.format(new Date(System.currentTimeMillis()));
        // Re-sets the calendar to today's year, month and day. Calendar.set(y, m, d) leaves the
        // time-of-day fields as they were.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 7);
        // This set replaces the date produced by the add above, so the range ends on 1 February
        // 2100 (Calendar months are zero-based, so 1 is February).
        endDate.set(2100, 1, 1);
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked day with DateUtils.FORMAT_DATE, and that text is what gets
                // submitted as a begin or end date.
                String d = DateUtils.formatDate(DateUtils.FORMAT_DATE, date.getTime());
                // Both flags are set by the row click that opened the picker. If neither is true,
                // the selection is dropped.
                if (isStartTime) {
                    startClassTimeTxt.setText(d);
                    startClassTimeTxt.setTextColor(Color.parseColor("#747474"));
                }else if (isEndTime){
                    // Fills the disabled end-date field, which in time mode can be filled no other
                    // way.
                    inputClassTime.setText(d);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitText("完成")//确定按钮文字
                .setDate(startDate)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.picker_cancel))//取消按钮文字颜色
                .setContentTextSize(14)
                .setRangDate(startDate, endDate)
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(true)// 点击外部dismiss default true
                .setGravity(Gravity.CENTER)
                .build();
    }

    /**
     * Picker shared by the three teacher rows; isSelsectTeacher, isSelsectTeacher1 and
     * isSelsectTeacher2 tell its callback which row opened it.
     */
    OptionsPickerView<String> organizePickerView;
    /**
     * Picker shared by the scheduling-mode, weekly-count, lessons-per-session and session-length
     * rows, routed by isNumberOfTimes, iscourseTimeList and iscourseTimeLong. When all three are
     * false it is in scheduling-mode selection.
     */
    OptionsPickerView<String> organizePickerView1;
    /**
     * teacherName minus the names already shown in the other two teacher rows. It is rebuilt on
     * each teacher-row click, and the select callback must index the same list that was handed to
     * setPicker.
     */
    private List<String> changeTeacherName = new ArrayList<>();
    /**
     * Full teacher records in reply order, used on submit to turn a chosen name back into a
     * teacher id.
     */
    private List<CourseTeacherBean.TeacherDTOBean> mTeacherDTOBeanList = new ArrayList<>();
    private List<String> teacherName = new ArrayList<>();
    /**
     * Rebuilt with the two scheduling modes each time the mode row is clicked.
     */
    List<String> courseList = new ArrayList<>();
    /**
     * Exactly one of these three is true after a teacher-row click: main teacher, first assistant
     * or second assistant.
     */
    private boolean isSelsectTeacher = false;
    private boolean isSelsectTeacher1 = false;
    private boolean isSelsectTeacher2 = false;
    private List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
    private List<String> numberOfTimes = new ArrayList<>();
    private List<String> courseTimeList = new ArrayList<>();
    private List<String> courseTimeLong = new ArrayList<>();
    private boolean isNumberOfTimes = false;
    private boolean iscourseTimeList = false;
    private boolean iscourseTimeLong = false;
    private CourseClassInfo mCourseClassInfo;
    private int recycleItems = 0;
    /**
     * Student payload rebuilt from studentList on every submit.
     */
    private List<PreviewClassCreateBean.StudentIdAndNameListBean> previewList = new ArrayList<>();
    private boolean isStartTime=false;
    private boolean isEndTime=false;
    private String title;

    /**
     * Builds the teacher picker. Its callback repeats the "请选择" test that the click handler used,
     * so it knows whether the wheel showed the full teacherName list or the filtered
     * changeTeacherName list, and it reads the name from the same list.
     */
    private void initNoLinkOptionsPicker() {// 条件选择器初始化
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isSelsectTeacher) {
                    // Both other rows still show "请选择", so the full list was shown. Otherwise the
                    // filtered list was shown. For example, with teachers [A, B, C] and assistant
                    // 1 set to B, the wheel shows [A, C], and options1 = 1 picks C.
                    if ("请选择".equals(counseling1TeacherTxt.getText().toString()) && "请选择".equals(counselingTeacherTxt.getText().toString())) {
                        // The size guard skips the update if the list is shorter than the chosen
                        // index, but the text color is still changed.
                        if (teacherName.size() > options1)
                            chooseTeacherTxt.setText(teacherName.get(options1));
                    } else {
                        if (changeTeacherName.size() > options1)
                            chooseTeacherTxt.setText(changeTeacherName.get(options1));
                    }
                    chooseTeacherTxt.setTextColor(Color.parseColor("#747474"));
                } else if (isSelsectTeacher1) {
                    // Same rule for the first assistant row, based on the main teacher and the
                    // second assistant.
                    if ("请选择".equals(chooseTeacherTxt.getText().toString()) && "请选择".equals(counseling1TeacherTxt.getText().toString())) {
                        if (teacherName.size() > options1)
                            counselingTeacherTxt.setText(teacherName.get(options1));
                    } else {
                        if (changeTeacherName.size() > options1)
                            counselingTeacherTxt.setText(changeTeacherName.get(options1));
                    }
                    counselingTeacherTxt.setTextColor(Color.parseColor("#747474"));
                } else if (isSelsectTeacher2) {
                    // Same rule for the second assistant row, based on the main teacher and the
                    // first assistant.
                    if ("请选择".equals(chooseTeacherTxt.getText().toString()) && "请选择".equals(counselingTeacherTxt.getText().toString())) {
                        if (teacherName.size() > options1)
                            counseling1TeacherTxt.setText(teacherName.get(options1));
                    } else {
                        if (changeTeacherName.size() > options1)
                            counseling1TeacherTxt.setText(changeTeacherName.get(options1));
                    }
                    counseling1TeacherTxt.setTextColor(Color.parseColor("#747474"));
                }
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons, so both
                        // have to be wired here.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the wheel's current
                                // position before the picker closes. Cancel only dismisses, so no
                                // field changes.
                                organizePickerView.returnData();
                                organizePickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                organizePickerView.dismiss();
                            }
                        });


                    }
                })

                .setOutSideCancelable(true)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();

    }

    /**
     * Builds the picker for scheduling mode, weekly count, lessons per session and session length,
     * and applies the chosen value to the matching row.
     */
    private void initOptionsPicker() {// 条件选择器初始化
        organizePickerView1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (iscourseTimeList) {
                    if (courseTimeList.size() > options1)
                        everyTimesClassTimeTxt.setText(courseTimeList.get(options1));
                    everyTimesClassTimeTxt.setTextColor(Color.parseColor("#747474"));
                } else if (isNumberOfTimes) {
                    if (numberOfTimes.size() > options1)
                        everyWeekTimesTxt.setText(numberOfTimes.get(options1));
                    everyWeekTimesTxt.setTextColor(Color.parseColor("#747474"));
                    // Parses the count out of the chosen text. For example, "3次" has indexOf("次")
                    // = 1, so substring gives "3" and adapter.setItem(3) is called.
                    if (!TextUtils.isEmpty(numberOfTimes.get(options1).substring(0, numberOfTimes.get(options1).indexOf("次")))) {
                        adapter.setItem(Integer.parseInt(numberOfTimes.get(options1).substring(0, numberOfTimes.get(options1).indexOf("次"))));
                    }
                } else if (iscourseTimeLong) {
                    if (courseTimeLong.size() > options1)
                        classTimeTxt.setText(courseTimeLong.get(options1));
                    classTimeTxt.setTextColor(Color.parseColor("#747474"));
                    // Converts "90分钟" to 90 for the adapter, the same way settingClassInfo does.
                    adapter.setCourseLong(Integer.parseInt(classTimeTxt.getText().toString().substring(0, classTimeTxt.getText().toString().indexOf("分钟"))));
                } else {
                    // No count flag is set, so this selection came from the scheduling-mode row
                    // and indexes courseList.
                    if (courseList.size() > options1)
                        classScheduleTxt.setText(courseList.get(options1));
                    // Time mode: the field becomes a read-only end date with a 13-character limit,
                    // is cleared, and the timeType row is enabled for the date picker.
                    if ("按时间排课".equals(courseList.get(options1))) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        inputClassTime.setEnabled(false);
                        start_class_txt.setText("结课日期");
                        inputClassTime.setHint("请选择结课日期");
                        inputClassTime.setText("");
                        inputClassTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        selectTypeImag.setVisibility(View.VISIBLE);
                        timeType.setClickable(true);
                    } else if ("按总课时排课".equals(courseList.get(options1))) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        timeType.setClickable(false);
                        start_class_txt.setText("总课时数");
                        inputClassTime.setEnabled(true);
                        inputClassTime.setHint("请输入总课时数");
                        inputClassTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        // In edit mode the loaded lesson count is restored. In create mode the
                        // field is cleared so no end date remains in it.
                        if (updateClassBean != null) {
                            inputClassTime.setText(updateClassBean.getClassNum());
                        } else {
                            inputClassTime.setText("");
                        }
                        selectTypeImag.setVisibility(View.INVISIBLE);
                    }
                }


            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                organizePickerView1.returnData();
                                organizePickerView1.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                organizePickerView1.dismiss();
                            }
                        });


                    }
                })
                .setOutSideCancelable(true)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();

    }


    /**
     * One handler for every clickable row, chosen by view id. The soft keyboard is hidden first so
     * it does not cover the pickers.
     */
    public void onClickBtn(View view) {
        SoftInputUtil.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Checks the form in a fixed order: name, class source, main teacher, scheduling mode,
            // start date, end date or count, weekly count, lessons per session, duration, then
            // each slot. The first failure shows a toast and returns before any request is sent.
            case R.id.bt_confirm_class:
                PreviewClassCreateBean bean = new PreviewClassCreateBean();
                if (TextUtils.isEmpty(inputClassName.getText().toString().trim())) {
                    ToastUtils.showToast(this, "班级名称不能为空");
                    return;
                }
                bean.setClassName(inputClassName.getText().toString().trim());
                // Create mode takes the course from courseClassInfo. Edit mode takes course, class
                // id and the class-time check from the loaded class.
                if (TextUtils.isEmpty(setClass)) {
                    if (mCourseClassInfo != null)
                        bean.setCourseId(mCourseClassInfo.getCourseId());
                    bean.setCourseName(mCourseClassInfo.getCourseName());
                } else {
                    if (updateClassBean != null) {
                        bean.setCourseId(updateClassBean.getCourseId());
                        bean.setCourseName(updateClassBean.getCourseName());
                        bean.setClassId(updateClassBean.getClassId());
                        bean.setClassTimeCheck(updateClassBean.isClassTimeCheck());
                    } else {
                        ToastUtils.showToast(this, "班级信息未加载");
                        return;
                    }
                }
                bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                if (TextUtils.isEmpty(chooseTeacherTxt.getText().toString()) || "请选择".equals(chooseTeacherTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择老师");
                    return;
                }
                bean.setTeacherName(chooseTeacherTxt.getText().toString());
                // Maps the chosen name back to a teacher id. If names repeat, the last match wins.
                // If none matches, no id is set.
                for (int i = 0; i < mTeacherDTOBeanList.size(); i++) {
                    if (chooseTeacherTxt.getText().toString().equals(mTeacherDTOBeanList.get(i).getTeacherName())) {
                        bean.setTeacherId(mTeacherDTOBeanList.get(i).getTeacherId());
                    }
                }
                // Assistant teachers are optional and are sent only when their row holds a name
                // other than "请选择".
                if (!TextUtils.isEmpty(counselingTeacherTxt.getText().toString()) && !"请选择".equals(counselingTeacherTxt.getText().toString())) {
                    bean.setSubTeacherName1(counselingTeacherTxt.getText().toString());
                    for (int i = 0; i < mTeacherDTOBeanList.size(); i++) {
                        if (counselingTeacherTxt.getText().toString().equals(mTeacherDTOBeanList.get(i).getTeacherName())) {
                            bean.setSubTeacherId1(mTeacherDTOBeanList.get(i).getTeacherId());
                        }
                    }
                }
                if (!TextUtils.isEmpty(counseling1TeacherTxt.getText().toString()) && !"请选择".equals(counseling1TeacherTxt.getText().toString())) {
                    bean.setSubTeacherName2(counseling1TeacherTxt.getText().toString());
                    for (int i = 0; i < mTeacherDTOBeanList.size(); i++) {
                        if (counseling1TeacherTxt.getText().toString().equals(mTeacherDTOBeanList.get(i).getTeacherName())) {
                            bean.setSubTeacherId2(mTeacherDTOBeanList.get(i).getTeacherId());
                        }
                    }
                }
                // Cleared first so that repeated submits do not append the same students again.
                previewList.clear();
                for (int i = 0; i < studentList.size(); i++) {
                    PreviewClassCreateBean.StudentIdAndNameListBean bean1 = new PreviewClassCreateBean.StudentIdAndNameListBean();
                    bean1.setStudentName(studentList.get(i).getStudentName());
                    bean1.setStudentId(studentList.get(i).getStudentId());
                    bean1.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                    // Each student entry carries the course id and class id from courseClassInfo,
                    // not from the loaded class.
                    bean1.setCourseId(mCourseClassInfo.getCourseId());
                    bean1.setClassId(mCourseClassInfo.getClassId());
                    previewList.add(bean1);
                }
                bean.setStudentIdAndNameList(previewList);
                if (TextUtils.isEmpty(classScheduleTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择课时安排");
                    return;
                } else {
                    // Any mode text other than "按时间排课" is sent as flag "2".
                    if ("按时间排课".equals(classScheduleTxt.getText().toString())) {
                        bean.setCoursePlanFlag("1");
                    } else {
                        bean.setCoursePlanFlag("2");
                    }
                }

                if (TextUtils.isEmpty(startClassTimeTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择开课时间");
                    return;
                }
                bean.setClassBeginsDate(startClassTimeTxt.getText().toString());

                // Time mode needs an end date and sends an empty class number. Total-lesson mode
                // needs a typed count.
                if (!TextUtils.isEmpty(classScheduleTxt.getText().toString()) && "按时间排课".equals(classScheduleTxt.getText().toString())) {
                    if (TextUtils.isEmpty(inputClassTime.getText().toString())) {
                        ToastUtils.showToast(this, "请选择结课日期");
                        return;
                    }
                    bean.setClassEndDate(inputClassTime.getText().toString());
                    bean.setClassNum("");
                }
                if ("按总课时排课".equals(classScheduleTxt.getText().toString())) {
                    if (TextUtils.isEmpty(inputClassTime.getText().toString())) {
                        ToastUtils.showToast(this, "请输入课时数");
                        return;
                    }
                    bean.setClassNum(inputClassTime.getText().toString());
                }
                if (TextUtils.isEmpty(everyWeekTimesTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择每周次数");
                    return;
                } else {
                    // Turns "N次" into N. A parse failure is only logged, and weekCount is left
                    // unset on the bean.
                    try {
                        if (!TextUtils.isEmpty(everyWeekTimesTxt.getText().toString()))
                            bean.setWeekCount(Integer.parseInt(everyWeekTimesTxt.getText().toString().substring(0, everyWeekTimesTxt.getText().toString().indexOf("次"))));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                if (TextUtils.isEmpty(everyTimesClassTimeTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择每次课时");
                    return;
                } else {
                    // Turns "2课时" into 2 in the same way. On failure countLesson is left unset.
                    try {
                        if (!TextUtils.isEmpty(everyTimesClassTimeTxt.getText().toString()))
                            bean.setCountLesson(Integer.parseInt(everyTimesClassTimeTxt.getText().toString().substring(0, everyTimesClassTimeTxt.getText().toString().indexOf("课时"))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(classTimeTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择每次课时");
                    return;
                } else {
                    try {
                        // The duration is sent as the digit string, so "60分钟" becomes "60".
                        if (!TextUtils.isEmpty(classTimeTxt.getText().toString()))
                            bean.setCourseHourNum(classTimeTxt.getText().toString().substring(0, classTimeTxt.getText().toString().indexOf("分钟")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<CreateCycleBean> cycleTime = adapter.getCycleTime();

                // Each slot must have both a time and a week before the payload is built.
                for (int i = 0; i < cycleTime.size(); i++) {
                    if (TextUtils.isEmpty(cycleTime.get(i).getTime())) {
                        ToastUtils.showToast(this, "上课时间和循环周期不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(cycleTime.get(i).getWeek())) {
                        ToastUtils.showToast(this, "请选择周几上课");
                        return;
                    }
                }
                // Joins the slots as "week;time" pairs separated by commas, then deletes the final
                // comma, so rows (W1, T1) and (W2, T2) become "W1;T1,W2;T2".
                StringBuffer builder = new StringBuffer();
                for (int i = 0; i < cycleTime.size(); i++) {
                    builder.append(cycleTime.get(i).getWeek() + ";" + cycleTime.get(i).getTime() + ",");
                }
                bean.setWeekTimeData(builder.deleteCharAt(builder.toString().length() - 1).toString());

                // Gson serialises the whole bean into a JSON request body for the preview
                // endpoint.
                Gson gson = new Gson();
                RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean));
                // On success the server message is shown and the preview screen opens with the
                // edit marker and the reply. Errors are silently ignored.
                SelectStudentModule.previewCreateClass(this, body, new OnDataCallback<PreviewBackBean>() {
                    @Override
                    public void onSuccessResult(PreviewBackBean data) {
                        ToastUtils.showToast(CreateClassActivity.this, data.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putString("type", setClass);
                        bundle.putSerializable("previewBean", data);
                        PreviewClassCreateActivity.startA(CreateClassActivity.this, bundle);
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });

                break;
            // Main teacher row: offers teacherName minus whatever the two assistant rows already
            // hold, so one person cannot fill two roles.
            case R.id.choose_teacher_relative:
                isSelsectTeacher = true;
                isSelsectTeacher1 = false;
                isSelsectTeacher2 = false;
                // Neither assistant is chosen, so the full list is offered.
                if ("请选择".equals(counseling1TeacherTxt.getText().toString()) && "请选择".equals(counselingTeacherTxt.getText().toString())) {
                    if (teacherName.size() > 0) {
                        organizePickerView.setPicker(teacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                } else {
                    // Both assistants are chosen, so both names are excluded.
                    if (!"请选择".equals(counseling1TeacherTxt.getText().toString()) && !"请选择".equals(counselingTeacherTxt.getText().toString())) {
                        changeTeacherName.clear();
                        for (int i = 0; i < teacherName.size(); i++) {
                            if (!counselingTeacherTxt.getText().toString().equals(teacherName.get(i))
                                    && !counseling1TeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                changeTeacherName.add(teacherName.get(i));
                            }
                        }
                    } else {
                        // Only one assistant is chosen, so only that name is excluded. For
                        // example, teachers [A, B, C, D] with assistant 2 set to C gives [A, B,
                        // D].
                        if ("请选择".equals(counseling1TeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!counseling1TeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                        if ("请选择".equals(counselingTeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!counselingTeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                    }
                    // The picker is shown only if a candidate remains. Otherwise a toast reports
                    // that no teacher is available.
                    if (changeTeacherName.size() > 0) {
                        organizePickerView.setPicker(changeTeacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                }

                break;
            // First assistant row: the same filtering, excluding the main teacher and the second
            // assistant.
            case R.id.counseling_teacher_relative:
                isSelsectTeacher = false;
                isSelsectTeacher1 = true;
                isSelsectTeacher2 = false;
                if ("请选择".equals(counseling1TeacherTxt.getText().toString()) && "请选择".equals(chooseTeacherTxt.getText().toString())) {
                    if (teacherName.size() > 0) {
                        organizePickerView.setPicker(teacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                } else {
                    if (!"请选择".equals(counseling1TeacherTxt.getText().toString()) && !"请选择".equals(chooseTeacherTxt.getText().toString())) {
                        changeTeacherName.clear();
                        for (int i = 0; i < teacherName.size(); i++) {
                            if (!chooseTeacherTxt.getText().toString().equals(teacherName.get(i))
                                    && !counseling1TeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                changeTeacherName.add(teacherName.get(i));
                            }
                        }
                    } else {
                        if ("请选择".equals(counseling1TeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!counseling1TeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                        if ("请选择".equals(chooseTeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!chooseTeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                    }
                    if (changeTeacherName.size() > 0) {
                        organizePickerView.setPicker(changeTeacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                }

                break;
            // Second assistant row: the same filtering, excluding the main teacher and the first
            // assistant.
            case R.id.counseling_teacher_relative1:
                isSelsectTeacher = false;
                isSelsectTeacher1 = false;
                isSelsectTeacher2 = true;
                if ("请选择".equals(counselingTeacherTxt.getText().toString()) && "请选择".equals(chooseTeacherTxt.getText().toString())) {
                    if (teacherName.size() > 0) {
                        organizePickerView.setPicker(teacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                } else {
                    if (!"请选择".equals(counselingTeacherTxt.getText().toString()) && !"请选择".equals(chooseTeacherTxt.getText().toString())) {
                        changeTeacherName.clear();
                        for (int i = 0; i < teacherName.size(); i++) {
                            if (!chooseTeacherTxt.getText().toString().equals(teacherName.get(i))
                                    && !counselingTeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                changeTeacherName.add(teacherName.get(i));
                            }
                        }
                    } else {
                        if ("请选择".equals(counselingTeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!counselingTeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                        if ("请选择".equals(chooseTeacherTxt.getText().toString())) {
                        } else {
                            changeTeacherName.clear();
                            for (int i = 0; i < teacherName.size(); i++) {
                                if (!chooseTeacherTxt.getText().toString().equals(teacherName.get(i))) {
                                    changeTeacherName.add(teacherName.get(i));
                                }
                            }
                        }
                    }
                    if (changeTeacherName.size() > 0) {
                        organizePickerView.setPicker(changeTeacherName);
                        organizePickerView.setSelectOptions(0);
                        organizePickerView.show();
                    } else {
                        ToastUtils.showToast(this, "暂无老师可选");
                    }
                }

                break;
            // Opens the student manager with the current student ids so it can preselect them. The
            // chosen list comes back through onMessageEvent.
            case R.id.attend_class_stu_relative:
                List<Integer> studentIds = new ArrayList<>();
                for (int i = 0; i < studentList.size(); i++) {
                    studentIds.add(studentList.get(i).getStudentId());
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "STUDENT_TEMPORARY");
                bundle.putString("courseId", String.valueOf(mCourseClassInfo.getCourseId()));
                // The cast holds because studentIds was created as an ArrayList.
                bundle.putIntegerArrayList("studentId", (ArrayList<Integer>) studentIds);
                ManagerTemporaryStudentActivity.startB(this, bundle);
                break;
            // Clearing all three count flags sends the next selection to the scheduling-mode
            // branch of the callback.
            case R.id.courseTimeSet://按总课时或按时间排课
                isNumberOfTimes = false;
                iscourseTimeLong = false;
                iscourseTimeList = false;
                courseList.clear();
                courseList.add("按时间排课");
                courseList.add("按总课时排课");
                organizePickerView1.setPicker(courseList);
                organizePickerView1.setSelectOptions(0);
                organizePickerView1.show();
                break;

            // Sets the flags so the picked date goes to the start-date text. A loaded class with
            // its class time checked has this row made non-clickable.
            case R.id.start_class_time_relative:
                isEndTime=false;
                isStartTime=true;
                //时间选择器
                datePicker.show();
                break;
            case R.id.timeType:
                // In total-lesson mode the end-date picker is not opened, in addition to the row
                // being made non-clickable.
                if (!"按总课时排课".equals(classScheduleTxt.getText().toString())) {
                    isEndTime=true;
                    isStartTime=false;
                    //按时间排课时选择结课日期
                    datePicker.show();
                }
                break;
            // Sets the flag so the picked "N次" also sets the adapter's item count.
            case R.id.everyWeekTime://每周次数
                isNumberOfTimes = true;
                iscourseTimeLong = false;
                iscourseTimeList = false;
                organizePickerView1.setPicker(numberOfTimes);
                organizePickerView1.setSelectOptions(0);
                organizePickerView1.show();
                break;
            // The callback writes the picked "N课时" to the lessons-per-session row.
            case R.id.everyTime://每次课时
                isNumberOfTimes = false;
                iscourseTimeLong = false;
                iscourseTimeList = true;
                organizePickerView1.setPicker(courseTimeList);
                organizePickerView1.setSelectOptions(0);
                organizePickerView1.show();
                break;
            // The callback writes the picked "N分钟" and passes the minutes to the adapter.
            case R.id.everyTimeLong://课程时长
                isNumberOfTimes = false;
                iscourseTimeLong = true;
                iscourseTimeList = false;
                organizePickerView1.setPicker(courseTimeLong);
                organizePickerView1.setSelectOptions(0);
                organizePickerView1.show();
                break;

        }
    }


    /**
     * 选择学生
     *
     * @param listBeans 选中的学生
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        // Replaces the roster with the posted list. EventBus matches events by the List type and
        // delivers this on the main thread, so the count label can be set here directly.
        studentList.clear();
        studentList.addAll(listBeans);
        attendClassStuTxt.setText(studentList.size() + "名学生");

    }


}

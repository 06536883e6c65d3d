/*
 * Lets the user edit one lesson of a course schedule, or add a new lesson, by picking a date, a
 * time slot, a teacher and a set of students. onCreate reads the intent extras into either a
 * preview bean (a course plan not yet saved) or a calendar schedule bean, then builds the teacher
 * names, the time-slot strings and both pickers from them. Student choices come back over the
 * EventBus into onMessageEvent, which refills the shared student lists. On confirm, preview edits
 * are posted back on the EventBus, while the "changeCourse" mode sends the changed calendar lesson
 * to the server as JSON.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.adapter.ScheduleStuGridAdapter;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryStudentActivity;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.login.util.UserUtils;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.text.ParseException;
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
 * The screen's state lives in the parallel lists below, which onMessageEvent, initView and the
 * confirm handler must keep in step: studentList feeds the grid, studentId is handed to the
 * student chooser, and studentListRequest is what gets written into the beans.
 */
public class ModifyScheduleActivity extends BActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.choose_class_time_txt)
    TextView chooseClassTimeTxt;
    @BindView(R.id.choose_class_time_iv)
    ImageView chooseClassTimeIv;
    @BindView(R.id.choose_class_time_relative)
    RelativeLayout chooseClassTimeRelative;
    @BindView(R.id.choose_class_teacher_txt)
    TextView chooseClassTeacherTxt;
    @BindView(R.id.choose_class_teacher_iv)
    ImageView chooseClassTeacherIv;
    @BindView(R.id.choose_class_teacher_relative)
    RelativeLayout chooseClassTeacherRelative;
    @BindView(R.id.courseLong)
    TextView courseLong;
    @BindView(R.id.selectCourseLong)
    RelativeLayout selectCourseLong;
    @BindView(R.id.choose_class_stu_txt)
    TextView chooseClassStuTxt;
    @BindView(R.id.choose_class_stu_iv)
    ImageView chooseClassStuIv;
    @BindView(R.id.modify_schedule_recycler)
    RecyclerView modifyScheduleRecycler;
    @BindView(R.id.choose_class_stu_relative)
    RelativeLayout chooseClassStuRelative;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    @BindView(R.id.bt_confirm_class_frame)
    FrameLayout btConfirmClassFrame;
    /**
     * Holds the "HH:mm" format that setData uses both to parse its start time and to format every
     * slot, so slot strings always have two-digit hours.
     */
    private SimpleDateFormat sdf;
    /**
     * One options picker shared by the teacher row and the time-slot row; isClickTeacher and
     * isClickCourseLong tell its select callback which TextView receives the chosen entry.
     */
    OptionsPickerView<String> organizePickerView;
    private List<String> mStringList = new ArrayList<>();
    private List<String> teacherList = new ArrayList<>();
    private List<CourseTeacherBean.TeacherDTOBean> mTeacherDTOBeanList = new ArrayList<>();
    private List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
    /**
     * Students in the preview bean's type, rebuilt from studentList before being stored into
     * either bean, so it must be refreshed whenever studentList changes.
     */
    private List<PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX> studentListRequest = new ArrayList<>();
    /**
     * Time-slot strings such as "06:00-06:45", filled once by setData and indexed by the picker's
     * selected position.
     */
    private List<String> timeLongList = new ArrayList<>();
    private boolean isClickTeacher = false;//控制选中的类型
    private boolean isClickCourseLong = false;//课时时长
    private ScheduleStuGridAdapter mScheduleStuGridAdapter;
    /**
     * Set only from the "previewClassInfoBean" extra; when present it is changed in place and
     * posted back whole on confirm.
     */
    private PreviewBackBean.PreviewClassInfoBean previewClassInfoBean;//接收数据
    /**
     * Ids of the currently chosen students, passed to the student chooser so it can show which
     * ones are already picked.
     */
    private List<Integer> studentId = new ArrayList<>();
    private static final String TYPE1 = "STUDENT";
    private static final String TYPE2 = "TEACHER";


    /**
     * Teachers offered by the preview bean; the confirm handler looks up a teacher id here by
     * matching the chosen name.
     */
    private List<PreviewBackBean.PreviewClassInfoBean.SkipTeacherListBean> skipTeacherList;
    private String dayOfWeek;
    private TimePickerView datePicker;
    private String courseId;

    /**
     * These three extras pick the confirm path: a non-empty changeCourse sends the calendar lesson
     * to the server, otherwise update edits the lesson at position and create appends a new
     * lesson.
     */
    private String update;//判断编辑
    private String create;//判断新建
    private String changeCourse;//判断修改
    /**
     * Calendar lesson read from the "classMessage" extra; it is both the source of the initial
     * values and the object serialized in changeCourse mode.
     */
    private ClassCalendarInfo.DataBean.ScheduleListBean scheduleListBean;
    /**
     * Index into the preview bean's schedule list of the lesson being edited; it defaults to 0
     * when the extra is absent.
     */
    private int position;

    /**
     * Starts the screen with no extras, so both beans stay null, the teacher list stays empty and
     * every row keeps its placeholder text.
     */
    public static void startA(Context mContext) {
        Intent intent = new Intent(mContext, ModifyScheduleActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The order of calls matters: initView must load the beans before getTeacher and setData read
     * them, and registering on the EventBus early lets student selections arrive while the screen
     * is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_schedule);
        ButterKnife.bind(this);
        sdf = new SimpleDateFormat("HH:mm");
        EventBus.getDefault().register(this);
        initView();
        initDatePicker();
        getTeacher();
        initNoLinkOptionsPicker();
        setData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that onCreate registered, so that a closed screen receives no
        // further student-list events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Copies the intent extras into fields and pre-fills the rows and the student grid from
     * whichever bean was passed.
     */
    private void initView() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        previewClassInfoBean = (PreviewBackBean.PreviewClassInfoBean) intent.getSerializableExtra("previewClassInfoBean");
        position = intent.getIntExtra("position", 0);
        update = intent.getStringExtra("update");
        create = intent.getStringExtra("create");
        changeCourse = intent.getStringExtra("changeCourse");

        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            title.setText(intent.getStringExtra("title"));
        }

        // The preview bean fills the rows only when not creating a new lesson; in create mode the
        // rows keep their placeholders and studentListRequest stays empty until students are
        // chosen.
        if (previewClassInfoBean != null && TextUtils.isEmpty(create)) {
            courseId = previewClassInfoBean.getCourseId() + "";
            // Reads the lesson at position, so position must be a valid index into the preview
            // bean's schedule list.
            chooseClassTimeTxt.setText(previewClassInfoBean.getScheduleList().get(position).getDate());
            courseLong.setText(previewClassInfoBean.getScheduleList().get(position).getCourseDate());
            chooseClassTeacherTxt.setText(previewClassInfoBean.getScheduleList().get(position).getTeacherName());
            // Students are taken from the preview bean's course-level list rather than from the
            // lesson at position; studentListRequest is not filled here but rebuilt on confirm.
            for (int i = 0; i < previewClassInfoBean.getStudentList().size(); i++) {
                ManagerTemporaryStudentBean.StudentBean bean = new ManagerTemporaryStudentBean.StudentBean();
                bean.setStudentId(previewClassInfoBean.getStudentList().get(i).getStudentId());
                bean.setStudentName(previewClassInfoBean.getStudentList().get(i).getStudentName());
                studentId.add(previewClassInfoBean.getStudentList().get(i).getStudentId());
                studentList.add(bean);
            }
        }

        scheduleListBean = (ClassCalendarInfo.DataBean.ScheduleListBean) intent.getSerializableExtra("classMessage");
        if (scheduleListBean != null) {
            courseId = scheduleListBean.getCourseId() + "";
            chooseClassTimeTxt.setText(scheduleListBean.getDate());
            courseLong.setText(scheduleListBean.getCourseDate());
            chooseClassTeacherTxt.setText(scheduleListBean.getTeacherName());
            // Unlike the preview branch, this also fills studentListRequest, because changeCourse
            // mode serializes that list without rebuilding it.
            for (int i = 0; i < scheduleListBean.getStudentList().size(); i++) {
                ManagerTemporaryStudentBean.StudentBean bean = new ManagerTemporaryStudentBean.StudentBean();
                bean.setStudentId(scheduleListBean.getStudentList().get(i).getStudentId());
                bean.setStudentName(scheduleListBean.getStudentList().get(i).getStudentName());
                studentId.add(scheduleListBean.getStudentList().get(i).getStudentId());
                studentList.add(bean);


                PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX bean1 = new PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX();

                // Reads back from studentList at index i, which lines up with the lesson's student
                // i only while studentList was empty before this loop.
                bean1.setStudentId(studentList.get(i).getStudentId());
                bean1.setStudentName(studentList.get(i).getStudentName());
                studentListRequest.add(bean1);
            }
        }


        // Shows the chosen students four per row; the adapter holds studentList itself, so later
        // changes only need notifyDataSetChanged.
        modifyScheduleRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mScheduleStuGridAdapter = new ScheduleStuGridAdapter(this, studentList);
        modifyScheduleRecycler.setAdapter(mScheduleStuGridAdapter);

    }

    /**
     * Fills the teacher names for the picker from the preview bean's skip-teacher list, or
     * otherwise from the calendar lesson's teachers; the preview bean wins when both are present.
     */
    public void getTeacher() {
        if (previewClassInfoBean != null) {
            skipTeacherList = previewClassInfoBean.getSkipTeacherList();
            for (int i = 0; i < skipTeacherList.size(); i++) {
                teacherList.add(skipTeacherList.get(i).getTeacherName());
            }
        } else if (scheduleListBean != null) {
            for (int i = 0; i < scheduleListBean.getTeacherList().size(); i++) {
                teacherList.add(scheduleListBean.getTeacherList().get(i).getTeacherName());
            }
        }
    }


    /**
     * Click handler for the screen's views; it hides the keyboard first, then dispatches on the
     * view id.
     */
    public void onClickBtn(View view) {
        SoftInputUtil.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm_class:
                // Validation compares each row's text with its placeholder, so a row counts as
                // unset until a picker has replaced that text.
                if ("请选择上课时间".equals(chooseClassTimeTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择上课时间");
                } else if ("请选择任课老师".equals(chooseClassTeacherTxt.getText().toString())) {
                    ToastUtils.showToast(this, "请选择任课老师");
                } else if ("请选择开课时间".equals(courseLong.getText().toString())) {
                    ToastUtils.showToast(this, "请选择开课时间");
                } else {
                    if (TextUtils.isEmpty(changeCourse)) {

                        // Update mode writes the picked values into the lesson at position; the
                        // teacher id is found by name, so with duplicate names the last match
                        // wins.
                        if (!TextUtils.isEmpty(update)) {
                            previewClassInfoBean.getScheduleList().get(position).setDate(chooseClassTimeTxt.getText().toString());
                            previewClassInfoBean.getScheduleList().get(position).setCourseDate(courseLong.getText().toString());
                            previewClassInfoBean.getScheduleList().get(position).setTeacherName(chooseClassTeacherTxt.getText().toString());
                            for (int i = 0; i < skipTeacherList.size(); i++) {
                                if (chooseClassTeacherTxt.getText().toString().equals(skipTeacherList.get(i).getTeacherName())) {
                                    previewClassInfoBean.getScheduleList().get(position).setTeacherId(skipTeacherList.get(i).getTeacherId());
                                }
                            }

                            if (studentList.size() == 0) {
                                ToastUtils.showToast(this, "请选择学生");
                                // Leaves the switch early, so in update mode with no students
                                // nothing is posted and the screen stays open.
                                break;
                            } else {
                                // studentListRequest is rebuilt from studentList and stored in the
                                // lesson by reference, so the lesson shares this list object with
                                // the screen.
                                studentListRequest.clear();
                                for (int i = 0; i < studentList.size(); i++) {
                                    PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX bean = new PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX();
                                    bean.setStudentId(studentList.get(i).getStudentId());
                                    bean.setStudentName(studentList.get(i).getStudentName());
                                    studentListRequest.add(bean);
                                }
                                previewClassInfoBean.getScheduleList().get(position).setStudentList(studentListRequest);
                            }
                        }
                        // Create mode builds a new lesson and appends it to the preview bean's
                        // schedule list; it can run after the update block when both extras are
                        // set.
                        if (!TextUtils.isEmpty(create)) {
                            //赋值周几开始
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            try {
                                // The date text is in "yyyy-MM-dd" form, as written by the date
                                // picker; if parsing fails the calendar keeps the current time, so
                                // the weekday of today is used.
                                c.setTime(format.parse(chooseClassTimeTxt.getText().toString()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which
                            // the cases map to Chinese weekday labels.
                            int wek = c.get(Calendar.DAY_OF_WEEK);
                            switch (wek) {
                                case 1:
                                    dayOfWeek = "周日";
                                    break;
                                case 2:
                                    dayOfWeek = "周一";
                                    break;
                                case 3:
                                    dayOfWeek = "周二";
                                    break;
                                case 4:
                                    dayOfWeek = "周三";
                                    break;
                                case 5:
                                    dayOfWeek = "周四";
                                    break;
                                case 6:
                                    dayOfWeek = "周五";
                                    break;
                                case 7:
                                    dayOfWeek = "周六";
                                    break;
                            }
                            //赋值周几结束

                            PreviewBackBean.PreviewClassInfoBean.ScheduleListBean bean = new PreviewBackBean.PreviewClassInfoBean.ScheduleListBean();
                            bean.setWeek(dayOfWeek);
                            bean.setCourseDate(courseLong.getText().toString());
                            bean.setDate(chooseClassTimeTxt.getText().toString());

                            try {
                                // The lesson start is the date plus the part of the slot before
                                // "-"; for the slot "08:30-09:15" that gives "yyyy-MM-dd 08:30". A
                                // slot without "-" makes substring throw, and that is caught here.
                                bean.setDateTime(chooseClassTimeTxt.getText().toString() + " " + courseLong.getText().toString().substring(0, courseLong.getText().toString().indexOf("-")));
                                bean.setLessonDate(chooseClassTimeTxt.getText().toString() + " " + courseLong.getText().toString().substring(0, courseLong.getText().toString().indexOf("-")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Tags the lesson with the mechanism the logged-in user has selected;
                            // courseId must hold a decimal number, or parseInt throws.
                            bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                            bean.setCourseId(Integer.parseInt(courseId));
                            for (int i = 0; i < skipTeacherList.size(); i++) {
                                if (skipTeacherList.get(i).getTeacherName().equals(chooseClassTeacherTxt.getText().toString())) {
                                    bean.setTeacherId(skipTeacherList.get(i).getTeacherId());
                                }
                            }
                            bean.setTeacherName(chooseClassTeacherTxt.getText().toString());
                            // Course hours are copied only when the preview bean holds a non-empty
                            // value, which parseInt needs to be numeric.
                            if (!TextUtils.isEmpty(previewClassInfoBean.getCourseHourNum())) {
                                bean.setCourseHourNum(Integer.parseInt(previewClassInfoBean.getCourseHourNum()));
                            }


                            // Every new lesson gets the full skip-teacher list as its selectable
                            // teachers, in the same order.
                            List<PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.TeacherListBean> mlist = new ArrayList<>();
                            for (int i = 0; i < skipTeacherList.size(); i++) {
                                PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.TeacherListBean teacherbean = new PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.TeacherListBean();
                                teacherbean.setTeacherId(skipTeacherList.get(i).getTeacherId());
                                teacherbean.setTeacherName(skipTeacherList.get(i).getTeacherName());
                                mlist.add(teacherbean);
                            }

                            bean.setTeacherList(mlist);
                            // Stores the shared studentListRequest, which in create mode holds
                            // only what onMessageEvent last delivered.
                            bean.setStudentList(studentListRequest);
                            previewClassInfoBean.getScheduleList().add(bean);
                        }

                        // Posts the whole preview bean, carrying both update and create changes,
                        // for a subscriber to take up, then closes this screen.
                        EventBus.getDefault().post(previewClassInfoBean);
                        finish();
                    } else {

                        // changeCourse mode edits the calendar lesson in place; the lesson date
                        // gets the slot's start time, just like the create path, but without a try
                        // block around the substring.
                        scheduleListBean.setLessonDate(chooseClassTimeTxt.getText().toString() + " " + courseLong.getText().toString().substring(0, courseLong.getText().toString().indexOf("-")));
                        scheduleListBean.setTeacherName(chooseClassTeacherTxt.getText().toString());
                        scheduleListBean.setDate(chooseClassTimeTxt.getText().toString());
                        scheduleListBean.setCourseDate(courseLong.getText().toString());
                        // substring(5, 10) of a "yyyy-MM-dd" date keeps "MM-dd", so dateTime
                        // becomes for example "MM-dd 08:30-09:15" with the full slot appended.
                        scheduleListBean.setDateTime(chooseClassTimeTxt.getText().toString().substring(5, 10) + " " + courseLong.getText().toString());

                        // Teacher id is resolved by matching the picked name against the lesson's
                        // own teacher list; if no name matches, the previous id stays.
                        for (int i = 0; i < scheduleListBean.getTeacherList().size(); i++) {
                            if (scheduleListBean.getTeacherList().get(i).getTeacherName().equals(chooseClassTeacherTxt.getText().toString())) {
                                scheduleListBean.setTeacherId(scheduleListBean.getTeacherList().get(i).getTeacherId());
                            }
                        }


                        // Converts studentListRequest into the calendar bean's student type, since
                        // the two bean families use different nested classes.
                        List<ClassCalendarInfo.DataBean.ScheduleListBean.StudentListBeanX> mlist = new ArrayList<>();
                        for (int i = 0; i < studentListRequest.size(); i++) {
                            ClassCalendarInfo.DataBean.ScheduleListBean.StudentListBeanX beanX = new ClassCalendarInfo.DataBean.ScheduleListBean.StudentListBeanX();
                            beanX.setStudentName(studentListRequest.get(i).getStudentName());
                            beanX.setStudentId(studentListRequest.get(i).getStudentId());
                            mlist.add(beanX);
                        }
                        scheduleListBean.setStudentList(mlist);

                        Gson gson = new Gson();
                        // Serializes the whole edited lesson to JSON and wraps it as the request
                        // body for the change-class call.
                        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(scheduleListBean));

                        // On success the server's message is shown and the screen closes; on error
                        // nothing happens and the screen stays open with the edits already applied
                        // to the bean.
                        CourseClassModule.toChangeClass(this, body, new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                ToastUtils.showToast(ModifyScheduleActivity.this, data.getMsg());
                                finish();
                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        });
                    }
                }

                break;
            case R.id.choose_class_time_txt:
                // The date picker is built in initDatePicker, which onCreate runs before any click
                // can reach here.
                datePicker.show();
                break;
            case R.id.selectCourseLong:
                // Sets the flags before showing so that the shared picker's callback writes into
                // the time-slot row.
                isClickTeacher = false;//重置状态进行选择
                isClickCourseLong = true;//重置状态进行选择
                // The picker's data is reset on every show because the same picker also serves
                // teachers, and setSelectOptions(0) stops it from keeping an old scroll index.
                organizePickerView.setPicker(timeLongList);
                organizePickerView.setSelectOptions(0);//重置上次滚动位置
                organizePickerView.show();
                break;
            case R.id.choose_class_teacher_relative:
                isClickTeacher = true;//重置状态进行选择
                isClickCourseLong = false;//重置状态进行选择
                // In changeCourse mode the teacher names are rebuilt from the calendar lesson on
                // every open; if that lesson is null the picker is not shown at all.
                if (!TextUtils.isEmpty(changeCourse)) {
                    if (scheduleListBean != null) {
                        teacherList.clear();
                        for (int i = 0; i < scheduleListBean.getTeacherList().size(); i++) {
                            teacherList.add(scheduleListBean.getTeacherList().get(i).getTeacherName());
                        }
                        organizePickerView.setPicker(teacherList);
                        organizePickerView.setSelectOptions(0);//重置上次滚动位置
                        organizePickerView.show();
                    }
                } else {
                    organizePickerView.setPicker(teacherList);
                    organizePickerView.setSelectOptions(0);//重置上次滚动位置
                    organizePickerView.show();
                }
                break;
            case R.id.choose_class_stu_txt:
                //"type", "courseId", "studentId"
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "STUDENT_TEMPORARY");
                bundle1.putString("courseId", courseId);
                // The cast holds because studentId is created as an ArrayList and is only cleared
                // and refilled, never replaced.
                bundle1.putIntegerArrayList("studentId", (ArrayList<Integer>) studentId);
                ManagerTemporaryStudentActivity.startB(this, bundle1);
                break;
        }
    }


    /**
     * Builds 205 slots five minutes apart from 6:00, so the last start is 6:00 + 204 × 5 min =
     * 23:00. With a course hour value of "45", slot 0 becomes "06:00-06:45".
     */
    private void setData() {
        //从6:00起每5分钟生成一个上课时段，时长取课时分钟数，课时为0时按30分钟
        for (int i = 0; i < 205; i++) {
            try {
                Date date1 = new Date();
                Date date2 = new Date();
                // sdf.parse("6:00") yields 6:00 on the epoch day in the default time zone, and
                // format uses that same zone, so adding offsets in milliseconds and formatting
                // gives clock times.
                date1.setTime((sdf.parse("6:00").getTime() + i * 5 * 60 * 1000));

                // The preview bean's hour value is a string in minutes and takes precedence; the
                // calendar bean's value is numeric, so appending "" means the emptiness check
                // passes whenever that bean is present.
                if (previewClassInfoBean != null && !TextUtils.isEmpty(previewClassInfoBean.getCourseHourNum())) {
                    date2.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000 + Integer.parseInt(previewClassInfoBean.getCourseHourNum()) * 60 * 1000);
                } else if (scheduleListBean != null && !TextUtils.isEmpty(scheduleListBean.getCourseHourNum() + "")) {
                    if (scheduleListBean.getCourseHourNum() == 0) {
                        date2.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000 + 30 * 60 * 1000);
                    } else {
                        date2.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000 + scheduleListBean.getCourseHourNum() * 60 * 1000);
                    }
                }

                // When neither bean supplies a length, date2 keeps the current time from new
                // Date(), and the slot ends at that clock time.
                timeLongList.add(sdf.format(date1) + "-" + sdf.format(date2));
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure stops the loop, leaving only the slots built so far.
                break;
            }
        }
    }

    /**
     * Builds the date-only picker (year, month and day columns) that writes the chosen day into
     * the class-time row.
     */
    private void initDatePicker() {
        Calendar startDate = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.format(new Date(System.currentTimeMillis()));

        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        Calendar endDate = Calendar.getInstance();
        // The end bound is then overwritten by the fixed set below, so the selectable range runs
        // from today to that fixed end.
        endDate.add(Calendar.DAY_OF_MONTH, 7);

        //结束时间
        endDate.set(2100, 1, 1);

        //时间选择器
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String d = DateUtils.formatDate(DateUtils.FORMAT_DATE, date.getTime());
                chooseClassTimeTxt.setText(d);
                // The darker color replaces the placeholder styling once a real value is shown.
                chooseClassTimeTxt.setTextColor(Color.parseColor("#747474"));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setSubmitText("完成")
                .setDate(startDate)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(14)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setGravity(Gravity.CENTER)
                .build();
    }

    /**
     * Builds the single-column picker shared by the teacher and time-slot rows; its list is
     * supplied later through setPicker just before each show.
     */
    private void initNoLinkOptionsPicker() {//不联动的多级选项
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isClickTeacher) {
                    chooseClassTeacherTxt.setText(teacherList.get(options1));
                    chooseClassTeacherTxt.setTextColor(Color.parseColor("#747474"));
                } else if (isClickCourseLong) {
                    courseLong.setText(timeLongList.get(options1));
                    courseLong.setTextColor(Color.parseColor("#747474"));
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
                            public void onClick(View view) {
                                // returnData triggers onOptionsSelect with the current position;
                                // without it the finish button would close the picker without
                                // applying the choice.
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

                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();

    }

    /**
     * Receives a student list posted on the EventBus on the main thread and replaces the current
     * selection with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        // All three student lists are cleared and rebuilt together so that the grid, the chosen
        // ids and the request list stay in the same order and size; an empty event clears the
        // selection.
        studentList.clear();
        studentId.clear();
        studentList.addAll(listBeans);
        // The adapter holds studentList itself, so refreshing it after addAll is enough to redraw
        // the grid.
        mScheduleStuGridAdapter.notifyDataSetChanged();

        studentListRequest.clear();
        for (int i = 0; i < studentList.size(); i++) {
            PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX bean = new PreviewBackBean.PreviewClassInfoBean.ScheduleListBean.StudentListBeanX();
            bean.setStudentId(studentList.get(i).getStudentId());
            bean.setStudentName(studentList.get(i).getStudentName());
            studentListRequest.add(bean);
            studentId.add(studentList.get(i).getStudentId());
        }

    }
}

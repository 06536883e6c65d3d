/*
 * Collects a course, a start date, a start time and a student count for a new class session, then
 * submits them to the server. onCreate reads the id from the intent, prefills the first class
 * returned for it and today's date, then builds four pickers. Each picker's listener writes into
 * shared fields (selectedClassBean, during, startTime, endTime, studentNum) and into the matching
 * text view. The time picker opens only after a class is selected, because the end time is derived
 * from that class's duration. On submit the text views are checked for emptiness, the fields are
 * sent, and a 200 reply leads to a dialog that posts FreshCourseEvent and closes the screen.
 */
package com.sybetra.music.training.application.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.event.FreshCourseEvent;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.CourseBean;
import com.sybetra.music.training.me.module.TeachingArrangementModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateCourseActivity extends BActivity {
    /**
     * Intent extra key for the id; when it is absent the default 0 is used, which skips every
     * class-list request.
     */
    public static final String MECHANISM_ID = "MECHANISM_ID";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_course_name)
    RelativeLayout rlCourseName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_arrow3)
    ImageView ivArrow3;
    @BindView(R.id.rl_course_time)
    RelativeLayout rlCourseTime;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.rl_student_num)
    RelativeLayout rlStudentNum;

    private OptionsPickerView<String> studentNumPickerView;
    private TimePickerView datePicker;
    /**
     * Read from MECHANISM_ID in onCreate; it gates both class-list fetches and is sent as-is with
     * createCourse.
     */
    int mechanism_id;
    private OptionsPickerView<String> timePickerView;



    /**
     * Its select listener indexes classList, so classList must hold the same items that were last
     * passed to setPicker.
     */
    private OptionsPickerView<CourseBean.ClassListBean> classPickerView;
    private final List<CourseBean.ClassListBean> classList = new ArrayList<>();
    /**
     * Class duration passed to DateUtils.addMinutes with startTime; it stays 0 until a class is
     * chosen or prefilled.
     */
    private int during = 0;
    /**
     * Start time in "HH:mm" form built by the time picker; it is null until a time is picked,
     * which tells the course picker whether there is an end time to recompute.
     */
    String startTime;
    String endTime;
    /**
     * Default of 4 equals the last entry of the student picker and is sent if the user never opens
     * that picker.
     */
    private int studentNum = 4;
    /**
     * Set by the prefill callback or the course picker; the time picker is gated on it, and its
     * id, name and duration are sent on submit.
     */
    CourseBean.ClassListBean selectedClassBean;
    TeachingArrangementModule teachingArrangementModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_course);
        ButterKnife.bind(this);

        // Must exist before initDefaultDate, which calls it immediately.
        teachingArrangementModule = new TeachingArrangementModule();
        mechanism_id = getIntent().getIntExtra(MECHANISM_ID, 0);
        // mechanism_id must be read first, because initDefaultDate decides from it whether to
        // fetch classes.
        initDefaultDate();
        initCoursePicker();
        initDatePicker();
        initTimePicker();
        initStudentNumPicker();
    }

    /**
     * Besides setting today's date, it asynchronously preselects the first class of the list
     * together with its duration; if the list is empty or the request fails, nothing is selected
     * and the user must pick a course.
     */
    private void initDefaultDate() {
        String user_id = UserUtils.getUser(this).getId();
        if (mechanism_id != 0) {
            teachingArrangementModule.getClassList(this, String.valueOf(mechanism_id), user_id, new OnDataCallback<CourseBean>() {
                @Override
                public void onSuccessResult(CourseBean data) {
                    if (data != null && data.getClassList() != null && !data.getClassList().isEmpty()) {
                        selectedClassBean = data.getClassList().get(0);
                        tvCourseName.setText(selectedClassBean.getClass_name());
                        during = data.getClassList().get(0).getDuration();
                    }
                }
                @Override
                public void onError(String errMsg) {

                }
            });
        }
        //设置默认时间
        String default_date = DateUtils.formatDate(DateUtils.FORMAT_DATE, new Date().getTime());
        // Uses FORMAT_DATE, the same format the date picker writes, so submit gets one date format
        // either way.
        tvDate.setText(default_date);

    }

    /**
     * 获取课程
     */
    private void showCoursePicker() {
        // The list is fetched again on every tap and the picker opens only from the callback; with
        // mechanism_id 0 a tap does nothing.
        String user_id = UserUtils.getUser(this).getId();
        if (mechanism_id != 0) {
            teachingArrangementModule.getClassList(this, String.valueOf(mechanism_id), user_id, new OnDataCallback<CourseBean>() {
                @Override
                public void onSuccessResult(CourseBean data) {
                    if (data != null && data.getClassList() != null && !data.getClassList().isEmpty()) {
                        // Clearing first keeps repeated taps from piling up duplicate entries that
                        // would shift the picker indexes.
                        classList.clear();
                        classList.addAll(data.getClassList());
                        classPickerView.setPicker(classList);
                        classPickerView.show();
                    } else {
                        Toast.makeText(CreateCourseActivity.this, "暂无课程可选", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onError(String errMsg) {

                }
            });
        }
    }

    private void initCoursePicker() {
        classPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a position in classList as it stood at the last setPicker call.
                selectedClassBean = classList.get(options1);
                tvCourseName.setText(selectedClassBean.getClass_name());
                // The new duration applies to the next time pick and recomputes any end time
                // already shown in tvTime.
                during = classList.get(options1).getDuration();
                // Only when a start time was already picked; otherwise endTime is computed later
                // by the time picker.
                if (startTime != null) {
                    endTime = DateUtils.addMinutes(startTime, during);
                    tvTime.setText(startTime+"-"+endTime);
                }
            }
        })
                .setTitleText("课程名称")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(18)
                .build();
    }

    private void initStudentNumPicker(){
        studentNumPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Positions 0 to 3 map to 1 to 4 students, matching the list built below.
                studentNum = options1+1;
                tvStudentNum.setText((options1+1) + "人");
            }
        })
                .setTitleText("学生人数选择")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setLabels("人", null, null)
                .setContentTextSize(18)
                .build();

        // Four fixed choices, "1" to "4"; the "人" label is added by setLabels.
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        studentNumPickerView.setPicker(list);
    }

    private void initDatePicker(){
        // 设置默认选中的日期
        Calendar startDate = Calendar.getInstance();
        // The three-argument set keeps the current time of day, so this is effectively now.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // 设置结束时间
        Calendar endDate = Calendar.getInstance();
        // Upper bound is seven days ahead, so the picker allows today through the same weekday
        // next week.
        endDate.add(Calendar.DAY_OF_MONTH, 7);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String s = DateUtils.formatDate(DateUtils.FORMAT_DATE, date.getTime());
                tvDate.setText(s);
            }
        })
                .setTitleText("开课日期")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("完成")
                .setDate(startDate)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setRangDate(startDate, endDate)
                .setContentTextSize(20)
                .build();
    }

    private void initTimePicker() {
        final List<String> hourList = new ArrayList<>();
        final List<String> minuteList = new ArrayList<>();
        // Only 6 to 23 are kept, giving 18 hour entries "06" through "23"; values below 10 get a
        // leading zero.
        for (int i = 1; i <= 24; i++) {
            if (i>=6&&i<=23) {
                if (i<=9) {
                    hourList.add("0" + i);
                } else {
                    hourList.add("" + i);
                }
            }
        }
        // Twelve entries in steps of 5, "00" to "55"; i < 2 covers 0 and 5, the only values that
        // need padding.
        for (int i = 0; i < 12; i++) {
            if (i<2) {
                minuteList.add("0" + i * 5);
            } else {
                minuteList.add("" + i * 5);
            }
        }

        timePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String hour = hourList.get(options1);
                String min = minuteList.get(options2);
                // For example, hour "09" and minute "30" give "09:30"; endTime is that time plus
                // during through addMinutes, and tvTime shows both joined by "-".
                startTime = hour + ":" + min;
                endTime = DateUtils.addMinutes(startTime, during);
                tvTime.setText(startTime+"-"+endTime);
            }
        })
                .setTitleText("开课时间")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(getResources().getColor(R.color.picker_submit))
                .setCancelColor(getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(18)
                .setLabels("点", "分", null)
                .setCyclic(true, true, true)
                .build();

        // setNPicker keeps the columns independent, so any hour can be combined with any minute.
        timePickerView.setNPicker(hourList, minuteList, null);
    }


    @OnClick({R.id.iv_back, R.id.rl_course_name, R.id.rl_course_date, R.id.rl_course_time, R.id.rl_student_num,R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_course_name:
                showCoursePicker();
                break;
            case R.id.rl_course_date:
                datePicker.show();
                break;
            case R.id.rl_course_time:
                // The end time depends on the selected class's duration, so a time can be chosen
                // only after a class.
                if (selectedClassBean!=null) {
                    timePickerView.show();
                } else {
                    Toast.makeText(this, "请先选择课程名称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_student_num:
                studentNumPickerView.show();
                break;
            case R.id.submit:
                requestCreateCourse();
                break;
        }

    }

    /**
     * 创建课程
     */
    private void requestCreateCourse() {
        // Validation reads the visible text rather than the fields, so the checks pass as long as
        // each view shows some text.
        String courseName = tvCourseName.getText().toString();
        String dateStr = tvDate.getText().toString();
        String time = tvTime.getText().toString();

        if (TextUtils.isEmpty(courseName)) {
            Toast.makeText(this, "请选择课程名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dateStr)) {
            Toast.makeText(this, "请选择开课日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "请选择开课时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String user_id = UserUtils.getUser(this).getId();
        String user_name = UserUtils.getUser(this).getName();
        // The request sends startTime and endTime from the fields, not the text in tvTime, and it
        // takes the duration from selectedClassBean.
        RetrofitManager.toSubscribe(ApiClient.getApiService().createCourse(selectedClassBean.getClass_id(), selectedClassBean.getClass_name(),
                dateStr, startTime, endTime, selectedClassBean.getDuration(), mechanism_id, studentNum, user_id, user_name),
                new ProgressSubscriber<>(CreateCourseActivity.this, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                // Only code 200 counts as success; any other code shows the server's message and
                // the screen stays open.
                if (result.getCode() == 200) {
                    // Because the dialog is not cancelable, the only way out is the positive
                    // button, so the event is always posted before the screen closes.
                    new MaterialDialog.Builder(CreateCourseActivity.this)
                            .content(R.string.open_course_success)
                            .positiveText(R.string.agree)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Notifies FreshCourseEvent subscribers that a course was
                                    // created before this screen finishes.
                                    EventBus.getDefault().post(new FreshCourseEvent());
                                    finish();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(CreateCourseActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }
        }));

    }

}

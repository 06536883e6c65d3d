/*
 * Lets the user create a schedule plan, or view, edit and delete an existing one passed in the
 * intent. Start and end times come from one shared three-column options picker (date, hour,
 * minute) whose lists are built once in initTimePicker. The end picker is limited to the date
 * chosen for the start, so a plan never spans two days. Publishing checks the text, both times,
 * their order and a 30-minute minimum gap, and in create mode also checks for overlap against the
 * list passed in the intent. Create, change and delete go through AddCourseScheduleModule, and the
 * screen closes on success.
 */
package com.sybetra.music.training.course.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.sybetra.music.training.course.module.AddCourseScheduleModule;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The label text of schedulePublish and the isEdit flag together decide which mode a publish tap
 * runs in.
 */
public class AddCourseScheduleActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.schedule_title)
    TextView scheduleTitle;
    @BindView(R.id.schedule_publish)
    TextView schedulePublish;
    @BindView(R.id.text_edit)
    EditText textEdit;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.plan_start_time)
    RelativeLayout planStartTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.plan_end_time)
    RelativeLayout planEndTime;
    @BindView(R.id.adjust_title)
    RelativeLayout adjustTitle;
    @BindView(R.id.deleteText)
    TextView deleteText;
    /**
     * Built in initDatePicker; a selection writes a formatted date into startTime.
     */
    private TimePickerView datePicker;

    /**
     * Parses the "date hour:minute" text that the options picker writes into startTime and
     * endTime, and the strings built from existing entries.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * One picker serves both the start and end rows; isclickStart tells its callback which field
     * to fill.
     */
    private OptionsPickerView<String> timePickerView;
    /**
     * Date column value from the last start pick; the end row refuses to open while this is empty.
     */
    private String selectDate;
    /**
     * date1 to date4 are scratch values for the overlap loop: date1 and date2 hold an existing
     * entry's range, date3 and date4 hold the new range.
     */
    private Date date1;
    private Date date2;
    private Date date3;
    private Date date4;
    private String time_start;
    private String time_end;
    /**
     * Holds only the start date, so the end picker's date column has a single entry.
     */
    private List<String> selectDateList = new ArrayList<>();
    AddCourseScheduleModule addCourseScheduleModule;
    private User user;
    /**
     * Set to true by the start row and false by the end row before the picker's callback runs.
     */
    private boolean isclickStart = false;
    /**
     * Becomes true once the edit label is tapped, which sends the next publish tap to the
     * change-plan branch.
     */
    private boolean isEdit = false;//是否是编辑状态
    /**
     * Non-null means view mode; its plan id is used by both change and delete.
     */
    private CurriculumScheduleBean.CourseItemBeans courseItemBeans;
    public static final String PLAN_SELF = "PLAN_SELF";
    public static final String COURSE_SCHEDULE_TIME = "COURSE_SCHEDULE_TIME";
    /**
     * Replaced in onCreate by the COURSE_SCHEDULE_TIME extra; the overlap loop walks this list.
     */
    private List<CurriculumScheduleBean.CourseItemBeans> courseInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course_schedule);
        ButterKnife.bind(this);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        addCourseScheduleModule = new AddCourseScheduleModule();
        user = UserUtils.getUser(this);
        courseItemBeans = (CurriculumScheduleBean.CourseItemBeans) getIntent().getSerializableExtra(PLAN_SELF);
        courseInfoList = (List<CurriculumScheduleBean.CourseItemBeans>) getIntent().getSerializableExtra(COURSE_SCHEDULE_TIME);
        // Both pickers are built before prefilling; initTimePicker also fills the hour, minute and
        // date lists.
        initDatePicker();
        initTimePicker();
        // View mode: fields are prefilled, then the rows are made unclickable and the text
        // disabled until edit is tapped.
        if (courseItemBeans != null) {//查看已有计划
            scheduleTitle.setText("计划调整");
            schedulePublish.setText("编辑");
            schedulePublish.setTextColor(Color.parseColor("#3080FE"));
            deleteText.setVisibility(View.VISIBLE);
            // Composed as lessonDate + " " + start time, the same shape simpleDateFormat parses
            // during publish.
            startTime.setText(courseItemBeans.getLessonDate() + " " + courseItemBeans.getLessonStartTime());
            endTime.setText(courseItemBeans.getLessonDate() + " " + courseItemBeans.getLessonEndTime());
            textEdit.setText(courseItemBeans.getPlanName());
            // Runs after ButterKnife.bind; attaching click listeners makes views clickable, so
            // these calls override that state.
            planEndTime.setClickable(false);
            planStartTime.setClickable(false);
            textEdit.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back, R.id.schedule_publish, R.id.plan_start_time, R.id.plan_end_time, R.id.deleteText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.schedule_publish:
                // Create branch: the label reads publish and edit mode was never entered.
                if (schedulePublish.getText().toString().equals("发布") && (!isEdit)) {
                    if (TextUtils.isEmpty(textEdit.getText().toString())) {
                        ToastUtils.showToast(this, "计划不能为空");
                    } else if (TextUtils.isEmpty(startTime.getText()) || TextUtils.isEmpty(endTime.getText())) {
                        ToastUtils.showToast(this, "时间不能为空");
                    } else {

                        try {
                            // Example: a start of 9:00 and an end of 9:20 give a 20-minute gap,
                            // below 1000*60*30 = 1,800,000 ms, so a toast shows and nothing is
                            // sent.
                            Date dt1 = simpleDateFormat.parse(startTime.getText().toString());
                            Date dt2 = simpleDateFormat.parse(endTime.getText().toString());
                            if (dt2.getTime() > dt1.getTime()) {//结束时间大于开始时间
                                if ((dt2.getTime() - dt1.getTime()) < 1000 * 60 * 30) {//如果设置的时间间隔小于30分钟
                                    ToastUtils.showToast(this, "时间间隔不能小于30分钟");
                                    return;
                                }
                            } else {
                                ToastUtils.showToast(this, "结束时间要大于开始时间");
                                return;
                            }
                        } catch (Exception e) {
                            // 日期解析错误处理
                            e.printStackTrace();
                        }

                        // A conflict is a new start inside an existing range, a new end inside it,
                        // or a new range that covers it. Bounds are inclusive, so for an existing
                        // 10:00–11:00 a new 11:00–11:30 matches because date3 equals date2.
                        for (int i = 0; i < courseInfoList.size(); i++) {//判断时间是否有冲突
                            // This local shadows the field of the same name; inside the loop it is
                            // the list entry.
                            CurriculumScheduleBean.CourseItemBeans courseItemBeans = courseInfoList.get(i);
                            String start_time = courseItemBeans.getLessonDate() + " " + courseItemBeans.getLessonStartTime();
                            String end_time = courseItemBeans.getLessonDate() + " " + courseItemBeans.getLessonEndTime();
                            try {
                                date1 = simpleDateFormat.parse(start_time);
                                date2 = simpleDateFormat.parse(end_time);
                                date3 = simpleDateFormat.parse(startTime.getText().toString());
                                date4 = simpleDateFormat.parse(endTime.getText().toString());
                                if ((date1.getTime() <= date3.getTime() && date3.getTime() <= date2.getTime())
                                        || (date1.getTime() <= date4.getTime() && date4.getTime() <= date2.getTime())
                                        || (date3.getTime() <= date1.getTime() && date4.getTime() >= date2.getTime())) {

                                    ToastUtils.showToast(AddCourseScheduleActivity.this, "添加计划时间有冲突");
                                    return;
                                }
                            } catch (Exception e) {
                                // 日期解析错误处理
                                e.printStackTrace();
                            }
                        }
                        // The user id is stored as a string and parsed to int here; success toasts
                        // and closes the screen.
                        addCourseScheduleModule.createPlan(this, Integer.parseInt(user.getId()), textEdit.getText().toString(), startTime.getText().toString(), endTime.getText().toString(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                ToastUtils.showToast(AddCourseScheduleActivity.this, "添加成功");
                                finish();
                            }

                            // On failure the screen stays open; the module shows the error message.
                            @Override
                            public void onError(String errMsg) {
                            }
                        });
                    }
                } else if (schedulePublish.getText().toString().equals("编辑")) {
                    // Switches to edit mode: the text is cleared and enabled, the rows become
                    // clickable again, delete is hidden, and the label becomes publish. The time
                    // fields keep their values.
                    scheduleTitle.setText("编辑计划");
                    schedulePublish.setText("发布");
                    schedulePublish.setTextColor(Color.parseColor("#202020"));
                    textEdit.setText("");
                    textEdit.setEnabled(true);
                    deleteText.setVisibility(View.GONE);
                    isEdit = true;
                    planEndTime.setClickable(true);
                    planStartTime.setClickable(true);
                } else if (schedulePublish.getText().toString().equals("发布") && isEdit) {
                    if (TextUtils.isEmpty(textEdit.getText().toString())) {
                        ToastUtils.showToast(this, "计划不能为空");
                    } else if (TextUtils.isEmpty(startTime.getText()) || TextUtils.isEmpty(endTime.getText())) {
                        ToastUtils.showToast(this, "时间不能为空");
                    } else {
                        try {
                            Date dt1 = simpleDateFormat.parse(startTime.getText().toString());
                            Date dt2 = simpleDateFormat.parse(endTime.getText().toString());
                            if (dt2.getTime() <= dt1.getTime()) {
                                ToastUtils.showToast(this, "结束时间要大于开始时间");
                                return;
                            }
                            if ((dt2.getTime() - dt1.getTime()) < 1000 * 60 * 30) {//如果设置的时间间隔小于30分钟
                                ToastUtils.showToast(this, "时间间隔不能小于30分钟");
                                return;
                            }
                        } catch (Exception e) {
                            // 日期解析错误处理
                            e.printStackTrace();
                        }
                        addCourseScheduleModule.changePlan(this, courseItemBeans.getPlanId(), textEdit.getText().toString(), startTime.getText().toString(), endTime.getText().toString(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                // Shows the server's message, hides the keyboard, then closes.
                                ToastUtils.showToast(AddCourseScheduleActivity.this, data.getMsg());
                                SoftInputUtil.hideSoftInput(AddCourseScheduleActivity.this);
                                finish();
                            }

                            @Override
                            public void onError(String errMsg) {
                            }
                        });
                    }

                }
                break;
            case R.id.plan_start_time:
                // Clearing the text focus and hiding the keyboard keeps the soft input from
                // covering the picker.
                textEdit.clearFocus();
                startTime.requestFocus();
                timePickerView.show();
                SoftInputUtil.hideSoftInput(this);
                // Restores the full date column, since an earlier end-row tap may have narrowed it
                // to one date.
                timePickerView.setNPicker(dateList, hourList, minuteList);
                isclickStart = true;
                break;
            case R.id.plan_end_time:
                textEdit.clearFocus();
                endTime.requestFocus();
                SoftInputUtil.hideSoftInput(this);
                isclickStart = false;
                // After entering edit mode, selectDate stays empty until a new start is picked,
                // because only the picker callback sets it.
                if (TextUtils.isEmpty(selectDate)) {
                    ToastUtils.showToast(this, "请先选择开始时间");
                } else {
                    //获取开始时间的日期信息
                    selectDateList.clear();
                    selectDateList.add(selectDate);
                    // Example: a start picked on some date leaves only that date in the column,
                    // while hours and minutes stay as in the start picker.
                    timePickerView.setNPicker(selectDateList, hourList, minuteList);
                    timePickerView.show();
                }
                break;

            case R.id.deleteText://删除计划
                // The delete text is visible only in view mode, where courseItemBeans is non-null.
                addCourseScheduleModule.deletePlan(this, courseItemBeans.getPlanId(), new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        ToastUtils.showToast(AddCourseScheduleActivity.this, data.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
        }

    }

    private void initDatePicker() {
        // startDate ends up as today and becomes the picker's initial selection through setDate.
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.format(new Date(System.currentTimeMillis()));
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 7);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                String showDate = DateUtils.formatDate(DateUtils.FORMAT_MD_HM, date.getTime());
                startTime.setText(showDate);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("完成")//确认按钮文字
                .setDate(startDate)
                .setTitleColor(R.color.app_base_text_color)
                .setSubmitColor(R.color.picker_submit)
                .setCancelColor(R.color.picker_cancel)
                .setContentTextSize(14)
                .isCyclic(true)
                .setGravity(Gravity.CENTER)
                .build();
    }

    private void initTimePicker() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Hours 9 through 21 inclusive, 13 entries, with no zero padding.
        for (int i = 9; i <= 21; i++) {
            hourList.add(i + "");
        }
        // Gives "00", "10", "20", "30", "40", "50".
        for (int j = 0; j < 6; j++) {
            if (j == 0) {
                minuteList.add("00");
            } else {
                minuteList.add((j * 10) + "");
            }
        }
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);//把当前时间赋给日历
        int day = ca.get(Calendar.DAY_OF_YEAR);
        // Lists dates from today through the last day of the year. For example, day 360 of a
        // 365-day year gives 365 - 360 + 1 = 6 entries: today and the next five days.
        for (int i = 0; i < ca.getActualMaximum(Calendar.DAY_OF_YEAR) - day + 1; i++) {
            if (i == 0) {
                // nowDate keeps a running timestamp; each later entry adds 86,400,000 ms (one day)
                // to it.
                nowDate = System.currentTimeMillis();
                dateList.add(simpleDateFormat.format(nowDate));
            } else {
                nowDate += 1000 * 60 * 60 * 24;
                dateList.add(simpleDateFormat.format(nowDate) + "");
            }
        }
        timePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The date read here is used only for start picks. On end picks the column shows
                // selectDateList, so its single entry is read instead.
                String date = dateList.get(options1);
                String hour = hourList.get(options2);
                String minute = minuteList.get(options3);
                if (isclickStart) {
                    // Saved so the end row can limit its date column to this day.
                    selectDate = dateList.get(options1);
                    time_start = date + " " + hour + ":" + minute;
                    startTime.setText(time_start);
                } else {
                    // If selectDateList is empty, time_end keeps its previous value.
                    if (selectDateList.size() > 0) {
                        time_end = selectDateList.get(0) + " " + hour + ":" + minute;
                    }
                    endTime.setText(time_end);
                }

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the default buttons. Finish calls returnData, which
                // fires onOptionsSelect with the current wheels, then dismisses. Cancel only
                // dismisses.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
            }
        })
                .setCyclic(false, true, true)
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))
                .build();

        // Starts with the full date list so the first start pick can use any listed day.
        timePickerView.setNPicker(dateList, hourList, minuteList);

    }

    /**
     * These lists are initialized when the activity is constructed, so initTimePicker can add to
     * them during onCreate even though they are declared last.
     */
    List<String> hourList = new ArrayList<>();
    List<String> minuteList = new ArrayList<>();
    List<String> dateList = new ArrayList<>();
    /**
     * Running timestamp used only while initTimePicker builds dateList.
     */
    long nowDate = 0;
}

/*
 * Screen for adding one scheduled lesson to a class. The user picks a date from a date picker, a
 * time slot and a teacher from one shared options picker, and students on a separate screen, then
 * confirms to post the lesson. onCreate binds views, registers for EventBus events and builds the
 * time format before initView. initView then reads the intent extras, fills the teacher names,
 * sets up the student grid and builds the slot list and the date picker. Chosen students come back
 * as an EventBus list and are copied into three parallel lists. Confirm checks the three prompts,
 * builds a ScheduleListBean, sends it as JSON through CourseClassModule.toAddClass and closes on
 * success.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.sybetra.music.training.course.adapter.ScheduleStuGridAdapter;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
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
 * desc :排课班级 添加页面
 */
public class NewScheduleActivity extends BActivity {

    private static final String TYPE1 = "STUDENT";
    private static final String TYPE2 = "TEACHER";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.choose_class_teacher_txt)
    TextView chooseClassTeacherTxt;
    @BindView(R.id.choose_class_teacher_iv)
    ImageView chooseClassTeacherIv;
    @BindView(R.id.choose_class_teacher_relative)
    RelativeLayout chooseClassTeacherRelative;
    @BindView(R.id.choose_class_time_txt)
    TextView chooseClassTimeTxt;
    @BindView(R.id.choose_class_time_iv)
    ImageView chooseClassTimeIv;
    @BindView(R.id.choose_class_time_relative)
    RelativeLayout chooseClassTimeRelative;
    @BindView(R.id.choose_class_stu_txt)
    TextView chooseClassStuTxt;
    @BindView(R.id.choose_class_stu_iv)
    ImageView chooseClassStuIv;
    @BindView(R.id.choose_class_stu_relative)
    RelativeLayout chooseClassStuRelative;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    @BindView(R.id.bt_confirm_class_frame)
    FrameLayout btConfirmClassFrame;
    /**
     * Shows the chosen "HH:mm-HH:mm" slot from timeLongList, not a bare length; confirm later
     * reads its first five characters as the start time.
     */
    @BindView(R.id.courseLong)
    TextView courseLongText;
    @BindView(R.id.new_schedule_recycler)
    RecyclerView newScheduleRecycler;
    private List<String> mStringList = new ArrayList<>();
    private TimePickerView datePicker;
    /**
     * One picker is reused for both the teacher list and the slot list; setPicker swaps its data
     * before each show.
     */
    OptionsPickerView<String> organizePickerView;
    private ScheduleStuGridAdapter mScheduleStuGridAdapter;
    List<ManagerTemporaryStudentBean.StudentBean> studentLists = new ArrayList<>();
    /**
     * Exactly one of these two flags is set before the shared picker is shown; both start false,
     * so a selection made before either branch ran changes nothing.
     */
    private boolean isClickTeacher = false;
    private boolean isClickCourseLong = false;
    private List<String> timeLongList = new ArrayList<>();
    private List<String> teacherList = new ArrayList<>();
    private SimpleDateFormat sdf;
    /**
     * Lesson length in minutes as text, taken from the intent; it drives each slot's end time and
     * the course hour number, and non-numeric text makes Integer.parseInt throw.
     */
    private String courseLong;
    /**
     * Source of both the teacher names shown in the picker and the teacher ids sent on confirm,
     * matched by position and name.
     */
    private List<ClassCalendarInfo.DataBean.SkipTeacherListBean> skipTeacherList = new ArrayList<>();
    private ClassCalendarInfo.DataBean. ScheduleListBean scheduleListBean;
    /**
     * Rebuilt on each confirm and sent whole with the request.
     */
    List<ClassCalendarInfo.DataBean. ScheduleListBean.TeacherListBean > teacherListBean = new ArrayList<>();
    /**
     * Filled by onMessageEvent and sent by reference on confirm, so it always holds the latest
     * student selection.
     */
    List<ClassCalendarInfo.DataBean. ScheduleListBean.StudentListBeanX> studentListBean = new ArrayList<>();
    private ClassCalendarInfo.DataBean mBean;
    private int courseId;
    /**
     * Ids of the currently chosen students, handed to the student screen as its "studentId" list.
     */
    private List<Integer> studengIds = new ArrayList<>();

    public static void
    startA(Context context) {
        Intent intent = new Intent(context, NewScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_schedule);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the student list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
         // Must be created before initView, because setData parses and formats every slot with it.
         sdf = new SimpleDateFormat("HH:mm");
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        initNoLinkOptionsPicker();
        Intent intent = getIntent();
        courseLong = intent.getStringExtra("courseLong");
        // A length of "0" is replaced with 30 minutes, so each slot still gets a real end time.
        if("0".equals(courseLong)){
            courseLong = "30";
        }
        courseId = intent.getIntExtra("courseId",0);
        // The bean may be absent; then no teachers are copied and the teacher picker is empty.
        mBean = (ClassCalendarInfo.DataBean) intent.getSerializableExtra("bean");
        if(mBean != null) {
            skipTeacherList.addAll(mBean.getSkipTeacherList());
        }

        for (int i=0;i<skipTeacherList.size();i++){
            teacherList.add(skipTeacherList.get(i).getTeacherName());
        }
        // Four students per row; the adapter holds the same studentLists instance, so
        // onMessageEvent only needs notifyDataSetChanged.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        newScheduleRecycler.setLayoutManager(mGridLayoutManager);
        mScheduleStuGridAdapter = new ScheduleStuGridAdapter(this, studentLists);
        newScheduleRecycler.setAdapter(mScheduleStuGridAdapter);
        setData();
        initDatePicker();
    }

    private void initNoLinkOptionsPicker() {
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 indexes whichever list was last passed to setPicker; the size check
                // skips the text update when the index is out of range, but the colour still
                // changes.
                if (isClickTeacher) {
                    if (teacherList.size() > options1)
                        chooseClassTeacherTxt.setText(teacherList.get(options1));
                    chooseClassTeacherTxt.setTextColor(Color.parseColor("#747474"));

                } else if (isClickCourseLong) {
                    if (timeLongList.size() > options1) {
                        courseLongText.setText(timeLongList.get(options1));
                    }
                    courseLongText.setTextColor(Color.parseColor("#747474"));

                }
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies its own finish and cancel views; returnData
                        // makes the picker call onOptionsSelect with the current wheel position.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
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
     * Builds 205 slots five minutes apart from 6:00: with courseLong "30", slot 0 is "06:00-06:30"
     * and slot 204 (6:00 plus 1020 minutes) is "23:00-23:30".
     */
    private void setData() {
        // 从 6:00 起每隔 5 分钟生成一个 "开始-结束" 时间段
        for(int i=0;i<205;i++) {
            try {
                Date date1 = new Date();
                Date date2 = new Date();
                date1.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000);
                // The end time is only computed when a length is known; otherwise date2 keeps the
                // time it was created with.
                if (!TextUtils.isEmpty(courseLong)) {
                    date2.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000 + Integer.parseInt(courseLong) * 60 * 1000);
                }
               timeLongList.add(sdf.format(date1)+"-"+sdf.format(date2));
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure stops the loop, leaving only the slots built so far.
                break;
            }
        }
    }

    public void onClickBtn(View view) {
        // Dispatches by the id of the tapped view.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_confirm_class:    //确认排课
                // A field counts as chosen once its text differs from its prompt string, so the
                // three checks run date, then slot, then teacher, each with its own toast.
                if((!"请选择上课日期".equals(chooseClassTimeTxt.getText().toString()))){
                    if( (!"请选择上课时间".equals(courseLongText.getText().toString()))){
                        if( (!"请选择任课老师".equals(chooseClassTeacherTxt.getText().toString()))){


                            scheduleListBean = new ClassCalendarInfo.DataBean.ScheduleListBean();
                            scheduleListBean.setDate(chooseClassTimeTxt.getText().toString());
                            try {
                                // Characters 5 to 9 of a ten-character year-month-day text give
                                // the month-day part, joined with the slot text; shorter text
                                // throws, is caught and leaves DateTime unset.
                                scheduleListBean.setDateTime(chooseClassTimeTxt.getText().toString().substring(5,10)+" " +courseLongText.getText().toString());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            scheduleListBean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                            if(!TextUtils.isEmpty(courseLong)) {
                                // The hour number is set to the lesson length in minutes taken
                                // from courseLong.
                                scheduleListBean.setCourseHourNum(Integer.parseInt(courseLong));
                            }
                            scheduleListBean.setTeacherName(chooseClassTeacherTxt.getText().toString());

                            // Cleared first so that a second confirm does not send duplicate
                            // teachers; every listed teacher is sent, and only the id of the name
                            // matching the chosen one is set as TeacherId.
                            teacherListBean.clear();
                            for(int i=0;i<skipTeacherList.size();i++){
                                // If two teachers share the chosen name, the later one's id wins.
                                if(skipTeacherList.get(i).getTeacherName().equals(chooseClassTeacherTxt.getText().toString())){
                                    scheduleListBean.setTeacherId(skipTeacherList.get(i).getTeacherId());
                                }
                                ClassCalendarInfo.DataBean. ScheduleListBean.TeacherListBean bean = new ClassCalendarInfo.DataBean. ScheduleListBean.TeacherListBean();
                                bean.setTeacherName(skipTeacherList.get(i).getTeacherName());
                                bean.setTeacherId(skipTeacherList.get(i).getTeacherId());
                                teacherListBean.add(bean);
                            }
                            scheduleListBean.setTeacherList(teacherListBean);
                            scheduleListBean.setStudentList(studentListBean);
                            scheduleListBean.setCourseId(courseId);

                           try {
                               // The first five characters of a slot such as "06:00-06:30" give
                               // "06:00", joined with the date to form the lesson start.
                               scheduleListBean.setLessonDate(chooseClassTimeTxt.getText().toString()+" "+courseLongText.getText().toString().substring(0, 5));
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                            scheduleListBean.setClassId(mBean.getClassId());
                            Gson gson = new Gson();
                            // The whole bean is serialised with Gson and wrapped as the request
                            // body.
                            RequestBody body = RetrofitManager.getRequestBody(gson.toJson(scheduleListBean));
                          CourseClassModule.toAddClass(NewScheduleActivity.this, body, new OnDataCallback<HttpResult>() {
                              @Override
                              public void onSuccessResult(HttpResult data) {
                                  // Shows the server's message, then closes the screen; onError
                                  // below leaves the screen open with no message.
                                  ToastUtils.showToast(NewScheduleActivity.this,data.getMsg());
                                  finish();
                              }

                              @Override
                              public void onError(String errMsg) {

                              }
                          });

                        }else{
                            ToastUtils.showToast(NewScheduleActivity.this,"请选择任课老师");
                        }

                    }else{
                        ToastUtils.showToast(NewScheduleActivity.this,"请选择上课时间");
                    }

                }else{
                    ToastUtils.showToast(NewScheduleActivity.this,"请选择上课日期");
                }
                break;
            case R.id.choose_class_time_relative:  //选择日期
                // Shows the date picker; its callback below writes the chosen day into
                // chooseClassTimeTxt.
                datePicker.show();
                break;
            case R.id.selectCourseLong:  //上课时长
                isClickTeacher = false;
                // Flags are set before setPicker so the shared listener knows the chosen index
                // refers to timeLongList.
                isClickCourseLong = true;
                organizePickerView.setPicker(timeLongList);
                // Resets the wheel to the first entry on every opening instead of keeping the last
                // choice.
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.choose_class_teacher_txt: //选择任课老师
                isClickTeacher = true;
                isClickCourseLong = false;
                organizePickerView.setPicker(teacherList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.choose_class_stu_txt: //选择学生
                Bundle bundle = new Bundle();
                bundle.putString("type", "STUDENT_TEMPORARY");
                bundle.putString("courseId", courseId+"");
                // The cast holds because studengIds is created as an ArrayList and never
                // reassigned.
                bundle.putIntegerArrayList("studentId", (ArrayList<Integer>) studengIds);
                ManagerTemporaryStudentActivity.startB(this, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择
     */
    private void initDatePicker() {

        // Today's calendar, passed to setDate so the picker opens on the current day.
        Calendar startDate = Calendar.getInstance();//开始日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));//当前日期

        //设置开始时间
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        //结束时间
        Calendar endDate = Calendar.getInstance();   //七天
        endDate.add(Calendar.DATE, 7);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted with DateUtils.FORMAT_DATE; confirm later depends
                // on this text's length and character positions.
                String d = DateUtils.formatDate(DateUtils.FORMAT_DATE, date.getTime());
                chooseClassTimeTxt.setText(d);
                chooseClassTimeTxt.setTextColor(Color.parseColor("#747474"));


            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("完成")
                .setDate(startDate)
                .setTitleColor(ContextCompat.getColor(this, R.color.app_base_text_color))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setContentTextSize(14)
                .isCyclic(true)
                .setGravity(Gravity.CENTER)

                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        // The three student lists are cleared and refilled in place, so the adapter and the bean
        // list sent on confirm see the same data.
        studentLists.clear();
        studentListBean.clear();
        studentLists.addAll(listBeans);
        studengIds.clear();
        mScheduleStuGridAdapter.notifyDataSetChanged();
        // Converts each chosen student into the bean form sent with the schedule request, keeping
        // name and id.
        for (int i=0;i<studentLists.size();i++){
            ClassCalendarInfo.DataBean. ScheduleListBean.StudentListBeanX bena = new ClassCalendarInfo.DataBean. ScheduleListBean.StudentListBeanX();
            bena.setStudentName(studentLists.get(i).getStudentName());
            bena.setStudentId(studentLists.get(i).getStudentId());
            studentListBean.add(bena);
        }
        // Collects the ids passed to the student screen next time it opens.
        for (int i=0;i<studentLists.size();i++){
            studengIds.add(studentLists.get(i).getStudentId());
        }
    }


}

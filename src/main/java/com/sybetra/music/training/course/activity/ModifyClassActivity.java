/*
 * Edits an existing class. The class id comes from the CourseClassInfo passed in the intent, its
 * details are fetched, and the form is filled from the returned bean. Most fields are edited
 * through one shared options picker. Each click rebuilds the picker for its target TextView, fills
 * courseList with that field's labels and shows it, and the chosen label is written into that
 * TextView. Teacher fields first fetch the course's teacher names. The activity registers on the
 * default EventBus in onCreate and unregisters in onDestroy, and the confirm button opens
 * ClassScheduleActivity in preview mode.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ClassModifyBean;
import com.sybetra.music.training.course.bean.CourseClassInfo;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryStudentActivity;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyClassActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.input_class_name)
    EditText inputClassName;
    @BindView(R.id.choose_teacher_txt)
    TextView chooseTeacherTxt;
    @BindView(R.id.counseling_teacher_txt)
    TextView counselingTeacherTxt;
    @BindView(R.id.attend_class_stu_txt)
    TextView attendClassStuTxt;
    @BindView(R.id.relative_layout)
    LinearLayout mRelativeLayout;


    @BindView(R.id.choose_teacher_relative_iv)
    ImageView chooseTeacherRelativeIv;
    @BindView(R.id.counseling_teacher_relative_iv)
    ImageView counselingTeacherRelativeIv;
    @BindView(R.id.attend_class_stu_relative_iv)
    ImageView attendClassStuRelativeIv;
    @BindView(R.id.choose_teacher_relative)
    RelativeLayout chooseTeacherRelative;
    @BindView(R.id.counseling_teacher_relative)
    RelativeLayout counselingTeacherRelative;
    @BindView(R.id.attend_class_stu_relative)
    RelativeLayout attendClassStuRelative;

    @BindView(R.id.stu_class_time_txt)
    TextView stuClassTimeTxt;
    @BindView(R.id.stu_class_time_relative)
    RelativeLayout stuClassTimeRelative;
    @BindView(R.id.stu_class_time_relative_iv)
    ImageView stuClassTimeRelativeIv;

    @BindView(R.id.backdrop)
    ImageView backdrop;
    /**
     * Option labels for whichever picker is currently open; each opening clears and refills it.
     * The select listener indexes into it by position, so it must match what was passed to
     * setPicker.
     */
    List<String> courseList = new ArrayList<>();

    /**
     * Rebuilt on every picker opening; the custom layout's buttons read this field when clicked,
     * so they act on the most recently built picker.
     */
    OptionsPickerView<String> organizePickerView;

    @BindView(R.id.class_schedule_txt)
    TextView classScheduleTxt;
    @BindView(R.id.class_schedule_relative_iv)
    ImageView classScheduleRelativeIv;
    @BindView(R.id.class_schedule_relative)
    RelativeLayout classScheduleRelative;
    @BindView(R.id.start_class_time_txt)
    TextView startClassTimeTxt;
    @BindView(R.id.start_class_time_relative)
    RelativeLayout startClassTimeRelative;
    @BindView(R.id.every_week_times_txt)
    TextView everyWeekTimesTxt;
    @BindView(R.id.every_week_times_relative)
    RelativeLayout everyWeekTimesRelative;
    @BindView(R.id.every_times_class_time_txt)
    TextView everyTimesClassTimeTxt;
    @BindView(R.id.every_times_class_time_relative)
    RelativeLayout everyTimesClassTimeRelative;
    @BindView(R.id.class_time_txt)
    TextView classTimeTxt;
    @BindView(R.id.class_time_relative)
    RelativeLayout classTimeRelative;
    @BindView(R.id.cycle_time_txt)
    TextView cycleTimeTxt;
    @BindView(R.id.cycle_time_relative)
    RelativeLayout cycleTimeRelative;

    @BindView(R.id.every_week_times_relative_iv)
    ImageView everyWeekTimesRelativeIv;
    @BindView(R.id.every_times_class_time_relative_iv)
    ImageView everyTimesClassTimeRelativeIv;
    @BindView(R.id.class_time_relative_iv)
    ImageView classTimeRelativeIv;
    @BindView(R.id.cycle_time_relative_iv)
    ImageView cycleTimeRelativeIv;
    @BindView(R.id.start_class_time_relative_iv)
    ImageView startClassTimeRelativeIv;

    @BindView(R.id.start_class_txt)
    TextView start_class_txt;
    @BindView(R.id.input_class_time)
    EditText inputClassTime;
    @BindView(R.id.counseling1_teacher_txt)
    TextView counseling1TeacherTxt;
    @BindView(R.id.counseling1_teacher_relative_iv)
    ImageView counseling1TeacherRelativeIv;
    @BindView(R.id.counseling1_teacher_relative)
    RelativeLayout counseling1TeacherRelative;

    /**
     * Puts the CourseClassInfo under "courseClassInfo", the key onCreate reads; callers must
     * supply it because initView dereferences it straight away.
     */
    public static void startA(Context context, CourseClassInfo courseClassInfo) {
        Intent intent = new Intent(context, ModifyClassActivity.class);
        intent.putExtra("courseClassInfo", courseClassInfo);
        context.startActivity(intent);
    }

    private CourseClassInfo mCourseClassInfo;
    private int mCourseId;
    private long mClassId;
    private ClassModifyBean.ClassBean mClassBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_class);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the subscriber below receives events only
        // between these two calls.
        EventBus.getDefault().register(this);
        mCourseClassInfo = (CourseClassInfo) getIntent().getSerializableExtra("courseClassInfo");
        initView();
    }

    private void initView() {
        mClassId = mCourseClassInfo.getClassId().intValue();
        mCourseId = mCourseClassInfo.getCourseId();
        // The form stays empty until this asynchronous request returns.
        getModifyClassInfo();
    }

    private void getModifyClassInfo() {
        // On success the bean goes to settingClassInfo; on error only a toast appears and the
        // fields keep their layout defaults.
        SelectStudentModule.getClassInfo(this, mClassId, new OnDataCallback<ClassModifyBean.ClassBean>() {
            @Override
            public void onSuccessResult(ClassModifyBean.ClassBean data) {
                settingClassInfo(data);
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(ModifyClassActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a single-column picker whose selection writes the chosen label into txt. Callers fill
     * courseList and call setPicker after this returns, since the new picker starts with no
     * options.
     */
    private void initNoLinkOptionsPicker(TextView txt) {

        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an empty option list, for example a course that returns no
                // teachers, so get(options1) is never called on it.
                if (courseList.isEmpty()) {
                    return;
                }
                // The listener is shared by every picker, but only the two scheduling labels
                // match. End-date mode changes both the field label and the hint; total-hours mode
                // changes only the label.
                if (courseList.get(options1).equals("按结束时间排课")) {
                    start_class_txt.setText("结课日期");
                    inputClassTime.setHint("请选择结课日期");
                } else if (courseList.get(options1).equals("按总课时排课")) {
                    start_class_txt.setText("总课时数");
                }
                txt.setText(courseList.get(options1));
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
                                // Confirming calls returnData, which fires onOptionsSelect with
                                // the current wheel position, and then closes the picker. Cancel
                                // only closes it, so the target text stays as it was.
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
     * Fetches the teachers for mCourseId and rebuilds courseList from their names in the order
     * returned, then opens the picker for textView. The main and both counseling teacher fields
     * share this path. The picker appears only after the response arrives.
     */
    private void requestClassAddTeacher(TextView textView) {
        SelectStudentModule.getCourseTeacher(this, String.valueOf(mCourseId), new OnDataCallback<List<CourseTeacherBean.TeacherDTOBean>>() {
            @Override
            public void onSuccessResult(List<CourseTeacherBean.TeacherDTOBean> data) {
                courseList.clear();
                for (int i = 0; i < data.size(); i++) {
                    courseList.add(data.get(i).getTeacherName());
                }
                initNoLinkOptionsPicker(textView);
                organizePickerView.setPicker(courseList);
                // Starts the wheel on the first entry, so confirming without scrolling picks the
                // first teacher.
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(ModifyClassActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Dispatches clicks by view id. Every picker case follows the same order: build the picker for
     * the target view, refill courseList, call setPicker, select index 0, then show.
     */
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm_class:
                Bundle bundle = new Bundle();
                // Only the "preview" type goes into the bundle; none of the edited form values are
                // passed to ClassScheduleActivity.
                bundle.putString("type", "preview");
                ClassScheduleActivity.startA(ModifyClassActivity.this, bundle);
                break;
            case R.id.choose_teacher_txt:
                requestClassAddTeacher(chooseTeacherTxt);
                break;
            case R.id.counseling_teacher_txt:
                requestClassAddTeacher(counselingTeacherTxt);
                break;
            case R.id.counseling1_teacher_txt:
                requestClassAddTeacher(counseling1TeacherTxt);
                break;
            case R.id.attend_class_stu_txt:
                Bundle bundle1 = new Bundle();
                // Opens the temporary-student screen in the mode named by TYPE1.
                bundle1.putString("type", TYPE1);
                ManagerTemporaryStudentActivity.startB(ModifyClassActivity.this, bundle1);
                break;
            case R.id.class_schedule_txt:
                // The two scheduling labels added below must match the strings compared in
                // onOptionsSelect, or the date/total field will not be relabeled.
                initNoLinkOptionsPicker(classScheduleTxt);
                courseList.clear();
                courseList.add("按结束时间排课");
                courseList.add("按总课时排课");
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.start_class_time_txt:
                initNoLinkOptionsPicker(startClassTimeTxt);
                courseList.clear();
                // Ten labels, each made of the field's prefix plus an index from 0 to 9; the same
                // pattern repeats for the cases below.
                for (int i = 0; i < 10; i++) {
                    courseList.add("开课时间" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.every_week_times_txt:
                initNoLinkOptionsPicker(everyWeekTimesTxt);
                courseList.clear();
                for (int i = 0; i < 10; i++) {
                    courseList.add("每周次数" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.every_times_class_time_txt:
                initNoLinkOptionsPicker(everyTimesClassTimeTxt);
                courseList.clear();
                for (int i = 0; i < 10; i++) {
                    courseList.add("每次课时" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.class_time_txt:
                initNoLinkOptionsPicker(classTimeTxt);
                courseList.clear();
                for (int i = 0; i < 10; i++) {
                    courseList.add("课时时长" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.cycle_time_txt:
                initNoLinkOptionsPicker(cycleTimeTxt);
                courseList.clear();
                for (int i = 0; i < 10; i++) {
                    courseList.add("循环周期" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
            case R.id.stu_class_time_txt:
                initNoLinkOptionsPicker(stuClassTimeTxt);
                courseList.clear();
                for (int i = 0; i < 10; i++) {
                    courseList.add("上课时间" + i);
                }
                organizePickerView.setPicker(courseList);
                organizePickerView.setSelectOptions(0);
                organizePickerView.show();
                break;
        }
    }

    /**
     * Keeps the fetched bean in mClassBean and copies its values into the form and teacherIdLists.
     */
    private void settingClassInfo(ClassModifyBean.ClassBean data) {
        mClassBean = data;
        courseNameTxt.setText(mClassBean.getCourseName());
        inputClassName.setText(mClassBean.getClassName());
        chooseTeacherTxt.setText(mClassBean.getTeacherName());

        // A teacher id of 0 is treated as unassigned, so only set ids are added, in the order
        // main, sub 1, sub 2. For example, ids 12, 0 and 30 give [12, 30].
        if (mClassBean.getTeacherId() != 0) {
            teacherIdLists.add(mClassBean.getTeacherId());
        }
        if (mClassBean.getSubTeacherId1() != 0) {
            teacherIdLists.add(mClassBean.getSubTeacherId1());
        }
        if (mClassBean.getSubTeacherId2() != 0) {
            teacherIdLists.add(mClassBean.getSubTeacherId2());
        }

        counselingTeacherTxt.setText(mClassBean.getSubTeacherName1());
        counseling1TeacherTxt.setText(mClassBean.getSubTeacherName2());
        // The first student and, below, the first week entry are shown; a class without them
        // leaves those fields empty.
        if (!mClassBean.getStudentIdAndNameList().isEmpty()) {
            attendClassStuTxt.setText(mClassBean.getStudentIdAndNameList().get(0).getStudentName());
        }

        startClassTimeTxt.setText(mClassBean.getClassBeginsDate());

        // The container becomes visible only once class data has arrived.
        mRelativeLayout.setVisibility(View.VISIBLE);
        String coursePlanFlag = mClassBean.getCoursePlanFlag();//排课方式（1按时间 2按课时）
        // Flag "1" fills the end date and flag "2" fills the total lesson count. Any other value
        // leaves the scheduling fields at their defaults.
        if (coursePlanFlag.equals("1")) {
            classScheduleTxt.setText("按结束时间排课");
            start_class_txt.setText("结课日期");
            inputClassTime.setHint("请选择结课日期");
            inputClassTime.setText(mClassBean.getClassEndDate());
        } else if (coursePlanFlag.equals("2")) {
            classScheduleTxt.setText("按总课时排课");
            start_class_txt.setText("总课时数");
            inputClassTime.setText(mClassBean.getClassNum());
        }
        // Week count and per-session lessons are converted with String.valueOf before display,
        // while the course hour value is set directly.
        everyWeekTimesTxt.setText(String.valueOf(mClassBean.getWeekCount()));
        everyTimesClassTimeTxt.setText(String.valueOf(mClassBean.getCountLesson()));
        classTimeTxt.setText(mClassBean.getCourseHourNum());
        if (!mClassBean.getClassWeekListEntity().isEmpty()) {
            cycleTimeTxt.setText(mClassBean.getClassWeekListEntity().get(0).getWeek());
            stuClassTimeTxt.setText(mClassBean.getClassWeekListEntity().get(0).getCourseDate());
        }
    }

    private static final String TYPE1 = "STUDENT";//进入临时班学生界面时传递的type
    /**
     * Teacher ids filled by settingClassInfo from the fetched class.
     */
    ArrayList<Integer> teacherIdLists = new ArrayList<>();
    private List<String> teacherName = new ArrayList<>();

    /**
     * Called on the main thread for list events posted to the default bus while this activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {

        List<String> name = new ArrayList<>();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

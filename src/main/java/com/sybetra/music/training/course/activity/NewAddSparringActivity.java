/*
 * Lets the user set up a practice session for the selected teacher from one of that teacher's
 * courses, a start date and time, an end time and a group of students, then submits it. On create
 * it loads the courses; the course picker sets currentCourse, which the student step requires.
 * Chosen students arrive as a list posted on EventBus and fill a four-column grid. The confirm
 * button runs isReady, asks the server whether the start time conflicts, may ask the user through
 * a dialog to go ahead anyway, then sends the request and closes the screen on success.
 */
package com.sybetra.music.training.course.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sybetra.music.training.base.utils.ClearCacheDialogUtils;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.adapter.PeiLianSelectStudentAdapter;
import com.sybetra.music.training.course.bean.ToGetCourseTeacherBean;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryStudentActivity;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.teachermanager.bean.AddSparringBean;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAddSparringActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.choose_sparring_class_txt)
    TextView chooseSparringClassTxt;
    @BindView(R.id.choose_sparring_class_iv)
    ImageView chooseSparringClassIv;
    @BindView(R.id.choose_sparring_class_relative)
    LinearLayout chooseSparringClassRelative;
    @BindView(R.id.choose_sparring_time_iv)
    ImageView chooseSparringTimeIv;
    @BindView(R.id.choose_sparring_time_relative)
    RelativeLayout chooseSparringTimeRelative;
    @BindView(R.id.choose_class_stu_iv)
    ImageView chooseClassStuIv;
    @BindView(R.id.choose_class_stu_txt)
    TextView chooseClassStuTxt;
    @BindView(R.id.choose_class_stu_relative)
    RelativeLayout chooseClassStuRelative;
    @BindView(R.id.new_sparring_recycler)
    RecyclerView newSparringRecycler;
    @BindView(R.id.bt_confirm_class_frame)
    FrameLayout btConfirmClassFrame;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    private TimePickerView datePicker;
    /**
     * Rebuilt on every course pick; its custom finish button feeds the wheel position back through
     * returnData.
     */
    OptionsPickerView<String> organizePickerView;
    //课程列表
    private List<String> courseNameList = new ArrayList<>();
    /**
     * Students shown in the grid and sent with the request; only onMessageEvent refills it.
     */
    List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
    /**
     * Kept index-aligned with courseNameList: both are filled in the same loop, so an index picked
     * from the names selects the matching course here.
     */
    List<ToGetCourseTeacherBean.TeacherCourseInfoListBean> courseList = new ArrayList<>();
    private PeiLianSelectStudentAdapter mScheduleStuGridAdapter;
    private ManagerTemporaryModule module; //临时生 教练 课程网络请求
    /**
     * Null until a course is picked. isReady and selectStudent refuse to go on without it, and
     * cast2Data reads it without a check, so building the request must stay behind isReady.
     */
    private ToGetCourseTeacherBean.TeacherCourseInfoListBean currentCourse;
    /**
     * Shared by both network steps; each step creates a new loading dialog here and dismisses it
     * in its own callbacks.
     */
    private Dialog progressDialog;
    /**
     * Scratch list rebuilt on every selectStudent call; it is created as an ArrayList, which is
     * what lets the cast for Bundle.putIntegerArrayList succeed.
     */
    private List<Integer> studentId = new ArrayList<>();
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Date-only part of the chosen start, reused as the prefix of the end text because the end
     * picker offers only hour and minute.
     */
    private String startTimeNoH;
    /**
     * Only the hour-minute part of the end; cast2Data appends it after the start text.
     */
    private String endTime;
    DeleteTeacherDialog tipDialog;

    @BindView(R.id.rl_select_student)
    RelativeLayout rl_select_student;
    @BindView(R.id.rl_sparring_class)
    RelativeLayout rl_sparring_class;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.sparring_recording)
    TextView sparringRecording;

    /**
     * Launches this screen with no extras; nothing in this class reads the intent.
     */
    public static void startA(Context context) {
        Intent intent = new Intent(context, NewAddSparringActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_sparring);
        // Binding must follow setContentView so the ids can be found; the EventBus registration
        // here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        module = new ManagerTemporaryModule();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering student lists to this screen after it is
        // destroyed and from keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.bt_confirm_class, R.id.sparring_recording, R.id.rl_start_time
            ,R.id.rl_end_time, R.id.rl_sparring_class, R.id.rl_select_student})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm_class:
                checkTime2Confirm();
                break;
            case R.id.sparring_recording:
                SparringRecordingActivity.startA(this);
                break;
            case R.id.rl_sparring_class:
                showCoursePicker();
                break;
            case R.id.rl_start_time:
                showDatePicker(true);
                break;
            case R.id.rl_end_time:
                showDatePicker(false);
                break;
            case R.id.rl_select_student:
                selectStudent();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        studentList.clear();
        studentList.addAll(listBeans);
        mScheduleStuGridAdapter.notifyDataSetChanged();
    }


    private void initView() {
        // Four students per row; the decoration only adds a 16 dp gap under each item and draws
        // nothing extra.
        newSparringRecycler.setLayoutManager(new GridLayoutManager(this,4));

        mScheduleStuGridAdapter = new PeiLianSelectStudentAdapter(this, studentList);
        newSparringRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(16);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        newSparringRecycler.setAdapter(mScheduleStuGridAdapter);
    }

    /**
     * 加载教师课程
     */
    private void initData() {
        // Requests the courses of the currently selected mechanism and teacher, both sent as
        // strings.
        module.toGetTeacherCourse(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId()), String.valueOf(UserUtils.getUser(this).getSelectTeacherId()), new OnDataCallback<ToGetCourseTeacherBean>() {
            @Override
            public void onSuccessResult(ToGetCourseTeacherBean data) {
                // Appends rather than replaces, which works only because this runs once per
                // screen. Names are collected in the same order, so index i means the same course
                // in both lists. If the request fails, both lists stay empty and the picker has
                // nothing to show.
                courseList.addAll(data.getTeacherCourseInfoList());
                for (int i = 0; i < courseList.size(); i++) {
                    courseNameList.add(courseList.get(i).getCourseName());
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    private void initNoLinkOptionsPicker(TextView txt) {
        // A selection stores the course at the same index from courseList, shows its name in txt
        // and greys the text; with no courses loaded, the selection is ignored.
        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (courseList.isEmpty()) {
                    return;
                }
                currentCourse = courseList.get(options1);
                txt.setText(courseNameList.get(options1));
                txt.setTextColor(Color.parseColor("#747474"));
            }
        }).setLayoutRes(R.layout.customer_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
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
        }).setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();
    }

    /**
     * 选择课程
     */
    private void showCoursePicker(){
        // A fresh picker is built on each tap, so it shows the current courseNameList and starts
        // on the first entry.
        initNoLinkOptionsPicker(chooseSparringClassTxt);
        organizePickerView.setPicker(courseNameList);
        organizePickerView.setSelectOptions(0);
        organizePickerView.show();
    }

    /**
     * 选择学生
     */
    private void selectStudent(){
        // Collects the ids of students already in the grid to pass on; clearing first keeps
        // repeated taps from piling up duplicates.
        studentId.clear();

        for (int i = 0; i < studentList.size(); i++) {
            studentId.add(studentList.get(i).getStudentId());
        }
        SoftInputUtil.hideSoftInput(this);
        // A course is required because its id is passed to the student screen.
        if (currentCourse == null) {
            ToastUtils.showToast(this, "请选择课程");
        } else {
            Bundle mBundle = new Bundle();
            // These keys and values must match what the student screen reads: type, courseId as a
            // string, the already chosen ids and numLimit.
            mBundle.putString("type", "STUDENT_TEMPORARY");
            mBundle.putString("courseId", String.valueOf(currentCourse.getCourseId()));
            mBundle.putIntegerArrayList("studentId", (ArrayList<Integer>) studentId);
            mBundle.putString("numLimit", "limit");
            ManagerTemporaryStudentActivity.startB(this, mBundle);
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePicker(final boolean isStart) {
        // Starts the wheels at the current moment; the set call keeps today's date and leaves the
        // time-of-day fields unchanged.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, 7);
        endDate.set(2100, 1, 1);
        // setType flags run year, month, day, hour, minute, second. The start picker shows
        // everything but seconds, while the end picker shows only hour and minute, so the end
        // always shares the start's date.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    // tv_start_time shows the full date and time, and startTimeNoH keeps only the
                    // date for the end text.
                    String startTime = DateUtils.formatDate(DateUtils.FORMAT_DATE_HM, date.getTime());
                    startTimeNoH = DateUtils.formatDate(DateUtils.FORMAT_DATE, date.getTime());
                    tv_start_time.setText(startTime);
                } else {
                    endTime = DateUtils.formatDate(DateUtils.FORMAT_HM, date.getTime());
                    // The end text is startTimeNoH, a space, then the hour and minute, so the end
                    // field expects the start to be picked first.
                    tv_end_time.setText(startTimeNoH + " " + endTime);
                }
            }
        })
                .setType(isStart ? new boolean[]{true, true, true, true, true, false} : new boolean[]{false, false, false, true, true, false})
                .setSubmitText("完成")
                .setDate(startDate)
                .setTitleColor(ContextCompat.getColor(this, R.color.app_base_text_color))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
                .setContentTextSize(14)
                .isCyclic(true)
                .setGravity(Gravity.CENTER)
                .build();
        datePicker.show();
    }

    /**
     * 确保各项数据都填写完毕
     *
     * @return 是否填写完毕
     */
    private boolean isReady() {
        // Checks run in order: course, then time, then students. The first missing item shows its
        // own toast and stops the check, so one tap gives only one prompt.
        if (currentCourse == null) {
            ToastUtils.showToast(this, "请选择课程");
            return false;
        }

        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        // Only emptiness is checked here; the end is not compared with the start.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择时间");
            return false;
        }

        if (studentList.size() == 0) {
            ToastUtils.showToast(this, "请选择学生");
            return false;
        }
        return true;
    }

    /**
     * 数据转化
     * 转化为接口的数据
     *
     * @return 用于网络请求的数据
     */
    private AddSparringBean cast2Data() {
        // Assumes isReady has passed, since currentCourse is dereferenced without a null check.
        AddSparringBean request = new AddSparringBean();
        request.setMechanismId(String.valueOf(UserUtils.getUser(this).getSelectMechanismId()));
        request.setOnlineCourseId(currentCourse.getCourseId() + "");
        request.setOnlineCourseName(currentCourse.getCourseName());
        // The course time is the full start text, a dash, then only the end's hour and minute, not
        // tv_end_time's text; a start text S and end time E give "S-E".
        request.setOnlineCourseTime(tv_start_time.getText().toString() + "-" + endTime);
        request.setTeacherId(UserUtils.getUser(this).getSelectTeacherId() + "");
        // The teacher id comes from the selected teacher id, while the name comes from the
        // logged-in user's getName.
        request.setTeacherName(UserUtils.getUser(this).getName());

        List<AddSparringBean.StudentBean> olCourseStudentList = new ArrayList<>();
        // One entry per selected student, each carrying the same course id as the request.
        for (ManagerTemporaryStudentBean.StudentBean item : studentList) {
            AddSparringBean.StudentBean student = new AddSparringBean.StudentBean();
            student.setOnlineStudentId(item.getStudentId() + "");
            student.setOnlineStudentName(item.getStudentName());
            student.setOnlineCourseId(currentCourse.getCourseId() + "");
            olCourseStudentList.add(student);
        }

        request.setOnlineCourseStudentList(olCourseStudentList);
        return request;
    }

    private void checkTime2Confirm() {
        boolean ready = isReady();
        if (!ready) {
            return;
        }

        // Only the start text is sent for the conflict check, together with the mechanism and
        // teacher ids.
        String time = tv_start_time.getText().toString();
        String mechanismId = String.valueOf(UserUtils.getUser(this).getSelectMechanismId());
        String teacherId = UserUtils.getUser(this).getSelectTeacherId() + "";

        progressDialog = ClearCacheDialogUtils.createLoadingDialog(this, "请稍后...");
        progressDialog.show();
        module.checkCourseTime(this, time, mechanismId, teacherId, new OnDataCallback<HttpResult>() {
            @Override
            public void onSuccessResult(HttpResult data) {
                progressDialog.dismiss();
                // Code 200 means no conflict and submits at once, and 205 opens the conflict
                // dialog. Any other code only closes the loading dialog and leaves the form as it
                // was, with no message.
                int code = data.getCode();
                if (code == 200) {
                    confirm();
                } else if (code == 205) {
                    showTimeTip();
                }
            }

            @Override
            public void onError(String errMsg) {
                // On failure the error text is shown and nothing is submitted.
                progressDialog.dismiss();
                Toast.makeText(NewAddSparringActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 当前约课时间冲突弹窗
     */
    private void showTimeTip() {
        // Confirming submits despite the conflict; cancelling only closes the dialog so the time
        // can be changed and confirm tried again.
        tipDialog = new DeleteTeacherDialog(NewAddSparringActivity.this, "与您的线下课程存在时间冲突,是否确认调整");
        tipDialog.show();
        tipDialog.setPositiveListener(new DeleteTeacherDialog.PositiveListener() {
            @Override
            public void onConfirmClick() {
                tipDialog.dismiss();
                confirm();

            }
        });

        tipDialog.setCancleListener(new DeleteTeacherDialog.CancleListener() {
            @Override
            public void onCancleClick() {
                tipDialog.dismiss();

            }
        });
    }

    private void confirm() {
        // Reached either straight from a 200 check or from the conflict dialog; the earlier
        // loading dialog is already dismissed by then, so a new one replaces it in progressDialog.
        AddSparringBean request = cast2Data();

        progressDialog = ClearCacheDialogUtils.createLoadingDialog(this, "请稍后...");
        progressDialog.show();
        module.addStudentSparring(this, request, new OnDataCallback<HttpResult>() {
            @Override
            public void onSuccessResult(HttpResult data) {
                progressDialog.dismiss();
                // The screen closes only on success; on error the form stays filled so the user
                // can retry.
                finish();
            }

            @Override
            public void onError(String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(NewAddSparringActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

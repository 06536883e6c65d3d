/*
 * Shows a calendar with the online and offline lesson lists for the selected day, and turns a tap
 * on an online lesson into a video room, a comment screen or a toast. getSelectedDate gives the
 * selected day to the contract, and the callbacks updateUI, updateOfflineCourseUI,
 * updateNoCourseUI and showCourseHints deliver results back. Those callbacks keep courseList and
 * offlineList, which the click handlers index into by adapter position. An online tap first
 * fetches server time and splits it into serviceDate and serviceTime. getTimeDifference then sets
 * hour and minute, and joinRoom picks the outcome from role, date and time.
 */
package com.sybetra.music.training.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseFragment;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.GlobalInfo;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.course.activity.CourseAdjustmentActivity;
import com.sybetra.music.training.course.activity.StudentMessageActivity;
import com.sybetra.music.training.course.calendar.ScheduleLayout;
import com.sybetra.music.training.databinding.FragmentCourseBinding;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.me.activity.TeacherSubmitCommentActivity;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.elrolin.calendar.widget.calendar.OnCalendarClickListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends
        BaseFragment<FragmentCourseBinding, CourseContract.View, CoursePresenter> implements CourseContract.View {

    /**
     * Same view as mDataBinding.slSchedule (id slSchedule); showCourseHints adds task hints to it
     * and onDestroy removes them.
     */
    private ScheduleLayout scheduleLayout;

    private TextView tvTitleMonth;
    /**
     * Month names from calendar_month, indexed by a 0-based month as Calendar.MONTH returns it.
     */
    private String[] mMonthText;

    /**
     * Selected day, with the month stored 0-based as Calendar.MONTH gives it; getSelectedDate adds
     * one to the month in place, and onResume takes one off before reloading.
     */
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;
    /**
     * Set on the first onPause and never cleared, so every later onResume reloads the lists.
     */
    private boolean isPause = false;
    /**
     * Days last passed to addTaskHints, kept so onDestroy can remove the same hints.
     */
    private List<Integer> daysList;
    private  CourseAdapter mAdapter;
    /**
     * Online lessons last delivered by updateUI; adapter positions index into it, so replacing it
     * makes a pending tap refer to another list.
     */
    private  List<CourseInfo> courseList;
    private CourseOfflineAdapter offlineAdapter;
    /**
     * Offline lessons last delivered by updateOfflineCourseUI, indexed by the offline click
     * handler.
     */
    private List<CourseInfo> offlineList;
    /**
     * Created in initViews and used only to fetch server time on each online tap.
     */
    private CourseModule courseModule;

    /**
     * Whole hours and leftover minutes from server time to lesson start, written by
     * getTimeDifference just before joinRoom reads them; both are zero or negative once the start
     * has passed.
     */
    private long minute = 0; //分钟
    private long hour = 0; //小时
    /**
     * Last server time string and its date and time parts, overwritten on every successful fetch.
     */
    private String serviceTimeString;
    private String  serviceDate;
    private String serviceTime;
    /**
     * Each online tap creates fresh maps and lists, so student data from one tap never carries
     * into the next.
     */
    private  OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v,final int position) {
            //获取服务器时间
            final Map<String, String> studentsIdMap = new HashMap<>();
            // Teacher entry wraps this map and the name map as the single elements of the two
            // lists below.
            final Map<String, String> studentsMap = new HashMap<>();
            final ArrayList<Map> studentsList = new ArrayList<>();
            final Map<String, String> studentsNameMap = new HashMap<>();
            final ArrayList<Map> studentsNameList = new ArrayList<>();
            // Reference to the list at tap time, compared again when the asynchronous reply
            // arrives.
            final List<CourseInfo> clickedList = courseList;
            courseModule.getServerTime(getContext(), new OnDataCallback<String>() {
                @Override
                public void onSuccessResult(String data) {
                    // The string is split by position: characters 0 to 9 become the date and
                    // everything from index 11 on becomes the time, skipping the character at
                    // index 10; a string shorter than eleven characters throws.
                    serviceTimeString = data;
                    //拆分出日期和时间
                    serviceDate = serviceTimeString.substring(0,10);
                    serviceTime = serviceTimeString.substring(11,serviceTimeString.length());
                    // If updateUI replaced courseList while the request was in flight, position
                    // may point at a different lesson, so the tap is dropped.
                    if (clickedList != courseList) {
                        return;
                    }
                    joinRoom(position,studentsIdMap,studentsMap,studentsList,studentsNameMap,studentsNameList);
                }
                @Override
                public void onError(String errMsg) {
                    // A failed fetch only shows the message; joinRoom is not reached.
                    showToast(errMsg);
                }
            });

        }
    };


    /**
     * Works only after the server-time callback has set serviceDate, serviceTime, hour and minute.
     * It branches first on role, then on the date comparison, then on the start and end
     * comparisons. Complete flag values are compared as the strings "0" to "3".
     */
    private void joinRoom(int position,Map<String, String> studentsIdMap,Map<String, String> studentsMap,ArrayList<Map> studentsList,
                          Map<String, String> studentsNameMap, ArrayList<Map> studentsNameList) {
        String curriculum_date = courseList.get(position).getCurriculum_date();
        String classStartTime = courseList.get(position).getCurriculum_start_time();
        String classEndTime = courseList.get(position).getCurriculum_end_time();
        // Results are matched only against 1 and -1; any other value falls to the final else
        // branch, which enters the room.
        int compareStartTime = DateUtils.compareTime2(classStartTime,serviceTime);
        int compareEndTime = DateUtils.compareTime2(classEndTime,serviceTime);
        // Fills hour and minute with the time from server time to this lesson's start.
        getTimeDifference(serviceTime,courseList.get(position).getCurriculum_start_time());

        if ("teacher".equals(LoginHelper.getInstance().getUserBean().getIdentity())){ //老师的逻辑
            // Lesson day is past: flag "1" or "2" opens the comment screen, "3" shows a toast, and
            // any other flag leaves the tap with no effect.
            if (DateUtils.compareDate(serviceDate, curriculum_date) == 1) { //老师  过期
                if ("2".equals(courseList.get(position).getComplete_flag()) || "1".equals(courseList.get(position).getComplete_flag())) {
                    enterComment(position, studentsIdMap, studentsNameMap);

                } else if ("3".equals(courseList.get(position).getComplete_flag())) {
                    showToast(getString(R.string.course_dialog_message_course_overtime));
                }
            } else if (DateUtils.compareDate(serviceDate, curriculum_date) == -1) {  //老师  还未到课程日期
                showToast(getString(R.string.course_dialog_message_teacher));

            } else if (compareStartTime == 1) {  //如果服务器时间在 课程开始之前
                // Example: server 09:54:30 and start 10:00:00 differ by 330000 ms, giving hour 0
                // and minute 5, so the teacher enters; server 09:53:59 gives minute 6 and the
                // toast.
                if (hour > 0 || minute > 5) {
                    showToast(getString(R.string.course_dialog_message_teacher));
                } else {
                    teacherEnterRoom(position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                }

            } else if (compareStartTime == -1) { //老师  服务器时间在 课程开始之后
                // By the same convention as the start comparison, -1 sends the teacher to
                // commenting by flag, as a past date does; otherwise the teacher may still join.
                if (compareEndTime == -1) {
                    if ("2".equals(courseList.get(position).getComplete_flag()) || "1".equals(courseList.get(position).getComplete_flag())) {
                        enterComment(position, studentsIdMap, studentsNameMap);

                    } else if ("3".equals(courseList.get(position).getComplete_flag())) {
                        showToast(getString(R.string.course_dialog_message_course_overtime));
                    }

                } else {
                    teacherEnterRoom(position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                }
            } else {
                teacherEnterRoom(position, studentsMap, studentsNameMap, studentsList, studentsNameList);
            }
        }else{   //学生的逻辑
            // A past lesson day only shows a toast for flag "2" or "3"; other flags do nothing.
            if (DateUtils.compareDate(serviceDate, curriculum_date) == 1) {
                if ("2".equals(courseList.get(position).getComplete_flag())) {
                    showToast(getString(R.string.course_dialog_message_course_finish));
                }else if ("3".equals(courseList.get(position).getComplete_flag())) {
                    showToast(getString(R.string.course_dialog_message_course_overtime));
                }

            }else if (DateUtils.compareDate(serviceDate,curriculum_date) == -1){
                showToast(getString(R.string.course_dialog_message_student_not_time));


            }else if (compareStartTime == 1) {  //如果服务器时间在 课程开始之前
                if (hour > 0 || minute >5) {
                    showToast(getString(R.string.course_dialog_message_teacher));
                } else {
                    // Flag "0" only adds a toast; the student still enters the room below.
                    if ("0".equals(courseList.get(position).getComplete_flag())) {
                        showToast(getString(R.string.course_dialog_message_student_overtime));
                    }
                    // Only this path stores the lesson in GlobalInfo; the later-start and fallback
                    // paths enter without it.
                    GlobalInfo.setCourseInfo( courseList.get(position));

                    studentEnterRoom(position, studentsList, studentsNameList);
                }

            } else if (compareStartTime == -1) {  //如果服务器时间在 课程开始之后
                if (compareEndTime == -1) {
                    showToast(getString(R.string.course_dialog_message_course_finish));

                } else {
                    studentEnterRoom(position, studentsList, studentsNameList);
                }
            } else {
                studentEnterRoom(position, studentsList, studentsNameList);
            }
        }

    }

    /**
     * Students start video with mode value 2, their own id, the teacher's login name and the room
     * number, then report a "start" update for the lesson's practice id. Both lists arrive empty
     * from the click handler.
     */
    private void studentEnterRoom(int position, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        VideoUtil.startVideo(getContext(), 2, LoginHelper.getInstance().getUserBean().getId(),
                courseList.get(position).getTeacher_login_name(), studentsList, studentsNameList,
                courseList.get(position).getRoom_num());
        mPresenter.updateStartTime("start", courseList.get(position).getRoom_num(), String.valueOf(courseList.get(position).getPractice_id()), "");
    }

    /**
     * Fills one map from index string to student login name and a parallel map from index to
     * student name, so two students give keys "0" and "1" in both. Each map becomes the single
     * element of its list, and video then starts with mode value 1.
     */
    private void teacherEnterRoom(int position, Map<String, String> studentsMap, Map<String, String> studentsNameMap, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        int size = courseList.get(position).getLoginName().size();
        for (int i = 0; i < size; i++) {
            String loginName = courseList.get(position).getLoginName().get(i).getLoginName();
            String studentName = courseList.get(position).getLoginName().get(i).getStudentName();
            studentsMap.put(String.valueOf(i), loginName);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        studentsList.add(studentsMap);
        studentsNameList.add(studentsNameMap);
        VideoUtil.startVideo(getContext(), 1, LoginHelper.getInstance().getUserBean().getId(),
                LoginHelper.getInstance().getUserBean().getLogin_name(), studentsList, studentsNameList,
                courseList.get(position).getRoom_num());
        // After video starts, the room number, the practice id and an end moment made of date, a
        // space and end time are saved under roomNum, practiceId and endTime.
        SharedPreferencesUtils.setParam(getContext(), "roomNum", courseList.get(position).getRoom_num());
        SharedPreferencesUtils.setParam(getContext(), "practiceId", String.valueOf(courseList.get(position).getPractice_id()));
        SharedPreferencesUtils.setParam(getContext(), "endTime", courseList.get(position).getCurriculum_date() + " " + courseList.get(position).getCurriculum_end_time());
    }

    /**
     * Fills index-keyed maps of student ids and names from the lesson's login entries and opens
     * the comment screen with them and the practice id. The Serializable casts hold because the
     * click handler passes HashMaps.
     */
    private  void enterComment(int position,Map<String, String> studentsIdMap,Map<String, String> studentsNameMap){
        int practice_id = courseList.get(position).getPractice_id();
        for (int i = 0; i < courseList.get(position).getLoginName().size(); i++) {
            String studentId = courseList.get(position).getLoginName().get(i).getStudent_id();
            String studentName = courseList.get(position).getLoginName().get(i).getStudentName();
            studentsIdMap.put(String.valueOf(i), studentId);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        Intent intent = new Intent();
        intent.putExtra("practice_id", Integer.valueOf(practice_id));
        intent.putExtra("studentsNameMap", (Serializable) studentsNameMap);
        intent.putExtra("studentsIdMap", (Serializable) studentsIdMap);
        // Takes the context from the fragment's view, so the view must still exist when the server
        // reply arrives.
        startActivity(intent.setClass(getView().getContext(), TeacherSubmitCommentActivity.class));

    }

    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course;
    }

    /**
     * Order matters: tvTitleMonth and mMonthText must be set before initDate, because
     * resetMainTitleDate writes the title with them. The selected date must also be set before the
     * first loadListData.
     */
    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        courseModule = new CourseModule();
        tvTitleMonth = mDataBinding.getRoot().findViewById(R.id.tvTitleMonth);
        mMonthText = getResources().getStringArray(R.array.calendar_month);
        // Shows only the current month name; initDate, called right after, replaces it with year
        // and month.
        tvTitleMonth.setText(mMonthText[Calendar.getInstance().get(Calendar.MONTH)]);
        mDataBinding.refreshIcon.setVisibility(View.VISIBLE);

        initDate();
        mPresenter.loadListData();
        scheduleLayout = mDataBinding.getRoot().findViewById(R.id.slSchedule);
        scheduleLayout.getMonthCalendar().setTodayToView();
        scheduleLayout.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                // A tapped date becomes the selection and the title, the list is reloaded for it,
                // and the calendar closes.
                setCurrentSelectDate(year, month, day);
                resetMainTitleDate(year, month, day);
                mPresenter.loadListData();
                scheduleLayout.close();
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                //月份切换的监听
            }
        });

        mDataBinding.getRoot().findViewById(R.id.toToday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only moves the calendar view to today; the selection and the lists stay as they
                // were.
                scheduleLayout.getMonthCalendar().setTodayToView();
            }
        });
    }

    /**
     * Starts the selection and the title at the device's current date.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        resetMainTitleDate(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay);
    }

    private void setCurrentSelectDate(int year, int month, int day) {
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
    }

    /**
     * Title is the calendar_year format filled with the year, followed by the month name; month
     * must be 0 to 11 to index mMonthText. It also stores the date, so callers need not call
     * setCurrentSelectDate first.
     */
    private void resetMainTitleDate(int year, int month, int day) {
        tvTitleMonth.setText(String.format("%s%s",
                String.format(getString(R.string.calendar_year), year), mMonthText[month]));
        setCurrentSelectDate(year, month, day);
    }


    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    /**
     * Builds year-MM-dd from the selection, zero-padding month and day below 10; a month field of
     * 2 and day 5 give "-03-05" after the year. It increments mCurrentSelectMonth itself, so the
     * field stays one higher after the call.
     */
    @Override
    public String getSelectedDate() {
        mCurrentSelectMonth++;
        String mCurrentSelectMonthStr = String.valueOf(mCurrentSelectMonth);
        String mCurrentSelectDayStr = String.valueOf(mCurrentSelectDay);
        if (mCurrentSelectMonth<10){
            mCurrentSelectMonthStr = "0"+mCurrentSelectMonthStr;
        }
        if (mCurrentSelectDay<10){
            mCurrentSelectDayStr = "0"+mCurrentSelectDayStr;
        }
        return  mCurrentSelectYear + "-" + mCurrentSelectMonthStr + "-" + mCurrentSelectDayStr;
    }

    /**
     * Replaces courseList and builds a new adapter on every call. Null or empty data hides the
     * online section but leaves rlNoTask as it is; non-empty data shows the section and hides the
     * no-task view.
     */
    @Override
    public void updateUI(ArrayList<CourseInfo> data) {
        courseList = data;
        mAdapter = new CourseAdapter(getContext(), data, onRecyclerViewItemClickListener);
        if (data == null || data.isEmpty()) {
            mDataBinding.relOnline.setVisibility(View.GONE);

        } else {
            mDataBinding.relOnline.setVisibility(View.VISIBLE);
            mDataBinding.rlNoTask.setVisibility(View.GONE);
        }
        mDataBinding.rvScheduleList.setAdapter(mAdapter);
        mDataBinding.rvScheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Teachers go to the adjustment screen with ids turned into strings and the whole CourseInfo
     * as a Serializable extra. Everyone else goes to the message screen with only the mechanism,
     * teacher and practice ids.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewofflineItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")) {
                Intent intent = new Intent(getContext(), CourseAdjustmentActivity.class);
                intent.putExtra("student_id", offlineList.get(position).getStudent_id());
                intent.putExtra("teacher_id", offlineList.get(position).getTeacher_id() + "");
                intent.putExtra("class_id", offlineList.get(position).getClass_id() + "");
                intent.putExtra("mechanism_id", offlineList.get(position).getMechanism_id() + "");
                intent.putExtra("offlinelist", (Serializable) offlineList.get(position));
                intent.putExtra("practice_id", offlineList.get(position).getPractice_id() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), StudentMessageActivity.class);
                intent.putExtra("mechanism_id", offlineList.get(position).getMechanism_id() + "");
                intent.putExtra("teacher_id", offlineList.get(position).getTeacher_id() + "");
                intent.putExtra("practice_id", offlineList.get(position).getPractice_id() + "");
                startActivity(intent);

            }


        }
    };


    /**
     * data must be non-null because size() is called on it. Empty data hides the offline section
     * and makes spaceLine invisible while keeping its space; the adapter is rebuilt only for
     * non-empty data.
     */
    @Override
    public void updateOfflineCourseUI(ArrayList<CourseInfo> data) {
        offlineList = data;
        if (data.size() == 0) {
            mDataBinding.relOffline.setVisibility(View.GONE);
            mDataBinding.spaceLine.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.rlNoTask.setVisibility(View.GONE);
            mDataBinding.relOffline.setVisibility(View.VISIBLE);
            offlineAdapter = new CourseOfflineAdapter(getContext(), data, onRecyclerViewofflineItemClickListener);
            mDataBinding.offlineScheduleList.setAdapter(offlineAdapter);
            mDataBinding.offlineScheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
            offlineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The only callback in this class that shows rlNoTask.
     */
    @Override
    public void updateNoCourseUI() {
        mDataBinding.relOnline.setVisibility(View.GONE);
        mDataBinding.relOffline.setVisibility(View.GONE);
        mDataBinding.rlNoTask.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the list so onDestroy can remove the same hints.
     */
    @Override
    public void showCourseHints(List<Integer> daysList) {
        this.daysList = daysList;
        mDataBinding.slSchedule.addTaskHints(daysList);
    }

    /**
     * Parses both times as HH:mm:ss and splits endTime minus starTime into hours and leftover
     * minutes; integer division drops the seconds. Two times of day are less than 24 hours apart,
     * so days stays 0. A parse failure leaves hour and minute at their previous values.
     */
    public void getTimeDifference(String starTime,String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // 日期格式化辅助类  对应系统时间来格式化字符串 转成对应的格式化的时间
        try {
            Date d1 = simpleDateFormat.parse(starTime);
            Date d2 = simpleDateFormat.parse(endTime);
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            hour = (diff / (60 * 60 * 1000) - days * 24);
            minute = ((diff / (60 * 1000)) - days * 24 * 60 - hour * 60);

        } catch (ParseException e) {
            e.printStackTrace();

        }

    }


    /**
     * After any earlier pause, takes one off the month and reloads; the first resume does nothing,
     * because initViews has already loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPause) {
            mCurrentSelectMonth--;
            mPresenter.loadListData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Removes hints only if showCourseHints has run at least once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (daysList != null) {
            mDataBinding.slSchedule.removeTaskHints(daysList);
        }
    }
}

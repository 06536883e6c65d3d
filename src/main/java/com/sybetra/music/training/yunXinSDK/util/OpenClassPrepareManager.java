/*
 * Decides, when a user taps a class, whether to open the live video room, open the teacher's
 * comment screen, or only show a toast, and builds the data each path needs. Both EnterRoom
 * overloads run the same decision tree: one reads a course from a list by position and the other
 * takes a single course object. The tree is reached only once the NetEase IM client reports
 * LOGINED. It then splits on teacher versus any other identity, on how the server date compares
 * with the class date, and on how the server time compares with the class start and end times.
 * Room paths pass index-keyed student maps to VideoUtil.startVideo, and every room helper except
 * the list-based student one also records room number, practice id and end time in shared
 * preferences. The comment path sends id and name maps to TeacherSubmitCommentActivity.
 */
package com.sybetra.music.training.yunXinSDK.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.TrainingApplication;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.base.utils.GlobalInfo;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.course.CourseModule;
import com.sybetra.music.training.course.bean.CourseClassBean;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.me.activity.TeacherSubmitCommentActivity;
import com.jimmy.common.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenClassPrepareManager {

    /**
     * Time from the server now-time to class start, as whole hours and the leftover minutes. Both
     * start at 0 and are overwritten by getTimeDifference on every EnterRoom call that reaches the
     * tree, so they are shared state of this manager instance.
     */
    private long minute,hour = 0;

    /**
     * Dates, times, status and students come from courseList.get(position), but the server
     * now-time comes from bean, so the two may be different objects. getNowTime must hold 10 date
     * characters, one separator and then a time, and getSchooltime must start with a 10-character
     * date; shorter strings make substring throw StringIndexOutOfBoundsException.
     */
    public void EnterRoom(Activity context, int position, List<CourseListData.EveryDayCourseListBean.CourseListBean> courseList, CourseListData.EveryDayCourseListBean.CourseListBean bean){
        StatusCode status = NIMClient.getStatus();
        // The int codes are compared, so any client status other than LOGINED stops here with a
        // toast and none of the checks below run.
        if (status.getValue() != StatusCode.LOGINED.getValue()) {
            Toast.makeText(context, "网易云信认证未成功，请稍等", Toast.LENGTH_LONG).show();
        } else {
            // These containers are new on every tap; the helpers fill them in place and pass them
            // on, so nothing carries over between calls.
            Map<String, String> studentsIdMap = new HashMap<>();
            Map<String, String> studentsMap = new HashMap<>();
            ArrayList<Map> studentsList = new ArrayList<>();
            Map<String, String> studentsNameMap = new HashMap<>();
            ArrayList<Map> studentsNameList = new ArrayList<>();

            // Example: a now-time made of a 10-character date, a space and 14:05:00 gives
            // serviceDate as that date and serviceTime 14:05:00, because substring(11) skips the
            // separator at index 10.
            String serviceDate = bean.getNowTime().substring(0, 10);
            String serviceTime = bean.getNowTime().substring(11, bean.getNowTime().length());
            // The list overload cuts the class date from the first 10 characters of getSchooltime,
            // while the single-course overload uses getCurriculum_date whole.
            String curriculum_date = courseList.get(position).getSchooltime().substring(0, 10);
            String classStartTime =courseList.get(position).getCurriculum_start_time();
            String classEndTime =courseList.get(position).getCurriculum_end_time();

            // Only the results 1 and -1 are tested below. Any other result of compareTime2, for
            // example 0, falls into the final else branches, and those enter the room.
            int compareStartTime = DateUtils.compareTime2(classStartTime,serviceTime);
            int compareEndTime = DateUtils.compareTime2(classEndTime,serviceTime);
            // serviceTime is passed as the start and class start as the end, so hour and minute
            // come out positive when the server time is earlier than class start.
            getTimeDifference(serviceTime,courseList.get(position).getCurriculum_start_time());


            // Only an identity exactly equal to "teacher" takes this path; any other value,
            // including null, takes the student path.
            if ("teacher".equals(LoginHelper.getInstance().getUserBean().getIdentity())) {
                // When compareDate gives 1, status "1" or "2" opens the comment screen and "3"
                // shows the overtime toast. Any other status does nothing at all.
                if (DateUtils.compareDate(serviceDate,curriculum_date) == 1){
                    if ("2".equals(courseList.get(position).getCourseStatus())||"1".equals(courseList.get(position).getCourseStatus())){
                        enterComment(context, courseList, position, studentsIdMap, studentsNameMap);
                    }else if ("3".equals(courseList.get(position).getCourseStatus())){
                        Toast.makeText(context, context.getString(R.string.course_dialog_message_course_overtime), Toast.LENGTH_SHORT).show();
                    }
                }else if (DateUtils.compareDate(serviceDate,curriculum_date) == -1){
                    ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_teacher));
                }else {
                    // On this path, a start result of 1 enters the room. A start result of -1
                    // enters only when the end result is not -1; otherwise the same status rules
                    // as the compareDate-1 case apply. Any other start result also enters.
                    if (compareStartTime == 1) {
                        teacherEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    } else if (compareStartTime == -1) {
                        if (compareEndTime == -1) {
                            if ("2".equals(courseList.get(position).getCourseStatus())||"1".equals(courseList.get(position).getCourseStatus())){
                                enterComment(context, courseList, position, studentsIdMap, studentsNameMap);
                            }else if ("3".equals(courseList.get(position).getCourseStatus())){
                                Toast.makeText(context, context.getString(R.string.course_dialog_message_course_overtime), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            teacherEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                        }
                    } else {
                        teacherEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    }
                }
            } else {
                // The student path never opens the comment screen: with compareDate 1 it only
                // toasts for status "2" or "3", and status "1" gets no feedback.
                if (DateUtils.compareDate(serviceDate,curriculum_date) == 1){
                    if ("2".equals(courseList.get(position).getCourseStatus())){
                        ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_finish));
                    }else if ("3".equals(courseList.get(position).getCourseStatus())){
                        ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_overtime));
                    }
                }else if (DateUtils.compareDate(serviceDate,curriculum_date) == -1){
                    ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_student_not_time));
                }else {
                    if (compareStartTime == 1) {
                        // Only this joining branch stores the course in GlobalInfo before joining;
                        // the other two student joining branches do not call setCourseClassBean.
                        GlobalInfo.setCourseClassBean(courseList.get(position));
                        studentEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    } else if (compareStartTime == -1) {
                        // Start and end results both -1 give the finish toast; a start of -1 with
                        // any other end result still joins.
                        if (compareEndTime == -1) {
                            ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_finish));
                        } else {
                            studentEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                        }
                    }else {
                        studentEnterRoom(context, courseList, position, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    }
                }
            }
        }
    }

    /**
     * Runs the same decision tree as the list overload, but every value, including the now-time,
     * status and class date, comes from nextCourse alone. The same substring length rules apply to
     * getNowTime.
     */
    public void EnterRoom(Activity context, CourseListData.EveryDayCourseListBean.CourseListBean nextCourse) {
        StatusCode status = NIMClient.getStatus();
        if (status.getValue() != StatusCode.LOGINED.getValue()) {
            Toast.makeText(context, "网易云信认证未成功，请稍等", Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> studentsIdMap = new HashMap<>();
            Map<String, String> studentsMap = new HashMap<>();
            ArrayList<Map> studentsList = new ArrayList<>();
            Map<String, String> studentsNameMap = new HashMap<>();
            ArrayList<Map> studentsNameList = new ArrayList<>();
            String serviceDate = nextCourse.getNowTime().substring(0, 10);
            String serviceTime = nextCourse.getNowTime().substring(11, nextCourse.getNowTime().length());
            String curriculum_date = nextCourse.getCurriculum_date();
            String classStartTime =nextCourse.getCurriculum_start_time();
            String classEndTime =nextCourse.getCurriculum_end_time();

            int compareStartTime = DateUtils.compareTime2(classStartTime,serviceTime);
            int compareEndTime = DateUtils.compareTime2(classEndTime,serviceTime);
            getTimeDifference(serviceTime,nextCourse.getCurriculum_start_time());


            if ("teacher".equals(LoginHelper.getInstance().getUserBean().getIdentity())) {
                if (DateUtils.compareDate(serviceDate,curriculum_date) == 1){
                    if ("2".equals(nextCourse.getCourseStatus())||"1".equals(nextCourse.getCourseStatus())){
                        enterComment(context, nextCourse, studentsIdMap, studentsNameMap);
                    }else if ("3".equals(nextCourse.getCourseStatus())){
                        Toast.makeText(context, context.getString(R.string.course_dialog_message_course_overtime), Toast.LENGTH_SHORT).show();
                    }
                }else if (DateUtils.compareDate(serviceDate,curriculum_date) == -1){
                    ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_teacher));
                }else {
                    if (compareStartTime == 1) {
                        teacherEnterRoom(context,nextCourse, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    } else if (compareStartTime == -1) {
                        if (compareEndTime == -1) {
                            if ("2".equals(nextCourse.getCourseStatus())||"1".equals(nextCourse.getCourseStatus())){
                                enterComment(context, nextCourse, studentsIdMap, studentsNameMap);
                            }else if ("3".equals(nextCourse.getCourseStatus())){
                                Toast.makeText(context, context.getString(R.string.course_dialog_message_course_overtime), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            teacherEnterRoom(context, nextCourse, studentsMap, studentsNameMap, studentsList, studentsNameList);
                        }
                    } else {
                        teacherEnterRoom(context,nextCourse,studentsMap,studentsNameMap,studentsList,studentsNameList);
                    }
                }
            }else {
                if (DateUtils.compareDate(serviceDate,curriculum_date) == 1){
                    if ("2".equals(String.valueOf(nextCourse.getCourseStatus()))){
                        ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_finish));
                    }else if ("3".equals(nextCourse.getCourseStatus())){
                        ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_overtime));
                    }
                }else if (DateUtils.compareDate(serviceDate,curriculum_date) == -1){
                    ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_student_not_time));
                }else {
                    if (compareStartTime == 1) {
                        GlobalInfo.setCourseClassBean(nextCourse);
                        studentEnterRoom(context,nextCourse,studentsMap,studentsNameMap,studentsList,studentsNameList);
                    } else if (compareStartTime == -1) {
                        if (compareEndTime == -1) {
                            ToastUtils.showShortToast(context, context.getString(R.string.course_dialog_message_course_finish));
                        } else {
                            studentEnterRoom(context, nextCourse, studentsMap, studentsNameMap, studentsList, studentsNameList);
                        }
                    }else {
                        studentEnterRoom(context, nextCourse, studentsMap, studentsNameMap, studentsList, studentsNameList);
                    }
                }
            }
        }
    }

    /**
     * Keys both maps by position as the strings "0", "1" and so on: studentsMap gets each entry's
     * getStudentName and studentsNameMap gets its getStudentLoginName. Example with two students:
     * studentsList becomes [{0=name of first, 1=name of second}]. An empty getLoginName list still
     * joins, with one empty map in each list.
     */
    private void studentEnterRoom(Activity context, List<CourseListData.EveryDayCourseListBean.CourseListBean> courseList, int position, Map<String, String> studentsMap, Map<String, String> studentsNameMap, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        int size = courseList.get(position).getLoginName().size();
        for (int i = 0; i < size; i++) {
            String loginName = courseList.get(position).getLoginName().get(i).getStudentName();
            String studentName = courseList.get(position).getLoginName().get(i).getStudentLoginName();
            studentsMap.put(String.valueOf(i), loginName);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        // Each list holds exactly one map, however many students the course has.
        studentsList.add(studentsMap);
        studentsNameList.add(studentsNameMap);
        // Joins as STUDENT with the user's id and the course's teacher login name.
        // studentsNameList and studentsList fill startVideo's name-list and ID-list slots in that
        // order. A null room number makes startVideo toast instead of joining, but updateStartTime
        // below still runs.
        VideoUtil.startVideo(context, VideoUtil.STUDENT, LoginHelper.getInstance().getUserBean().getId(), courseList.get(position).getTeacher_login_name(), studentsNameList, studentsList, courseList.get(position).getRoom_num());
        CourseModule module = new CourseModule();
        // Reports a "start" event for this room and practice id. Both callbacks are empty, so a
        // failed report shows nothing to the user and does not undo the join.
        module.updateStartTime("start", courseList.get(position).getRoom_num(), String.valueOf(courseList.get(position).getPractice_id()), "", new OnDataCallback<String>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccessResult(String data) {

            }
        });
    }
    /**
     * Single-course student join: the same map building and startVideo call as the list overload,
     * plus roomNum, practiceId and endTime written to shared preferences before the start report.
     */
    private void studentEnterRoom(Activity context, CourseListData.EveryDayCourseListBean.CourseListBean nextCourse, Map<String, String> studentsMap, Map<String, String> studentsNameMap, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        int size = nextCourse.getLoginName().size();
        for (int i = 0; i < size; i++) {
            String loginName = nextCourse.getLoginName().get(i).getStudentName();
            String studentName = nextCourse.getLoginName().get(i).getStudentLoginName();
            studentsMap.put(String.valueOf(i), loginName);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        studentsList.add(studentsMap);
        studentsNameList.add(studentsNameMap);
        VideoUtil.startVideo(context,VideoUtil.STUDENT,LoginHelper.getInstance().getUserBean().getId(), nextCourse.getTeacher_login_name(),studentsNameList,studentsList, nextCourse.getRoom_num());
        // These writes run even when startVideo only toasted for a null room number.
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"roomNum", nextCourse.getRoom_num());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"practiceId", nextCourse.getPractice_id());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"endTime", nextCourse.getCurriculum_date() + " " +nextCourse.getCurriculum_end_time());
        CourseModule module = new CourseModule();
        module.updateStartTime("start",  nextCourse.getRoom_num(), String.valueOf( nextCourse.getPractice_id()), "", new OnDataCallback<String>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccessResult(String data) {

            }
        });
    }

    /**
     * Builds the same index-keyed maps as the student helpers, then joins as TEACHER, which makes
     * startVideo create the room first. Unlike the student helpers, it sends no updateStartTime
     * report.
     */
    private void teacherEnterRoom(Activity context, List<CourseListData.EveryDayCourseListBean.CourseListBean> courseList, int position, Map<String, String> studentsMap, Map<String, String> studentsNameMap, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        int size = courseList.get(position).getLoginName().size();
        for (int i = 0; i < size; i++) {
            String loginName = courseList.get(position).getLoginName().get(i).getStudentName();
            String studentName = courseList.get(position).getLoginName().get(i).getStudentLoginName();
            studentsMap.put(String.valueOf(i), loginName);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        studentsList.add(studentsMap);
        studentsNameList.add(studentsNameMap);
        // The teacher account passed is the logged-in user's own NetEase name, not the course's
        // teacher login name used on the student side.
        VideoUtil.startVideo(context, VideoUtil.TEACHER, LoginHelper.getInstance().getUserBean().getId(), LoginHelper.getInstance().getUserBean().getNetEasyName(), studentsNameList, studentsList, courseList.get(position).getRoom_num());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"roomNum", courseList.get(position).getRoom_num());
        // practiceId is saved as a String here, while the single-course helpers save the value
        // getPractice_id returns as it is.
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"practiceId", String.valueOf(courseList.get(position).getPractice_id()));
        // endTime is the class date, one space and the end time, for example a date followed by "
        // 15:30:00".
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"endTime", courseList.get(position).getCurriculum_date() + " " +courseList.get(position).getCurriculum_end_time());
    }

    /**
     * Single-course teacher join, with the same steps and the same stored keys as the list
     * overload.
     */
    private void teacherEnterRoom(Activity context, CourseListData.EveryDayCourseListBean.CourseListBean nextCourse, Map<String, String> studentsMap, Map<String, String> studentsNameMap, ArrayList<Map> studentsList, ArrayList<Map> studentsNameList) {
        int size = nextCourse.getLoginName().size();
        for (int i = 0; i < size; i++) {
            String loginName = nextCourse.getLoginName().get(i).getStudentName();
            String studentName = nextCourse.getLoginName().get(i).getStudentLoginName();
            studentsMap.put(String.valueOf(i), loginName);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        studentsList.add(studentsMap);
        studentsNameList.add(studentsNameMap);
        VideoUtil.startVideo(context, VideoUtil.TEACHER, LoginHelper.getInstance().getUserBean().getId(), LoginHelper.getInstance().getUserBean().getNetEasyName(), studentsNameList, studentsList, nextCourse.getRoom_num());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"roomNum", nextCourse.getRoom_num());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"practiceId", nextCourse.getPractice_id());
        SharedPreferencesUtils.setParam(TrainingApplication.getContext(),"endTime", nextCourse.getCurriculum_date() + " " +nextCourse.getCurriculum_end_time());
    }
    /**
     * Fills studentsIdMap with each student's getStudent_id and studentsNameMap with
     * getStudentName, both keyed "0", "1" and so on in list order. It then starts
     * TeacherSubmitCommentActivity with practice_id as an Integer extra. The Serializable casts
     * succeed because both EnterRoom overloads always pass HashMap instances.
     */
    private void enterComment(Activity context, List<CourseListData.EveryDayCourseListBean.CourseListBean> courseList, int position, Map<String, String> studentsIdMap, Map<String, String> studentsNameMap) {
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
        context.startActivity(intent.setClass(context, TeacherSubmitCommentActivity.class));
    }
    /**
     * Single-course form of enterComment with the same extras; an empty getLoginName list still
     * opens the screen, with empty maps.
     */
    private void enterComment(Activity context, CourseListData.EveryDayCourseListBean.CourseListBean nextCourse, Map<String, String> studentsIdMap, Map<String, String> studentsNameMap) {
        int practice_id = nextCourse.getPractice_id();
        for (int i = 0; i < nextCourse.getLoginName().size(); i++) {
            String studentId = nextCourse.getLoginName().get(i).getStudent_id();
            String studentName = nextCourse.getLoginName().get(i).getStudentName();
            studentsIdMap.put(String.valueOf(i), studentId);
            studentsNameMap.put(String.valueOf(i), studentName);
        }
        Intent intent = new Intent();
        intent.putExtra("practice_id", Integer.valueOf(practice_id));
        intent.putExtra("studentsNameMap", (Serializable) studentsNameMap);
        intent.putExtra("studentsIdMap", (Serializable) studentsIdMap);
        context.startActivity(intent.setClass(context, TeacherSubmitCommentActivity.class));
    }

    /**
     * Parses both arguments as HH:mm:ss and splits their difference into the hour and minute
     * fields instead of returning a value.
     */
    public void getTimeDifference(String starTime,String endTime) {

        SimpleDateFormat format =  new SimpleDateFormat("HH:mm:ss");
        try {
            Date d1 = format.parse(starTime);
            Date d2 = format.parse(endTime);
            // Both times parse onto the same base day, so for in-range HH:mm:ss inputs diff is
            // smaller than a day and days comes out 0.
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            // Example: starTime 14:05:00 and endTime 15:30:00 give diff 5,100,000 ms, hour 1 and
            // minute 85 - 60 = 25. If endTime is earlier, both results are negative: 15:30:00 to
            // 14:05:00 gives hour -1 and minute -25, because long division truncates toward zero.
            hour = (diff / (1000 * 60 * 60)) - (days * 24);
            minute= (diff / (1000*60)) - (days*24*60) - (hour*60);

        } catch (ParseException e) {
            // Input that does not match HH:mm:ss only prints the stack trace, and hour and minute
            // keep their earlier values.
            e.printStackTrace();
        }
    }

}

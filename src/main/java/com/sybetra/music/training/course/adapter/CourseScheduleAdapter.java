/*
 * Shows one row per day, with the day's date and a nested list of that day's courses, and decides
 * which screen opens when a course in that nested list is tapped. Each bind in convert builds a
 * fresh SubCourseScheduleAdapter for the row and attaches a click listener that holds that row's
 * day data. On every tap the listener reads the logged-in user's identity and hands off to the
 * teacher, manager or student handler. Each handler reads the tapped course's courseType,
 * courseStatus and evaluationStatus codes and either starts an activity, with the course passed as
 * an Intent extra, calls OpenClassPrepareManager.EnterRoom, shows a toast or does nothing.
 */
package com.sybetra.music.training.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.TeacherCommentActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.view.CustomLinearLayoutManager;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.OpenClassPrepareManager;

import java.util.List;

/**
 * 课程表
 *
 */

public class CourseScheduleAdapter extends BaseQuickAdapter<CourseListData.EveryDayCourseListBean, BaseViewHolder> {

    /**
     * layoutResId is the layout of one day row; convert expects it to contain the tv_date and
     * rv_course_schedule views.
     */
    public CourseScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseListData.EveryDayCourseListBean courseListData) {

        helper.setText(R.id.tv_date, courseListData.getDateTime());
        // The nested list is rebuilt here on every bind, so a recycled row never keeps the
        // previous day's courses or listener.
        initRecyclerRecyclerView(helper, courseListData);
    }

    private void initRecyclerRecyclerView(final BaseViewHolder helper, final CourseListData.EveryDayCourseListBean courseListData) {
        // A new layout manager and a new sub-adapter are made for each bind, because one
        // RecyclerView can be given a layout manager only once per manager instance.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.rv_course_schedule);
        recyclerView.setLayoutManager(linearLayoutManager);
        final SubCourseScheduleAdapter subCourseScheduleAdapter = new SubCourseScheduleAdapter(R.layout.sub_item_course_schedule);
        recyclerView.setAdapter(subCourseScheduleAdapter);
        // The sub-adapter holds this day's course list, so the position in onItemClick indexes
        // into courseListData.getCourseList().
        subCourseScheduleAdapter.setNewData(courseListData.getCourseList());
        subCourseScheduleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The identity is read on each tap rather than once, so a change of logged-in user
                // takes effect without a rebuild. Any identity other than "teacher" or "manager",
                // including null, takes the student path.
                String identity = UserUtils.getUser(mContext).getIdentity();
                if ("teacher".equals(identity)) {
                    teacherClick(view, adapter, position, courseListData);
                } else if ("manager".equals(identity)) {
                    managerClick(view, adapter, position, courseListData);
                } else {
                    studentClick(view, adapter, position, courseListData);
                }
            }
        });
    }

    /**
     * Student taps are split on courseType. For type 0, a course with courseStatus 3 or higher
     * opens the comment screen unless evaluationStatus is 5, and every other case opens check-in.
     * Type 1 enters the class room unless courseStatus is 3.
     */
    private void studentClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {

        // The item comes from the sub-adapter passed to the listener, not from this day-level
        // adapter.
        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        List<CourseListData.EveryDayCourseListBean.CourseListBean> list = courseListData.getCourseList();
        int evaluationStatus = courseListBean.getEvaluationStatus();
        int courseStatus = courseListBean.getCourseStatus();
        int courseType = courseListBean.getCourseType();
        if (courseType == 0) {
            // Example: courseStatus 3 with evaluationStatus 2 goes to the comment screen.
            // courseStatus 2, or courseStatus 4 with evaluationStatus 5, falls to the else branch
            // and opens check-in.
            if ((courseStatus >= 3) && (evaluationStatus != 5)) {
                if (evaluationStatus < 5) {
                    // With evaluationStatus 3, the test below it always passes, so this branch
                    // always adds both SHOW_COMMENT and RECEIVE_COMMENT.
                    if (evaluationStatus == 3) {
                        Intent intent1 = new Intent(mContext, TeacherCommentActivity.class);
                        intent1.putExtra("COURSE_BEAN", courseListBean);
                        if (evaluationStatus != 1) {
                            intent1.putExtra("SHOW_COMMENT", "showComment");
                            intent1.putExtra("RECEIVE_COMMENT","RECEIVE_COMMENT");
                        }
                        mContext.startActivity(intent1);
                    } else {
                        // For the other values below 5, SHOW_COMMENT is added for every value
                        // except 1. So evaluationStatus 1 opens the comment screen without that
                        // extra.
                        Intent intent1 = new Intent(mContext, TeacherCommentActivity.class);
                        intent1.putExtra("COURSE_BEAN", courseListBean);
                        if (evaluationStatus != 1) {
                            intent1.putExtra("SHOW_COMMENT", "showComment");
                        }
                        mContext.startActivity(intent1);
                    }

                } else {
                    // Above 5, only evaluationStatus 6 opens the comment screen, flagged with
                    // ABSENCE. Values such as 7 do nothing on tap.
                    if (evaluationStatus == 6) {
                        Intent request = new Intent(mContext, TeacherCommentActivity.class);
                        request.putExtra("COURSE_BEAN",courseListBean);
                        request.putExtra("ABSENCE", "absence");
                        mContext.startActivity(request);
                    }
                }

            } else {

                // Reached when courseStatus is below 3 or evaluationStatus is exactly 5.
                Intent intent = new Intent(mContext, TeacherCourseCheckInActivity.class);
                intent.putExtra("DATA_KEY",courseListBean);
                mContext.startActivity(intent);

            }
        } else if (courseType == 1) {
            // The toast says the online course has ended. Only courseStatus exactly 3 blocks
            // entry, so any other value, including ones above 3, opens the room.
            if (courseStatus != 3) {    //课程未结束
                // EnterRoom takes an Activity, so the tapped view's context is cast. This requires
                // the list to be inflated with an Activity context.
                Activity activity = (Activity) view.getContext();
                OpenClassPrepareManager openClassPrepareManager = new OpenClassPrepareManager();
                // The whole day's list and the tapped position are passed together, so EnterRoom
                // can locate the course within that day.
                openClassPrepareManager.EnterRoom(activity,position,list,courseListBean);
            } else {
                Toast.makeText(mContext, "线上课程已结束", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * For teachers, courseStatus is checked only for type 1 courses. Type 0 is routed on
     * evaluationStatus alone, and a courseType other than 0 or 1 does nothing.
     */
    private void teacherClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {

        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        List<CourseListData.EveryDayCourseListBean.CourseListBean> list = courseListData.getCourseList();
        int evaluationStatus = courseListBean.getEvaluationStatus();
        int courseStatus = courseListBean.getCourseStatus();
        int courseType = courseListBean.getCourseType();
        if (courseType == 0) {
            // Values 1 and 2 start their screen and return. 3 breaks out to the shared launch
            // below. Every other value returns without opening anything.
            switch (evaluationStatus){
                case 1:
                    Intent intent = new Intent(mContext, TeacherCourseCheckInActivity.class);
                    intent.putExtra("DATA_KEY",courseListBean);
                    mContext.startActivity(intent);
                    return;
                case 2:
                    Intent intent_3 = new Intent(mContext, ManagerCommentListActivity.class);
                    intent_3.putExtra("COURSE_BEAN",courseListBean);
                    mContext.startActivity(intent_3);
                    return;
                // Case 3 leaves the switch and reaches the launch after it, so 2 and 3 open the
                // same comment list with the same COURSE_BEAN extra.
                case 3:
                    break;
                default:
                    return;
            }
            Intent intent_2 = new Intent(mContext, ManagerCommentListActivity.class);
            intent_2.putExtra("COURSE_BEAN",courseListBean);
            mContext.startActivity(intent_2);
        } else if (courseType == 1) {
            if (courseStatus != 3) {    //课程未结束
                Activity activity = (Activity) view.getContext();
                OpenClassPrepareManager openClassPrepareManager = new OpenClassPrepareManager();
                openClassPrepareManager.EnterRoom(activity,position,list,courseListBean);
            } else {
                Toast.makeText(mContext, "线上课程已结束", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Managers are routed on evaluationStatus only, so courseType and courseStatus affect the
     * choice of screen for neither online nor offline courses. They are only copied into the
     * extras.
     */
    private void managerClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {
        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        int evaluationStatus = courseListBean.getEvaluationStatus();
        switch (evaluationStatus) {

            // Case 1 passes just the class id and the course detail time, under the comment-list
            // screen's own key constants, instead of the whole course bean.
            case 1:
                Intent intent = new Intent(mContext, ManagerCommentListActivity.class);
                intent.putExtra(ManagerCommentListActivity.CLASS_ID,courseListBean.getClassId());
                intent.putExtra(ManagerCommentListActivity.SCHOOL_TIME,courseListBean.getCourseDetailsTime());
                mContext.startActivity(intent);
                break;
            case 2:
                Intent intent_3 = new Intent(mContext, ManagerCourseCheckInActivity.class);
                // The course is copied into a ManagerToDoMessageBean.MessageDataBean, the type the
                // check-in screen reads from DATA_KEY. Numeric mechanism and class ids are turned
                // into strings by concatenation, and getSchooltime becomes the course date-time.
                ManagerToDoMessageBean.MessageDataBean messageDataBean2 = new ManagerToDoMessageBean.MessageDataBean();
                messageDataBean2.setMechanismId(courseListBean.getMechanismId() + "");
                messageDataBean2.setClassId(courseListBean.getClassId() + "");
                messageDataBean2.setCourseId(courseListBean.getCourseId());
                messageDataBean2.setCourseDateTime(courseListBean.getSchooltime());
                messageDataBean2.setTeacherName(courseListBean.getTeacherName());
                messageDataBean2.setCourseName(courseListBean.getCourseName());
                messageDataBean2.setCourseType(courseListBean.getCourseType());
                messageDataBean2.setClassName(courseListBean.getClassName());
                messageDataBean2.setEvaluationStatus(courseListBean.getEvaluationStatus());
                messageDataBean2.setTeacherId(String.valueOf(courseListBean.getTeacherId()));//teacherId
                messageDataBean2.setClassStudentCount(courseListBean.getStudentNum());
                messageDataBean2.setCourseStatus(courseListBean.getCourseStatus());
                intent_3.putExtra("DATA_KEY", messageDataBean2);
                // Case 2 sends MSG_TYPE 9 and is the only case that adds isFromComment.
                intent_3.putExtra("MSG_TYPE", 9);
                intent_3.putExtra("isFromComment","isFromComment");
                mContext.startActivity(intent_3);
                break;
            case 3:
                Intent intent_2 = new Intent(mContext, ManagerCourseCheckInActivity.class);

                ManagerToDoMessageBean.MessageDataBean messageDataBean1 = new ManagerToDoMessageBean.MessageDataBean();
                messageDataBean1.setMechanismId(courseListBean.getMechanismId() + "");
                messageDataBean1.setClassId(courseListBean.getClassId() + "");
                messageDataBean1.setCourseId(courseListBean.getCourseId());
                messageDataBean1.setCourseDateTime(courseListBean.getSchooltime());
                messageDataBean1.setTeacherName(courseListBean.getTeacherName());
                messageDataBean1.setCourseName(courseListBean.getCourseName());
                messageDataBean1.setCourseType(courseListBean.getCourseType());
                messageDataBean1.setEvaluationStatus(courseListBean.getEvaluationStatus());
                messageDataBean1.setClassName(courseListBean.getClassName());
                messageDataBean1.setTeacherId(String.valueOf(courseListBean.getTeacherId()));//teacherId
                messageDataBean1.setClassStudentCount(courseListBean.getStudentNum());
                messageDataBean1.setCourseStatus(courseListBean.getCourseStatus());
                intent_2.putExtra("DATA_KEY", messageDataBean1);
                // Cases 3 and 4 build the same bean and both send MSG_TYPE 3; only the order of
                // two setter calls differs.
                intent_2.putExtra("MSG_TYPE", 3);
                mContext.startActivity(intent_2);
                break;
            case 4:
                Intent intent_4 = new Intent(mContext, ManagerCourseCheckInActivity.class);
                ManagerToDoMessageBean.MessageDataBean messageDataBean = new ManagerToDoMessageBean.MessageDataBean();
                messageDataBean.setMechanismId(courseListBean.getMechanismId() + "");
                messageDataBean.setClassId(courseListBean.getClassId() + "");
                messageDataBean.setCourseId(courseListBean.getCourseId());
                messageDataBean.setCourseDateTime(courseListBean.getSchooltime());
                messageDataBean.setTeacherName(courseListBean.getTeacherName());
                messageDataBean.setCourseName(courseListBean.getCourseName());
                messageDataBean.setEvaluationStatus(courseListBean.getEvaluationStatus());
                messageDataBean.setCourseType(courseListBean.getCourseType());
                messageDataBean.setClassName(courseListBean.getClassName());
                messageDataBean.setTeacherId(String.valueOf(courseListBean.getTeacherId()));//teacherId
                messageDataBean.setClassStudentCount(courseListBean.getStudentNum());
                messageDataBean.setCourseStatus(courseListBean.getCourseStatus());
                intent_4.putExtra("DATA_KEY", messageDataBean);
                intent_4.putExtra("MSG_TYPE", 3);
                mContext.startActivity(intent_4);
                break;
            case 5:
                Intent intent_5 = new Intent(mContext, ManagerCourseCheckInActivity.class);

                ManagerToDoMessageBean.MessageDataBean messageDataB = new ManagerToDoMessageBean.MessageDataBean();
                messageDataB.setMechanismId(courseListBean.getMechanismId() + "");
                messageDataB.setClassId(courseListBean.getClassId() + "");
                messageDataB.setCourseId(courseListBean.getCourseId());
                messageDataB.setCourseDateTime(courseListBean.getSchooltime());
                messageDataB.setTeacherName(courseListBean.getTeacherName());
                messageDataB.setCourseName(courseListBean.getCourseName());
                messageDataB.setCourseType(courseListBean.getCourseType());
                messageDataB.setEvaluationStatus(courseListBean.getEvaluationStatus());
                messageDataB.setClassName(courseListBean.getClassName());
                messageDataB.setTeacherId(String.valueOf(courseListBean.getTeacherId()));//teacherId
                messageDataB.setClassStudentCount(courseListBean.getStudentNum());
                messageDataB.setCourseStatus(courseListBean.getCourseStatus());
                intent_5.putExtra("DATA_KEY", messageDataB);
                // Case 5 also sends MSG_TYPE 9, like case 2, but without isFromComment, so that
                // extra is the only thing that tells the two apart.
                intent_5.putExtra("MSG_TYPE", 9);
                mContext.startActivity(intent_5);
                break;
            // Any evaluationStatus outside 1 to 5, such as 0 or 6, does nothing when a manager
            // taps it.
            default:
                break;
        }

    }
}

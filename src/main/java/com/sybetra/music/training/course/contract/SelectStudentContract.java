/*
 * Defines the view and presenter for picking students in a class schedule. The presenter loads
 * every student and the signed-in students, both keyed by schedule, school and course id, and
 * hands each list to its own view callback.
 */
package com.sybetra.music.training.course.contract;

import android.content.Context;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.course.bean.StudentSigninMessage;

import java.util.ArrayList;

public interface SelectStudentContract {

    interface View extends BaseView{
        void updateStudentList(ArrayList<StudentSigninMessage> list);
        void updateSigninStudent(ArrayList<StudentSigninMessage> list);
    }
    interface Presenter{
        void onClickBack();

        void getAllStudent(Context mContext,String clasoScheduleId,String schoolId,String courseId);

        void getSigninStudentList(Context mContext,String clasoScheduleId,String schoolId,String courseId);

        /**
         * Submits the chosen students as one studentIds string, not a list, together with a userId
         * and name.
         */
        void commitStudent(Context mContext,String userId,String name,String studentIds,String clasoScheduleId);

    }
}

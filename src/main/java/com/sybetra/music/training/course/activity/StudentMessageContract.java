/*
 * Pairs the presenter and view interfaces of the student sign-in screen, so each side reaches the
 * other only through these methods.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.course.bean.StudentSigninMessage;

import java.util.ArrayList;
import java.util.Map;

public interface StudentMessageContract {
    interface Presenter{
        void onClickBack();
        void onclickSignin();
        void setId(String meshanismId, String practiceId, String teacherId);
        void getStudentSigninMessage(Context context, String meshanismId, String practiceId, String teacherId);
    }
    interface View extends BaseView{
        void UpdateStudentUI(ArrayList<StudentSigninMessage>information);
        String getSigninText();
        void setSigninText();
        /**
         * May return null, and the presenter then shows a prompt instead of submitting.
         */
        Map<String, String> getMap();
        void refreshUI();
    }
}

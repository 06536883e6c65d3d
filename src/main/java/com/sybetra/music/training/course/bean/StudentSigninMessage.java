/*
 * One type serves both as the sign-in response wrapper and as each student in it: the wrapper is
 * read through signInList, and its items through the student fields. The states are String codes,
 * so compare them with equals.
 */
package com.sybetra.music.training.course.bean;

import java.util.ArrayList;

/**
 * 学生签到信息; 返回的 data 里 signInList 是学生列表, 每一项也是本类
 */
public class StudentSigninMessage {

    private ArrayList<StudentSigninMessage> signInList;
    /**
     * A String here, unlike the int ids in the other beans, so matching against those needs a
     * conversion.
     */
    private String studentId;
    private String studentName;
    private String studentAvatar;
    /**
     * "1" 已签到, "0" 未签到
     */
    private String studentSignInSate;
    /**
     * "1" 已选
     */
    private String studentSelectState;

    public ArrayList<StudentSigninMessage> getSignInList() {
        return signInList;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public String getStudentSignInSate() {
        return studentSignInSate;
    }

    public String getStudentSelectState() {
        return studentSelectState;
    }
}

/*
 * Serializable record of one student's attendance and comment entry, with getters and setters
 * only. loginName holds a nested list of the same type, so serializing one entry also writes every
 * entry in that list.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentComment implements Serializable {
    /**
     * Nested entries of this same class. The field may be null, and the getter returns the live
     * list rather than a copy.
     */
    private ArrayList<StudentComment> loginName;
    private String head_img;
    private String student_name;
    private String mechanism_id;
    private int attend;
    private String comment;
    /**
     * Held as a String while schedule_id is an int, so comparing it with numeric ids needs a
     * conversion.
     */
    private String student_id;
    private int schedule_id;

    public ArrayList<StudentComment> getLoginName() {
        return loginName;
    }

    public void setLoginName(ArrayList<StudentComment> loginName) {
        this.loginName = loginName;
    }
    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
    public String getMechanism_id() {
        return mechanism_id;
    }

    public void setMechanism_id(String mechanism_id) {
        this.mechanism_id = mechanism_id;
    }
    public int getAttend() {
        return attend;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }
}

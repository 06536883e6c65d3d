/*
 * Holds an attend value, a comment, a schedule id and a student id as one Serializable record,
 * with a toString that prints all four.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;

public class CommentItemBean implements Serializable {
    private int attend;
    private String comment;
    /**
     * schedule_id is an int but student_id is a String, so matching this record against int
     * student ids elsewhere needs a conversion.
     */
    private int schedule_id;
    private String student_id;

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    /**
     * Prints both strings wrapped in single quotes, so a null shows as 'null'. For example, attend
     * 1, comment ok, schedule_id 5 and student_id 7 produce CommentItemBean{attend=1,
     * comment='ok', schedule_id=5, student_id='7'}.
     */
    @Override
    public String toString() {
        return "CommentItemBean{" +
                "attend=" + attend +
                ", comment='" + comment + '\'' +
                ", schedule_id=" + schedule_id +
                ", student_id='" + student_id + '\'' +
                '}';
    }
}

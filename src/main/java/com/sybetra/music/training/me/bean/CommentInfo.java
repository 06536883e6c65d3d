/*
 * Holds one comment record: descriptive strings, an integer star rating and a nested list of
 * further CommentInfo groups. The nesting lets one object hold sub-comments grouped under string
 * keys. No method does more than get or set its field.
 */
package com.sybetra.music.training.me.bean;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CommentInfo {
    // All eleven of these are plain strings, including weekday and the two times, so no format or
    // range is enforced.
    private String comment, curriculum_date, student_name, class_name, mechanism_name, training_agency, weekday, comment_tag1, comment_tag2, curriculum_start_time, curriculum_end_time;
    // Defaults to 0 when never set, which is indistinguishable from an explicit zero rating.
    private int star;
    // remaining_residual is a string, not a number, so any arithmetic on it needs parsing by the
    // caller.
    private String name, remaining_residual, quick_comment;
    // Recursive structure: each map sends a string key to a list of CommentInfo, and each of those
    // can carry its own conmentList. The getter hands back the same list, so changes made through
    // it are seen by this object.
    private List<HashMap<String, List<CommentInfo>>> conmentList;
    
    public String getStudent_name() {
        return student_name;
    }
    
    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getComment() {
        return comment;
    }
    
    public void setComment(String comment) {
        this.comment = comment;
    }
    
    public String getCurriculum_date() {
        return curriculum_date;
    }
    
    public void setCurriculum_date(String curriculum_date) {
        this.curriculum_date = curriculum_date;
    }
    
    public String getClass_name() {
        return class_name;
    }
    
    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
    
    public String getMechanism_name() {
        return mechanism_name;
    }
    
    public void setMechanism_name(String mechanism_name) {
        this.mechanism_name = mechanism_name;
    }
    
    public String getRemaining_residual() {
        return remaining_residual;
    }
    
    public void setRemaining_residual(String remaining_residual) {
        this.remaining_residual = remaining_residual;
    }
    
    public int getStar() {
        return star;
    }
    
    public void setStar(int star) {
        this.star = star;
    }
    
    public String getQuick_comment() {
        return quick_comment;
    }
    
    public void setQuick_comment(String quick_comment) {
        this.quick_comment = quick_comment;
    }
    
    public List<HashMap<String, List<CommentInfo>>> getConmentList() {
        return conmentList;
    }
    
    public void setConmentList(List<HashMap<String, List<CommentInfo>>> conmentList) {
        this.conmentList = conmentList;
    }
    
    public String getTraining_agency() {
        return training_agency;
    }
    
    public void setTraining_agency(String training_agency) {
        this.training_agency = training_agency;
    }
    
    public String getWeekday() {
        return weekday;
    }
    
    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
    
    public String getComment_tag1() {
        return comment_tag1;
    }
    
    public void setComment_tag1(String comment_tag1) {
        this.comment_tag1 = comment_tag1;
    }
    
    public String getComment_tag2() {
        return comment_tag2;
    }
    
    public void setComment_tag2(String comment_tag2) {
        this.comment_tag2 = comment_tag2;
    }
    
    public String getCurriculum_start_time() {
        return curriculum_start_time;
    }
    
    public void setCurriculum_start_time(String curriculum_start_time) {
        this.curriculum_start_time = curriculum_start_time;
    }
    
    public String getCurriculum_end_time() {
        return curriculum_end_time;
    }
    
    public void setCurriculum_end_time(String curriculum_end_time) {
        this.curriculum_end_time = curriculum_end_time;
    }
}

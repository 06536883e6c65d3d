/*
 * Serializable record of one student: numeric id, name, phone, a start/end time pair, a similarity
 * rate string and a selection flag. Only get and set operations exist, so callers are left to keep
 * the fields consistent.
 */
package com.sybetra.music.training.me.bean;

import java.io.Serializable;

public class StudentSelectInfoBean implements Serializable {
    
    /**
     * An int, so an unset id reads as 0 rather than null.
     */
    private int student_id;
    private String student_name, student_phone, curriculum_start_time, curriculum_end_time;
    /**
     * Boxed but initialised to false, so getSelected returns null only after an explicit
     * setSelected(null). Unboxing that null in a condition would throw.
     */
    private Boolean isSelected = false;
    /**
     * Kept as text; nothing here parses it or checks it as a number or percentage.
     */
    private String similarRate;

    public String getSimilarRate() {
        return similarRate;
    }

    public void setSimilarRate(String similarRate) {
        this.similarRate = similarRate;
    }

    public String getStudent_name() {
        return student_name;
    }
    
    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
    
    public String getStudent_phone() {
        return student_phone;
    }
    
    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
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
    
    public Boolean getSelected() {
        return isSelected;
    }
    
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
    
    public int getStudent_id() {
        return student_id;
    }
    
    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }
}

/*
 * Holds one teacher entry as three int identifiers and a head-image URL, with plain getters and
 * setters; implementing Serializable lets an instance pass through Java object serialization.
 */
package com.sybetra.music.training.homepage.bean;

import java.io.Serializable;

/**
 * 描述: 精选教师实体
 */
public class ManagerTeacherShowBean implements Serializable{

    /**
     * These int ids default to 0 when not set, so a 0 can mean either unset or a real id of 0.
     */
    private int teacherInfoDetailsId;
    private int userId;
    private int mechanismId;
    private String teacherHeadUrl;

    public int getTeacherInfoDetailsId() {
        return teacherInfoDetailsId;
    }

    public void setTeacherInfoDetailsId(int teacherInfoDetailsId) {
        this.teacherInfoDetailsId = teacherInfoDetailsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public String getTeacherHeadUrl() {
        return teacherHeadUrl;
    }

    public void setTeacherHeadUrl(String teacherHeadUrl) {
        this.teacherHeadUrl = teacherHeadUrl;
    }
}

/*
 * Carries the fields of an add-lessons (course purchase) request; it has only setters, so nothing
 * in this code reads the values back.
 */
package com.sybetra.music.training.studentmanager.bean;

import java.math.BigDecimal;

/**
 * 添加课时(购买课程)的请求体
 */
public class AddCourseDialogBean {

    /**
     * studentId and classId are strings here, while the other ids are ints.
     */
    private String studentId;
    private int mechanismId;
    private int courseId;
    private String classId;
    private int userId;
    private int typePkId;
    /**
     * amount is a BigDecimal, exact in decimal places, while remainingSum is a double.
     */
    private BigDecimal amount;
    private double remainingSum;
    private String remark;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTypePkId(int typePkId) {
        this.typePkId = typePkId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setRemainingSum(double remainingSum) {
        this.remainingSum = remainingSum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Plain holder that pairs a sign time and a sign type with a student count; it has getters and
 * setters and no other logic.
 */
package com.sybetra.music.training.course.bean;

public class StudentCountBean {

   /**
    * The fields are package-private, so classes in this package can read or set them without the
    * accessors.
    */
   String signTime;
    int signType;
    int studentCount;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}

/*
 * Wraps a single sign-time string with plain accessors.
 */
package com.sybetra.music.training.course.bean;

public class CourseCheckInData {

    /**
     * Package-private, so code in this package can read or write it directly without the
     * accessors.
     */
    String signTime;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}

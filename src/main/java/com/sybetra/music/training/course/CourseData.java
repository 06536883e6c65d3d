/*
 * Holds online and offline course lists side by side, exposing each through a public getter for
 * readers outside this package.
 */
package com.sybetra.music.training.course;

import java.util.ArrayList;

public class CourseData {
    public ArrayList<CourseInfo> getOnlineCourseInfoList() {
        return onlineCourseInfoList;
    }

    ArrayList<CourseInfo> onlineCourseInfoList;
    ArrayList<CourseInfo> offlineCourseInfoList;

    public ArrayList<CourseInfo> getOfflineCourseInfoList() {
        return offlineCourseInfoList;
    }
}

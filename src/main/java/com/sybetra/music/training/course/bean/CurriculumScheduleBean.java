/*
 * Wraps one week's schedule as a list of entries that mix lessons and personal plans, told apart
 * by personalPlanFlag. Only the entry type is Serializable, so single entries can go through Java
 * serialization while the wrapper cannot. Every entry field is read-only except id, which has a
 * setter.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一周的课程表: 课程和个人计划
 */
public class CurriculumScheduleBean {

    private List<CourseItemBeans> schedule;

    public List<CourseItemBeans> getSchedule() {
        return schedule;
    }

    /**
     * Serializable without a serialVersionUID, so adding or renaming a field changes the computed
     * id and older serialized copies no longer read back.
     */
    public static class CourseItemBeans implements Serializable {
        private int id;
        private int planId;
        private String planName;
        /**
         * 0 课程, 1 个人计划
         */
        private int personalPlanFlag;
        private int courseType;
        /**
         * Date and start and end times are separate unparsed strings, so any sorting or comparing
         * by time must parse them first.
         */
        private String lessonDate;
        private String lessonStartTime;
        private String lessonEndTime;
        private String className;
        private String teacherName;
        private String mechanismName;

        public int getId() {
            return id;
        }

        /**
         * The only setter here, so id is the only value a caller can change after the entry is
         * filled.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public int getPersonalPlanFlag() {
            return personalPlanFlag;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getLessonDate() {
            return lessonDate;
        }

        public String getLessonStartTime() {
            return lessonStartTime;
        }

        public String getLessonEndTime() {
            return lessonEndTime;
        }

        public String getClassName() {
            return className;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getMechanismName() {
            return mechanismName;
        }
    }
}

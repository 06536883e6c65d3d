/*
 * Carries the list of classes that can be scheduled, each with an integer class_id, a name, a
 * duration and a student_amount. Each entry's toString returns only its name, so an adapter that
 * renders items through toString shows the class name. When class_name is null, toString returns
 * null.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

/**
 * 可排的课程 (班级) 列表.
 */
public class CourseBean {

    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean {
        private int class_id;
        private String class_name;
        private int duration;
        private int student_amount;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getDuration() {
            return duration;
        }

        public int getStudent_amount() {
            return student_amount;
        }

        /**
         * 选择器中显示课程名
         */
        @Override
        public String toString() {
            return class_name;
        }
    }
}

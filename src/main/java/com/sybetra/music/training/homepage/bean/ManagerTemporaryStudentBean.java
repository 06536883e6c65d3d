/*
 * Response body listing students for pick-lists. It is ManagerHttpResult plus studentDTOList. Each
 * entry carries an id and name, a nullable class id, an initials string for grouping, and a
 * checked flag for selection.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 学生列表 (选择学生/老师页面也用 StudentBean 表示老师).
 */
public class ManagerTemporaryStudentBean extends ManagerHttpResult {

    private List<StudentBean> studentDTOList;

    public List<StudentBean> getStudentDTOList() {
        return studentDTOList;
    }

    public void setStudentDTOList(List<StudentBean> studentDTOList) {
        this.studentDTOList = studentDTOList;
    }

    public static class StudentBean {

        private int studentId;
        private String studentName;
        /**
         * null 或 0 表示没有班级.
         */
        private Integer classId;
        /**
         * 拼音首字母, 列表分组用.
         */
        private String letters;
        /**
         * Selection state kept on the item itself. It starts false and changes only through
         * setChecked, so the list entries are the one record of which people are chosen.
         */
        private boolean checked;

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

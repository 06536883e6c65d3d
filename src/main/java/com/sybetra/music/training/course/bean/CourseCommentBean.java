/*
 * Groups two independent lists of lesson feedback: StudentComment entries and TeacherComment
 * entries. Each entry is a plain record with time, text, flag and picture-list fields. Nothing
 * links a student entry to a teacher entry or orders either list, so order is whatever the source
 * supplied.
 */
package com.sybetra.music.training.course.bean;

import java.util.List;

public class CourseCommentBean {

    /**
     * Both lists are null until set. The getters hand back the stored list with no copy, so
     * callers must null-check and should expect their edits to reach this bean.
     */
    private List<StudentComment> studentList;
    private List<TeacherComment> teacherList;

    public List<TeacherComment> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherComment> teacherList) {
        this.teacherList = teacherList;
    }

    public List<StudentComment> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentComment> studentList) {
        this.studentList = studentList;
    }

    /**
     * One student's feedback entry. judgmentStar is an int with no range check and 0 when unset,
     * so a star count of 0 cannot be told apart from a missing rating.
     */
    public static class StudentComment {

        private String studentJudgementTime;
        private int judgmentStar;
        private String studentJudgementLesson;
        private int studentJudgementFlag;
        private String studentName;
        /**
         * A list of strings stored by reference; it is null rather than empty when no pictures
         * were supplied.
         */
        private List<String> studentPictures;

        public String getStudentJudgementTime() {
            return studentJudgementTime;
        }

        public void setStudentJudgementTime(String studentJudgementTime) {
            this.studentJudgementTime = studentJudgementTime;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public int getJudgmentStar() {
            return judgmentStar;
        }

        public void setJudgmentStar(int judgmentStar) {
            this.judgmentStar = judgmentStar;
        }

        public String getStudentJudgementLesson() {
            return studentJudgementLesson;
        }

        public List<String> getStudentPictures() {
            return studentPictures;
        }

        public void setStudentPictures(List<String> studentPictures) {
            this.studentPictures = studentPictures;
        }

        public void setStudentJudgementLesson(String studentJudgementLesson) {
            this.studentJudgementLesson = studentJudgementLesson;
        }

        public int getStudentJudgementFlag() {
            return studentJudgementFlag;
        }

        public void setStudentJudgementFlag(int studentJudgementFlag) {
            this.studentJudgementFlag = studentJudgementFlag;
        }
    }

    /**
     * One teacher's feedback entry. Unlike StudentComment, it has no star field, so code handling
     * both kinds cannot read a rating from this one.
     */
    public static class TeacherComment {

        private String teacherJudgementTime;
        private String teacherName;
        private String teacherJudgementLesson;
        /**
         * An int flag with no defined values here; an unset flag reads as 0.
         */
        private int teacherJudgementFlag;
        private List<String> teacherPictures;

        public List<String> getTeacherPictures() {
            return teacherPictures;
        }

        public void setTeacherPictures(List<String> teacherPictures) {
            this.teacherPictures = teacherPictures;
        }

        public String getTeacherJudgementTime() {
            return teacherJudgementTime;
        }

        public void setTeacherJudgementTime(String teacherJudgementTime) {
            this.teacherJudgementTime = teacherJudgementTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherJudgementLesson() {
            return teacherJudgementLesson;
        }

        public void setTeacherJudgementLesson(String teacherJudgementLesson) {
            this.teacherJudgementLesson = teacherJudgementLesson;
        }

        public int getTeacherJudgementFlag() {
            return teacherJudgementFlag;
        }

        public void setTeacherJudgementFlag(int teacherJudgementFlag) {
            this.teacherJudgementFlag = teacherJudgementFlag;
        }
    }
}

/*
 * Carries two separate lists of entries, one of teacher-side records and one of student-side
 * records, each held in a static nested bean with plain getters and setters. Both nested beans
 * carry the same id fields (signId, classId, courseDateTime, mechanismId, studentId, teacherId,
 * delFlag). Those shared fields are what let a caller line up a teacher entry with a student
 * entry, but nothing here links or checks them. All three classes implement Serializable. The
 * nested beans are static, so serializing an entry on its own captures no outer instance.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both lists start null, not empty, so a caller that reads them before setTeacherList or
 * setStudentList must handle null. Serialization succeeds only if the List implementations stored
 * here are serializable, as ArrayList is. None of the three classes declares a serialVersionUID,
 * so the version is computed from the class shape. Adding or removing a field therefore makes
 * earlier serialized copies unreadable.
 */
public class ManagerCommentListBean  implements Serializable {

    private List<TeacherMessageBean> teacherList;
    private List<StudentMessageBean> studentList;


    public List<TeacherMessageBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherMessageBean> teacherList) {
        this.teacherList = teacherList;
    }

    public List<StudentMessageBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentMessageBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * Student-side entry. It shares the id fields with TeacherMessageBean and adds judgmentStar.
     * It has no teacherName field, so only teacherId identifies the teacher here.
     */
    public static class StudentMessageBean implements Serializable {

        /**
         * classId : 0
         * courseDateTime :
         * delFlag : 0
         * judgmentStar : 0
         * mechanismId : 0
         * studentId : 0
         * studentName :
         * teacherId : 0
         */

        private int classId;
        /**
         * courseDateTime and teacherJudgementTime are plain Strings, so both null and an empty
         * string are possible, and no date parsing happens here.
         */
        private String courseDateTime;
        private int delFlag;
        /**
         * judgmentStar is a bare int with no range check. It reads 0 until set, the same as the
         * sample above, so a real 0 cannot be told apart from never set.
         */
        private int judgmentStar;
        private int mechanismId;
        private int studentId;
        private String studentName;
        private int teacherId;
        /**
         * TeacherMessageBean has its own teacherJudgementTime, and nothing keeps the two copies
         * equal.
         */
        private String  teacherJudgementTime;

        /**
         * Starts null, so an entry with no pictures may hold either null or an empty list; check
         * both before iterating.
         */
        private List<String> studentPictures;
        private String studentJudgementLesson;
        /**
         * signId is not in the sample above. As an int it reads 0 if never set.
         */
        private int signId;
        /**
         * An int with no range check or named constants here, so its meaning rests with the code
         * that sets it.
         */
        private int studentJudgementFlag;



        public int getStudentJudgementFlag() {
            return studentJudgementFlag;
        }

        public void setStudentJudgementFlag(int studentJudgementFlag) {
            this.studentJudgementFlag = studentJudgementFlag;
        }

        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public String getStudentJudgementLesson() {
            return studentJudgementLesson;
        }

        public void setStudentJudgementLesson(String studentJudgementLesson) {
            this.studentJudgementLesson = studentJudgementLesson;
        }

        public List<String> getStudentPictures() {
            return studentPictures;
        }

        public void setStudentPictures(List<String> studentPictures) {
            this.studentPictures = studentPictures;
        }

        public String getTeacherJudgementTime() {
            return teacherJudgementTime;
        }

        public void setTeacherJudgementTime(String teacherJudgementTime) {
            this.teacherJudgementTime = teacherJudgementTime;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public int getJudgmentStar() {
            return judgmentStar;
        }

        public void setJudgmentStar(int judgmentStar) {
            this.judgmentStar = judgmentStar;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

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

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }
    }

    /**
     * Teacher-side entry. Besides the shared id fields, it carries teacherName,
     * teacherJudgementLesson, teacherPictures and teacherJudgementFlag, and it has no
     * judgmentStar. The field list below leaves out signId and those teacher fields.
     */
    public static class TeacherMessageBean implements Serializable {

        /**
         * classId : 0
         * courseDateTime :
         * delFlag : 0
         * mechanismId : 0
         * studentId : 0
         * studentName :
         * teacherId : 0
         */
        private int signId;
        private String teacherName;
        private String teacherJudgementLesson;
        /**
         * Starts null like studentPictures, so treat null and empty alike when iterating.
         */
        private List<String> teacherPictures;

        private int classId;
        private String courseDateTime;
        private int delFlag;
        private int mechanismId;
        private int studentId;
        private String studentName;
        private int teacherId;
        /**
         * Mirror of studentJudgementFlag on the student entry: an unchecked int that reads 0 until
         * set.
         */
        private int teacherJudgementFlag;
        private String  teacherJudgementTime;


        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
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

        public List<String> getTeacherPictures() {
            return teacherPictures;
        }

        public void setTeacherPictures(List<String> teacherPictures) {
            this.teacherPictures = teacherPictures;
        }

        public int getTeacherJudgementFlag() {
            return teacherJudgementFlag;
        }

        public void setTeacherJudgementFlag(int teacherJudgementFlag) {
            this.teacherJudgementFlag = teacherJudgementFlag;
        }

        public String getTeacherJudgementTime() {
            return teacherJudgementTime;
        }

        public void setTeacherJudgementTime(String teacherJudgementTime) {
            this.teacherJudgementTime = teacherJudgementTime;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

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

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }
    }
}

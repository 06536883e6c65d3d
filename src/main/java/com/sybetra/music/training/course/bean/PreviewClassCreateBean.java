/*
 * Carries the fields for one class. These include its name, dates and size, the course and
 * mechanism, a main teacher with two sub-teachers, a weekly schedule and a list of student
 * entries. The outer bean is flat, with plain getters and setters. The student entries are a
 * static nested bean whose classId getter maps null to 0. Several fields that look numeric
 * (classNum, courseHourNum) are Strings, and the weekly schedule is one String rather than a list;
 * this class never parses or checks any of them.
 */
package com.sybetra.music.training.course.bean;

import java.util.List;

public class PreviewClassCreateBean {

    /**
     * classId : 0
     * classBeginsDate :
     * classEndDate :
     * className : 班级
     * classNum : 55人
     * classTimeCheck : true
     * countLesson : 0
     * courseHourNum : 1
     * courseId : 1
     * courseName : 二胡
     * coursePlanFlag : 不生成,直接排课
     * mechanismId : 16
     * subTeacherId1 : 1
     * subTeacherId2: 2
     * subTeacherName1 :
     * subTeacherName2 :
     * teacherId : 42
     * teacherName :
     * weekCount : 1
     * weekTimeData : [{"classroomId":1,"teacherId":1,"subTeacherId1":2,"subTeacherId2":2,"weekDay":"一","startTime":"9:00","endTime":"10:00"}]
     * studentIdAndNameList : [{"check":true,"classId":0,"courseId":1,"leaveCourseNum":55,"mechanismId":16,"studentId":21,"studentName":""}]
     */

    private int classId;
    /**
     * classBeginsDate and classEndDate are plain Strings, empty in the sample above. Nothing here
     * parses them or checks that the end falls after the start.
     */
    private String classBeginsDate;
    private String classEndDate;
    private String className;
    /**
     * classNum is a String whose sample value carries a non-digit suffix, so Integer.parseInt on
     * it throws NumberFormatException. Strip the suffix before any numeric use.
     */
    private String classNum;
    /**
     * classTimeCheck defaults to false when unset, even though the sample above shows true.
     */
    private boolean classTimeCheck;
    /**
     * countLesson and weekCount are unchecked ints that read 0 until set. Nothing here derives
     * either one from the other or from the dates.
     */
    private int countLesson;
    private String courseHourNum;
    private int courseId;
    private String courseName;
    /**
     * coursePlanFlag is free text, as the sample above shows, not an enum or boolean, so any
     * branch on it must match the exact string.
     */
    private String coursePlanFlag;
    private int mechanismId;
    /**
     * The sub-teacher ids are ints that read 0 when unset, while their names are Strings that read
     * null. The int alone therefore cannot tell a real id of 0 from an unfilled slot.
     */
    private int subTeacherId1;
    private int subTeacherId2;
    private String subTeacherName1;
    private String subTeacherName2;
    private int teacherId;
    private String teacherName;
    private int weekCount;
    /**
     * weekTimeData is one String even though the sample above shows an array of schedule objects.
     * The whole schedule therefore travels as text, and this class never splits it into entries.
     */
    private String weekTimeData;
    /**
     * Starts null, so it may hold either null or an empty list.
     */
    private List<StudentIdAndNameListBean> studentIdAndNameList;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassBeginsDate() {
        return classBeginsDate;
    }

    public void setClassBeginsDate(String classBeginsDate) {
        this.classBeginsDate = classBeginsDate;
    }

    public String getClassEndDate() {
        return classEndDate;
    }

    public void setClassEndDate(String classEndDate) {
        this.classEndDate = classEndDate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public boolean isClassTimeCheck() {
        return classTimeCheck;
    }

    public void setClassTimeCheck(boolean classTimeCheck) {
        this.classTimeCheck = classTimeCheck;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(int countLesson) {
        this.countLesson = countLesson;
    }

    public String getCourseHourNum() {
        return courseHourNum;
    }

    public void setCourseHourNum(String courseHourNum) {
        this.courseHourNum = courseHourNum;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePlanFlag() {
        return coursePlanFlag;
    }

    public void setCoursePlanFlag(String coursePlanFlag) {
        this.coursePlanFlag = coursePlanFlag;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public int getSubTeacherId1() {
        return subTeacherId1;
    }

    public void setSubTeacherId1(int subTeacherId1) {
        this.subTeacherId1 = subTeacherId1;
    }

    public int getSubTeacherId2() {
        return subTeacherId2;
    }

    public void setSubTeacherId2(int subTeacherId2) {
        this.subTeacherId2 = subTeacherId2;
    }

    public String getSubTeacherName1() {
        return subTeacherName1;
    }

    public void setSubTeacherName1(String subTeacherName1) {
        this.subTeacherName1 = subTeacherName1;
    }

    public String getSubTeacherName2() {
        return subTeacherName2;
    }

    public void setSubTeacherName2(String subTeacherName2) {
        this.subTeacherName2 = subTeacherName2;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public String getWeekTimeData() {
        return weekTimeData;
    }

    public void setWeekTimeData(String weekTimeData) {
        this.weekTimeData = weekTimeData;
    }

    public List<StudentIdAndNameListBean> getStudentIdAndNameList() {
        return studentIdAndNameList;
    }

    public void setStudentIdAndNameList(List<StudentIdAndNameListBean> studentIdAndNameList) {
        this.studentIdAndNameList = studentIdAndNameList;
    }




    /**
     * One student entry. classId is a nullable Integer whose getter turns null into 0. courseId is
     * a primitive int whose getter boxes it, so getCourseId never returns null.
     */
    public static class StudentIdAndNameListBean {
        /**
         * check : true
         * classId : 0
         * courseId : 1
         * leaveCourseNum : 55
         * mechanismId : 16
         * studentId : 21
         * studentName :
         */

        private boolean check;
        private Integer classId;
        private int courseId;
        private int leaveCourseNum;
        private int mechanismId;
        private int studentId;
        private String studentName;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * classId is an Integer, and setClassId accepts null, but this getter returns int. When
         * it is unset or null, this getter reads 0.
         */
        public int getClassId() {
            return classId == null ? 0 : classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        /**
         * Boxes the int on each call, so compare results with equals or unbox them first. Using ==
         * on two Integer objects compares identity, which is only reliable inside the cached range
         * of -128 to 127. For example, two course ids of 200 can compare unequal.
         */
        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        /**
         * leaveCourseNum is an unchecked int, 55 in the sample. It reads 0 until set, and nothing
         * here stops a negative value.
         */
        public int getLeaveCourseNum() {
            return leaveCourseNum;
        }

        public void setLeaveCourseNum(int leaveCourseNum) {
            this.leaveCourseNum = leaveCourseNum;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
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
    }
}

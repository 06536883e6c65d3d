/*
 * Holds the deducted-lesson response as plain getter/setter beans on top of ManagerHttpResult. The
 * nesting runs three levels deep: data is a list of AllBean groups, each AllBean pairs a
 * classDateTimeString with its list of DeductBean records, and each DeductBean carries its own
 * list of StudentEntitiesBean rows. No method computes, validates or copies anything. Every setter
 * stores the given reference and every getter returns it unchanged, so whatever fills these
 * objects decides nulls, ordering and consistency between related fields.
 */
package com.sybetra.music.training.deductlessonsmanager.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

public class DeductRecordBean extends ManagerHttpResult {

    /**
     * Null until setData is called; no empty list is created here, so callers that iterate it must
     * check for null themselves.
     */
    private List<AllBean> data;

    /**
     * Returns the stored list itself, so adding or removing groups through the returned reference
     * changes this bean.
     */
    public List<AllBean> getData() {
        return data;
    }

    public void setData(List<AllBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing DeductRecordBean.
     * Serializing a group also serializes the list passed to setAppClassScheduleEntities and its
     * DeductBean elements, so that list must be serializable too. No serialVersionUID is declared,
     * so the runtime computes one from the class shape, and adding or removing a field changes it.
     */
    public static class AllBean implements Serializable {

        /**
         * Kept as a string and never parsed here; grouping rows under this value is left to
         * whoever fills the bean.
         */
        private String classDateTimeString;
        private List<DeductBean> appClassScheduleEntities;

        public String getClassDateTimeString() {
            return classDateTimeString;
        }

        public void setClassDateTimeString(String classDateTimeString) {
            this.classDateTimeString = classDateTimeString;
        }

        public List<DeductBean> getAppClassScheduleEntities() {
            return appClassScheduleEntities;
        }

        public void setAppClassScheduleEntities(List<DeductBean> appClassScheduleEntities) {
            this.appClassScheduleEntities = appClassScheduleEntities;
        }


    }

    /**
     * One deduction record whose fields come in three kinds. Primitives (int, boolean) read as 0
     * or false when never set. String and Integer fields stay null. Object fields accept any value
     * and must be type-checked by the reader before use.
     */
    public static class DeductBean implements Serializable {

        /**
         * Each int here defaults to 0 when unset, so an id of 0 cannot be told apart from an id
         * that was never filled.
         */
        private int id;
        private int mechanismId;
        /**
         * Integer rather than int, so unlike the int ids beside it a missing class reads as null
         * instead of 0; unboxing getClassId into an int throws NullPointerException in that case.
         */
        private Integer classId;
        private String studentNames;
        /**
         * Typed Object, so the stored value may be a string, number, list or null; studentNames
         * beside it is declared String.
         */
        private Object studentIds;
        private int teacherId;
        private String teacherName;
        /**
         * createTime is a String here while StudentEntitiesBean.createTime is an Object, so the
         * same name does not share a type across the two beans.
         */
        private String createTime;
        private String courseDate;
        /**
         * lessonDate, date, dateTime and week are Object-typed and kept apart from the String
         * courseDate, courseTime and courseDateTime; nothing in this class derives one group from
         * the other, so each must be set on its own.
         */
        private Object lessonDate;
        private Object date;
        private Object dateTime;
        private Object week;
        private Object operateName;
        private Object delFlag;
        private String className;
        private Object confirmStatus;
        /**
         * countLesson, studentCount and leaveCourseNum are stored independently; studentCount is
         * not tied to the size of studentEntities, so the two can disagree if they are set from
         * different sources.
         */
        private int countLesson;
        private int studentCount;
        private Object lessonTime;
        private String deductedTime;
        private int leaveCourseNum;
        private String courseName;
        private String courseTime;
        private int courseHourNum;
        private int courseId;
        /**
         * Defaults to false when unset; errorMsg beside it is an untyped Object and is not cleared
         * or checked when this flag changes.
         */
        private boolean errorCheck;
        private Object errorMsg;
        private int courseStatus;
        private Object manageCreaterId;
        private Object manageCreaterName;
        private Object manageUpdaterId;
        private Object manageUpdaterName;
        private String deductCourseComment;
        private String courseDateTime;
        /**
         * Per-student rows for this record; each StudentEntitiesBean repeats courseId and
         * leaveCourseNum at student level, and no code here keeps those in step with the record's
         * own courseId and leaveCourseNum.
         */
        private List<StudentEntitiesBean> studentEntities;

        public String getCreateTime()
        {
            return createTime;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        /**
         * Returns the stored reference, which is null until setStudentEntities runs.
         */
        public List<StudentEntitiesBean> getStudentEntities() {
            return studentEntities;
        }
        public void setStudentEntities(List<StudentEntitiesBean> studentEntities) {
            this.studentEntities = studentEntities;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getWeek() {
            return week;
        }

        public void setWeek(Object week) {
            this.week = week;
        }

        public String getCourseDate()
        {
            return courseDate;
        }

        public void setCourseDate(String courseDate)
        {
            this.courseDate = courseDate;
        }

        public Object getLessonDate() {
            return lessonDate;
        }

        public void setLessonDate(Object lessonDate) {
            this.lessonDate = lessonDate;
        }

        public Object getDate() {
            return date;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public Object getDateTime() {
            return dateTime;
        }

        public void setDateTime(Object dateTime) {
            this.dateTime = dateTime;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }


        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseHourNum() {
            return courseHourNum;
        }

        public void setCourseHourNum(int courseHourNum) {
            this.courseHourNum = courseHourNum;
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

        public String getStudentNames() {
            return studentNames;
        }

        public void setStudentNames(String studentNames) {
            this.studentNames = studentNames;
        }

        public Object getStudentIds() {
            return studentIds;
        }

        public void setStudentIds(Object studentIds) {
            this.studentIds = studentIds;
        }

        public boolean isErrorCheck() {
            return errorCheck;
        }

        public void setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
        }

        public Object getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(Object errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public int getCountLesson() {
            return countLesson;
        }

        public void setCountLesson(int countLesson) {
            this.countLesson = countLesson;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTime()
        {
            return courseTime;
        }

        public void setCourseTime(String courseTime)
        {
            this.courseTime = courseTime;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Object getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(Object confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public Object getLessonTime()
        {
            return lessonTime;
        }

        public void setLessonTime(Object lessonTime)
        {
            this.lessonTime = lessonTime;
        }

        public String getDeductedTime()
        {
            return deductedTime;
        }

        public void setDeductedTime(String deductedTime)
        {
            this.deductedTime = deductedTime;
        }

        public int getLeaveCourseNum()
        {
            return leaveCourseNum;
        }

        public void setLeaveCourseNum(int leaveCourseNum)
        {
            this.leaveCourseNum = leaveCourseNum;
        }

        public String getDeductCourseComment()
        {
            return deductCourseComment;
        }

        public void setDeductCourseComment(String deductCourseComment)
        {
            this.deductCourseComment = deductCourseComment;
        }

        public Object getManageCreaterId()
        {
            return manageCreaterId;
        }

        public void setManageCreaterId(Object manageCreaterId)
        {
            this.manageCreaterId = manageCreaterId;
        }

        public Object getManageCreaterName()
        {
            return manageCreaterName;
        }

        public void setManageCreaterName(Object manageCreaterName)
        {
            this.manageCreaterName = manageCreaterName;
        }

        public Object getManageUpdaterId()
        {
            return manageUpdaterId;
        }

        public void setManageUpdaterId(Object manageUpdaterId)
        {
            this.manageUpdaterId = manageUpdaterId;
        }

        public Object getManageUpdaterName()
        {
            return manageUpdaterName;
        }

        public void setManageUpdaterName(Object manageUpdaterName)
        {
            this.manageUpdaterName = manageUpdaterName;
        }

        public Object getOperateName()
        {
            return operateName;
        }

        public void setOperateName(Object operateName)
        {
            this.operateName = operateName;
        }
    }
    /**
     * Static nested Serializable row for one student inside a DeductBean. Its ids and counts are
     * int, so absent values read as 0, while createTime, updateTime and delFlag are Object and
     * keep whatever value was set, null included.
     */
    public static class StudentEntitiesBean implements Serializable
    {

        private int id;
        private int mechanismId;
        private int studentId;
        private String studentName;
        private int courseId;
        /**
         * courseNum and leaveCourseNum are two independent counters; the class neither sums nor
         * compares them.
         */
        private int courseNum;
        private int leaveCourseNum;
        private Object createTime;
        private Object updateTime;
        private Object delFlag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getLeaveCourseNum() {
            return leaveCourseNum;
        }

        public void setLeaveCourseNum(int leaveCourseNum) {
            this.leaveCourseNum = leaveCourseNum;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }
    }


}

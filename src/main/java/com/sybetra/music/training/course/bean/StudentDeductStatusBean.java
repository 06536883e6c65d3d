/*
 * Data holder for one lesson's record together with its per-student entries, made only of fields,
 * getters and setters. The outer object carries lesson-level values such as ids, teacher, status
 * codes and the optional lesson count, while studentEntities holds one StudentEntitiesBean per
 * student. Only the nested entry type is Serializable; the outer class is not, so a whole record
 * cannot go through Java serialization, but single entries or serializable collections of them
 * can. Several fields are typed Object, so their runtime type depends on whatever filled them.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

public class StudentDeductStatusBean {


    private int id;
    /**
     * Typed Object, so callers get no compile-time type and must check with instanceof before
     * casting, because a wrong cast throws ClassCastException. The same holds for courseDate,
     * date, dateTime, studentNames and errorMsg.
     */
    private Object week;
    private Object courseDate;
    private String lessonDate;
    private Object date;
    private Object dateTime;
    private int mechanismId;
    /**
     * Primitive int, so an unset classId reads as 0. It cannot signal absence the way the boxed
     * Integer classId of the check-in row can.
     */
    private int classId;
    private int courseId;
    private int courseHourNum;
    private int teacherId;
    private String teacherName;
    private Object studentNames;
    /**
     * A single String kept apart from studentEntities. Nothing here keeps the two in step, so code
     * that changes one does not update the other.
     */
    private String studentIds;
    /**
     * Defaults to false. errorMsg is a separate Object field and is not set or cleared along with
     * this flag.
     */
    private boolean errorCheck;
    private Object errorMsg;
    private int courseStatus;
    private int delFlag;
    /**
     * Boxed and may be null. Assigning getCountLesson() to an int while it is null throws
     * NullPointerException, so check it before unboxing.
     */
    private Integer countLesson;
    private String courseName;
    private String courseDateTime;
    private String className;
    private int confirmStatus;
    /**
     * Null until set. The getter returns this list itself, so callers should check for null before
     * iterating, and any edits go straight into this record.
     */
    private List<StudentEntitiesBean> studentEntities;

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

    public Object getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Object courseDate) {
        this.courseDate = courseDate;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(String lessonDate) {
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

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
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

    public Object getStudentNames() {
        return studentNames;
    }

    public void setStudentNames(Object studentNames) {
        this.studentNames = studentNames;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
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

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(Integer countLesson) {
        this.countLesson = countLesson;
    }

    public String getCourseName() {
        return courseName;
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

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public List<StudentEntitiesBean> getStudentEntities() {
        return studentEntities;
    }

    public void setStudentEntities(List<StudentEntitiesBean> studentEntities) {
        this.studentEntities = studentEntities;
    }

    /**
     * Per-student entry. Because the class is Serializable, every non-transient field value must
     * itself be serializable when written. The Object fields can hold a String, a Number or null,
     * but any other non-serializable value makes ObjectOutputStream throw
     * NotSerializableException.
     */
    public static class StudentEntitiesBean implements Serializable {

        private int signId;
        private int mechanismId;
        /**
         * Typed Object here while studentId is an int, so reading it as a number needs a type
         * check and a conversion.
         */
        private Object userId;
        private int studentId;
        private String studentName;
        private int classId;
        private int teacherId;
        private int courseId;
        private String courseDateTime;
        private String courseDate;
        private String courseTime;
        /**
         * Has no fixed type; check what it holds before formatting or converting it.
         */
        private Object signTime;
        private int signType;
        private int cramType;
        /**
         * Typed Object here but int delFlag on the outer record, so the two values cannot be
         * compared directly.
         */
        private Object delFlag;
        private int confirmType;
        private Object classStudentCount;
        private String teacherName;
        private Object courseName;
        private Object className;
        /**
         * May be null, like the outer countLesson; unbox it only after a null check.
         */
        private Integer countLesson;
        /**
         * Primitive, so it reads 0 until set.
         */
        private int studentCourseStatus;

        public int getStudentCourseStatus() {
            return studentCourseStatus;
        }

        public void setStudentCourseStatus(int studentCourseStatus) {
            this.studentCourseStatus = studentCourseStatus;
        }

        public Integer getCountLesson() {
            return countLesson;
        }

        public void setCountLesson(Integer countLesson) {
            this.countLesson = countLesson;
        }

        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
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

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public Object getSignTime() {
            return signTime;
        }

        public void setSignTime(Object signTime) {
            this.signTime = signTime;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public int getCramType() {
            return cramType;
        }

        public void setCramType(int cramType) {
            this.cramType = cramType;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public Object getClassStudentCount() {
            return classStudentCount;
        }

        public void setClassStudentCount(Object classStudentCount) {
            this.classStudentCount = classStudentCount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public Object getCourseName() {
            return courseName;
        }

        public void setCourseName(Object courseName) {
            this.courseName = courseName;
        }

        public Object getClassName() {
            return className;
        }

        public void setClassName(Object className) {
            this.className = className;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }
    }
}

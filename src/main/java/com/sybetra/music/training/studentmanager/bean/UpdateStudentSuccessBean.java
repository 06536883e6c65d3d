/*
 * Mutable holder for a student record with its course, class and mechanism links: ids, names,
 * phone, student number, course price, timestamps and several deletion and check flags. Many
 * fields are typed Object, so they take any assigned value unchanged and callers must cast on
 * read. The int fields read as zero when never set. Each accessor reads or writes its field
 * directly, with no validation.
 */
package com.sybetra.music.training.studentmanager.bean;

public class UpdateStudentSuccessBean {

    /**
     * studentId, userId, mechanismId and courseId are int, while the class and student-link ids
     * are Object, so only the latter can be null.
     */
    private int studentId;
    private int userId;
    private Object studentInfoId;
    private Object studentClassId;
    private Object studentCourseId;//此处上下字段为什么不一致?
    private int mechanismId;
    private String studentName;
    private Object classId;
    private Object className;
    private int courseId;
    private String courseName;
    private Object classNum;
    /**
     * Phone and student number are Strings and are stored as given, with no format check.
     */
    private String studentPhone;
    private Object verifyCode;
    /**
     * createTime is a String but updateTime is an Object, so the two timestamps need different
     * handling when read.
     */
    private String createTime;
    private Object updateTime;
    /**
     * delFlag and checkFlag are int and default to zero, whereas the three prefixed delete flags
     * below are Object and default to null.
     */
    private int delFlag;
    private int checkFlag;
    private Object scDelflag;
    private Object wscDelflag;
    private Object ccDelflag;
    private String studentNumber;
    private Object operationType;
    private Object studentCourseList;
    /**
     * Whole-number price as int, which reads zero both when unset and when set to zero.
     */
    private int coursePrice;

    public int getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getStudentInfoId() {
        return studentInfoId;
    }

    public void setStudentInfoId(Object studentInfoId) {
        this.studentInfoId = studentInfoId;
    }

    public Object getStudentClassId() {
        return studentClassId;
    }

    public void setStudentClassId(Object studentClassId) {
        this.studentClassId = studentClassId;
    }

    public Object getStudentCourseId() {
        return studentCourseId;
    }

    /**
     * Takes an int, which is boxed to Integer when assigned to the Object field, so
     * getStudentCourseId returns that Integer typed as Object; no setter accepts any other type
     * for this field.
     */
    public void setStudentCourseId(int studentCourseId) {
        this.studentCourseId = studentCourseId;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Object getClassId() {
        return classId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    public Object getClassName() {
        return className;
    }

    public void setClassName(Object className) {
        this.className = className;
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

    public Object getClassNum() {
        return classNum;
    }

    public void setClassNum(Object classNum) {
        this.classNum = classNum;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public Object getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(Object verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    /**
     * The three prefixed delete-flag getters each return the stored Object untouched, or null if
     * it was never set.
     */
    public Object getWscDelflag() {
        return wscDelflag;
    }

    public void setWscDelflag(Object wscDelflag) {
        this.wscDelflag = wscDelflag;
    }

    public Object getScDelflag() {
        return scDelflag;
    }

    public void setScDelflag(Object scDelflag) {
        this.scDelflag = scDelflag;
    }

    public Object getCcDelflag() {
        return ccDelflag;
    }

    public void setCcDelflag(Object ccDelflag) {
        this.ccDelflag = ccDelflag;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public Object getOperationType() {
        return operationType;
    }

    public void setOperationType(Object operationType) {
        this.operationType = operationType;
    }

    /**
     * Returns the stored value as a bare Object with no element type, so a caller must cast it
     * before iterating.
     */
    public Object getStudentCourseList() {
        return studentCourseList;
    }

    public void setStudentCourseList(Object studentCourseList) {
        this.studentCourseList = studentCourseList;
    }
}

package com.sybetra.music.training.homepage.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ManagerToDoMessageBean implements Serializable {

    /**
     * Null until set; the List interface is not itself Serializable, so serializing this bean
     * works only if the list put here is a serializable implementation such as ArrayList.
     */
    private List<ToDoMessageItemBean> userMsgList;

    public List<ToDoMessageItemBean> getUserMsgList() {
        return userMsgList;
    }

    public void setUserMsgList(List<ToDoMessageItemBean> userMsgList) {
        this.userMsgList = userMsgList;
    }

    /**
     * An item keeps its payload in msgData, which is why MessageDataBean must also implement
     * Serializable; otherwise writing out an item that has a payload would throw
     * NotSerializableException.
     */
    public static class ToDoMessageItemBean implements  Serializable{

        private int msgMechanismId;
        /**
         * msgTime and createTime are plain Strings here, while the payload's createTime is a Date,
         * so moving a time between them needs formatting or parsing.
         */
        private String msgTime;
        private String msgBanner;
        private String msgHandle;
        private MessageDataBean msgData;
        private String msgDes;
        /**
         * Public, unlike every other field here, so it can be changed directly as well as through
         * setMsgHead; both routes touch the same field.
         */
        public String msgHead;
        /**
         * A primitive int, so a missing type reads as 0; this class does not list the values it
         * can take.
         */
        private int msgType;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMsgMechanismId() {
            return msgMechanismId;
        }

        public void setMsgMechanismId(int msgMechanismId) {
            this.msgMechanismId = msgMechanismId;
        }

        public String getMsgBanner() {
            return msgBanner;
        }

        public void setMsgBanner(String msgBanner) {
            this.msgBanner = msgBanner;
        }

        public String getMsgHandle() {
            return msgHandle;
        }

        public void setMsgHandle(String msgHandle) {
            this.msgHandle = msgHandle;
        }

        public String getMsgHead() {
            return msgHead;
        }

        public void setMsgHead(String msgHead) {
            this.msgHead = msgHead;
        }

        public String getMsgDes() {
            return msgDes;
        }

        public void setMsgDes(String msgDes) {
            this.msgDes = msgDes;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        /**
         * Returns the payload object itself, so changes made through it show up in this item; it
         * is null when no payload was set.
         */
        public MessageDataBean getMsgData() {
            return msgData;
        }

        public void setMsgData(MessageDataBean msgData) {
            this.msgData = msgData;
        }

    }

    /**
     * A wide, flat payload record. Many identifiers are Strings (userId, studentId, teacherId,
     * mechanismId, classId, classScheduleId, id), while others are ints (courseId, studentInfoId,
     * reservationId, signId, comId, neighborhoodReservationClassId). Use each one as typed,
     * because matching a String id against an int id needs a conversion.
     */
    public static class MessageDataBean implements Serializable{

        private String userId;
        private String userPhone;
        private String studentId;
        private String studentName;
        private int signType;
        private int leaveCourseNum;
        private int courseId;
        /**
         * The date and time fields here (courseTime, courseDate, courseDateTime,
         * courseDateYearMonTime, schooltime) are all Strings and this class never parses them, so
         * their format is whatever the supplier put in.
         */
        private String courseTime;
        private String courseDate;
        private String teacherId;
        private String mechanismId;
        private String classId;
        private String teacherName;
        private String courseDateTime;
        private String studentPhone;
        private int studentInfoId;
        private String courseDateYearMonTime;
        private String schooltime;
        private String classScheduleId;
        private String id;
        /**
         * A single String kept apart from studentId; this class does not split it into separate
         * ids.
         */
        private String studentIds;
        private int courseStatus;
        private int evaluationStatus;
        private int reservationId;
        private int signId;
        private int comId;
        private String comName;
        private String comDsc;
        /**
         * A String, not a number, so any arithmetic on it needs parsing first, and a blank or
         * malformed value fails at that point rather than here.
         */
        private String salePrice;
        private int courseType;
        private String remark;
        private Date createTime;
        private String courseName;
        private String className;
        private String mechanismName;
        /**
         * A String, unlike the int status and type fields around it, so checks on it must compare
         * text.
         */
        private String handleFlag;
        private int classStudentCount;
        private int cramType;
        /**
         * The only boxed numeric field, so it alone can be null; assigning getCountLesson() to an
         * int unboxes it and throws NullPointerException when it is null.
         */
        private Integer countLesson;
        private int courseDayNum;
        private int neighborhoodReservationClassId;

        public Integer getCountLesson() {
            return countLesson;
        }

        public void setCountLesson(Integer countLesson) {
            this.countLesson = countLesson;
        }

        public String getHandleFlag() {
            return handleFlag;
        }

        public void setHandleFlag(String handleFlag) {
            this.handleFlag = handleFlag;
        }

        public String getCourseDateYearMonTime() {
            return courseDateYearMonTime;
        }

        public void setCourseDateYearMonTime(String courseDateYearMonTime) {
            this.courseDateYearMonTime = courseDateYearMonTime;
        }

        public String getSchooltime() {
            return schooltime;
        }

        public void setSchooltime(String schooltime) {
            this.schooltime = schooltime;
        }

        public String getClassScheduleId() {
            return classScheduleId;
        }

        public void setClassScheduleId(String classScheduleId) {
            this.classScheduleId = classScheduleId;
        }

        public String getStudentIds() {
            return studentIds;
        }

        public void setStudentIds(String studentIds) {
            this.studentIds = studentIds;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public int getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(int evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }



        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public int getNeighborhoodReservationClassId() {
            return neighborhoodReservationClassId;
        }

        public void setNeighborhoodReservationClassId(int neighborhoodReservationClassId) {
            this.neighborhoodReservationClassId = neighborhoodReservationClassId;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public int getStudentInfoId() {
            return studentInfoId;
        }

        public void setStudentInfoId(int studentInfoId) {
            this.studentInfoId = studentInfoId;
        }

        /**
         * java.util.Date is mutable and this returns the stored instance, so changing the returned
         * Date also changes this payload.
         */
        public Date getCreateTime() {
            return createTime;
        }

        /**
         * Keeps the caller's Date reference, so later changes the caller makes to that Date appear
         * here as well.
         */
        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComDsc() {
            return comDsc;
        }

        public void setComDsc(String comDsc) {
            this.comDsc = comDsc;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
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

        public int getCourseDayNum() {
            return courseDayNum;
        }

        public void setCourseDayNum(int courseDayNum) {
            this.courseDayNum = courseDayNum;
        }

        public int getLeaveCourseNum() {
            return leaveCourseNum;
        }

        public void setLeaveCourseNum(int leaveCourseNum) {
            this.leaveCourseNum = leaveCourseNum;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassStudentCount() {
            return classStudentCount;
        }

        /**
         * Any int is accepted as given, including negatives; nothing here checks the count against
         * the actual students.
         */
        public void setClassStudentCount(int classStudentCount) {
            this.classStudentCount = classStudentCount;
        }
    }

}

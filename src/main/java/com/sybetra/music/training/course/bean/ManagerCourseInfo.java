/*
 * A holder whose one own field, webMechanismCourseEntity, wraps a single course record. That
 * record holds int ids and price, a String hour count, several Object-typed fields and a list of
 * teacher entries. The class extends ManagerHttpResult, so whatever that parent holds comes along
 * with it. Every member is a plain getter and setter pair, and no value is derived or checked.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

public class ManagerCourseInfo extends ManagerHttpResult implements Serializable {


    /**
     * courseAllStudentNum : null
     * courseHourNum : 33
     * courseId : 2
     * courseName :
     * courseNotInClassStudentNum : null
     * coursePrice : 10111
     * createTime : null
     * delFlag : null
     * mechanismId : 1
     * remarks : null
     * teacherNum : null
     * teacherVOList : [{"teacherId":2,"teacherName":""},{"teacherId":4,"teacherName":""}]
     * updateTime : null
     */

    private WebMechanismCourseEntityBean webMechanismCourseEntity;

    /**
     * Returns null until a course record is set, so guard before reading nested fields.
     */
    public WebMechanismCourseEntityBean getWebMechanismCourseEntity() {
        return webMechanismCourseEntity;
    }

    public void setWebMechanismCourseEntity(WebMechanismCourseEntityBean webMechanismCourseEntity) {
        this.webMechanismCourseEntity = webMechanismCourseEntity;
    }

    /**
     * One course record. courseId, coursePrice and mechanismId are ints and read 0 when unset. The
     * count, time, remarks and delFlag fields are Object and read null.
     */
    public static class WebMechanismCourseEntityBean {
        /**
         * Fields typed Object hold whatever value the filler supplies (null in the sample above),
         * so check the runtime type before casting.
         */
        private Object courseAllStudentNum;
        /**
         * courseHourNum is a String even though the sample shows the number 33, so arithmetic
         * needs an explicit parse. For example, Integer.parseInt("33") gives 33, while an empty or
         * non-numeric value throws NumberFormatException.
         */
        private String courseHourNum;
        private int courseId;
        private String courseName;
        private Object courseNotInClassStudentNum;
        /**
         * coursePrice is a plain int with no unit or scale applied here, so the sample value 10111
         * is stored and returned unchanged.
         */
        private int coursePrice;
        private Object createTime;
        private Object delFlag;
        private int mechanismId;
        private Object remarks;
        private Object teacherNum;
        private Object updateTime;
        /**
         * Starts null, so a course with no teachers may give either null or an empty list.
         */
        private List<TeacherVOListBean> teacherVOList;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseHourNum() {
            return courseHourNum;
        }

        public void setCourseHourNum(String courseHourNum) {
            this.courseHourNum = courseHourNum;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            this.coursePrice = coursePrice;
        }

        public Object getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(Object teacherNum) {
            this.teacherNum = teacherNum;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getCourseAllStudentNum() {
            return courseAllStudentNum;
        }

        public void setCourseAllStudentNum(Object courseAllStudentNum) {
            this.courseAllStudentNum = courseAllStudentNum;
        }

        public Object getCourseNotInClassStudentNum() {
            return courseNotInClassStudentNum;
        }

        public void setCourseNotInClassStudentNum(Object courseNotInClassStudentNum) {
            this.courseNotInClassStudentNum = courseNotInClassStudentNum;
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

        public List<TeacherVOListBean> getTeacherVOList() {
            return teacherVOList;
        }

        public void setTeacherVOList(List<TeacherVOListBean> teacherVOList) {
            this.teacherVOList = teacherVOList;
        }

        /**
         * One teacher on the course. teacherPrice and check are not in the sample above, and they
         * read their defaults (0 and false) until set.
         */
        public static class TeacherVOListBean {
            /**
             * teacherId : 2
             * teacherName :
             */

            private int teacherId;
            private String teacherName;
            private int teacherPrice;
            /**
             * check is a mutable boolean stored on the entry itself. Flipping it on one instance
             * is seen by every holder of the list that contains that instance.
             */
            private boolean check;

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

            public int getTeacherPrice() {
                return teacherPrice;
            }

            public void setTeacherPrice(int teacherPrice) {
                this.teacherPrice = teacherPrice;
            }


            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

/*
 * Holds a server response that wraps one class record under the JSON key "class", along with the
 * result fields inherited from ManagerHttpResult. The outer object carries only that record.
 * ClassBean carries the class's ids, names, dates, teacher slots and lesson counts, plus two
 * nested lists: ClassWeekListEntityBean rows for weekly entries and StudentIdAndNameListBean rows
 * for students. Every member is a plain field with a getter and setter. Nothing is computed,
 * validated or kept in sync between fields, so values stay exactly as the deserializer or caller
 * set them.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassModifyBean extends ManagerHttpResult implements Serializable {

    /**
     * Gson's SerializedName maps the JSON key "class" to this field, because class is a Java
     * keyword and cannot be a field name. Renaming the field is harmless, but changing the
     * annotation value breaks the mapping in both directions.
     */
    @SerializedName("class")
    private ClassBean classX;

    /**
     * Returns null when the response had no "class" key or carried JSON null there, so callers
     * must check it before reading any ClassBean field.
     */
    public ClassBean getClassX() {
        return classX;
    }

    public void setClassX(ClassBean classX) {
        this.classX = classX;
    }



    /**
     * Static nested class, so it can be created without an outer ClassModifyBean instance. When a
     * JSON key is missing, primitive fields keep 0 or false and reference fields keep null. As a
     * result, a classId of 0 cannot be told apart from an absent id.
     */
    public static class ClassBean {

        private int classId;
        private int courseId;
        private String className;
        /**
         * weekCount and countLesson are independent ints; nothing here checks that one agrees with
         * the other or with the number of rows in classWeekListEntity.
         */
        private int weekCount;
        private int countLesson;
        private String classNum;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double
         * for any number, a List or a map for arrays and objects, or null. Callers must check the
         * runtime type before casting.
         */
        private Object classWeek;
        /**
         * Begin and end dates are stored as raw strings. They are not parsed here, and nothing
         * checks that the end falls after the begin.
         */
        private String classBeginsDate;
        private String classEndDate;
        /**
         * The main teacher and the two sub-teacher slots are independent id/name pairs. An absent
         * sub teacher leaves id 0 and name null, and nothing checks that a name accompanies its
         * id.
         */
        private int teacherId;
        private String teacherName;
        private int subTeacherId1;
        private String subTeacherName1;
        private int subTeacherId2;
        private String subTeacherName2;
        /**
         * Uses the same Object typing as classWeek, so a numeric value such as 2 arrives as the
         * Double 2.0, not an Integer, and casting it to Integer throws.
         */
        private Object masterSlaveFlag;
        private Object classDuration;
        private String courseName;
        private Object weekTimeData;
        private String coursePlanFlag;
        /**
         * Held as a String even though it looks like a count, so arithmetic on it needs an
         * explicit parse that can fail on empty or non-numeric text.
         */
        private String courseHourNum;
        /**
         * Typed Object here, while the nested student rows also keep their own Object mechanismId;
         * the two are never compared or synced by this class.
         */
        private Object mechanismId;
        /**
         * Stays false when the key is absent, so false alone does not show that the server sent a
         * value.
         */
        private boolean classTimeCheck;
        /**
         * Both lists stay null, not empty, when their keys are absent. The getters return the
         * stored list itself with no copy, so edits made through a getter change this bean.
         */
        private List<ClassWeekListEntityBean> classWeekListEntity;
        private List<StudentIdAndNameListBean> studentIdAndNameList;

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

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getWeekCount() {
            return weekCount;
        }

        public void setWeekCount(int weekCount) {
            this.weekCount = weekCount;
        }

        public int getCountLesson() {
            return countLesson;
        }

        public void setCountLesson(int countLesson) {
            this.countLesson = countLesson;
        }

        public String getClassNum() {
            return classNum;
        }

        public void setClassNum(String classNum) {
            this.classNum = classNum;
        }

        public Object getClassWeek() {
            return classWeek;
        }

        public void setClassWeek(Object classWeek) {
            this.classWeek = classWeek;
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

        public int getSubTeacherId1() {
            return subTeacherId1;
        }

        public void setSubTeacherId1(int subTeacherId1) {
            this.subTeacherId1 = subTeacherId1;
        }

        public String getSubTeacherName1() {
            return subTeacherName1;
        }

        public void setSubTeacherName1(String subTeacherName1) {
            this.subTeacherName1 = subTeacherName1;
        }

        public int getSubTeacherId2() {
            return subTeacherId2;
        }

        public void setSubTeacherId2(int subTeacherId2) {
            this.subTeacherId2 = subTeacherId2;
        }

        public String getSubTeacherName2() {
            return subTeacherName2;
        }

        public void setSubTeacherName2(String subTeacherName2) {
            this.subTeacherName2 = subTeacherName2;
        }

        public Object getMasterSlaveFlag() {
            return masterSlaveFlag;
        }

        public void setMasterSlaveFlag(Object masterSlaveFlag) {
            this.masterSlaveFlag = masterSlaveFlag;
        }

        public Object getClassDuration() {
            return classDuration;
        }

        public void setClassDuration(Object classDuration) {
            this.classDuration = classDuration;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Object getWeekTimeData() {
            return weekTimeData;
        }

        public void setWeekTimeData(Object weekTimeData) {
            this.weekTimeData = weekTimeData;
        }

        public String getCoursePlanFlag() {
            return coursePlanFlag;
        }

        public void setCoursePlanFlag(String coursePlanFlag) {
            this.coursePlanFlag = coursePlanFlag;
        }

        public String getCourseHourNum() {
            return courseHourNum;
        }

        public void setCourseHourNum(String courseHourNum) {
            this.courseHourNum = courseHourNum;
        }

        public Object getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(Object mechanismId) {
            this.mechanismId = mechanismId;
        }

        public boolean isClassTimeCheck() {
            return classTimeCheck;
        }

        public void setClassTimeCheck(boolean classTimeCheck) {
            this.classTimeCheck = classTimeCheck;
        }

        public List<ClassWeekListEntityBean> getClassWeekListEntity() {
            return classWeekListEntity;
        }

        public void setClassWeekListEntity(List<ClassWeekListEntityBean> classWeekListEntity) {
            this.classWeekListEntity = classWeekListEntity;
        }

        public List<StudentIdAndNameListBean> getStudentIdAndNameList() {
            return studentIdAndNameList;
        }

        public void setStudentIdAndNameList(List<StudentIdAndNameListBean> studentIdAndNameList) {
            this.studentIdAndNameList = studentIdAndNameList;
        }

        /**
         * One weekly schedule row. Its id is an int but classId is Object, so a class id of 12
         * arrives here as the Double 12.0 while ClassBean.classId holds the int 12. Convert both
         * before comparing them.
         */
        public static class ClassWeekListEntityBean {

            private int id;
            private Object classId;
            private String week;
            private String courseDate;
            /**
             * date and dateTime are Object-typed like classId and can hold any JSON type or null;
             * only week and courseDate are guaranteed to be Strings when present.
             */
            private Object date;
            private Object dateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getClassId() {
                return classId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getCourseDate() {
                return courseDate;
            }

            public void setCourseDate(String courseDate) {
                this.courseDate = courseDate;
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
        }

        /**
         * One student row. The ids other than studentId are Object-typed, unlike the int ids in
         * ClassBean, so numeric JSON values come back as Double and must be converted before
         * matching against ClassBean.classId or courseId.
         */
        public static class StudentIdAndNameListBean {

            private int studentId;
            private String studentName;
            private Object mechanismId;
            private Object classId;
            private Object courseId;
            /**
             * A plain mutable flag with no link to any other field; it is false when the key is
             * absent, and setting it affects only this row object.
             */
            private boolean check;
            /**
             * An int count that becomes 0 when the key is absent; nothing bounds it against
             * countLesson or any other total.
             */
            private int leaveCourseNum;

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

            public Object getMechanismId() {
                return mechanismId;
            }

            public void setMechanismId(Object mechanismId) {
                this.mechanismId = mechanismId;
            }

            public Object getClassId() {
                return classId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public Object getCourseId() {
                return courseId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getLeaveCourseNum() {
                return leaveCourseNum;
            }

            public void setLeaveCourseNum(int leaveCourseNum) {
                this.leaveCourseNum = leaveCourseNum;
            }
        }
    }
}

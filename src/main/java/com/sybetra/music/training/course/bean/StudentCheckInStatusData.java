/*
 * Holds the lists returned for a course check-in screen: three lists of per-student sign-in rows,
 * all of the same nested type. The outer holder is a plain getter/setter object with no logic.
 * Each row is Parcelable, so single rows or arrays of rows can be put into an Android Bundle or
 * Intent and rebuilt on the other side. Rows round-trip through writeToParcel and the Parcel
 * constructor, which must read fields in exactly the order they are written.
 */
package com.sybetra.music.training.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程签到  数据列表
 */
public class StudentCheckInStatusData {


    /**
     * Getters return the stored list itself, not a copy, so a caller that edits it edits this
     * object; any of the three lists is null if it was never set.
     */
    private List<SignInTypeListBean> signInStudentList;
    private List<SignInTypeListBean> addSignInStudentList;

    private List<SignInTypeListBean> signInTypeList;


    public List<SignInTypeListBean> getSignInStudentList() {
        return signInStudentList;
    }

    public void setSignInStudentList(List<SignInTypeListBean> signInStudentList) {
        this.signInStudentList = signInStudentList;
    }

    public List<SignInTypeListBean> getAddSignInStudentList() {
        return addSignInStudentList;
    }

    public void setAddSignInStudentList(List<SignInTypeListBean> addSignInStudentList) {
        this.addSignInStudentList = addSignInStudentList;
    }

    public List<SignInTypeListBean> getSignInTypeList() {
        return signInTypeList;
    }

    public void setSignInTypeList(List<SignInTypeListBean> signInTypeList) {
        this.signInTypeList = signInTypeList;
    }

    /**
     * One student's check-in row. Only the fields written in writeToParcel survive a parcel round
     * trip; letters is not among them, so a rebuilt row has letters null.
     */
    public static class SignInTypeListBean implements Parcelable {
        private int studentId;
        private String studentName;
        private int signType;
        private int cramType;
        private String courseDate;
        private String courseTime;
        private String courseDateTime;
        private int courseDayNum;
        private int leaveCourseNum;
        /**
         * Boxed, so it can be absent. writeToParcel stores null as 0, so after a round trip a null
         * classId reads back as 0 and can no longer be told apart from a real 0.
         */
        private Integer classId;
        private int teacherId;
        private int userId;
        private int mechanismId;
        private int courseId;
        /**
         * Starts false on the default constructor; the Parcel constructor takes it from the stored
         * byte instead.
         */
        private boolean isChecked = false;
        private String letters;
        /**
         * Same null handling as classId: a null count is written as 0 and comes back as 0.
         */
        private Integer countLesson;

        public Integer getCountLesson() {
            return countLesson;
        }

        public void setCountLesson(Integer countLesson) {
            this.countLesson = countLesson;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public SignInTypeListBean() {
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

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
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

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.studentId);
            dest.writeString(this.studentName);
            dest.writeInt(this.signType);
            dest.writeInt(this.cramType);
            dest.writeString(this.courseDate);
            dest.writeString(this.courseTime);
            dest.writeString(this.courseDateTime);
            dest.writeInt(this.courseDayNum);
            dest.writeInt(this.leaveCourseNum);
            // Parcel has no null int, so null is flattened to 0 here; a plain writeInt(classId)
            // would throw NullPointerException on unboxing.
            dest.writeInt(this.classId != null ? this.classId : 0);
            dest.writeInt(this.teacherId);
            dest.writeInt(this.userId);
            dest.writeInt(this.mechanismId);
            dest.writeInt(this.courseId);
            // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeInt(this.countLesson != null ? this.countLesson : 0);
        }

        /**
         * Reads in the same sequence as writeToParcel. For example, a row written with studentId 5
         * and classId null comes back with studentId 5 and classId 0.
         */
        protected SignInTypeListBean(Parcel in) {
            this.studentId = in.readInt();
            this.studentName = in.readString();
            this.signType = in.readInt();
            this.cramType = in.readInt();
            this.courseDate = in.readString();
            this.courseTime = in.readString();
            this.courseDateTime = in.readString();
            this.courseDayNum = in.readInt();
            this.leaveCourseNum = in.readInt();
            // The int is autoboxed, so classId is never null after reading.
            this.classId = in.readInt();
            this.teacherId = in.readInt();
            this.userId = in.readInt();
            this.mechanismId = in.readInt();
            this.courseId = in.readInt();
            this.isChecked = in.readByte() != 0;
            this.countLesson = in.readInt();
        }

        /**
         * Android looks up this field to rebuild rows from a parcel, so it must stay public,
         * static and named CREATOR.
         */
        public static final Parcelable.Creator<SignInTypeListBean> CREATOR = new Parcelable.Creator<SignInTypeListBean>() {
            @Override
            public SignInTypeListBean createFromParcel(Parcel source) {
                return new SignInTypeListBean(source);
            }

            @Override
            public SignInTypeListBean[] newArray(int size) {
                // Only allocates the array; its slots stay null until filled.
                return new SignInTypeListBean[size];
            }
        };
    }
}

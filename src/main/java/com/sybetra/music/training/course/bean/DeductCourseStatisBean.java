/*
 * Holds sign-in results as three lists of StudentCheckInStatusData.SignInTypeListBean entries on
 * top of what it inherits from ManagerHttpResult. It also declares its own nested
 * SignInTypeListBean, which can be sent through an Android Parcel. The lists use the type from
 * StudentCheckInStatusData, not the nested one declared here, so nested instances cannot be added
 * to them. The nested class flattens and rebuilds its fields in one fixed order: writeToParcel
 * writes them, the Parcel constructor reads them back in the same sequence, and CREATOR is what
 * Android calls to run that constructor.
 */
package com.sybetra.music.training.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class DeductCourseStatisBean extends ManagerHttpResult {


    /**
     * The three lists are separate references with no link between them: nothing stops one student
     * appearing in more than one list, and each list is null until set.
     */
    private List<StudentCheckInStatusData.SignInTypeListBean> signInStudentList;
    private List<StudentCheckInStatusData.SignInTypeListBean> addSignInStudentList;
    private List<StudentCheckInStatusData.SignInTypeListBean> signInTypeList;

    public List<StudentCheckInStatusData.SignInTypeListBean> getSignInStudentList() {
        return signInStudentList;
    }

    public void setSignInStudentList(List<StudentCheckInStatusData.SignInTypeListBean> signInStudentList) {
        this.signInStudentList = signInStudentList;
    }

    public List<StudentCheckInStatusData.SignInTypeListBean> getAddSignInStudentList() {
        return addSignInStudentList;
    }

    public void setAddSignInStudentList(List<StudentCheckInStatusData.SignInTypeListBean> addSignInStudentList) {
        this.addSignInStudentList = addSignInStudentList;
    }

    public List<StudentCheckInStatusData.SignInTypeListBean> getSignInTypeList() {
        return signInTypeList;
    }

    public void setSignInTypeList(List<StudentCheckInStatusData.SignInTypeListBean> signInTypeList) {
        this.signInTypeList = signInTypeList;
    }


    /**
     * Same simple name as the type the lists above hold, but a distinct class. It is Parcelable
     * rather than Serializable, so it travels in Android Parcels and Bundles rather than through
     * Java serialization.
     */
    public static class SignInTypeListBean implements Parcelable {

        private String letters;
        private int studentId;
        private String studentName;
        private int signType;
        private int cramType;
        private String courseDate;
        private String courseTime;
        private String courseDateTime;
        private int courseDayNum;
        private int leaveCourseNum;
        private int classId;
        private int teacherId;
        private int userId;
        private int mechanismId;
        private int courseId;
        /**
         * Starts false for beans made with the no-arg constructor; the Parcel constructor
         * overwrites it with the stored byte.
         */
        private boolean isChecked = false;

        /**
         * Leaves every int at 0 and every String at null until setters run.
         */
        public SignInTypeListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. The ints, strings and final byte must
         * line up one to one, so inserting, removing or reordering a field in one method without
         * the other shifts every later value into the wrong field.
         */
        protected SignInTypeListBean(Parcel in) {
            studentId = in.readInt();
            studentName = in.readString();
            signType = in.readInt();
            cramType = in.readInt();
            courseDate = in.readString();
            courseTime = in.readString();
            courseDateTime = in.readString();
            courseDayNum = in.readInt();
            leaveCourseNum = in.readInt();
            classId = in.readInt();
            teacherId = in.readInt();
            userId = in.readInt();
            mechanismId = in.readInt();
            courseId = in.readInt();
            // The flag travels as one byte: true is written as 1 and read back as 1 != 0, giving
            // true, while false goes from 0 to false.
            isChecked = in.readByte() != 0;
        }

        /**
         * Android looks up this public static final field to unparcel the class; createFromParcel
         * delegates to the Parcel constructor.
         */
        public static final Creator<SignInTypeListBean> CREATOR = new Creator<SignInTypeListBean>() {
            @Override
            public SignInTypeListBean createFromParcel(Parcel in) {
                return new SignInTypeListBean(in);
            }

            @Override
            public SignInTypeListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new SignInTypeListBean[size];
            }
        };

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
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


        @Override
        public int describeContents() {
            // A 0 here means the flattened form contains no file descriptors, which holds because
            // only ints, strings and a byte are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the contract with the Parcel constructor: 15 values are written,
            // and any change here needs the same change there.
            dest.writeInt(studentId);
            dest.writeString(studentName);
            dest.writeInt(signType);
            dest.writeInt(cramType);
            dest.writeString(courseDate);
            dest.writeString(courseTime);
            dest.writeString(courseDateTime);
            dest.writeInt(courseDayNum);
            dest.writeInt(leaveCourseNum);
            dest.writeInt(classId);
            dest.writeInt(teacherId);
            dest.writeInt(userId);
            dest.writeInt(mechanismId);
            dest.writeInt(courseId);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }
    }
}

/*
 * Models the reply of a paged teacher listing. The outer object adds two int counters and a page
 * to the status code and message it inherits from ManagerHttpResult. The page carries paging
 * totals and a list of teacher rows, and each row carries a list of course and price entries. The
 * sample JSON in the comments shows the nesting the getters follow: reply, then page, then list of
 * ManagermentBean, then teacherCourseList of TeacherCourseBean. The rows and course entries
 * implement Serializable, but the outer reply and PageBean do not.
 */
package com.sybetra.music.training.teachermanager.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：查询全部管理
 */
public class TeacherManagermentBean extends ManagerHttpResult {


    /**
     * mechanOthList : 0
     * mechanStuList : 0
     * page : {"totalCount":1,"pageSize":3,"totalPage":1,"currPage":1,"list":[{"teacherFlag":0,"onlineFlag":null,"userId":2,"appShowFlag":1,"teacherId":2,"appTeacherInfoId":null,"teacherName":"老师c","mechanismId":1,"teacherPhone":"10000000000","courseId":1,"courseName":"小提琴","teacherPrice":2000,"teacherCourseId":5,"teacherInfoDetailsId":null,"teacherQualifications":null,"teacherHonor":null,"teacherCommend":null,"teacherHeadUrl":"http://head.example","tcflag":null,"mcflag":null,"mechanStuList":null,"mechanOthList":null,"teacherCourseList":[{"courseId":1,"courseName":"小提琴","teacherPrice":2000}]}]}
     */

    private int mechanOthList;
    /**
     * Like mechanOthList above, this is an int that reads 0 until set, as in the sample where both
     * are 0. ManagermentBean has fields with the same two names typed Object, so values cannot
     * move between the two levels without a conversion.
     */
    private int mechanStuList;
    /**
     * page is null until set, so callers must check it before calling getPage().getList().
     */
    private PageBean page;

    public int getMechanOthList() {
        return mechanOthList;
    }

    public void setMechanOthList(int mechanOthList) {
        this.mechanOthList = mechanOthList;
    }

    public int getMechanStuList() {
        return mechanStuList;
    }

    public void setMechanStuList(int mechanStuList) {
        this.mechanStuList = mechanStuList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Stores the paging numbers exactly as given. Nothing here derives totalPage from totalCount
     * and pageSize, or checks that currPage lies between 1 and totalPage. In the sample,
     * totalCount 1, pageSize 3, totalPage 1 and currPage 1 are all stored as received.
     */
    public static class PageBean {
        /**
         * totalCount : 1
         * pageSize : 3
         * totalPage : 1
         * currPage : 1
         * list : [{"teacherFlag":0,"onlineFlag":null,"userId":2,"appShowFlag":1,"teacherId":2,"appTeacherInfoId":null,"teacherName":"老师c","mechanismId":1,"teacherPhone":"10000000000","courseId":1,"courseName":"小提琴","teacherPrice":2000,"teacherCourseId":5,"teacherInfoDetailsId":null,"teacherQualifications":null,"teacherHonor":null,"teacherCommend":null,"teacherHeadUrl":"http://head.example","tcflag":null,"mcflag":null,"mechanStuList":null,"mechanOthList":null,"teacherCourseList":[{"courseId":1,"courseName":"小提琴","teacherPrice":2000}]}]
         */

        private int totalCount;
        private int pageSize;
        private int totalPage;
        private int currPage;
        /**
         * list stays null until set. The setter keeps the caller's list instance rather than a
         * copy, so changes made to it later are seen through getList.
         */
        private List<ManagermentBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public List<ManagermentBean> getList() {
            return list;
        }

        public void setList(List<ManagermentBean> list) {
            this.list = list;
        }
    }

    /**
     * One teacher row, mixing int, String and Object fields. Because it is Serializable, Java
     * serialization only succeeds if the values held in its Object fields and the list instance in
     * teacherCourseList are serializable too; TeacherCourseBean is.
     */
    public static class ManagermentBean implements Serializable{
        /**
         * teacherFlag : 0
         * onlineFlag : null
         * userId : 2
         * appShowFlag : 1
         * teacherId : 2
         * appTeacherInfoId : null
         * teacherName : 老师c
         * mechanismId : 1
         * teacherPhone : 10000000000
         * courseId : 1
         * courseName : 小提琴
         * teacherPrice : 2000
         * teacherCourseId : 5
         * teacherInfoDetailsId : null
         * teacherQualifications : null
         * teacherHonor : null
         * teacherCommend : null
         * teacherHeadUrl : http://head.example
         * tcflag : null
         * mcflag : null
         * mechanStuList : null
         * mechanOthList : null
         * teacherCourseList : [{"courseId":1,"courseName":"小提琴","teacherPrice":2000}]
         */

        private int teacherFlag;
        /**
         * onlineFlag, tcflag and mcflag are primitive ints, so they read 0 whenever they have not
         * been set, even though the sample shows null for all three.
         */
        private int onlineFlag;
        private int userId;
        private int appShowFlag;
        private int teacherId;
        /**
         * The Object-typed fields here and below (appTeacherInfoId, teacherInfoDetailsId,
         * teacherQualifications, teacherHonor, teacherCommend, mechanStuList, mechanOthList) are
         * all null in the sample. Code that reads them must check for null and cast to whatever
         * type was actually stored.
         */
        private Object appTeacherInfoId;
        private String teacherName;
        private int mechanismId;
        private String teacherPhone;
        private int courseId;
        private String courseName;
        /**
         * teacherPrice is held as a plain int, 2000 in the sample, with no scaling or unit applied
         * here. In the sample, the row-level courseId, courseName and teacherPrice repeat the
         * values of the single teacherCourseList entry (course 1 at 2000).
         */
        private int teacherPrice;
        /**
         * teacherCourseId and courseId hold different values in the sample (5 and 1), so one
         * cannot stand in for the other.
         */
        private int teacherCourseId;
        private Object teacherInfoDetailsId;
        private Object teacherQualifications;
        private Object teacherHonor;
        private Object teacherCommend;
        /**
         * Stored as a plain string with no format check; callers loading it must cope with null or
         * malformed values.
         */
        private String teacherHeadUrl;
        private int tcflag;
        private int mcflag;
        private Object mechanStuList;
        private Object mechanOthList;
        /**
         * A row can list several course entries, while its own courseId, courseName and
         * teacherPrice hold only one set of values. The field is null until set, and the setter
         * keeps the given list instance.
         */
        private List<TeacherCourseBean> teacherCourseList;

        public int getTeacherFlag() {
            return teacherFlag;
        }

        public void setTeacherFlag(int teacherFlag) {
            this.teacherFlag = teacherFlag;
        }

        public int getOnlineFlag() {
            return onlineFlag;
        }

        public void setOnlineFlag(int onlineFlag) {
            this.onlineFlag = onlineFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAppShowFlag() {
            return appShowFlag;
        }

        public void setAppShowFlag(int appShowFlag) {
            this.appShowFlag = appShowFlag;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public Object getAppTeacherInfoId() {
            return appTeacherInfoId;
        }

        public void setAppTeacherInfoId(Object appTeacherInfoId) {
            this.appTeacherInfoId = appTeacherInfoId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
            this.teacherPhone = teacherPhone;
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

        public int getTeacherPrice() {
            return teacherPrice;
        }

        public void setTeacherPrice(int teacherPrice) {
            this.teacherPrice = teacherPrice;
        }

        public int getTeacherCourseId() {
            return teacherCourseId;
        }

        public void setTeacherCourseId(int teacherCourseId) {
            this.teacherCourseId = teacherCourseId;
        }

        public Object getTeacherInfoDetailsId() {
            return teacherInfoDetailsId;
        }

        public void setTeacherInfoDetailsId(Object teacherInfoDetailsId) {
            this.teacherInfoDetailsId = teacherInfoDetailsId;
        }

        public Object getTeacherQualifications() {
            return teacherQualifications;
        }

        public void setTeacherQualifications(Object teacherQualifications) {
            this.teacherQualifications = teacherQualifications;
        }

        public Object getTeacherHonor() {
            return teacherHonor;
        }

        public void setTeacherHonor(Object teacherHonor) {
            this.teacherHonor = teacherHonor;
        }

        public Object getTeacherCommend() {
            return teacherCommend;
        }

        public void setTeacherCommend(Object teacherCommend) {
            this.teacherCommend = teacherCommend;
        }

        public String getTeacherHeadUrl() {
            return teacherHeadUrl;
        }

        public void setTeacherHeadUrl(String teacherHeadUrl) {
            this.teacherHeadUrl = teacherHeadUrl;
        }

        public int getTcflag() {
            return tcflag;
        }

        public void setTcflag(int tcflag) {
            this.tcflag = tcflag;
        }

        public int getMcflag() {
            return mcflag;
        }

        public void setMcflag(int mcflag) {
            this.mcflag = mcflag;
        }

        public Object getMechanStuList() {
            return mechanStuList;
        }

        public void setMechanStuList(Object mechanStuList) {
            this.mechanStuList = mechanStuList;
        }

        public Object getMechanOthList() {
            return mechanOthList;
        }

        public void setMechanOthList(Object mechanOthList) {
            this.mechanOthList = mechanOthList;
        }

        public List<TeacherCourseBean> getTeacherCourseList() {
            return teacherCourseList;
        }

        public void setTeacherCourseList(List<TeacherCourseBean> teacherCourseList) {
            this.teacherCourseList = teacherCourseList;
        }


    }

    /**
     * One course-and-price pair. It implements Serializable so that a ManagermentBean holding a
     * list of these entries can be serialized as a whole.
     */
    public static class TeacherCourseBean implements Serializable{
        /**
         * courseId : 1
         * courseName : 小提琴
         * teacherPrice : 2000
         */

        private int courseId;
        private String courseName;
        private int teacherPrice;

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

        public int getTeacherPrice() {
            return teacherPrice;
        }

        public void setTeacherPrice(int teacherPrice) {
            this.teacherPrice = teacherPrice;
        }
    }
}

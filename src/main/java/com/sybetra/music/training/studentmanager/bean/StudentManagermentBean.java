/*
 * Response model for an organisation's paged student list. The page holds the list, and each
 * ListBean is one student with single-course fields plus a studentCourseList of course entries.
 * The rows and their course entries are Serializable so they can be passed on. The course entry
 * type is also the base that both student request beans extend.
 */
package com.sybetra.music.training.studentmanager.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 学员管理: 机构学生分页列表
 */
public class StudentManagermentBean extends ManagerHttpResult {

    private PageBean page;

    /**
     * Null when the response has no page object.
     */
    public PageBean getPage() {
        return page;
    }

    /**
     * PageBean itself is not Serializable; only the rows inside it are.
     */
    public static class PageBean {

        private List<ListBean> list;

        /**
         * Returned as held, without copying, and null when absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a row can be handed to the next screen in an intent.
         */
        public static class ListBean implements Serializable {

            private int studentId;
            private int mechanismId;
            private String studentName;
            private String studentPhone;
            private int courseId;
            private String courseName;
            /**
             * classId and classNum are Integer, so they stay null when missing, unlike the int ids
             * that read 0.
             */
            private Integer classId;
            private String className;
            private Integer classNum;
            private String studentCourseClassName;
            /**
             * A ListBean can travel in an intent only because these elements are Serializable too.
             */
            private List<StudentCourseListBean> studentCourseList;

            public int getStudentId() {
                return studentId;
            }

            public int getMechanismId() {
                return mechanismId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public Integer getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public Integer getClassNum() {
                return classNum;
            }

            public String getStudentCourseClassName() {
                return studentCourseClassName;
            }

            public List<StudentCourseListBean> getStudentCourseList() {
                return studentCourseList;
            }

            /**
             * classId is null while a course has no class yet; leaveCourseNum comes only from
             * the server, so a request built from this bean leaves it out.
             */
            public static class StudentCourseListBean implements Serializable {

                private int courseId;
                private String courseName;
                private Integer classId;
                private String className;
                private Integer leaveCourseNum;

                public int getCourseId() {
                    return courseId;
                }

                /**
                 * Setters exist so request code can fill course entries for StudentAddCourseBean
                 * and UpdateStudentBean, whose entry types inherit them.
                 */
                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public Integer getClassId() {
                    return classId;
                }

                public void setClassId(Integer classId) {
                    this.classId = classId;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public Integer getLeaveCourseNum() {
                    return leaveCourseNum;
                }
            }
        }
    }
}

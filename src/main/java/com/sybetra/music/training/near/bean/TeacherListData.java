/*
 * Holds an organisation's teachers. Each one has a name, an avatar URL and a checked flag, all
 * read-only.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 机构的老师列表
 */
public class TeacherListData {

    private List<MechanismTeacherListBean> mechanismTeacherList;

    public List<MechanismTeacherListBean> getMechanismTeacherList() {
        return mechanismTeacherList;
    }

    /**
     * TeacherDetailDialog reads one of these entries, using its name and avatar.
     */
    public static class MechanismTeacherListBean {
        private String teacherName;
        private String teacherAvatar;
        private boolean checked;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public boolean getChecked() {
            return checked;
        }
    }
}

/*
 * Lists the organizations the user belongs to, each with an integer id and a name. Each entry's
 * toString returns only the name, and returns null when the name is missing.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

/**
 * 用户所属的机构列表.
 */
public class OrganizationBean {

    private List<MlistBean> mlist;

    public List<MlistBean> getMlist() {
        return mlist;
    }

    public static class MlistBean {
        private int mechanism_id;
        private String mechanism_name;

        public int getMechanism_id() {
            return mechanism_id;
        }

        public String getMechanism_name() {
            return mechanism_name;
        }

        /**
         * 选择器中显示机构名
         */
        @Override
        public String toString() {
            return mechanism_name;
        }
    }
}

/*
 * Holds one selection flag for a student in a sign-in list. It starts false.
 */
package com.sybetra.music.training.login.bean;

/**
 * 签到列表中一名学生的选中状态
 */
public class SigninSelectStudent {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds one user's deduct-lesson settings for a mechanism: user and mechanism ids, several untyped
 * name and role fields, and a nested block of four integer settings. Unlike the other beans here
 * it does not extend ManagerHttpResult, so it carries no inherited result fields and is read as a
 * plain object.
 */
package com.sybetra.music.training.homepage.bean;

public class ManagerDecutionCoursePermissionBean {

    private int userId;
    /**
     * userName, roleId, roleName and mechanismName are typed Object, so they hold whatever untyped
     * value was set and need a check before display.
     */
    private Object userName;
    private int mechanismId;
    private Object roleId;
    private Object roleName;
    private Object mechanismName;
    /**
     * Null until set, so reading the nested settings needs a null check first.
     */
    private WebDeductLessonsEntityBean webDeductLessonsEntity;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object roleId) {
        this.roleId = roleId;
    }

    public Object getRoleName() {
        return roleName;
    }

    public void setRoleName(Object roleName) {
        this.roleName = roleName;
    }

    public Object getMechanismName() {
        return mechanismName;
    }

    public void setMechanismName(Object mechanismName) {
        this.mechanismName = mechanismName;
    }

    public WebDeductLessonsEntityBean getWebDeductLessonsEntity() {
        return webDeductLessonsEntity;
    }

    public void setWebDeductLessonsEntity(WebDeductLessonsEntityBean webDeductLessonsEntity) {
        this.webDeductLessonsEntity = webDeductLessonsEntity;
    }

    /**
     * Four int settings that read as 0 when absent; the class attaches no unit to
     * autoDeductDelayTime and range-checks none of them.
     */
    public static class WebDeductLessonsEntityBean {

        /**
         * autoDeduct is an int rather than a boolean, so callers compare it against specific
         * values rather than testing it directly.
         */
        private int autoDeduct;
        private int autoDeductDelayTime;
        private int operateDeductAuthorization;
        private int teacherDeductAuthorization;

        public int getAutoDeduct() {
            return autoDeduct;
        }

        public void setAutoDeduct(int autoDeduct) {
            this.autoDeduct = autoDeduct;
        }

        public int getAutoDeductDelayTime() {
            return autoDeductDelayTime;
        }

        public void setAutoDeductDelayTime(int autoDeductDelayTime) {
            this.autoDeductDelayTime = autoDeductDelayTime;
        }

        public int getOperateDeductAuthorization() {
            return operateDeductAuthorization;
        }

        public void setOperateDeductAuthorization(int operateDeductAuthorization) {
            this.operateDeductAuthorization = operateDeductAuthorization;
        }

        public int getTeacherDeductAuthorization() {
            return teacherDeductAuthorization;
        }

        public void setTeacherDeductAuthorization(int teacherDeductAuthorization) {
            this.teacherDeductAuthorization = teacherDeductAuthorization;
        }
    }
}

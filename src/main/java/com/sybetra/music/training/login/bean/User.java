/*
 * Account data returned by login and read back through UserUtils, plus the local selection of
 * institution. The identity string decides whether the manager list or the teacher list is used.
 * setSelectOrganizePosition takes the entry at the given position and copies its mechanismId into
 * selectMechanismId, which screens such as the weekly statistics page read. Several fields,
 * including the tokens and both institution lists, have getters but no setters in this class.
 */
package com.sybetra.music.training.login.bean;

import java.util.List;

/**
 * 登录用户: 登录接口返回的账号信息 (userDetailMessage 为账号详情), 以及本地选中的机构/身份.
 */
public class User {

    private String id;
    private String identity;
    private String name;
    private String nickName;
    private String login_name;
    private String phone;
    private String headimg;
    private String openId;
    private String type;
    private String mid;
    private String mname;
    private String ssltoken;
    private String token;
    private String netEasyName;
    private String netEasyToken;
    private String managerId;
    private String managerName;
    private String teacherUserId;
    /**
     * Derived, not chosen directly. Only setSelectOrganizePosition updates it, from the list of
     * the current identity, and it starts at 0.
     */
    private int selectMechanismId;
    private int selectOrganizePosition;
    /**
     * A long, while the other selection fields are ints. It has no setter here.
     */
    private long selectTeacherId;
    /**
     * Boxed, so it can be null as well as true or false. Both getBindPhone and isBindPhone return
     * it boxed, and unboxing a null in a boolean test throws NullPointerException.
     */
    private Boolean bindPhone;
    private boolean multipleFlag;
    private String havePeiLianPermission;
    /**
     * The same User class reused for the account details, so any field not filled for the details
     * stays null or zero.
     */
    private User userDetailMessage;
    private List<MechanismInfoListBean> managerMechanismInfoList;
    /**
     * Used by setSelectOrganizePosition for every identity except "manager".
     */
    private List<MechanismInfoListBean> teacherMechanismInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getSsltoken() {
        return ssltoken;
    }

    public String getToken() {
        return token;
    }

    public String getNetEasyName() {
        return netEasyName;
    }

    public String getNetEasyToken() {
        return netEasyToken;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getTeacherUserId() {
        return teacherUserId;
    }

    public int getSelectMechanismId() {
        return selectMechanismId;
    }

    public int getSelectOrganizePosition() {
        return selectOrganizePosition;
    }

    /** Selects an institution of the current identity's list: the one every screen then works on. */
    public void setSelectOrganizePosition(int selectOrganizePosition) {
        // The position is stored even when it is out of range or the list is missing. In that case
        // selectMechanismId keeps its previous value, and the two no longer match.
        this.selectOrganizePosition = selectOrganizePosition;
        // Any identity other than exactly "manager", including null, selects the teacher list.
        List<MechanismInfoListBean> list = "manager".equals(identity) ? managerMechanismInfoList : teacherMechanismInfoList;
        // Example: identity "manager" with institution ids 5, 8 and 9. Position 1 sets
        // selectMechanismId to 8, while position 3 changes only the stored position. A negative
        // position reaches list.get and throws IndexOutOfBoundsException.
        if (list != null && selectOrganizePosition < list.size()) selectMechanismId = list.get(selectOrganizePosition).getMechanismId();
    }

    public long getSelectTeacherId() {
        return selectTeacherId;
    }

    public void setBindPhone(Boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public User getUserDetailMessage() {
        return userDetailMessage;
    }

    public List<MechanismInfoListBean> getManagerMechanismInfoList() {
        return managerMechanismInfoList;
    }

    public List<MechanismInfoListBean> getTeacherMechanismInfoList() {
        return teacherMechanismInfoList;
    }

    public Boolean getBindPhone() {
        return bindPhone;
    }

    /**
     * Returns the same boxed value as getBindPhone.
     */
    public Boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isMultipleFlag() {
        return multipleFlag;
    }

    /**
     * Despite the "is" prefix, this returns the raw String value, not a boolean.
     */
    public String isHavePeiLianPermission() {
        return havePeiLianPermission;
    }

    /**
     * 用户所属机构
     */
    public static class MechanismInfoListBean {
        private int mechanismId;
        private String mechanismName;
        private String mechanismAddress;
        private String userName;
        private String sysUserId;

        public int getMechanismId() {
            return mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getMechanismAddress() {
            return mechanismAddress;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSysUserId() {
            return sysUserId;
        }
    }
}

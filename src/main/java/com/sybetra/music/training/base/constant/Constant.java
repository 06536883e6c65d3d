/*
 * Shared string keys, role names, completion flags, weekday labels and a permission request code,
 * plus enums that pair login user types and bottom-navigation tabs with the values compared
 * elsewhere. Every member is static and final, so the class only groups values and holds no state.
 */
package com.sybetra.music.training.base.constant;

/**
 * 常量
 */
public class Constant {
    public static final String REGISTER_STRING = "register";
    public static final String LOGIN_STRING = "login";

    public static final String TEACHER_STRING = "teacher";
    public static final String STUDENT_STRING = "student";

    public static final String MANAGER_STRING = "manager";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_ACCOUNT = "appAccount";


    public static final String PRACTICE_ID = "practice_id";
    /**
     * Completion flags are the strings "0" to "3", so they must be compared with equals against
     * string data, not against ints.
     */
    public static final String COMPLETE_FLAG_0 = "0";
    public static final String COMPLETE_FLAG_1 = "1";
    public static final String COMPLETE_FLAG_2 = "2";
    public static final String COMPLETE_FLAG_3 = "3";

    /**
     * TYPE_REGISTER and TYPE_CHOOSE are key names, and each is paired with the int options 0 and 1
     * that go under that key.
     */
    public static final String TYPE_REGISTER="registerType";
    public static final int TYPE_REGISTER_0 =0;
    public static final int TYPE_REGISTER_1=1;

    public static final String TYPE_CHOOSE="typeChoose";
    public static final int TYPE_CHOOSE_0 =0;
    public static final int TYPE_CHOOSE_1=1;

    public static final String KEY_ROOM_ID="roomId";
    public static final String KEY_ACCOUNT_ID="accountId";
    public static final String KEY_USER_ACCOUNT="account";
    public static final String KEY_TYPE_STRING="typeString";
    public static final String KEY_RECEIVED_CALL="call";
    public static final String KEY_ACCOUNTS="accounts";

    public static final String STUDENTS_ID_MAP="studentsIdMap";
    public static final String STUDENTS_NAME_MAP="studentsNameMap";
    public static final String KEY_NAME_LIST="name";

    /**
     * These hold the same text as MANAGER_STRING, TEACHER_STRING and STUDENT_STRING, so values
     * from either group compare equal.
     */
    public static final String MANAGER="manager";
    public static final String TEACHER="teacher";
    public static final String STUDENT="student";


    public static final String MONDAY = "周一";
    public static final String TUESDAY = "周二";
    public static final String WEDNESDAY = "周三";
    public static final String THURSDAY = "周四";
    public static final String FRIDAY = "周五";
    public static final String SATURDAY = "周六";
    public static final String SUNDAY = "周日";


    // 登录用户类型
    public enum UserType {
        /**
         * User types carry the codes "1" and "2", not the "teacher" and "student" strings above,
         * and getValue returns that code.
         */
        TEACHER("1"),
        STUDENT("2");

        private String value;

        UserType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    //-----------底部导航按钮类型------------

    public enum ManagerAppModel {
        /**
         * Each tab's value equals its position in the list, from HOMEH 0 to ME 4, so a tab
         * inserted mid-list needs the later values shifted to keep that match.
         */
        HOMEH(0),
        COURSE(1), // 课程
        ADD(2), // 添加
        APPLICATION(3), // 我的应用
        ME(4); // 个人中心

        private int value;

        ManagerAppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The teacher bar has only three tabs, so ME is 2 here but 4 for managers and 3 in AppModel,
     * and a value only makes sense with its own enum.
     */
    public enum TeacherAppModel {
        HOMEH(0),
        COURSE(1), // 课程
        ME(2); // 个人中心

        private int value;

        TeacherAppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AppModel {
        HOMEH(0), // 首页
        COURSE(1), // 课程
        APPLICATION(2), // 我的应用
        ME(3); // 个人中心

        private int value;

        AppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // WebView
    public static final String WEBVIEW_FIND_TITLE = "webView_title";
    /**
     * Key names for a web view's title, URL, id and share state.
     */
    public static final String WEBVIEW_FIND_URL ="webView_url";
    public static final String WEBVIEW_FIND_ID = "find_id";
    public static final String WEBVIEW_SHARE_STATE="webView_share_state";

    // 动态权限申请的请求码
    public static final int BASIC_PERMISSION_REQUEST_CODE = 1000;
}

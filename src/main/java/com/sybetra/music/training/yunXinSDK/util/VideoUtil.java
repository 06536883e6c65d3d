/*
 * Starts the video classroom for a teacher or a student, and logs the current user in to the
 * NetEase IM service. A teacher first asks RoomManager to create the room and joins only from the
 * creation callbacks. A student joins an existing room directly. Both joins go through
 * RoomManager.joinRoom2 with a boolean flag and a role string. initNet picks login credentials by
 * the stored user's identity.
 */
package com.sybetra.music.training.yunXinSDK.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.LoginAccount;
import com.sybetra.music.training.yunXinSDK.RoomManager;

import java.util.ArrayList;
import java.util.Map;

public class VideoUtil {
    /**
     * Values for startVideo's type parameter; any other number makes startVideo do nothing.
     */
    public static final int TEACHER = 1;
    public static final int STUDENT = 2;
    private static final String TAG = "=== VideoUtil ===";

    /**
     * Sent as the extra message with every room creation; nothing in this class changes it.
     */
    private static String extraMessage = "extraMessage";
    /**
     * @param type          身份类型
     * @param teacherAccount 老师账号
     * @param roomName      房间名
     */
    public static void startVideo(Context context, int type, String account, String teacherAccount, ArrayList<Map> studentsNameList, ArrayList<Map> studentsIDList, String roomName) {
        // For a teacher, no join happens right after roomCreate is called; it waits for a
        // callback. Teacher and student joins differ only in the false/true flag and the
        // "teacher"/"student" role string.
        if (type == TEACHER) {
            RoomManager.getInstance().roomCreate(roomName, extraMessage, new RoomCreate() {
                @Override
                public void createOK() {
                    //房间创建成功后跳转
                    RoomManager.getInstance().joinRoom2(context, false, roomName, account, teacherAccount, studentsNameList, studentsIDList,"teacher");
                }

                @Override
                public void createErr(int errcode) {
                    // Error code 417 still lets the teacher join. Any other code, or
                    // createException, leaves the teacher outside and shows a failure toast.
                    if (errcode == 417) {
                        RoomManager.getInstance().joinRoom2(context, false, roomName, account, teacherAccount, studentsNameList, studentsIDList,"teacher");
                    } else {
                        Log.d(TAG, "roomCreate failed, code " + errcode);
                        Toast.makeText(context, "房间创建失败(" + errcode + ")", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void createException() {
                    Log.d("====》", "roomCreate房间创建异常");
                    Toast.makeText(context, "房间创建失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type == STUDENT) {
            // Students never create rooms; a null room name shows the
            // course_dialog_message_teacher_not_into toast instead of joining.
            if (roomName!=null) {
                RoomManager.getInstance().joinRoom2(context, true, roomName, account, teacherAccount, studentsNameList, studentsIDList,"student");
            }else {
                Toast.makeText(context, context.getString(R.string.course_dialog_message_teacher_not_into),Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Managers get no login. Teachers log in with their NetEase name and token, and students with
     * their app login name and app token. Any other identity gets no login, but every non-manager
     * still stores appAccount whenever netEasyName is non-null.
     */
    public static void initNet(Context context) {
        User user = UserUtils.getUser(context);
        String identity = user.getIdentity();
        if (!"manager".equals(identity)) {
            String loginName = user.getLogin_name();
            String loginPwd = user.getToken();
            String netEasyName = user.getNetEasyName();
            String netEasyToken = user.getNetEasyToken();
            if ("teacher".equals(identity)) {
                LoginAccount.getInstance().doLogin(netEasyName, netEasyToken, "YOUR_NIM_APP_KEY");
            } else if ("student".equals(identity)) {
                LoginAccount.getInstance().doLogin(loginName, loginPwd, "YOUR_NIM_APP_KEY");
            }
            if (netEasyName != null) {
                SharedPreferencesUtils.setParam(context,"appAccount", netEasyName);
            }

        }

    }

    /**
     * Callbacks startVideo hands to RoomManager.roomCreate: createOK on success, createErr with an
     * error code, or createException.
     */
    public interface RoomCreate {
        void createOK();

        void createErr(int errcode);

        void createException();

    }

}

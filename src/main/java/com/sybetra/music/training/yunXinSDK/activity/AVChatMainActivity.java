/*
 * Runs one video class room on the NIM AVChat SDK, either as the calling teacher or as the called
 * student, as chosen by the "call" extra. startActivity packs the room and student lists into the
 * intent and clears the static needFinish flag. initFieldBeforeMethods reads the extras, initViews
 * picks the teacher or student layout and asks for permissions, and only a granted request reaches
 * initEngine, which registers the state observer and joins the room. That observer's join, leave,
 * call-established and network callbacks decide which account is bound to which surface, while
 * audio rights travel as custom notifications through MsgHelper and come back through
 * EXCharRoomMemberCache. Teardown goes through clearChatRoom and hangup, with destroyRTC keeping
 * hangup's engine shutdown to one run.
 */
package com.sybetra.music.training.yunXinSDK.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.GlobalInfo;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.course.CourseInfo;
import com.sybetra.music.training.databinding.AvchatMainBinding;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.help.ChatRoomMemberCache;
import com.sybetra.music.training.yunXinSDK.help.MeetingOptCommand;
import com.sybetra.music.training.yunXinSDK.help.MsgHelper;
import com.sybetra.music.training.yunXinSDK.observer.SimpleAVChatStateObserver;
import com.sybetra.music.training.yunXinSDK.permission.CustomPermission;
import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionDenied;
import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionGranted;
import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatNetDetectCallback;
import com.netease.nimlib.sdk.avchat.AVChatNetDetector;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSManager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 音视频通话界面
 */
public class AVChatMainActivity extends BaseActivity<AvchatMainBinding, AVChatMainContract.View, AVChatMainPresenter> implements AVChatMainContract.View, View.OnClickListener {

    private String TAG = "AVChatMainActivity";

    // 基本权限管理
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * The renderers are created lazily and moved between containers by addIntoVideoLayout. On the
     * student side large_surface gets this device's local preview and small_surface the teacher's
     * remote video. onMasterJoin instead binds the local preview into small_surface.
     */
    private AVChatSurfaceViewRenderer small_surface;//老师画面小视图
    private AVChatSurfaceViewRenderer large_surface;//老师画面大视图
    private AVChatSurfaceViewRenderer student_surface0;//学生主画面
    private AVChatSurfaceViewRenderer student_surface1;//学生画面
    private AVChatSurfaceViewRenderer student_surface2;//学生画面
    private AVChatSurfaceViewRenderer student_surface3;//学生画面
    private AVChatSurfaceViewRenderer student_surface4;//学生画面
    /**
     * isCreator comes from the logged-in user's identity being "teacher". receivedCall comes from
     * the intent and picks the layout in initViews and the branch in onAVChatUserJoined, so the
     * two flags are set independently.
     */
    private boolean isCreator;//是否是老师
    private boolean receivedCall;//是否是被叫
    private String roomName, accountId, teacherAccount;//teacherAccount老师云信account
    /**
     * Holds the SDK chat id as text and stays null until a joinRoom2 call succeeds. The camera
     * toggle checks it before sending a control command, because Long.valueOf needs a number.
     */
    private String chatId;//当前音视频id
    /**
     * The student view's click listener swaps these two after switchRender has rebound the
     * streams, so the next click reverses the swap.
     */
    private String smallAccount, largeAccount;//分别代表大小视图的account
    /**
     * Account of the student on the teacher's main view, or null when none is there. Each tile's
     * click handler reads it to choose between putting its student on the main view, taking it
     * back, or swapping with switchRenderBetweenBigAndSmall.
     */
    private String stu_account0 = null;//主屏幕学生
    /**
     * Tile slots 1 to 4 hold the accounts stored under keys "0" to "3" in the accounts maps.
     * onAVChatUserLeave sets a slot back to null, which makes that tile's click handler do
     * nothing.
     */
    private String stu_account1, stu_account2, stu_account3, stu_account4;//学生1--学生4
    private String stu_name1, stu_name2, stu_name3, stu_name4;//学生1--学生4姓名
    /**
     * Read from SharedPreferences under "appAccount" with "" as the default. The render code
     * compares it with user accounts to choose between a local render and a remote render.
     */
    private String appAccount = null;
    private AVChatCameraCapturer mVideoCapture;//视频采集模块
    private AVChatStateObserver stateObserver;//音视频通话状态监听
    /**
     * Set by hangup after its first run, whether or not the SDK calls threw, so later calls from
     * onDestroy or the timeout path skip the engine teardown.
     */
    private boolean destroyRTC;
    /**
     * Created on the main looper in initViews. onDestroy removes all of its pending callbacks and
     * messages when it exists.
     */
    private Handler mainHandler;
    /**
     * Key 0 records the remote account bound to one of the two student-side views and key 1
     * records the local account. resetRenderMap unbinds whatever these keys name before new
     * bindings are made.
     */
    private SparseArray<String> renderMap = new SparseArray<>();

    /**
     * Each map goes from a slot key "0" to "3" to a student account, and nameLists uses the same
     * keys for names. Both lists are replaced by the intent extras, so they are null when those
     * extras are missing.
     */
    private ArrayList<Map> accounts = new ArrayList<>();
    private ArrayList<Map> nameLists = new ArrayList<>();
    /**
     * Accounts seen joining on the student side. onAVChatUserJoined adds to it and mutes each
     * entry's remote audio, and onAVChatUserLeave removes from it or clears it.
     */
    private ArrayList<String> joinAccount = new ArrayList<>();//已加入房间的账号
    /**
     * Registered in initViews and unregistered in onDestroy through registerObservers. It is an
     * instance field so the same object is used for both calls.
     */
    ChatRoomMemberCache.MeetingControlObserver meetingControlObserver = new EXCharRoomMemberCache();
    private LinearLayout ll_menu, ll_student_menu;
    /**
     * A static field, so it is shared by every instance in the process. It starts true,
     * startActivity sets it false, and initViews finishes the activity while it is still true.
     * Nothing shown sets it back to true.
     */
    private static boolean needFinish = true;            // 未经startActivity启动时需要结束

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and SINGLE_TOP reuses
     * an instance already on top. The "account" extra carries userAccount, which
     * initFieldBeforeMethods reads back as teacherAccount.
     */
    public static void startActivity(Context context, boolean receivedCall, String roomName, String accountId, String userAccount,  ArrayList<Map> accounts, ArrayList<Map> nameList, String typeString) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AVChatMainActivity.class);
        intent.putExtra("call", receivedCall);
        intent.putExtra("roomId", roomName);
        intent.putExtra("account",userAccount);
        intent.putExtra("accountId", accountId);
        intent.putExtra("accounts",accounts);
        intent.putExtra("name", nameList);
        intent.putExtra("typeString", typeString);
        context.startActivity(intent);

    }

    @Override
    protected void initFieldBeforeMethods() {
        // Fills the fields from preferences and the intent. initViews and the call code read these
        // fields afterwards.
        super.initFieldBeforeMethods();
        // On a new instance joinAccount is still empty, so this branch resets the main-view
        // student.
        if (joinAccount.size() == 0) {
            stu_account0 = null;
        }

        // The value is only stored when it is non-null, otherwise appAccount stays null. The
        // default "" makes a missing key give an empty string.
        Object obj = SharedPreferencesUtils.getParam(mContext, "appAccount", "");
        if (obj != null) {
            appAccount = obj.toString();
        }
        Intent intent = getIntent();
        receivedCall = intent.getBooleanExtra("call", false);
        // The called side lists its own account first, so the later loop in onAVChatUserJoined
        // meets it together with the students.
        if (receivedCall) {
            joinAccount.add(appAccount);
        }
        roomName = intent.getStringExtra("roomId");
        accountId = intent.getStringExtra("accountId");
        teacherAccount = intent.getStringExtra("account");
        accounts = (ArrayList<Map>) intent.getSerializableExtra("accounts");//学生账号
        nameLists = (ArrayList<Map>) intent.getSerializableExtra("name");//学生姓名
        // The teacher check uses the stored user's identity, not receivedCall. A user whose
        // identity is not exactly "teacher" is treated as a student.
        isCreator = UserUtils.getUser(getContext()).getIdentity().equals("teacher");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen-on flag is set again on every resume. isFront gates the network-quality
        // toasts in startNetDetect, which may arrive while the screen is paused.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: leave the chat room and AV/RTS rooms while roomName is known, stop SDK
        // callbacks into this object, drop pending handler work, then shut the engine down. After
        // the hang-up button, clearChatRoom runs here a second time, but hangup is skipped because
        // destroyRTC is already true.
        super.onDestroy();
        stu_account0 = null;
        student_surface0 = null;
        if (roomName != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomName);
            clearChatRoom();
        }
        if (stateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        }
        registerObservers(false);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        hangup();
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected int getLayoutId() {
        // These flags let an incoming class show over the lock screen and wake the display.
        // requestWindowFeature has to run before any content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        return R.layout.avchat_main;
    }

    @Override
    protected AVChatMainPresenter createPresenter() {
        return new AVChatMainPresenter();
    }

    @Override
    protected void initViews() {
        mDataBinding.setAvChatMainPresenter(mPresenter);
        // A launch that did not go through startActivity finishes here without touching the SDK.
        // The presenter binding above still runs first.
        if (needFinish) {
            finish();
        } else {
            if (!receivedCall) {//主叫，老师界面
                mDataBinding.teacherLinear.setVisibility(View.VISIBLE);
                mDataBinding.studentLinear.setVisibility(View.GONE);
                // Counts the entries in the first student map and clears the background of each
                // unused tile. For example, two students leave tiles 3 and 4 blank, while four or
                // more students match no case and keep every background.
                switch (accounts.get(0).size()) {
                    case 1:
                        mDataBinding.avChatSubStudentViewSurface2.setBackground(null);
                        mDataBinding.avChatSubStudentViewSurface3.setBackground(null);
                        mDataBinding.avChatSubStudentViewSurface4.setBackground(null);
                        break;
                    case 2:
                        mDataBinding.avChatSubStudentViewSurface3.setBackground(null);
                        mDataBinding.avChatSubStudentViewSurface4.setBackground(null);
                        break;
                    case 3:
                        mDataBinding.avChatSubStudentViewSurface4.setBackground(null);
                        break;
                }
            } else {//被叫，学生界面
                mDataBinding.teacherLinear.setVisibility(View.GONE);
                mDataBinding.studentLinear.setVisibility(View.VISIBLE);
            }

            // Name keys "0" to "3" fill tiles 1 to 4 and the stu_name fields. showStudentSubView
            // and onAVChatUserLeave later reuse these names, and any other key is ignored.
            for (Map name : nameLists) {
                Iterator<Map.Entry<Object, Object>> itName = name.entrySet().iterator();
                while (itName.hasNext()) {
                    Map.Entry<Object, Object> nameEntry = itName.next();
                    if (nameEntry.getKey().equals("0")) {//学生1
                        stu_name1 = nameEntry.getValue().toString().trim();
                        mDataBinding.avChatSubStudentViewSurface1Name.setText(nameEntry.getValue().toString().trim());
                    } else if (nameEntry.getKey().equals("1")) {//学生2
                        stu_name2 = nameEntry.getValue().toString().trim();
                        mDataBinding.avChatSubStudentViewSurface2Name.setText(nameEntry.getValue().toString().trim());
                    } else if (nameEntry.getKey().equals("2")) {//学生3
                        stu_name3 = nameEntry.getValue().toString().trim();
                        mDataBinding.avChatSubStudentViewSurface3Name.setText(nameEntry.getValue().toString().trim());
                    } else if (nameEntry.getKey().equals("3")) {//学生4
                        stu_name4 = nameEntry.getValue().toString().trim();
                        mDataBinding.avChatSubStudentViewSurface4Name.setText(nameEntry.getValue().toString().trim());
                    }
                }
            }

            mainHandler = new Handler(getMainLooper());

            // The engine is not started here. Only the granted-permission callback calls
            // initEngine, so a refused request leaves the room unjoined.
            requestBasicPermission();//获取权限 初始化Engine
            initFabButton();//菜单按钮
            // sdk meeting
            registerObservers(true);
            if (isCreator) {//是老师
            }
        }
    }

    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        // Request code 1000 links this request to the three annotated handlers below, which all
        // use the same code.
        CustomPermission.printBasePermissionResult(true, this, BASIC_PERMISSIONS);
        CustomPermission.with(this)
                .setRequestCode(1000)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The system result goes to CustomPermission, which pairs it with the methods carrying the
        // matching code annotations.
        CustomPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 基本权限管理
     */
    @OnMPermissionGranted(1000)
    public void onBasicPermissionSuccess() {
        // This is the only shown path into initEngine and therefore into joining the room.
        initEngine();
    }

    @OnMPermissionDenied(1000)
    @OnMPermissionNeverAskAgain(1000)
    public void onBasicPermissionFailed() {
        showToast("音视频通话所需权限未全部授权，部分功能可能无法正常运行！");
        // A refusal triggers a new request at once while the system can still ask for one of the
        // permissions. Once every refused one is set to never ask again, the system would refuse
        // each request at once, so no new request is made.
        for (String permission : BASIC_PERMISSIONS) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                requestBasicPermission();
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Teacher and student use different button ids for the same actions. initFabButton wires
        // up only the set that matches isCreator.
        switch (view.getId()) {
            // mVideoCapture is assigned in initEngine, so switching the camera depends on
            // permissions having been granted.
            case R.id.switch_Camera_Icon:
            case R.id.switch_Camera_Icon2://切換前後置
                mVideoCapture.switchCamera();
                break;
            case R.id.camera_Icon://打开/关闭摄像头
                // videoMute is flipped and passed in one expression, and the command byte follows
                // the new value. The command needs chatId, so it is sent only after a join.
                AVChatManager.getInstance().muteLocalVideo(videoMute = !videoMute);
                byte command = videoMute ? (byte) 4 : (byte) 3;
                if (chatId != null) {
                    AVChatManager.getInstance().sendControlCommand(Long.valueOf(chatId), command, null);
                }
                // The icon flag starts true while videoMute starts false, so both flip together.
                // After the first tap the video is muted and the close drawable is shown.
                if (isCloseCamera) {
                    isCloseCamera = false;
                    mDataBinding.cameraIcon.setBackgroundResource(R.drawable.ic_tv_picture_close);
                } else {
                    isCloseCamera = true;
                    mDataBinding.cameraIcon.setBackgroundResource(R.drawable.ic_tv_picture_open);
                }
                break;
            case R.id.microphone_Icon://静音
                // Two flags are flipped here: microphoneMute drives muteLocalAudio and microphone
                // drives setMicrophoneMute. Both start false, so the first tap mutes through both
                // calls. enableActor and disableActor also call setMicrophoneMute but do not
                // update microphone.
                AVChatManager.getInstance().muteLocalAudio(microphoneMute = !microphoneMute);
                AVChatManager.getInstance().setMicrophoneMute(microphone = !microphone);
                if (isCloseMicr) {
                    isCloseMicr = false;
                    mDataBinding.microphoneIcon.setBackgroundResource(R.drawable.ic_tv_muicr_close);
                } else {
                    isCloseMicr = true;
                    mDataBinding.microphoneIcon.setBackgroundResource(R.drawable.ic_tv_muicr_open);
                }
                break;
            case R.id.hangUp_Icon://挂断
            case R.id.hangUp_Icon2:
                // The rooms are left and the engine is stopped before finish. onDestroy then calls
                // clearChatRoom again, but its hangup does nothing because destroyRTC is set.
                clearChatRoom();
                hangup();
                finish();
                break;
            case R.id.image_menu:
            case R.id.image_menu2:
                // The view to rotate is chosen by isCreator, not by which id was clicked. This
                // rotation uses isOpen before the toggle below. For example, with the menu closed,
                // this starts 90 to 0, the toggle opens it, and a second rotation 0 to 90 starts
                // on the same view.
                if (isOpen) {
                    if (isCreator) {
                        rotateAnimation(mDataBinding.imageMenu, 0, 90);
                    } else {
                        rotateAnimation(mDataBinding.imageMenu2, 0, 90);
                    }
                } else {
                    if (isCreator) {
                        rotateAnimation(mDataBinding.imageMenu, 90, 0);
                    } else {
                        rotateAnimation(mDataBinding.imageMenu2, 90, 0);
                    }
                }
                break;
            case R.id.remind_Icon2:
                CourseInfo courseInfo = GlobalInfo.getCourseInfo();
                // The reminder is sent only when global course info exists, but the button is
                // disabled either way. onJoinRoomFailed enables it again on a 404.
                if (courseInfo != null)
                    mPresenter.classReminder(courseInfo.getMechanism_name(), courseInfo.getTeacher_name(), courseInfo.getClass_name(), courseInfo.getCurriculum_start_time(), courseInfo.getMechanism_phone(), courseInfo.getPhone(), courseInfo.getRoom_num());
                mDataBinding.remindIcon2.setEnabled(false);
                break;
            case R.id.raise_hands_Icon: {
                //  举手，通知老师
                String userName = LoginHelper.getInstance().getUserBean().getLogin_name();
                String user_account = userName;
                List<String> accounts = new ArrayList<>();
                accounts.add(user_account);
                Log.d("---teacherAccount---", teacherAccount);
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandRaiseHand
                                .getValue(),
                        teacherAccount, accounts);

            }break;
            default:
                break;
        }

        // Runs after the switch for both menu ids. It toggles the menu through isOpenTeacherMenu
        // or isOpenStudentMenu and then rotates based on the new isOpen value.
        if (view.getId() == R.id.image_menu || view.getId() == R.id.image_menu2) {
            if (isCreator) {
                isOpenTeacherMenu();

                if (isOpen) {
                    rotateAnimation(mDataBinding.imageMenu, 0, 90);
                } else {
                    rotateAnimation(mDataBinding.imageMenu, 90, 0);
                }
            } else {
                isOpenStudentMenu();

                if (isOpen) {
                    rotateAnimation(mDataBinding.imageMenu2, 0, 90);
                } else {
                    rotateAnimation(mDataBinding.imageMenu2, 90, 0);
                }
            }
        }
    }

    private void showLocalVideo() {
        // Creates a new large_surface on each call, binds the local preview to it with the 2 that
        // the render calls in this class pass, and adds it to flContainer. The media-overlay
        // z-order lets it draw above other surfaces.
        large_surface = new AVChatSurfaceViewRenderer(this);
        AVChatManager.getInstance().setupLocalVideoRender(large_surface, false, 2);
        AVChatManager.getInstance().startVideoPreview();
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // 设置view
        mDataBinding.flContainer.addView(large_surface);
        large_surface.setZOrderMediaOverlay(true);
    }

    /**
     * 初始化Engine
     */
    private void initEngine() {
        // Engine setup order: enable RTC and video, set the profile, attach the front camera
        // capturer, start the preview, set the parameters, register the observer, and join last so
        // the join callbacks reach the observer.
        Log.d("====>", "初始化RtcEngine....");

        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();//视频模块
        AVChatManager.getInstance().setChannelProfile(1);
        //打开摄像头
        mVideoCapture = AVChatVideoCapturerFactory.createCameraCapturer(true);
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapture);
        AVChatManager.getInstance().startVideoPreview();
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);//高音质
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5);

        // On the first call a new observer is created and registered. If one already exists it is
        // only unregistered here and not registered again.
        if (stateObserver != null)
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        else {
            stateObserver = new EXSimpleAVChatStateObserver();
            AVChatManager.getInstance().observeAVChatState(stateObserver, true);
        }

        joinPreRoom();
    }

    /**
     * These three flags are flipped inside the mute calls in onClick. Their current value is
     * therefore the state that was last requested from the SDK.
     */
    boolean videoMute = false; // 是否静音屏幕
    boolean microphone = false; // 麦克风
    boolean microphoneMute = false; // 是否静音麦克风

    /**
     * Shared by the teacher and student menus; only one of them is wired, depending on isCreator.
     * isFront is updated in onResume and onPause and read by the network-detect callback.
     */
    private boolean isOpen = false; // 菜单栏是不是翻开来
    private boolean isFront = true; // 当前是不是正在前端
    private boolean isCloseMicr = true;
    private boolean isCloseCamera = true;

    /**
     * 加入视频通话
     */
    private void joinPreRoom() {
        // Joins the room named by the intent as a video call. On success it stores the chat id on
        // the server and switches the student UI to the in-class state.
        Log.d(TAG, "joinPreRoom: ");
        AVChatManager.getInstance().joinRoom2(roomName,
                AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData data) {
                        Log.d(TAG, "joinPreRoom: success");
                        chatId = String.valueOf(data.getChatId());//获取音视频id
                        // saveChatIdToServer gets the same id that the camera toggle later sends
                        // control commands with.
                        mPresenter.saveChatIdToServer(chatId, roomName);
                        mDataBinding.remindIcon2.setEnabled(false);
                        mDataBinding.switchCameraIcon2.setEnabled(true);
                        mDataBinding.llNoTeacherTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(int code) {
                        // onFailed passes the SDK code, so a 404 keeps the screen open with the
                        // no-teacher tip, while any other code ends the activity.
                        onJoinRoomFailed(code, null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.d(TAG, "onException: ");
                        // -1 is not 404, so an exception during the join closes the activity after
                        // the error toast.
                        onJoinRoomFailed(-1, exception);
                    }
                });
    }

    /**
     * 通知所有学生老师已进入房间
     */
    private void notifyStudents() {
        // Walks every value of every student map and sends one NotifyList notification to each
        // non-empty account. The inner accounts variable is the map's values, not the field.
        Log.d("===>onCallEstablished", "会话建立成功，通知学生");
        for (Map m : accounts) {
            Collection<String> accounts = m.values();
            for (String value : accounts) {
                if (!TextUtils.isEmpty(value)) {
                    Log.d("=======》", "老师进入房间，发送消息通知学生=====>发送信息成功");
                    MsgHelper.getInstance().sendP2PCustomNotification(roomName, MeetingOptCommand.FCNNIMSystemNotificationCommandTypeNotifyList.getValue(), value, null);
                }
            }
        }
    }

    /**
     * 根据学生云信account查找学生姓名
     */
    private String getStudentNameByAccount(String account) {
        // Two-step lookup: find the key whose value equals account, then return the first trimmed
        // name stored under that key. For example, accounts [{"0":"a1","1":"b2"}] and names
        // [{"0":"Li","1":"Wang"}] give "Wang" for "b2". It returns "" when the account or the key
        // is not found.
        for (Map m : accounts) {
            Iterator<Map.Entry<Object, Object>> itAccount = m.entrySet().iterator();
            while (itAccount.hasNext()) {
                Map.Entry<Object, Object> accountEntry = itAccount.next();
                if (account.equals(accountEntry.getValue())) {
                    Object key = accountEntry.getKey();
                    for (Map name : nameLists) {
                        Iterator<Map.Entry<Object, Object>> itName = name.entrySet().iterator();
                        while (itName.hasNext()) {
                            Map.Entry<Object, Object> nameEntry = itName.next();
                            if (key.equals(nameEntry.getKey())) {
                                String studentName = nameEntry.getValue().toString().trim();
                                return studentName;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 根据云信的key查找学生姓名
     */
    private String getStudentNameByKey(Object key) {
        // Looks the key up directly in nameLists and returns the first trimmed match, or "" when
        // none matches. showStudentSubView uses the result in its join toast.
        for (Map name : nameLists) {
            Iterator<Map.Entry<Object, Object>> itName = name.entrySet().iterator();
            while (itName.hasNext()) {
                Map.Entry<Object, Object> nameEntry = itName.next();
                if (key.equals(nameEntry.getKey())) {
                    String studentName = nameEntry.getValue().toString().trim();
                    return studentName;
                }
            }
        }
        return "";
    }

    // 控制用户操作的通知
    public void registerObservers(boolean register) {
        // Passing false removes the same observer instance that was added with true.
        ChatRoomMemberCache.getInstance().registerMeetingControlObserver(meetingControlObserver, register);//MeetingControlObserver 是回调接口
    }

    /**
     * Each handler acts only when the notified room equals roomName, so commands for other rooms
     * are ignored. The enableActor and disableActor handlers change only this device's microphone.
     * The accept-audio handlers mute or unmute the teacher's remote audio, whatever account the
     * notification names.
     */
    private class EXCharRoomMemberCache implements ChatRoomMemberCache.MeetingControlObserver {
        @Override
        public void enableActor(String roomId, String account) {
            if (roomName.equals(roomId)) {
                AVChatManager.getInstance().setMicrophoneMute(false);// 取消静音
            }
        }

        @Override
        public void disableActor(String roomId, String account) {
            if (roomName.equals(roomId)) {
                AVChatManager.getInstance().setMicrophoneMute(true);// 静音
            }
        }

        @Override
        public void enableAcceptAudio(String roomId, String account) {
            if (roomName.equals(roomId)) {
                AVChatManager.getInstance().muteRemoteAudio(teacherAccount,false);// 收听老师声音
            }
        }

        @Override
        public void disableAcceptAudio(String roomId, String account) {
            if (roomName.equals(roomId)) {
                AVChatManager.getInstance().muteRemoteAudio(teacherAccount,true);// 屏蔽老师声音
            }
        }

        @Override
        public void teacherIntoRoom(String roomName, String account) {
            // Notifications can arrive after the activity is closing, so those late notifications
            // are dropped before any UI or SDK call.
            if (isDestroyed() || isFinishing())
                return;
            String identity = UserUtils.getUser(AVChatMainActivity.this).getIdentity();
            // Only a student device reacts. It runs onMasterJoin with teacherAccount, which takes
            // that method's teacher branch, and then joins the room again. The parameter roomName
            // shadows the field, so the join uses the room from the notification.
            if ("student".equals(identity)) {
                Toast.makeText(AVChatMainActivity.this, "老师进入教室", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "teacherIntoRoom: " + account);
                onMasterJoin(teacherAccount);
                AVChatManager.getInstance().joinRoom2(roomName, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData data) {
                        chatId = String.valueOf(data.getChatId());//获取音视频id
                        // Same success steps as joinPreRoom: keep the chat id, store it on the
                        // server, disable the reminder, enable the camera switch and hide the
                        // no-teacher tip.
                        mPresenter.saveChatIdToServer(chatId, roomName);
                        mDataBinding.remindIcon2.setEnabled(false);
                        mDataBinding.switchCameraIcon2.setEnabled(true);
                        mDataBinding.llNoTeacherTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(int code) {
                        onJoinRoomFailed(code, null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.d(TAG, "onException: ");
                        onJoinRoomFailed(-1, exception);
                    }
                });
            }
        }

        @Override
        public void hangUpStudent(String roomName, String account) {
            Paint p=new Paint();
            p.setColor(Color.BLACK);

            // The student whose tile holds the account gets its hang-up overlay and the shared gif
            // shown. When no tile matches, only the gif speed is set.
            if (account.equals(stu_account1)) {
                mDataBinding.gifImag.setVisibility(View.VISIBLE);
                mDataBinding.hangup1.setVisibility(View.VISIBLE);
            } else if (account.equals(stu_account2)){
                mDataBinding.hangup2.setVisibility(View.VISIBLE);
                mDataBinding.gifImag.setVisibility(View.VISIBLE);
            } else if (account.equals(stu_account3)){
                mDataBinding.hangup3.setVisibility(View.VISIBLE);
                mDataBinding.gifImag.setVisibility(View.VISIBLE);
            } else if (account.equals(stu_account4)){
                mDataBinding.hangup4.setVisibility(View.VISIBLE);
                mDataBinding.gifImag.setVisibility(View.VISIBLE);
            }
            if (mDataBinding.gifImag != null)
                mDataBinding.gifImag.setSpeed(.7f);
        }
    }


    /**
     * 弱网监测
     */
    private void startNetDetect() {
        // Detection runs on a new thread, and the result is reported through the presenter. Any
        // callback whose code is not 200 leaves detectResult as it was, so a first such callback
        // reports null.
        new Thread(new Runnable() {
            private String detectResult;

            @Override
            public void run() {
                // Starts network detection with 0 as its first argument.
                AVChatNetDetector.startNetDetect(0, new AVChatNetDetectCallback() {
                    @Override
                    public void onDetectResult(String id, int code, int loss, int rttMax, int rttMin, int rttAvg, int mdev, String info) {
                        // Only a 200 result stops the detection and builds the loss and round-trip
                        // summary that is reported.
                        if (code == 200) {
                            AVChatNetDetector.stopNetDetect(id);

                            String detail = "loss:" + loss + "rttMax:" + rttMax + "rttMin:" + rttMin + "rttAvg:" + rttAvg + "mdev:" + mdev;
                            detectResult = detail;

                            // Weighted score from loss, average round-trip and deviation. Example:
                            // loss 2, rttAvg 120, mdev 15 gives 0.05 + 0.025 + 0.05 = 0.125, which
                            // is a welcome toast. Loss 10, rttAvg 600, mdev 60 gives 0.25 + 0.125
                            // + 0.2 = 0.575, which is above 0.55 and shows the poor-network toast.
                            // Both bands up to 0.55 show the same welcome text, and no toast
                            // appears while isFront is false.
                            double result = loss / 20.0 * 0.5 + rttAvg / 1200.0 * 0.25 + mdev / 150.0 * 0.5;
                            if (result <= 0.2625 && isFront)
                                mPresenter.getView().showToast("欢迎进入教室");
                            else if (0.2625 < result && result <= 0.55 && isFront) {
                                mPresenter.getView().showToast("欢迎进入教室");
                            } else if (isFront)
                                mPresenter.getView().showToast("网络状态差");
                        }
                        // Reports on every callback, not only on a 200 result.
                        mPresenter.sendNetworkResult(detectResult);
                    }
                });
            }
        }).start();
    }

    private void initFabButton() {
        // The teacher gets camera-on/off and microphone buttons, the student gets the reminder and
        // raise-hand buttons, and both get menu, camera-switch and hang-up buttons. onClick only
        // receives taps from the set wired here.
        if (isCreator) {//如果是老师
            mDataBinding.imageMenu.setOnClickListener(this);
            mDataBinding.switchCameraIcon.setOnClickListener(this);
            mDataBinding.cameraIcon.setOnClickListener(this);
            mDataBinding.microphoneIcon.setOnClickListener(this);
            mDataBinding.hangUpIcon.setOnClickListener(this);
        } else {
            mDataBinding.imageMenu2.setOnClickListener(this);
            mDataBinding.switchCameraIcon2.setOnClickListener(this);
            mDataBinding.hangUpIcon2.setOnClickListener(this);
            mDataBinding.remindIcon2.setOnClickListener(this);
            mDataBinding.raiseHandsIcon.setOnClickListener(this);
        }
    }

    private void hangup() {
        // The four SDK calls share one try block, so an exception skips the calls after it.
        // destroyRTC is still set, so a failed teardown is not retried.
        if (!destroyRTC) {
            try {
                AVChatManager.getInstance().leaveRoom2(roomName, null);
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().disableVideo();
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            destroyRTC = true;
            if (isCreator) {
            }
        }
    }

    private void onJoinRoomFailed(int code, Throwable e) {
        // 404 keeps the student screen open: camera switching is disabled, the reminder button
        // becomes usable and the no-teacher tip is shown. Any other code, including -1 for
        // exceptions, shows an error and finishes.
        if (code == 404) {//老师未开启摄像头或者未加入房间
            showToast(getString(R.string.course_dialog_message_teacher_not_into));
            mDataBinding.switchCameraIcon2.setEnabled(false);
            mDataBinding.remindIcon2.setEnabled(true);
            mDataBinding.llNoTeacherTip.setVisibility(View.VISIBLE);
        } else {//其他异常
            showToast(getString(R.string.course_dialog_message_error));
            finish();
        }
    }

    /**
     * 有新用户加入房间的回调
     *
     * @param account 用户帐号
     */
    private void onAVChatUserJoined(final String account) {
        // Called side. When the teacher joins, the old bindings are cleared, this device's preview
        // goes to the large view and the teacher to the small view. renderMap then records key 1
        // as appAccount and key 0 as the teacher.
        if (receivedCall) {//被叫
            if (!TextUtils.isEmpty(teacherAccount) && account.equals(teacherAccount)) {//设置大小视图
                if (large_surface == null) {
                    large_surface = new AVChatSurfaceViewRenderer(this);
                }
                //先重置画面
                resetRenderMap();//解除当前已绑定用户的视频显示
                AVChatManager.getInstance().setupLocalVideoRender(large_surface, false, 2);
                largeAccount = appAccount;
                renderMap.put(1, largeAccount);
                addIntoVideoLayout(mDataBinding.largeSurfaceLinear, large_surface, false);

                if (small_surface == null) {
                    small_surface = new AVChatSurfaceViewRenderer(this);
                }
                AVChatManager.getInstance().setupRemoteVideoRender(teacherAccount, small_surface, false, 2);
                // The small view and the student menu are raised so they stay above the large
                // surface added just before.
                mDataBinding.smallSurfaceLinear.bringToFront();
                mDataBinding.fabBottomStudent.bringToFront();
                //小视图显示老师
                smallAccount = teacherAccount;
                renderMap.put(0, smallAccount);
                addIntoVideoLayout(mDataBinding.smallSurfaceLinear, small_surface, true);
            }

            // 点击小视图可以切换画面
            mDataBinding.smallSurfaceLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchRender(smallAccount, largeAccount);
                    String temp = largeAccount;
                    largeAccount = smallAccount;
                    smallAccount = temp;
                    mDataBinding.fabBottomStudent.bringToFront();
                }
            });

            // Each non-teacher join is recorded, and remote audio is then muted for the recorded
            // entries that pass the check against appAccount.
            if (!account.equals(teacherAccount)) {//屏蔽其他学生的声音
                joinAccount.add(account);
                for(int i = 0; i< joinAccount.size(); i++){
                    if (joinAccount.get(i)!= appAccount)
                        AVChatManager.getInstance().muteRemoteAudio(joinAccount.get(i), true);
                }
            }

        } else {
            // 学生进来了
            AVChatManager.getInstance().muteLocalAudio(false);

            for (Map m : accounts) {
                Iterator<Map.Entry<Object, Object>> it = m.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Object, Object> entry = it.next();
                    if (account.equals(entry.getValue())) {
                        MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                MeetingOptCommand.FCNNIMSystemNotificationCommandDisableActor
                                        .getValue(),
                                account, null);
                        showStudentSubView(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    private void showStudentSubView(final Object key, final Object value) {
        // Handles one slot; keys "0" to "3" map to tiles 1 to 4. Each branch records the join
        // time, creates the main and tile surfaces if needed, stores the tile account, binds the
        // stream and installs that tile's click handler.
        showToast(getStudentNameByKey(key) + " 进入教室了");
        if (key.toString().equals("0")) {
            mPresenter.recordUserInAndOutRoomTime("in", "student", accountId, roomName);
            if (student_surface0 == null) {
                student_surface0 = new AVChatSurfaceViewRenderer(this);
            }
            if (student_surface1 == null) {
                student_surface1 = new AVChatSurfaceViewRenderer(this);
            }
            stu_account1 = value.toString();
            // stu_account1 is never null here because it was just assigned from value.toString().
            Log.d("======",stu_account1);
            // With no student on the main view, the new student renders in its tile, with the
            // teacher view and menu brought above it, and is sent EnableActor and
            // EnableAcceptAudio as tiles 2 to 4 are. Otherwise it is sent DisableAcceptAudio, as
            // setAllDisEndable does for students not on the main view.
            if (stu_account0 == null) {//主画面没有学生
                mDataBinding.avChatSmallTeacherViewSurface.bringToFront();
                mDataBinding.fabBottom.bringToFront();
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface1, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface1, student_surface1, true);
                mDataBinding.avChatSubStudentViewSurface1Name.setText(stu_name1);
                //开麦
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandEnableActor
                                .getValue(),
                        stu_account1, null);
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                .getValue(),
                        stu_account1, null);
            } else {
                //发送禁音
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandDisableAcceptAudio
                                .getValue(),
                        stu_account1, null);
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface1, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface1, student_surface1, true);
            }
            mDataBinding.avChatSubStudentViewSurface1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击后主画面为学生1画面
                    if (stu_account1 != null) {//要把stu_account1移动到主位置
                        if (stu_account0 != null && (TextUtils.isEmpty(stu_account0) || value.toString().equals(stu_account0))) {
                            //把画面切回小视图
                            if (mDataBinding.hangup1.getVisibility() == View.VISIBLE) {

                                mDataBinding.hangup1.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            setAllEndable();
                            // The stream is first unbound from the main surface so that it can be
                            // bound again to the tile's own surface.
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, null, false, 0);
                            //把画面绑定回原先视图
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, student_surface1, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface1, student_surface1, true);

                            stu_account0 = null;
                            // Clearing stu_account0 and blackening the main view mark the main
                            // view as empty for the next tile click and for showStudentSubView.
                            mDataBinding.avChatMainStudentViewSurface.setBackgroundColor(getResources().getColor(R.color.black));

                        } else {
                            if (mDataBinding.hangup1.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup1.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(stu_account0)){
                                stu_account0 = value.toString();
                                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface0, false, 2);
                                // addIntoVideoLayout detaches student_surface0 from any previous
                                // parent first, so the same main surface can be reused by every
                                // tile.
                                addIntoVideoLayout(mDataBinding.avChatMainStudentViewSurface, student_surface0, false);
                                // removeAllViews also removes the name label, so the label is
                                // added back after the placeholder background is set.
                                mDataBinding.avChatSubStudentViewSurface1.removeAllViews();
                                mDataBinding.avChatSubStudentViewSurface1.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                                mDataBinding.avChatSubStudentViewSurface1.addView(mDataBinding.avChatSubStudentViewSurface1Name);

                                //设置禁音
                                setAllDisEndable();
                                //允许该学生发声
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableActor
                                                .getValue(),
                                        stu_account1, null);
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                                .getValue(),
                                        stu_account1, null);
                            }else {
                                // The main-view student becomes the small one and this tile's
                                // student the big one, bound to student_surface0. Key "0" tells
                                // the method which tile to clear.
                                switchRenderBetweenBigAndSmall("0",stu_account0,stu_account1,student_surface0);
                            }
                        }
                    }

                }
            });
        }
        // Same flow as key "0" for tile 2, using stu_account2, student_surface2 and stu_name2.
        if (key.toString().equals("1")) {
            mPresenter.recordUserInAndOutRoomTime("in", "student", accountId, roomName);
            if (student_surface0 == null) {
                student_surface0 = new AVChatSurfaceViewRenderer(this);
            }
            if (student_surface2 == null) {
                student_surface2 = new AVChatSurfaceViewRenderer(this);
            }
            stu_account2 = value.toString();
            if (stu_account0 == null) {
                mDataBinding.avChatSmallTeacherViewSurface.bringToFront();
                mDataBinding.fabBottom.bringToFront();
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface2, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface2, student_surface2, true);
                mDataBinding.avChatSubStudentViewSurface2Name.setText(stu_name2);
                //开麦
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandEnableActor
                                .getValue(),
                        stu_account2, null);
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                .getValue(),
                        stu_account2, null);

            } else {
                //发送禁音
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandDisableAcceptAudio
                                .getValue(),
                        stu_account2, null);
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface2, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface2, student_surface2, true);
            }
            mDataBinding.avChatSubStudentViewSurface2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stu_account2 != null) {
                        // Same three cases as tile 1, judged against this tile's student.
                        if (stu_account0 != null && (TextUtils.isEmpty(stu_account0) || value.toString().equals(stu_account0))) {
                            //把画面切回小视图
                            if (mDataBinding.hangup2.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup2.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            setAllEndable();
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, null, false, 0);
                            //把画面绑定回原先视图
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, student_surface2, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface2, student_surface2, true);
                            stu_account0 = null;
                            mDataBinding.avChatMainStudentViewSurface.setBackgroundColor(getResources().getColor(R.color.black));
                        } else {
                            if (mDataBinding.hangup2.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup2.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(stu_account0)){
                                stu_account0 = value.toString();
                                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface0, false, 2);
                                addIntoVideoLayout(mDataBinding.avChatMainStudentViewSurface, student_surface0, false);
                                mDataBinding.avChatSubStudentViewSurface2.removeAllViews();
                                mDataBinding.avChatSubStudentViewSurface2.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                                mDataBinding.avChatSubStudentViewSurface2.addView(mDataBinding.avChatSubStudentViewSurface2Name);
                                //禁音其他学生
                                setAllDisEndable();
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableActor
                                                .getValue(),
                                        stu_account2, null);
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                                .getValue(),
                                        stu_account2, null);
                            }else
                                switchRenderBetweenBigAndSmall("1",stu_account0,stu_account2,student_surface0);
                        }
                    }
                }
            });
        }
        // Same flow for tile 3, using stu_account3, student_surface3 and stu_name3.
        if (key.toString().equals("2")) {
            mPresenter.recordUserInAndOutRoomTime("in", "student", accountId, roomName);
            if (student_surface0 == null) {
                student_surface0 = new AVChatSurfaceViewRenderer(this);
            }
            if (student_surface3 == null) {
                student_surface3 = new AVChatSurfaceViewRenderer(this);
            }
            stu_account3 = value.toString();
            if (stu_account0 == null) {
                mDataBinding.avChatSmallTeacherViewSurface.bringToFront();
                mDataBinding.fabBottom.bringToFront();
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface3, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface3, student_surface3, true);
                mDataBinding.avChatSubStudentViewSurface3Name.setText(stu_name3);
                // 开麦
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandEnableActor
                                .getValue(),
                        stu_account3, null);
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                .getValue(),
                        stu_account3, null);

            } else {
                //发送禁音
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandDisableAcceptAudio
                                .getValue(),
                        stu_account3, null);
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface3, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface3, student_surface3, true);

            }
            mDataBinding.avChatSubStudentViewSurface3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stu_account3 != null) {
                        if (stu_account0 != null && (TextUtils.isEmpty(stu_account0) || value.toString().equals(stu_account0))) {
                            //把画面切回小视图
                            if (mDataBinding.hangup3.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup3.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            setAllEndable();
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, null, false, 0);
                            //把画面绑定回原先视图
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, student_surface3, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface3, student_surface3, true);
                            stu_account0 = null;
                            mDataBinding.avChatMainStudentViewSurface.setBackgroundColor(getResources().getColor(R.color.black));
                        } else {
                            if (mDataBinding.hangup3.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup3.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(stu_account0)){

                                stu_account0 = value.toString();
                                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface0, false, 2);
                                addIntoVideoLayout(mDataBinding.avChatMainStudentViewSurface, student_surface0, false);
                                mDataBinding.avChatSubStudentViewSurface3.removeAllViews();
                                mDataBinding.avChatSubStudentViewSurface3.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                                mDataBinding.avChatSubStudentViewSurface3.addView(mDataBinding.avChatSubStudentViewSurface3Name);
                                //禁音其他学生
                                setAllDisEndable();
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableActor
                                                .getValue(),
                                        stu_account3, null);
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                                .getValue(),
                                        stu_account3, null);
                            }else
                                switchRenderBetweenBigAndSmall("2",stu_account0,stu_account3,student_surface0);
                        }
                    }
                }
            });
        }
        // Same flow for tile 4, using stu_account4, student_surface4 and stu_name4.
        if (key.toString().equals("3")) {
            mPresenter.recordUserInAndOutRoomTime("in", "student", accountId, roomName);

            if (student_surface0 == null) {
                student_surface0 = new AVChatSurfaceViewRenderer(this);
            }
            if (student_surface4 == null) {
                student_surface4 = new AVChatSurfaceViewRenderer(this);
            }
            stu_account4 = value.toString();
            if (stu_account0 == null) {
                mDataBinding.avChatSmallTeacherViewSurface.bringToFront();
                mDataBinding.fabBottom.bringToFront();
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface4, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface4, student_surface4, true);
                mDataBinding.avChatSubStudentViewSurface4Name.setText(stu_name4);

                //开麦
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand.FCNNIMSystemNotificationCommandEnableActor
                                .getValue(),
                        stu_account4, null);
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                .getValue(),
                        stu_account4, null);
            } else {
                //发送禁音
                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                        MeetingOptCommand
                                .FCNNIMSystemNotificationCommandDisableAcceptAudio
                                .getValue(),
                        stu_account4, null);
                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface4, false, 2);
                addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface4, student_surface4, true);

            }
            mDataBinding.avChatSubStudentViewSurface4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stu_account4 != null) {
                        // Same three cases as tile 1, judged against tile 4's student.
                        if (stu_account0 != null && (TextUtils.isEmpty(stu_account0) || value.toString().equals(stu_account0))) {
                            //把画面切回小视图
                            if (mDataBinding.hangup4.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup4.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            setAllEndable();
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, null, false, 0);
                            //把画面绑定回原先视图
                            AVChatManager.getInstance().setupRemoteVideoRender(stu_account0, student_surface4, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface4, student_surface4, true);
                            stu_account0 = null;
                            mDataBinding.avChatMainStudentViewSurface.setBackgroundColor(getResources().getColor(R.color.black));
                        } else {
                            if (mDataBinding.hangup4.getVisibility() == View.VISIBLE) {
                                mDataBinding.hangup4.setVisibility(View.GONE);
                            }
                            mDataBinding.gifImag.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(stu_account0)){
                                stu_account0 = value.toString();
                                AVChatManager.getInstance().setupRemoteVideoRender(value.toString(), student_surface0, false, 2);
                                addIntoVideoLayout(mDataBinding.avChatMainStudentViewSurface, student_surface0, false);
                                mDataBinding.avChatSubStudentViewSurface4.removeAllViews();
                                mDataBinding.avChatSubStudentViewSurface4.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                                mDataBinding.avChatSubStudentViewSurface4.addView(mDataBinding.avChatSubStudentViewSurface4Name);

                                //禁音其他学生

                                setAllDisEndable();
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableActor
                                                .getValue(),
                                        stu_account4, null);
                                MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                                        MeetingOptCommand
                                                .FCNNIMSystemNotificationCommandEnableAcceptAudio
                                                .getValue(),
                                        stu_account4, null);
                            }else
                                switchRenderBetweenBigAndSmall("3",stu_account0,stu_account4,student_surface0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends DisableActor and then DisableAcceptAudio to every non-empty tile account, including
     * the one about to be enabled. Callers therefore send that student's enable notifications
     * after this call.
     */
    public void setAllDisEndable() {//禁音其他学生
        if (!TextUtils.isEmpty(stu_account4)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableActor
                            .getValue(),
                    stu_account4, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableAcceptAudio
                            .getValue(),
                    stu_account4, null);
        }
        if (!TextUtils.isEmpty(stu_account3)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableActor
                            .getValue(),
                    stu_account3, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableAcceptAudio
                            .getValue(),
                    stu_account3, null);
        }
        if (!TextUtils.isEmpty(stu_account2)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableActor
                            .getValue(),
                    stu_account2, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableAcceptAudio
                            .getValue(),
                    stu_account2, null);
        }
        if (!TextUtils.isEmpty(stu_account1)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableActor
                            .getValue(),
                    stu_account1, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableAcceptAudio
                            .getValue(),
                    stu_account1, null);
        }
    }

    /**
     * The reverse of setAllDisEndable. Every non-empty tile account gets EnableActor and
     * EnableAcceptAudio, which is used when the main view is emptied.
     */
    public void setAllEndable() {
        if (!TextUtils.isEmpty(stu_account4)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableActor
                            .getValue(),
                    stu_account4, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableAcceptAudio
                            .getValue(),
                    stu_account4, null);
        }
        if (!TextUtils.isEmpty(stu_account3)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableActor
                            .getValue(),
                    stu_account3, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableAcceptAudio
                            .getValue(),
                    stu_account3, null);
        }
        if (!TextUtils.isEmpty(stu_account2)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableActor
                            .getValue(),
                    stu_account2, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableAcceptAudio
                            .getValue(),
                    stu_account2, null);
        }
        if (!TextUtils.isEmpty(stu_account1)){
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableActor
                            .getValue(),
                    stu_account1, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandEnableAcceptAudio
                            .getValue(),
                    stu_account1, null);
        }
    }

    private void resetRenderMap() {
        // Key 0 names a remote account, so its stream is unbound by account. Key 1 stands for the
        // local preview, which is unbound without an account.
        if (!TextUtils.isEmpty(renderMap.get(0))) {
            AVChatManager.getInstance().setupRemoteVideoRender(renderMap.get(0), null, false, 0);
            renderMap.put(0, null);
        }
        if (!TextUtils.isEmpty(renderMap.get(1))) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            renderMap.put(1, null);
        }
    }

    /**
     *
     * @param key
     * @param toSmallUserAccount 作为小视图用户的云信account
     * @param toBigUserAccount 作为大视图用户的云信account
     * @param BigSurface 作为大视图用户的SurfaceView
     */
    private void switchRenderBetweenBigAndSmall(String key,  String toSmallUserAccount, String toBigUserAccount,AVChatSurfaceViewRenderer BigSurface) {
        // stu_account0 is set before any binding change, so the tile handlers see the new main
        // student even while this method runs. The incoming big student is given speaking and
        // listening rights first.
        stu_account0 = toBigUserAccount;
        //允许该学生发声
        MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                MeetingOptCommand
                        .FCNNIMSystemNotificationCommandEnableActor
                        .getValue(),
                toBigUserAccount, null);
        MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                MeetingOptCommand
                        .FCNNIMSystemNotificationCommandEnableAcceptAudio
                        .getValue(),
                toBigUserAccount, null);
        // With no current main student, the big student is only moved from its tile surface to
        // BigSurface, and its tile gets the placeholder and name back.
        if (toSmallUserAccount == null){
            //先解除toBigUserAccount的绑定
            AVChatManager.getInstance().setupRemoteVideoRender(toBigUserAccount, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(toBigUserAccount, BigSurface, false, 2);

            if(key.equals("0")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface1.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface1.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface1.addView(mDataBinding.avChatSubStudentViewSurface1Name);

                mDataBinding.avChatSubStudentViewSurface1Name.setText(stu_name1);
            }else if(key.equals("1")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface2.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface2.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface2.addView(mDataBinding.avChatSubStudentViewSurface2Name);

                mDataBinding.avChatSubStudentViewSurface2Name.setText(stu_name2);
            }else if (key.equals("2")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface3.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface3.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface3.addView(mDataBinding.avChatSubStudentViewSurface3Name);

                mDataBinding.avChatSubStudentViewSurface3Name.setText(stu_name3);
            }else if (key.equals("3")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface4.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface4.addView(mDataBinding.avChatSubStudentViewSurface4Name);

                mDataBinding.avChatSubStudentViewSurface4.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface4Name.setText(stu_name4);
            }
        }else{
            //发送禁音
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableActor
                            .getValue(),
                    toSmallUserAccount, null);
            MsgHelper.getInstance().sendP2PCustomNotification(roomName,
                    MeetingOptCommand
                            .FCNNIMSystemNotificationCommandDisableAcceptAudio
                            .getValue(),
                    toSmallUserAccount, null);

            //先解除toSmallUserAccount的绑定
            AVChatManager.getInstance().setupRemoteVideoRender(toSmallUserAccount, null, false, 0);
            //先解除toBigUserAccount的绑定
            AVChatManager.getInstance().setupRemoteVideoRender(toBigUserAccount, null, false, 0);

            // Finds the outgoing student's slot and binds it back into that tile's own surface.
            // Example: B (slot "1") is on the main view and tile 1 (A, slot "0") is clicked. B
            // returns to student_surface2 in tile 2, A goes to BigSurface, and tile 1 is cleared.
            for (Map m : accounts) {
                Iterator<Map.Entry<Object, Object>> it = m.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Object, Object> entry = it.next();
                    if (toSmallUserAccount.equals(entry.getValue())) {
                        if (entry.getKey().equals("0")) {
                            //小视图用户重新绑定到原来的画面中
                            AVChatManager.getInstance().setupRemoteVideoRender(toSmallUserAccount, student_surface1, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface1, student_surface1, true);
                        }else if (entry.getKey().equals("1")) {
                            AVChatManager.getInstance().setupRemoteVideoRender(toSmallUserAccount, student_surface2, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface2, student_surface2, true);
                        }else if (entry.getKey().equals("2")) {
                            AVChatManager.getInstance().setupRemoteVideoRender(toSmallUserAccount, student_surface3, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface3, student_surface3, true);
                        }else if (entry.getKey().equals("3")) {
                            AVChatManager.getInstance().setupRemoteVideoRender(toSmallUserAccount, student_surface4, false, 2);
                            addIntoVideoLayout(mDataBinding.avChatSubStudentViewSurface4, student_surface4, true);
                        }
                    }
                }
            }

            //重新绑定toBigUserAccount到大视图中
            AVChatManager.getInstance().setupRemoteVideoRender(toBigUserAccount, BigSurface, false, 2);

            if(key.equals("0")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface1.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface1.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface1Name.setText(stu_name1);
            }else if(key.equals("1")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface2.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface2.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface2Name.setText(stu_name2);
            }else if (key.equals("2")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface3.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface3.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface3Name.setText(stu_name3);
            }else if (key.equals("3")) {
                //把原主页画面清空
                mDataBinding.avChatSubStudentViewSurface4.removeAllViews();
                mDataBinding.avChatSubStudentViewSurface4.setBackground(getResources().getDrawable(R.drawable.ic_avchat_in_room));
                mDataBinding.avChatSubStudentViewSurface4Name.setText(stu_name4);
            }

        }
    }

    private void switchRender(String user1, String user2) {
        // Both views are unbound first. user1 is bound to the opposite view from where
        // smallAccount was. With the listener's arguments (smallAccount, largeAccount), the small
        // user moves to large_surface and the large user to small_surface.
        resetUserRender(user1, user2);//刷新两个画面为背景色
        AVChatSurfaceViewRenderer render1;
        AVChatSurfaceViewRenderer render2;
        if (user1.equals(smallAccount)) {
            render1 = large_surface;
            render2 = small_surface;
        } else {
            render1 = small_surface;
            render2 = large_surface;
        }

        // Local and remote accounts need different SDK calls. renderMap keeps key 1 for the local
        // account and key 0 for the remote one so resetRenderMap can undo them.
        if (user1.equals(appAccount)) {
            // 本地
            AVChatManager.getInstance().setupLocalVideoRender(render1, false, 2);
            renderMap.put(1, user1);
        } else {
            // 远端，要用对方的accountID
            AVChatManager.getInstance().setupRemoteVideoRender(user1, render1, false, 2);
            renderMap.put(0, user1);
        }

        if (user2.equals(appAccount)) {
            AVChatManager.getInstance().setupLocalVideoRender(render2, false, 2);
            renderMap.put(1, user2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user2, render2, false, 2);
            renderMap.put(0, user2);
        }
    }


    private void addIntoVideoLayout(ViewGroup videoLayout, SurfaceView surfaceView, boolean isOverlay) {//video显示
        // A view can only have one parent, so the surface is detached before it is added. The
        // overlay flag decides whether it draws above a non-overlay surface.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        videoLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(isOverlay);
        videoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重置画面，全部变为背景色
     */
    private void resetUserRender(String user1, String user2) {
        // Both renderMap keys are cleared before the unbinding. switchRender fills them again
        // right after.
        renderMap.put(0, null);
        renderMap.put(1, null);
        if (appAccount.equals(user1)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user1, null, false, 0);
        }

        if (appAccount.equals(user2)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user2, null, false, 0);
        }
    }


    /**
     * 用户离线的回调
     *
     * @param account 用户帐号
     */
    private void onAVChatUserLeave(String account) {
        // When the teacher leaves, the class ends: the time is recorded, joinAccount and the main
        // view are cleared, and the activity finishes. The name lookup searches only student
        // values, so it gives "" when the teacher's account is not among them.
        if (account.equals(teacherAccount)) {
            mPresenter.recordUserInAndOutRoomTime("out", "teacher", accountId, roomName);
            showToast(getStudentNameByAccount(account) + " 老师结束了这节课。");
            joinAccount.clear();
            stu_account0 = null;
            finish();
        } else {
            mPresenter.recordUserInAndOutRoomTime("out", "student", accountId, roomName);
            joinAccount.remove(account);
            // Only the main-view marker is cleared here. The main surface keeps whatever it last
            // showed.
            if (account.equals(stu_account0)) {
                stu_account0 = null;
            }
            for (Map m : accounts) {
                Iterator<Map.Entry<Object, Object>> it = m.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Object, Object> entry = it.next();
                    if (account.equals(entry.getValue())) {
                        if (entry.getKey().equals("0")) {
                            // Nulling the slot makes this tile's click handler do nothing until
                            // showStudentSubView assigns the slot again. The tile returns to the
                            // wait-for-join background with its name label re-added.
                            stu_account1 = null;
                            //退出教室，把画面清空
                            mDataBinding.avChatSubStudentViewSurface1.removeAllViews();
                            mDataBinding.avChatSubStudentViewSurface1.setBackground(getResources().getDrawable(R.drawable.ic_avchat_wait_for_join_in));
                            mDataBinding.avChatSubStudentViewSurface1.addView(mDataBinding.avChatSubStudentViewSurface1Name);
                            mDataBinding.avChatSubStudentViewSurface1Name.setText(stu_name1);
                        }
                        if (entry.getKey().equals("1")) {
                            stu_account2 = null;
                            //退出教室，把画面清空
                            mDataBinding.avChatSubStudentViewSurface2.removeAllViews();
                            mDataBinding.avChatSubStudentViewSurface2.setBackground(getResources().getDrawable(R.drawable.ic_avchat_wait_for_join_in));
                            mDataBinding.avChatSubStudentViewSurface2.addView(mDataBinding.avChatSubStudentViewSurface2Name);
                            mDataBinding.avChatSubStudentViewSurface2Name.setText(stu_name2);
                        }
                        if (entry.getKey().equals("2")) {
                            stu_account3 = null;
                            //退出教室，把画面清空
                            mDataBinding.avChatSubStudentViewSurface3.removeAllViews();
                            mDataBinding.avChatSubStudentViewSurface3.setBackground(getResources().getDrawable(R.drawable.ic_avchat_wait_for_join_in));
                            mDataBinding.avChatSubStudentViewSurface3.addView(mDataBinding.avChatSubStudentViewSurface3Name);
                            mDataBinding.avChatSubStudentViewSurface3Name.setText(stu_name3);
                        }
                        if (entry.getKey().equals("3")) {
                            stu_account4 = null;
                            //退出教室，把画面清空
                            mDataBinding.avChatSubStudentViewSurface4.removeAllViews();
                            mDataBinding.avChatSubStudentViewSurface4.setBackground(getResources().getDrawable(R.drawable.ic_avchat_wait_for_join_in));
                            mDataBinding.avChatSubStudentViewSurface4.addView(mDataBinding.avChatSubStudentViewSurface4Name);
                            mDataBinding.avChatSubStudentViewSurface4Name.setText(stu_name4);
                        }
                    }
                }
            }
        }
    }

    /**
     * 老师进入视频
     */
    private void onMasterJoin(String account) {
        // Both shown callers pass teacherAccount, so the first branch runs. It records the
        // teacher's entry, clears the main-view student, and shows this device's preview in the
        // small teacher container.
        if (account.equals(teacherAccount)) {
            /*
              老师加入房间，显示老师的界面
             */
            mPresenter.recordUserInAndOutRoomTime("in", "teacher", accountId, roomName);
            if (small_surface == null) {
                small_surface = new AVChatSurfaceViewRenderer(this);
            }
            stu_account0 = null;
            AVChatManager.getInstance().setupLocalVideoRender(small_surface, false, 2);
            AVChatManager.getInstance().startVideoPreview();
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

            ChatRoomMemberCache.getInstance().savePermissionMemberById(roomName, teacherAccount);
            addIntoVideoLayout(mDataBinding.avChatSmallTeacherViewSurface, small_surface, true);
            small_surface.bringToFront();

            // The preview is bound a second time through setupMasterRender. Only when the SDK
            // reports success is the surface added to the teacher container again and the
            // permission saved again.
            boolean res = setupMasterRender(account, 2);
            if (res && small_surface != null) {
                addIntoMasterPreviewLayout(small_surface);
                ChatRoomMemberCache.getInstance().savePermissionMemberById(roomName, teacherAccount);
            }
        } else {
            // Any other account sets the multi-mode user role to 1, while the teacher branch sets
            // it to 0.
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);
        }
    }

    private boolean setupMasterRender(String account, int scalingType) {
        boolean res = false;
        // An empty or null account returns false before any view is created.
        if (TextUtils.isEmpty(account)) {
            return res;
        }
        if (small_surface == null) {
            small_surface = new AVChatSurfaceViewRenderer(this);
        }

        try {
            // The teacher's own account uses the local render and anyone else a remote render. An
            // exception is printed and reported as false, so the caller skips its re-add step.
            if (account.equals(teacherAccount)) {
                res = AVChatManager.getInstance().setupLocalVideoRender(small_surface, false, scalingType);
            } else {
                res = AVChatManager.getInstance().setupRemoteVideoRender(account, small_surface, false, scalingType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 先判空再添加画面
     *
     * @param surfaceView
     */
    private void addIntoMasterPreviewLayout(SurfaceView surfaceView) {
        // Same detach-then-add rule as addIntoVideoLayout, but aimed at the teacher container,
        // which is also raised so it stays above the student surfaces.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        mDataBinding.avChatSmallTeacherViewSurface.addView(surfaceView);
        mDataBinding.avChatSmallTeacherViewSurface.bringToFront();
        surfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * 离开音视频房间与白板会话，并清除房间缓存
     */
    private void clearChatRoom() {
        // Results are ignored, and only the RTS leave failure is logged. The AV room, RTC, the RTS
        // session and the member cache are all keyed by roomName.
        AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        AVChatManager.getInstance().disableRtc();
        RTSManager2.getInstance().leaveSession(roomName, new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, " leave rts session failed, code = " + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        ChatRoomMemberCache.getInstance().clearRoomCache(roomName);
    }

    private class EXSimpleAVChatStateObserver extends SimpleAVChatStateObserver {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            // A non-200 channel result goes through the same handling as a failed join. A 404 here
            // also shows the no-teacher tip.
            if (code != 200) {
                onJoinRoomFailed(code, null);
            }
            Log.d(TAG, "onJoinedChannel: " + code);
        }

        @Override
        public void onUserJoined(String account) {
            Log.d(TAG, "onUserJoined: ");
            // Joins and leaves from the SDK are routed to onAVChatUserJoined and
            // onAVChatUserLeave, which choose the teacher or student handling from receivedCall
            // and teacherAccount.
            onAVChatUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            Log.d(TAG, "onUserLeave: ");
            onAVChatUserLeave(account);
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            Log.d(TAG, "onAudioFrameFilter: ");

            // Only logs each frame and returns the superclass result, so frame handling is left as
            // the superclass does it.
            return super.onAudioFrameFilter(avChatAudioFrame);
        }


        @Override
        public void onCallEstablished() {
            Log.d(TAG, "onCallEstablished: ");
            // Once the call is established, network detection starts, the teacher's preview is set
            // up, and a teacher device then tells every listed student that the room is open.
            startNetDetect();// 弱网监测
            // 老师进入房间
            onMasterJoin(teacherAccount);
            // 给所有学生发送老师已经进入消息
            String identity = UserUtils.getUser(AVChatMainActivity.this).getIdentity();
            if ("teacher".equals(identity)) {
                notifyStudents();
            }
        }

        @Override
        public void onDisconnectServer(int code) {
            // For this one code the course-timeout toast is shown and the call is hung up and
            // closed. Every code is still passed to the superclass.
            if (code == 11004) {
                Log.d(TAG, "onDisconnectServer: ");
                showToast("课程超时，教室已关闭！");
                hangup();
                finish();
            }
            super.onDisconnectServer(code);
        }

        /**
         * 通话过程中，所有用户的网络状态评价
         */
        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
            Log.d(TAG, "onNetworkQuality: ");

            super.onNetworkQuality(account, quality, stats);

            // Called for each account's quality, so the icon shows whichever account reported
            // last.
            if (isCreator) {
                changeWifiState(mDataBinding.wifiState, quality);
            } else {
                changeWifiState(mDataBinding.wifiStateStudent, quality);
            }
        }
    }

    private void isOpenTeacherMenu() {

        // isOpen starts false, so the close branch only runs after an open has looked up ll_menu.
        // Opening slides the bar down from -600 to 0 over 500 ms. Closing starts the slide up and
        // sets the bar INVISIBLE at once.
        if (!isOpen) {
            isOpen = true;
            ll_menu = (LinearLayout) findViewById(R.id.ll_Bot);
            ll_menu.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(0, 0, -600, 0);
            animation.setDuration(500);
            animation.setFillAfter(false);
            animationSet.addAnimation(animation);
            ll_menu.startAnimation(animation);
            animation.startNow();
        } else {
            isOpen = false;
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -600);
            animation.setDuration(500);
            animation.setFillAfter(false);
            animationSet.addAnimation(animation);
            ll_menu.startAnimation(animation);
            animation.startNow();
            ll_menu.setVisibility(View.INVISIBLE);
        }
    }

    private void isOpenStudentMenu() {

        if (!isOpen) {
            // The student menu button is raised before the bar opens so the opened bar stays
            // reachable above the video surfaces.
            mDataBinding.fabBottomStudent.bringToFront();

            isOpen = true;
            ll_student_menu = (LinearLayout) findViewById(R.id.ll_Bot_student);
            ll_student_menu.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(0, 0, -600, 0);
            animation.setDuration(500);
            animation.setFillAfter(false);
            animationSet.addAnimation(animation);
            ll_student_menu.startAnimation(animation);
            animation.startNow();
        } else {
            isOpen = false;
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -600);
            animation.setDuration(500);
            animation.setFillAfter(false);
            animationSet.addAnimation(animation);
            ll_student_menu.startAnimation(animation);
            animation.startNow();
            ll_student_menu.setVisibility(View.INVISIBLE);
        }
    }

    private void rotateAnimation(ImageView imageView, float from, float to) {
        // Animates the view's rotation property between the given degrees over 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "rotation", from, to);
        anim.setDuration(500);
        anim.start();
    }

    /**
     * 根据通话质量切换信号图标
     *
     * @param imageView
     * @param quality
     */
    private void changeWifiState(ImageView imageView, int quality) {

        // Lower quality numbers show more bars: 0 shows four bars, 1 three, 2 two and 3 one. 4 and
        // any other value show the no-signal icon.
        if (quality == 0) {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_4);
        } else if (quality == 1) {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_3);
        } else if (quality == 2) {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_2);
        } else if (quality == 3) {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_1);
        } else if (quality == 4) {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_no);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_vector_wifi_state_no);

        }
    }
}

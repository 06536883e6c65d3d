/*
 * Builds a bottom-anchored dialog for sharing one promotion. The constructor stores the promotion
 * id, institution id, activity type label, title and picture URL, then initDialog inflates the
 * layout and builds a share URL chosen by the type label. It renders that URL as a QR code into
 * both the zxing view and the bit field. The poster button stamps that QR bitmap onto a bundled
 * poster image and saves the result through mStampWatcher. The chat button opens
 * CourseOptionDialog, whose friend and circle callbacks call shareWX with the URL built earlier.
 */
package com.sybetra.music.training.homepage.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.walkpast.stamperlib.StampPadding;
import cn.walkpast.stamperlib.StampType;
import cn.walkpast.stamperlib.StampWatcher;
import cn.walkpast.stamperlib.Stamper;

import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ShareData;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.base.utils.SaveBitmapUtils;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class SharingPromotionDialog implements View.OnClickListener {
    Dialog dialog;
    Context mContext;
    private ImageView zxing;
    /**
     * Start out empty and are written only by initDialog, one per activity type label, so shareWX
     * reads whichever one matches the same label.
     */
    private String urL = "";
    /**
     * QR size in pixels, used both for encoding and for the bitmap. The pixel loop indexes i *
     * width + j, which stays inside the width * height array only while the two values are equal.
     */
    private int width = 100;
    private int height = 100;
    /**
     * Last QR bitmap built by zxing(). It stays null until initDialog meets one of the three known
     * type labels, and the poster branch uses it as the watermark.
     */
    private Bitmap bit;
    private ImageView selectFlag1;
    private ImageView selectFlag2;
    private String activityName;
    private String types;
    private User user;
    private String nickName;
    private String pinTuanUrl;
    private ShareData shareData;
    private String picUrl;
    private ImageView playBill;
    private ImageView weChat;
    private String openId = "";
    private String ptromotionId;
    private String mechanismIds;
    private String weiYeUrl;
    private String lianHeUrl;

    /**
     * The user is read once here, before initDialog, because initDialog needs the user, the ids
     * and types to build the URL. Later changes to the saved user are not seen by this dialog.
     */
    public SharingPromotionDialog(Context context, String promotion, String mechanismId, String type, String name, String picUrls) {
        mContext = context;
        user = UserUtils.getUser(mContext);
        ptromotionId = promotion;
        mechanismIds = mechanismId;
        picUrl = picUrls;
        activityName = name;
        types = type;
        shareData = new ShareData();
        initDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // selectFlag1 and selectFlag2 work as a two-way toggle: tapping an option hides the
            // other flag. Tapping an option whose flag is already showing hides it and returns
            // without doing the work again.
            case R.id.playBill:
                //生成带二维码的海报并保存
                selectFlag1.setVisibility(View.INVISIBLE);
                if (selectFlag2.getVisibility() == View.VISIBLE) {
                    selectFlag2.setVisibility(View.INVISIBLE);
                    return;
                }
                selectFlag2.setVisibility(View.VISIBLE);
                // The poster is decoded again on every tap. The stamp offset is half the poster
                // size, with 10 more pixels vertically, so a 600 x 800 poster gives the pair (300,
                // 410).
                Bitmap masterBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_pic_b_download);
                Bitmap bitmap = bit;
                Stamper.with(mContext)
                        .setMasterBitmap(masterBitmap)
                        .setWatermark(bitmap)
                        .setStampType(StampType.IMAGE)
                        .setStampPadding(new StampPadding(masterBitmap.getWidth() / 2, masterBitmap.getHeight() / 2 + 10))
                        .setStampWatcher(mStampWatcher)
                        .setRequestId(1002)
                        .build();
                break;
            case R.id.weChat:
                //微信分享
                selectFlag2.setVisibility(View.INVISIBLE);
                if (selectFlag1.getVisibility() == View.VISIBLE) {
                    selectFlag1.setVisibility(View.INVISIBLE);
                    return;
                }
                selectFlag1.setVisibility(View.VISIBLE);
                // Sharing waits for a choice in CourseOptionDialog rather than starting here.
                showCourseOptionDialog();
                break;
            default:
                break;
        }
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.sharing_promotion_dialog, null);
        selectFlag1 = v.findViewById(R.id.selectFlag1);
        selectFlag2 = v.findViewById(R.id.selectFlag2);
        playBill = v.findViewById(R.id.playBill);
        zxing = v.findViewById(R.id.zxing);
        weChat = v.findViewById(R.id.weChat);
        playBill.setOnClickListener(this);
        weChat.setOnClickListener(this);
        // The dialog is created before the switch, but the switch only needs the zxing view, which
        // is already bound above.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        dialog = builder.create();
        // The labels must match exactly one of the three literals. Any other value builds no URL
        // and no QR code, and it also leaves shareWX without a URL.
        switch (types) {
            case "拼团活动":
                // The nickname falls back to the phone when empty, and Uri.encode escapes it
                // before it goes into the query string.
                if (!TextUtils.isEmpty(user.getNickName())) {
                    nickName = user.getNickName();
                } else {
                    nickName = user.getPhone();
                }
                // A missing openId becomes an empty string, so the query still carries the key
                // with an empty value.
                if (TextUtils.isEmpty(user.getOpenId())) {
                    openId = "";
                } else {
                    openId = user.getOpenId();
                }
                pinTuanUrl = "http://manage.app.example/webPage/collaborationActivities/index.html#/?mechanismId=" + mechanismIds
                        + "&promotionId=" + ptromotionId
                        + "&userId=" + user.getManagerId()
                        + "&nickname=" + Uri.encode(nickName)
                        + "&openId=" + openId;
                zxing(pinTuanUrl);
                break;
            // This URL carries only the institution and promotion ids, with no user data.
            case "微页活动":
                weiYeUrl = "http://manage.app.example/webPage/microActivities/index.html#/?mechanismId=" + mechanismIds
                        + "&promotionId=" + ptromotionId;
                zxing(weiYeUrl);
                break;
            case "联合活动":
                if (!TextUtils.isEmpty(user.getNickName())) {
                    nickName = user.getNickName();
                } else {
                    nickName = user.getPhone();
                }
                if (TextUtils.isEmpty(user.getOpenId())) {
                    openId = "";
                } else {
                    openId = user.getOpenId();
                }
                lianHeUrl = "https://www.app.example/weixinShare/unionActivities/index.html#/?mechanismId=" + mechanismIds
                        + "&promotionId=" + ptromotionId
                        + "&userId=" + user.getManagerId()
                        + "&openId=" + openId
                        + "&nickname=" + Uri.encode(nickName);
                zxing(lianHeUrl);
                break;
        }
        //设置宽高
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.0f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }

    /**
     * Only the two share callbacks act. delete and confirm are left empty.
     */
    private void showCourseOptionDialog() {
        CourseOptionDialog courseOptionDialog = new CourseOptionDialog(mContext, new CourseOptionDialog.ClickListener() {
            @Override
            public void delete() {

            }

            @Override
            public void confirm() {

            }

            @Override
            public void shareWXFriend() {
                shareWX(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareWXCircle() {
                shareWX(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        courseOptionDialog.show();
    }

    /**
     * Picks the URL by the same type labels initDialog used, so both switches must list the same
     * labels. The share only runs, and the dialog only closes, when shareData.canShare() accepts
     * the filled data.
     */
    private void shareWX(SHARE_MEDIA platform) {
        switch (types) {
            case "拼团活动":
                shareData.url = pinTuanUrl;
                break;
            case "联合活动":
                shareData.url = lianHeUrl;
                break;
            case "微页活动":
                shareData.url = weiYeUrl;
                break;
        }
        shareData.content = "机构活动";
        shareData.title = activityName;
        if (shareData.canShare()) {
            // The picture URL passed to the constructor becomes the link thumbnail.
            UMImage image = new UMImage(mContext, picUrl);
            UMWeb web = new UMWeb(shareData.url);
            web.setTitle(shareData.title);
            web.setThumb(image);  //缩略图
            web.setDescription(shareData.content);
            // ShareAction needs an Activity, so the cast requires this dialog to be built with an
            // Activity context, or it throws ClassCastException.
            new ShareAction((Activity) mContext).setPlatform(platform).withMedia(web).share();
            dismiss();
        }
    }

    /**
     * Encodes the given text as a width x height QR code with a UTF-8 character set hint. Set
     * modules are painted black and clear ones white, and the result goes into bit and the zxing
     * view.
     */
    private void zxing(String name) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> his = new HashMap<EncodeHintType, String>();
        //设置编码方式
        his.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix encode = null;
        try {
            encode = writer.encode(name, BarcodeFormat.QR_CODE, width, height, his);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // With 100 x 100 this allocates 10000 ints, and module (2, 3) lands at index 203.
        int[] pixels = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (encode.get(i, j)) {
                    pixels[i * width + j] = 0xFF000000;
                } else {
                    pixels[i * width + j] = 0xFFFFFFFF;
                }
            }
        }
        // RGB_565 keeps no alpha, which is enough for a black and white code.
        bit = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
        zxing.setImageBitmap(bit);
    }

    /**
     * Receives the stamped poster. Only request id 1002 is saved through SaveBitmapUtils, and
     * errors are passed to the superclass and otherwise ignored.
     */
    StampWatcher mStampWatcher = new StampWatcher() {
        @Override
        protected void onSuccess(Bitmap bitmap, int requestId) {
            super.onSuccess(bitmap, requestId);
            switch (requestId) {
                case 1002:
                    SaveBitmapUtils.saveBitmap(bitmap);
                    break;
            }
        }

        @Override
        protected void onError(String errMessage, int requestId) {
            super.onError(errMessage, requestId);
            switch (requestId) {
            }
        }
    };
}

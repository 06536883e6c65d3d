/*
 * Drives the personal "me" screen: attach builds a menu module, hands it the view's menu list and
 * hooks item clicks on the view's recycler view, and initMenu later binds that same list to the
 * view. Each menu click is routed by the entry's id to an activity launch, a placeholder toast, a
 * dialog, a runtime permission check or a payment flow. In the payment flow an order is serialized
 * to JSON and posted to the server, the returned order string is kept in a field, AliPay runs the
 * SDK payment on a worker thread, and mHandler takes the result back to the presenter's thread,
 * where a success is reported back to the server. attach must run before the other methods,
 * because the menu module only exists from then on.
 */
package com.sybetra.music.training.me;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.sybetra.music.training.R;
import com.sybetra.music.training.alipay.OrderBean;
import com.sybetra.music.training.alipay.OrderPayBean;
import com.sybetra.music.training.alipay.PayResult;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.utils.DialogUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.course.activity.HotspotActivity;
import com.sybetra.music.training.course.defineview.DeviceTestDialog;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.me.activity.FeedBackActivity;
import com.sybetra.music.training.me.activity.ManagerMechanismActivity;
import com.sybetra.music.training.me.activity.ManagerOrganizaDataActivity;
import com.sybetra.music.training.me.activity.ManagerTeacherShowActivity;
import com.sybetra.music.training.me.activity.MeCourseInfoActivity;
import com.sybetra.music.training.me.activity.MeMyMessageActivity;
import com.sybetra.music.training.me.activity.MyCollectionActivity;
import com.sybetra.music.training.me.activity.MyOrderActivity;
import com.sybetra.music.training.me.activity.SettingActivity;
import com.sybetra.music.training.me.activity.TeacherCourseInfoActivity;
import com.sybetra.music.training.me.activity.TeachingArrangementActivity;
import com.sybetra.music.training.me.activity.TicketCollectionActivity;
import com.sybetra.music.training.me.activity.VipActivity;
import com.sybetra.music.training.me.dialog.PublicAccountDialog;
import com.sybetra.music.training.me.menu.MeMenuModule;
import com.sybetra.music.training.me.menu.MenuBean;
import com.sybetra.music.training.me.menu.MenuLoadContract;
import com.sybetra.music.training.yunXinSDK.permission.BasePermission;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description  我的界面p层
 */

public class MePresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {
    /**
     * Created in attach; until then it is null, so initMenu and onItemClick depend on attach
     * having run first.
     */
    private MenuLoadContract.Module<MenuBean> mMenuModule;
    /**
     * Message code that tags a payment result; handleMessage reacts to this value alone.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order string from the server response; it is written in onNext before AliPay starts the
     * thread that reads it, so the worker thread sees the new value.
     */
    public String AlipayStr;
    /**
     * Trade number taken from the same order response, written together with AlipayStr.
     */
    private String out_trade_no;

    @Override
    public void attach(MeContract.View view) {
        // The base attach runs first so that getView() returns this view in the steps below.
        super.attach(view);
        mMenuModule = new MeMenuModule();
        // The module works on the view's own list, so the entries bound in initMenu and the
        // positions read in onItemClick refer to the same list.
        mMenuModule.attachMenuList(getView().getMenuList());
        getView().initRecyclerView();
        //点击事件
        createItemClickListener(getView().getRecyclerView());
    }


    @Override
    public void loadListData() {

    }

    @Override
    public void initMenu() {
        // Passes the module's list to the view; with the list shared since attach, a click's
        // position indexes the entry that was drawn.
        getView().bindListData(mMenuModule.getMenuBeanList());

    }


    @Override
    public void onClickGoProjectInfo() {
        getView().actionStartActivity(MeMyMessageActivity.class);
    }

    @Override
    public void onClickShowDialog() {
        PublicAccountDialog publicAccountDialog = new PublicAccountDialog(getView().getContext());
        publicAccountDialog.show();
    }

    @Override
    public void onClickToCoupon() {
        getView().actionStartActivity(TicketCollectionActivity.class);
    }

    @Override
    public void onClickToCollection() {
        getView().actionStartActivity(MyCollectionActivity.class);
    }

    @Override
    public void onclickToMessage() {
        ToastUtils.showToast(getView().getContext(), "敬请期待！");
    }

    @Override
    public void onClickToWallet() {
        ToastUtils.showToast(getView().getContext(), "敬请期待！");
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // The position indexes the module's list directly; a position outside the list throws
        // IndexOutOfBoundsException.
        MenuBean menuBean = mMenuModule.getMenuBeanList().get(position);
        // Menu entries are keyed by R.id constants, which serve here only as identifiers for the
        // switch.
        switch (menuBean.getId()) {
            case R.id.me_title_course_info:
                getView().actionStartActivity(MeCourseInfoActivity.class);
                break;
            case R.id.teacher_title_course_info:
                getView().actionStartActivity(TeacherCourseInfoActivity.class);
                break;
            case R.id.teaching_arrangement: //排课管理
                // All three scheduling entries open the same activity; the ACTIVITY_STATUS extra
                // picks its mode: 0 here, 1 for course picking, 2 for monthly training.
                Intent arrangeIntent = new Intent(getView().getContext(), TeachingArrangementActivity.class);
                arrangeIntent.putExtra("ACTIVITY_STATUS", 0);
                getView().getContext().startActivity(arrangeIntent);
                break;
            case R.id.course_student_pick://排课--选课
                Intent intent = new Intent(getView().getContext(), TeachingArrangementActivity.class);
                intent.putExtra("ACTIVITY_STATUS", 1);
                getView().getContext().startActivity(intent);
                break;
            case R.id.me_training://月训练
                Intent meTrainingIntent = new Intent(getView().getContext(), TeachingArrangementActivity.class);
                meTrainingIntent.putExtra("ACTIVITY_STATUS", 2);
                getView().getContext().startActivity(meTrainingIntent);
                break;
            case R.id.my_collection:
                Intent intent1 = new Intent(getView().getContext(), MyCollectionActivity.class);
                getView().getContext().startActivity(intent1);
                break;
            case R.id.me_vip:
                // The flag defaults to true when never stored. Example: on the first tap it reads
                // true and the QR dialog opens; dismissing it stores false and opens VipActivity;
                // on the next tap it reads false and VipActivity opens at once.
                boolean isShowQrCode = (Boolean) SharedPreferencesUtils.getParam(getView().getContext(), "SHOW_QR_CODE", true);
                if (isShowQrCode){//应该显示公众号二维码
                    PublicAccountDialog publicAccountDialog = new PublicAccountDialog(getView().getContext());
                    // The listener sits on the underlying dialog, so any way of closing it both
                    // clears the flag and continues to the VIP screen.
                    publicAccountDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            SharedPreferencesUtils.setParam(getView().getContext(),"SHOW_QR_CODE",false);
                            getView().getContext().startActivity(new Intent(getView().getContext(),VipActivity.class));
                        }
                    });
                    publicAccountDialog.show();
                }else{
                    getView().getContext().startActivity(new Intent(getView().getContext(),VipActivity.class));
                }
                break;
            case R.id.my_candy:
                ToastUtils.showToast(getView().getContext(), "敬请期待！");
                break;
            case R.id.me_ticket:
                getView().actionStartActivity(TicketCollectionActivity.class);
                break;
            case R.id.manager_organiza_show:
                Intent intent2 = new Intent(getView().getContext(), ManagerMechanismActivity.class);
                getView().getContext().startActivity(intent2);
                break;
            case R.id.manager_organiza_data:
                Intent intent3 = new Intent(getView().getContext(), ManagerOrganizaDataActivity.class);
                getView().getContext().startActivity(intent3);
                break;
            case R.id.manager_person_show:
                Intent inte = new Intent(getView().getContext(), ManagerTeacherShowActivity.class);
                getView().getContext().startActivity(inte);
                break;
            case R.id.manager_teacher_data:
                Intent intent4 = new Intent(getView().getContext(), ManagerOrganizaDataActivity.class);
                getView().getContext().startActivity(intent4);
                break;
            case R.id.me_hot_news:
                getView().actionStartActivity(HotspotActivity.class);
                break;

            case R.id.me_title_help:
                getView().actionStartActivity(FeedBackActivity.class);
                break;
            case R.id.me_setting:
                getView().actionStartActivity(SettingActivity.class);
                break;
            // This entry builds a fixed order and starts a payment with it; the sign-out
            // confirmation in exitLogin is not called from this branch.
            case R.id.me_title_logout:
                //提交测试订单并发起支付
                OrderBean orderBean = new OrderBean();
                OrderBean.OrderListBean orderListBean = new OrderBean.OrderListBean();

                // Built from a string, so the amount stays exactly 0.01; a double literal would
                // carry a binary approximation.
                orderListBean.setTotal_amount(new BigDecimal("0.01"));
                orderListBean.setSeller_id("小王");
                // The current time in milliseconds makes the product code differ on each tap.
                orderListBean.setProduct_code(System.currentTimeMillis() + "");
                orderListBean.setBody("支付宝测试");
                orderListBean.setSubject("来付钱");

                OrderBean.MessageBean messageBean = new OrderBean.MessageBean();
                messageBean.setUserName("王");
                messageBean.setUserId(336);
                messageBean.setUserType("student");

                orderBean.setVersion("1.0");
                orderBean.setBiz_content(orderListBean);
                orderBean.setSparringAlipaymentAppBillPaymentDO(messageBean);
                // Gson serializes the beans under their field names; the JSON goes out as the
                // request body made by getRequestBody.
                String json = new Gson().toJson(orderBean);
                RetrofitManager.toSubscribe(ApiClient.getApiService().getOrderDetails(getRequestBody(json)),
                        new ProgressSubscriber<HttpResult<OrderPayBean>>(getView().getContext(),new RequestImpl<HttpResult<OrderPayBean>>() {
                            @Override
                            public void onNext(HttpResult<OrderPayBean> httpResult) {
                                // This reads getData() and its nested biz content without null
                                // checks, so the response must carry both.
                                AlipayStr = httpResult.getData().getOrderStr();
                                out_trade_no = httpResult.getData().getBiz_content().getOut_trade_no();
                                // Called only after AlipayStr is set, since the payment thread
                                // reads that field.
                                AliPay();
                            }
                        }));
                break;
            case R.id.my_order:
                Intent intent5 = new Intent(getView().getContext(), MyOrderActivity.class);
                getView().getContext().startActivity(intent5);
                break;
            case R.id.device_test://设备自检
                // When isOverMarshmallow returns false, the device test dialog opens without a
                // runtime permission check.
                if (!BasePermission.isOverMarshmallow()) {
                    showDialog();
                } else {
                    // When a permission is missing, checkPermission has already asked for it and
                    // the dialog stays closed on this tap; this class has no handler for the
                    // permission result, so the user taps again once the permission is granted.
                    boolean isAllGranted = checkPermission();
                    if (isAllGranted) {
                        showDialog();
                    } else {
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Wraps a JSON string as a UTF-8 application/json request body for the API calls.
     */
    public RequestBody getRequestBody(String str) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
    }


    private void showDialog() {

        // A new dialog is made on each call; none is kept by the presenter.
        DeviceTestDialog dialog = new DeviceTestDialog(getView().getContext());
        dialog.show();
    }


    /**
     * 动态权限
     */
    public boolean checkPermission() {
        // Stops at the first permission not granted. Example: both storage permissions granted and
        // RECORD_AUDIO denied, so i=0 and i=1 pass, i=2 fails, all three are requested together
        // and false is returned.
        for (int i = 0; i < BASIC_PERMISSIONS.length; i++) {
            int permission = ContextCompat.checkSelfPermission(getView().getContext(), BASIC_PERMISSIONS[i]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The context is cast to Activity, so this throws ClassCastException if the view's
                // context is not an Activity; 300 is the request code passed to the request.
                ActivityCompat.requestPermissions((Activity) getView().getContext(), BASIC_PERMISSIONS, 300);
                return false;
            }
        }
        return true;
    }


    /**
     * Declared below its use in the source, but as an instance field it is set at construction,
     * before checkPermission can run.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Shows a confirm dialog; confirming dismisses it, clears the login state through LoginHelper,
     * opens the login screen and then closes the current activity, in that order.
     */
    private void exitLogin() {
        DialogUtils.buildAlertDialogWithCancel(getView().getContext(),
                getView().getContext().getString(R.string.exit_app_dialog_title),
                getView().getContext().getString(R.string.exit_app_dialog_content_text))
                .setPositiveButton(getView().getContext().getString(R.string.exit_app_dialog_confirm_btn),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                v.dismiss();
                                LoginHelper.getInstance().userExit();
                                //打开登录界面
                                getView().actionStartActivity(LoginActivity.class);
                                getView().closeActivity();
                            }
                        }).show();
    }

    /**
     * A Handler built without a Looper argument binds to the thread that creates the presenter,
     * which needs a Looper; handleMessage runs there, so it can show toasts, unlike the payment
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map returned by payV2 in AliPay; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status is compared as text with TextUtils.equals, so a null status is
                    // not a success and leads to the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getView().getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the whole raw result map, not only the trade number, is
                        // serialized to JSON and posted to sendOrder.
                        String order_num = new Gson().toJson(msg.obj);
                       RetrofitManager.toSubscribe(ApiClient.getApiService()
                                .sendOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), order_num)),
                                new ProgressSubscriber<HttpResult>(getView().getContext(),new RequestImpl<HttpResult>(){

                                    @Override
                                    public void onNext(HttpResult o) {
                                        // Only a reply with code 200 shows the confirmation toast;
                                        // any other code passes silently.
                                        if (o.getCode() == 200) {
                                            //支付完成回充数据
                                            ToastUtils.showToast(getView().getContext(), "提交订单成功");
                                        }
                                    }
                                }));


                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getView().getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };


    /**
     * payV2 blocks until the payment ends, so it runs on a new thread, and the result travels back
     * through mHandler to the handler's thread.
     */
    public void AliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //页面中调用支付接口
                PayTask alipay = new PayTask((Activity) getView().getContext());
                // Pays with the order string stored by the order request's onNext.
                Map<String, String> result = alipay.payV2(AlipayStr, true);
                Log.i("msp", result.toString());

                // The map goes into a Message tagged SDK_PAY_FLAG so that handleMessage can tell
                // it apart.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each call starts its own thread, and a thread ends after delivering its single result
        // message.
        payThread.start();
    }

}

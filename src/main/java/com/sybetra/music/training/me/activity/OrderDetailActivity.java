/*
 * Order detail screen: it reads the order keys from the launching Intent, asks MyOrderModule for
 * the details, and fills the header fields, a payment-status label, and either a course list or an
 * activity block with participant icons, chosen by orderType. The pay button runs the payment
 * SDK's PayTask on a new thread and posts the result map to mHandler, which reports the outcome on
 * the main thread and closes the screen on success. The details callback fills peopleList, which
 * is later passed to PinTuanPeopleActivity when the participant row is tapped.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sybetra.music.training.R;
import com.sybetra.music.training.alipay.PayResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.OrderDetailAdapter;
import com.sybetra.music.training.me.bean.OrderDetailBean;
import com.sybetra.music.training.me.module.MyOrderModule;
import com.sybetra.music.training.near.view.MyLinearLayoutManager;
import com.jimmy.common.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends AppCompatActivity {

    /**
     * Message code marking a payment result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.payReal)
    TextView payReal;
    @BindView(R.id.bt_summit)
    TextView btSummit;
    @BindView(R.id.courseRecler)
    RecyclerView recyclerView;
    @BindView(R.id.linearOrganize)
    LinearLayout linearOrganize;
    @BindView(R.id.mechanismName)
    TextView mechanismName;
    @BindView(R.id.activityName)
    TextView activityName;
    @BindView(R.id.framel_bt)
    FrameLayout frameLayout;
    @BindView(R.id.peopleNum)
    TextView peopleNum;
    @BindView(R.id.imagLinear)
    LinearLayout imagLinear;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.imags2)
    ImageView image2;

    private MyOrderModule module = new MyOrderModule();
    private OrderDetailAdapter orderDetailAdapter;
    private User user;
    private String promotionid;
    private Integer orderType;
    /**
     * Payment order string from the ENCYORDERNUMBER extra, handed unchanged to payV2.
     */
    private String aliUrl;
    private String teamId;
    /**
     * Participant icons gathered by the details callback and handed to PinTuanPeopleActivity on
     * click.
     */
    private List<OrderDetailBean.OrderDetailsBean.OrderUsersIconBean> peopleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        user = UserUtils.getUser(this);
        Intent intent = getIntent();
        promotionid = intent.getStringExtra(PROMOTIONID);
        // A missing ORDER_TYPE extra yields -1, which matches neither display branch in the
        // details callback, so only the header and the status are filled.
        orderType = intent.getIntExtra(ORDER_TYPE, -1);
        aliUrl = intent.getStringExtra(ENCYORDERNUMBER);
        teamId = intent.getStringExtra(TEAN_ID);
        // initView runs before getData so that orderDetailAdapter exists when the callback uses
        // it.
        initView();

        getData();
    }


    private void initView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(R.layout.ordetail_item, this);
        recyclerView.setAdapter(orderDetailAdapter);
    }


    private void getData() {

        // The user from UserUtils supplies the open id and user id. On success the callback fills
        // all views; on error it shows the error text in a toast.
        module.toGetOrderDetailMes(this, promotionid, user.getOpenId(), user.getId(), orderType,teamId, new OnDataCallback<OrderDetailBean>() {
            @Override
            public void onSuccessResult(OrderDetailBean data) {
                setView(data);

                if (data.getOrderDetails().getOrderUsersIconsList() != null){
                    // Appended rather than replaced, so each successful load adds to the list.
                    peopleList.addAll(data.getOrderDetails().getOrderUsersIconsList());
                }
                // Status 0 shows the pay button container and a red unpaid label, 1 a green paid
                // label, and 9 a grey expired label; any other value leaves payReal as laid out.
                switch (data.getOrderDetails().getPromotionMainPayFlag()) {
                    case 0:
                        frameLayout.setVisibility(View.VISIBLE);
                        payReal.setText("未付款");
                        payReal.setTextColor(Color.parseColor("#ff5858"));
                        break;
                    case 1:
                        payReal.setText("已付款");
                        payReal.setTextColor(Color.parseColor("#77bb2c"));
                        break;
                    case 9:
                        payReal.setText("已失效");
                        payReal.setTextColor(Color.parseColor("#a3a3a3"));
                        break;

                }
                // Integer.valueOf(...).equals compares the boxed orderType without unboxing it.
                // Type 1 shows the course list and type 0 shows the activity block.
                if(Integer.valueOf(1).equals(orderType)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    linearOrganize.setVisibility(View.GONE);
                    if (data.getOrderDetails().getOrderMechanismCourseList() != null) {
                        orderDetailAdapter.setNewData(data.getOrderDetails().getOrderMechanismCourseList());
                        orderDetailAdapter.notifyDataSetChanged();
                    }
                }else if (Integer.valueOf(0).equals(orderType)){
                    recyclerView.setVisibility(View.GONE);
                    linearOrganize.setVisibility(View.VISIBLE);

                    activityName.setText(data.getOrderDetails().getPromotionName());
                    mechanismName.setText(data.getOrderDetails().getMechanismName());
                    if (data.getOrderDetails().getOrderUsersIconsList() != null){
                        // The icon count decides the layout: 0 hides the icon row and the count, 1
                        // shows the row without image1, 2 shows the row, and more than two hides
                        // the row and sets the count text, so 5 icons give "5人".
                        if (data.getOrderDetails().getOrderUsersIconsList().size()<=2) {
                            switch (data.getOrderDetails().getOrderUsersIconsList().size()){
                                case 0:
                                    imagLinear.setVisibility(View.GONE);
                                    peopleNum.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    imagLinear.setVisibility(View.VISIBLE);
                                    peopleNum.setVisibility(View.GONE);
                                    image1.setVisibility(View.GONE);


                                    break;
                                case 2:
                                    imagLinear.setVisibility(View.VISIBLE);
                                    peopleNum.setVisibility(View.GONE);
                                    break;
                            }
                        }else{
                            imagLinear.setVisibility(View.GONE);
                            peopleNum.setText(data.getOrderDetails().getOrderUsersIconsList().size()+"人");
                        }
                    }else{
                        // With no icon list, both the row and the count are hidden.
                        imagLinear.setVisibility(View.GONE);
                        peopleNum.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(OrderDetailActivity.this, errMsg);
            }
        });

    }

    @OnClick({R.id.back, R.id.bt_summit,R.id.toPinTuanDetail})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_summit:
                AliPay();
                break;
            case R.id.toPinTuanDetail:
                Intent intent = new Intent(this,PinTuanPeopleActivity.class);
                // peopleList is an ArrayList, so the cast to Serializable holds for the list
                // itself.
                intent.putExtra("PROPLE_LIST",(Serializable) peopleList);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the header fields shared by both order types; it is called first in the success
     * callback.
     */
    private void setView(OrderDetailBean data) {
        orderNum.setText(data.getOrderDetails().getOrderNumber());
        phoneNum.setText(data.getOrderDetails().getUserPhone());
        payTime.setText(data.getOrderDetails().getOrderTime());
        // Appending an empty string turns the price into text.
        totalPrice.setText(data.getOrderDetails().getPromotionPrice() + "");
    }

    /**
     * Intent extra keys: launchers must put values under these names for onCreate to find them.
     */
    public static final String PROMOTIONID = "PROMOTIONID";
    public static final String ORDER_TYPE = "ORDER_TYPE";
    public static final String ENCYORDERNUMBER = "ENCYORDERNUMBER";
    public static final String TEAN_ID = "TEAN_ID";


    /**
     * Created on the main thread while the activity is constructed, so this handler runs its
     * messages on the main looper, where views and toasts may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    ToastUtils.showToast(OrderDetailActivity.this, "支付宝状态值回调" + resultStatus);
                    // The raw status code is toasted first. Any status other than "9000",
                    // including null, takes the failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    public void AliPay() {

        // payV2 blocks until the payment flow returns, so it runs on a separate thread; its result
        // map is wrapped in an SDK_PAY_FLAG message and sent to mHandler.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(aliUrl, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}

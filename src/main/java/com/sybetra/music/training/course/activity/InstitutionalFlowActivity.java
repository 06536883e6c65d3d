/*
 * Shows the details of one to-do message and tells the server to hide it. onCreate reads the
 * serialized item under DATA_KEY and takes its message data. It fills the number, name, type and
 * date views from the item and its message data, then sends the whole item as JSON to hideMsg. The
 * server's reply is ignored.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.RequestBody;

public class InstitutionalFlowActivity extends BActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name_with_course)
    TextView tvNameWithCourse;
    @BindView(R.id.tv_cost_type)
    TextView tvCostType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.adjust_title)
    RelativeLayout adjustTitle;
    @BindView(R.id.schedule_title)
    TextView scheduleTitle;

    ManagerToDoMessageBean.ToDoMessageItemBean toDoMessageItemBean;
    ManagerToDoMessageBean.MessageDataBean messageDataBean;
    /**
     * Intent extra key under which callers pass the message item.
     */
    public static final String DATA_KEY = "DATA_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_flow);

        ButterKnife.bind(this);

        Serializable obj = getIntent().getSerializableExtra(DATA_KEY);
        toDoMessageItemBean = (ManagerToDoMessageBean.ToDoMessageItemBean) obj;
        messageDataBean = toDoMessageItemBean.getMsgData();

        initView();

        // Runs after initView, so the screen is filled before the request. The hide request is
        // sent every time this activity is created.
        postMsgNotify();

    }

    private void postMsgNotify(){
        Gson gson = new Gson();
        // Sends the same item object that was received, serialized with Gson, so the server can
        // identify the message.
        RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(toDoMessageItemBean));

        RetrofitManager.toSubscribe(ApiClient.getApiService().hideMsg(requestBody),
                new ProgressSubscriber<HttpResult<Object>>(this, new RequestImpl<HttpResult<Object>>() {
                    // Success changes nothing on screen; the subscriber only carries the request.
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {

                    }
                }));
    }

    private void initView(){
        tvNameWithCourse.setText(messageDataBean.getComName());
        tvCostType.setText(messageDataBean.getComDsc());
        tvDate.setText(toDoMessageItemBean.getMsgTime());
        tvNumber.setText(messageDataBean.getSalePrice());
    }

    /**
     * The back button just closes the screen; the hide request already sent is not undone.
     */
    @OnClick(R.id.bt_back)
    public void onViewClicked() {
        finish();
    }
}

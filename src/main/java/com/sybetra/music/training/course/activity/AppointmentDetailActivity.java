package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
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

import okhttp3.RequestBody;

public class AppointmentDetailActivity extends BActivity {

    public static final String DATA_KEY = "DATA_KEY";

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.buttonRel)
    RelativeLayout buttonRel;

    /**
     * Set once in onCreate from the intent; initView uses it without a null check, so the
     * launching intent must carry DATA_KEY.
     */
    ManagerToDoMessageBean.ToDoMessageItemBean toDoMessageItemBean;
    ManagerToDoMessageBean.MessageDataBean messageDataBean;
    @BindView(R.id.cardView)
    CardView cardView;

  private String historyReservations;
  private boolean isHomePage = true;
    private boolean isFromManagerToDoFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        toDoMessageItemBean= (ManagerToDoMessageBean.ToDoMessageItemBean) intent.getSerializableExtra(AppointmentDetailActivity.DATA_KEY);
        // Missing extras fall back to false and true; the "ManagerToDoFragement" flag is only
        // passed on to the next screen under the same key.
        isFromManagerToDoFragment = intent.getBooleanExtra("ManagerToDoFragement", false);
         isHomePage = intent.getBooleanExtra("isHomePage", true);
      historyReservations=intent.getStringExtra("historyReservation");
        initView();
        // Runs after initView, so the details are filled in even when the buttons are hidden.
        if (!TextUtils.isEmpty(historyReservations)){
            buttonRel.setVisibility(View.GONE);
        }




    }

    private void initView() {
        messageDataBean=toDoMessageItemBean.getMsgData();
        tvStudentName.setText(messageDataBean.getStudentName());
        tvTelNum.setText(messageDataBean.getStudentPhone());
        tvCourseName.setText(messageDataBean.getCourseName());
        tvTeacherName.setText(messageDataBean.getTeacherName());
        tvDate.setText(messageDataBean.getCourseDateTime());
        beizhu.setText(messageDataBean.getRemark());
    }


    /**
     * Serializes the whole item to JSON and posts it to hideMsg; the response is ignored, and
     * ProgressSubscriber is given this activity as its context.
     */
    private void postMsgNotify() {
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(toDoMessageItemBean));

        RetrofitManager.toSubscribe(ApiClient.getApiService().hideMsg(body),
                new ProgressSubscriber<HttpResult<Object>>(this, new RequestImpl<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> result) {

                    }
                }));
    }

    @OnClick({R.id.iv_back,  R.id.bt_confirm_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.bt_confirm_class:
                // The item travels as a Serializable extra, and the launch is tagged with the
                // extra "changeReser" set to the same string.
                Intent intent = new Intent(this, NewAddReservationActivity.class);
                intent.putExtra("messageBean", toDoMessageItemBean);
               intent.putExtra("changeReser", "changeReser");
                 intent.putExtra("ManagerToDoFragement", isFromManagerToDoFragment);
                startActivity(intent);
                break;
        }
    }


}

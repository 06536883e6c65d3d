/*
 * Lets the user edit one teacher's name and phone number. onCreate reads the name, phone and id
 * passed as string extras under the TEACHER_* keys and pre-fills the two fields. The submit click
 * checks that both fields are non-empty, builds a ManagermentBean with the id parsed as an
 * integer, serialises it to JSON with Gson and passes the request body to
 * TeacherManagerModule.updateTeacherMessaget. On success the server's message is shown as a toast
 * and the activity stays open; the back button just finishes it.
 */
package com.sybetra.music.training.teachermanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import com.sybetra.music.training.teachermanager.module.TeacherManagerModule;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import okhttp3.RequestBody;

/**
 * 类描述：老师管理 修改信息
 */
public class TeacherUpdateMessageActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.my_phone)
    EditText myPhone;
    @BindView(R.id.my_name)
    EditText myName;

    /**
     * Extra keys shared with callers: TeacherManagermentAdapter uses them when starting its edit
     * screen, and TEACHER_COURSE_LIST is read by nothing in this activity.
     */
    public static String TEACHER_NAME = "TEACHER_NAME";
    public static String TEACHER_NUMBER = "TEACHER_NUMBER";
    public static String TEACHER_ID = "TEACHER_ID";
    public static String TEACHER_COURSE_LIST = "TEACHER_COURSE_LIST";
    private String name;
    private String phoneNum;
    /**
     * Kept as a string until submit, where Integer.parseInt turns it into the bean's numeric id.
     */
    private String teacherId;

    TeacherManagerModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_update_message);
        // Binding must follow setContentView so the @BindView fields find their views; myName and
        // myPhone are used right after this.
        ButterKnife.bind(this);
        Intent getIntent = getIntent();
        // getStringExtra gives null for a missing key, and setText(null) leaves the field empty,
        // so a missing name or phone just shows a blank field.
        name = getIntent.getStringExtra(TEACHER_NAME);
        phoneNum = getIntent.getStringExtra(TEACHER_NUMBER);
        teacherId = getIntent.getStringExtra(TEACHER_ID);
        myName.setText(name);
        myPhone.setText(phoneNum);
        // A single module instance serves every submit click for the life of the activity.
        module = new TeacherManagerModule();
        initView();

    }

    private void initView() {
    }


    @OnClick({R.id.iv_back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.submit:


                // The phone is checked first, so with both fields empty only the phone prompt
                // appears; only zero length is rejected, so a value of spaces passes.
                if (myPhone.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "请输入电话号码");
                    return;
                }
                if (myName.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "请输入老师名字");
                    return;
                }

                TeacherManagermentBean.ManagermentBean beans = new TeacherManagermentBean.ManagermentBean();
                // Precondition: the id extra must be a decimal integer string, as the list adapter
                // produces with getTeacherId() + "".
                beans.setTeacherId(Integer.parseInt(teacherId));
                // The bean carries the current field contents, not the values read in onCreate.
                beans.setTeacherName(myName.getText().toString());
                beans.setTeacherPhone(myPhone.getText().toString());
                Gson gson = new Gson();
                RequestBody body = RetrofitManager.getRequestBody(gson.toJson(beans));
                module.updateTeacherMessaget(TeacherUpdateMessageActivity.this, body, new OnDataCallback<ManagerHttpResult>() {
                    @Override
                    public void onSuccessResult(ManagerHttpResult data) {
                        ToastUtils.showToast(TeacherUpdateMessageActivity.this, data.getMsg());

                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
        }
    }

}

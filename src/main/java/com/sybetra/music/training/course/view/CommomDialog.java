/*
 * Shows one of three dialog forms, chosen by the type passed to the constructor: 1 is a course
 * form with name, price and remarks fields, 2 a confirm/cancel prompt, and 3 the same prompt
 * layout showing only one acknowledgement text. The layout is set and views are looked up in
 * onCreate, which Dialog runs when the dialog is first created or shown, so the setters only take
 * effect after that. Clicks on every bound control go to onClick, which dismisses the dialog and,
 * for the confirming buttons, first calls the OnCloseListener given to setListener.
 */
package com.sybetra.music.training.course.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;

/**
 * 通用弹出框
 *
 */

public class CommomDialog extends Dialog implements
        android.view.View.OnClickListener {
    private Context mContext;

    private OnCloseListener listener;
    /**
     * Stored in the constructor and applied in onCreate, after the layout is set.
     */
    private boolean isCanceledOnTouchOutside;
    private TextView mMsg;//展示1
    private TextView mProp_text;//我知道了
    private TextView mCancel_btn;//取消
    private TextView mConfirm_btn;//确认
    private LinearLayout mConfirm_cancel_linear;

    //添加课程相关
    private ImageView mIc_close;
    private Button mTv_ok;
    private TextView mDialogTitle;
    private EditText mCourse_edit;
    private EditText mCourse_price;
    private EditText mCourse_remarks;
    /**
     * Chooses the layout and controls. A value other than 1, 2 or 3 sets no content view and binds
     * no controls.
     */
    private int type;
    private final static int TYPE1 = 1;
    private final static int TYPE2 = 2;
    private final static int TYPE3 = 3;

    public CommomDialog(Context context, int type, boolean
            isCanceledOnTouchOutside) {
        super(context);
        this.type = type;
        this.mContext = context;
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types 2 and 3 share one layout; initView then decides which of its controls are visible.
        switch (type) {
            case TYPE1:
                setContentView(R.layout.dialog_course_add);//添加课程弹框布局
                break;
            case TYPE2:
                setContentView(R.layout.dialog_delete);//删除弹框布局
                break;
            case TYPE3:
                setContentView(R.layout.dialog_delete);//删除弹框布局
                break;
        }
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        initView();
    }

    //dialog有标题title时调用
    public void setTitle(String title) {
        // The null guard makes these course setters do nothing before onCreate, or for types
        // without the course form, instead of throwing.
        if (mDialogTitle != null) {
            mDialogTitle.setText(title);
        }
    }

    //dialog有EditText编辑框课程名时
    public void setCourseEdit(String title) {
        if (mCourse_edit != null) {
            mCourse_edit.setHint(title);
        }
    }

    //dialog有EditText编辑框课程单价时
    public void setCoursePrice(String title) {
        if (mCourse_price != null) {
            mCourse_price.setHint(title);
        }
    }

    //dialog有EditText编辑框课程备注时
    public void setCourseRemarks(String title) {
        if (mCourse_remarks != null) {
            mCourse_remarks.setHint(title);
        }
    }

    //对所需的主要内容进行初始化
    public void setMsg(String msg, boolean center) {
        // Unlike the course setters, these are unguarded: called before onCreate or on type 1, the
        // fields are null and the call throws a NullPointerException. Gravity changes only when
        // center is true, so false keeps the layout's own gravity.
        if (center) {
            mMsg.setGravity(Gravity.CENTER);
        }
        mMsg.setText(msg);
    }

    public void setCancelBtn(String cancel) {
        mCancel_btn.setText(cancel);
    }

    public void setConfirmBtn(String confirm) {
        mConfirm_btn.setText(confirm);
    }

    public void setPropText(String propText) {
        mProp_text.setText(propText);
    }

    //初始化dialog控件
    private void initView() {
        // Binds only the controls the chosen layout uses; the fields for the other types stay
        // null.
        switch (type) {
            case TYPE1:
                mDialogTitle = (TextView) findViewById(R.id.dialog_title);
                mCourse_edit = (EditText) findViewById(R.id.course_edit);
                mCourse_price = (EditText) findViewById(R.id.course_price);
                mCourse_remarks = (EditText) findViewById(R.id.course_remarks);
                mIc_close = (ImageView) findViewById(R.id.ic_close);
                mTv_ok = (Button) findViewById(R.id.btn_ok);
                mTv_ok.setOnClickListener(this);
                mIc_close.setOnClickListener(this);
                break;
            case TYPE2:
                mMsg = (TextView) findViewById(R.id.msg);
                mCancel_btn = (TextView) findViewById(R.id.cancel_btn);
                mConfirm_btn = (TextView) findViewById(R.id.confirm_btn);
                mProp_text = (TextView) findViewById(R.id.prop_text);
                mConfirm_cancel_linear = (LinearLayout) findViewById(R.id.confirm_cancel_linear);
                // Type 2 shows the confirm/cancel row and hides the acknowledgement text.
                mConfirm_cancel_linear.setVisibility(View.VISIBLE);
                mProp_text.setVisibility(View.GONE);
                mCancel_btn.setOnClickListener(this);
                mConfirm_btn.setOnClickListener(this);
                break;
            case TYPE3:
                mMsg = (TextView) findViewById(R.id.msg);
                mCancel_btn = (TextView) findViewById(R.id.cancel_btn);
                mConfirm_btn = (TextView) findViewById(R.id.confirm_btn);
                mProp_text = (TextView) findViewById(R.id.prop_text);
                mConfirm_cancel_linear = (LinearLayout) findViewById(R.id.confirm_cancel_linear);
                // Type 3 hides the row and shows the acknowledgement text; the hidden buttons
                // still get listeners.
                mConfirm_cancel_linear.setVisibility(View.GONE);
                mProp_text.setVisibility(View.VISIBLE);
                mCancel_btn.setOnClickListener(this);
                mConfirm_btn.setOnClickListener(this);
                mProp_text.setOnClickListener(this);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_close://点击关闭
                dismiss();
                break;
            case R.id.btn_ok:
                // The inner switch has only a default branch, so every type takes the same path.
                // While no listener is set, nothing happens, not even a dismiss.
                switch (type) {
                    default:
                        if (listener != null) {
                            // Name and price must be non-empty; remarks are optional. For example,
                            // name Piano and price 200 toast "Piano<--->200", then the listener
                            // runs and the dialog closes. The listener receives no values.
                            if (TextUtils.isEmpty(mCourse_edit.getText().toString())) {
                                Toast.makeText(mContext, "请输入课程名", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(mCourse_price.getText().toString())) {
                                Toast.makeText(mContext, "请输入课程单价", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mCourse_edit.getText().toString()
                                        + "<--->" + mCourse_price.getText().toString(), Toast.LENGTH_SHORT).show();
                                listener.onClick();
                                dismiss();
                            }
                        }
                        break;
                }
                break;
            case R.id.cancel_btn://点击取消
                dismiss();
                break;
            case R.id.prop_text://点击我知道了
                dismiss();
                break;
            case R.id.confirm_btn://确认
                // Confirm only closes the dialog when a listener exists, so without one the click
                // is ignored.
                if (listener != null) {
                    listener.onClick();
                    dismiss();
                }
                break;
        }
    }

    //提供点击接口
    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Callback with no arguments, run after a successful form submit or a confirm.
     */
    public interface OnCloseListener {
        void onClick();
    }
}

/*
 * Shows a dialog for adding paid class hours to one student and submits the purchase. The
 * constructor stores the student data and course price list, then calls initDialog, which inflates
 * the layout, builds a payment-method popup and a course popup, and routes their clicks to this
 * object. show() must be called afterwards to display the dialog. Typing a class count fills the
 * total as unit price times count. Tapping OK validates the fields, fills an AddCourseDialogBean,
 * serialises it with Gson and sends it through StudentManagermentModule's cash or balance purchase
 * call. On success the dialog closes and the context is finished as an Activity, so the context
 * passed in must be an Activity.
 */
package com.sybetra.music.training.studentmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.studentmanager.activity.ManagerStudentManagermentActivity;
import com.sybetra.music.training.studentmanager.adapter.CoursePriceadApter;
import com.sybetra.music.training.studentmanager.bean.AddCourseDialogBean;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;
import com.liaoinstan.springview.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 添加课时
 */

public class CourseAddDialog implements View.OnClickListener {

    /**
     * Shows the chosen payment method. While it still holds the prompt text, OK refuses to submit.
     */
    private TextView payType;


    private EditText courseNum;


    private EditText totalPrice;

    private EditText remarksEdit;

    DeleteTeacherDialog.PositiveListener positiveListener;
    DeleteTeacherDialog.CancleListener cancleListener;

    Dialog dialog;
    ImageView imageView;

    OptionsPickerView<String> optionsPickerView;

    private PopupWindow indentyPop;
    private RecyclerView courseRec;

    /**
     * Unit price of the selected course. Its text is parsed as a long when the total is computed,
     * and it is refilled whenever a course is picked.
     */
    private EditText editTextprice;
    private RelativeLayout selectCourseImag;

    private List<String> payList = new ArrayList<>();
    private List<CoursePriceBean.DataBean> coursePriceList = new ArrayList<>();
    private StudentManagermentModule module;
    Context mContext;

    private UpdateStudentSuccessBean mStudentMessage;

    /**
     * Reused across OK taps; each submission overwrites its fields before it is serialised.
     */
    private AddCourseDialogBean addCourseBean;

    private TextView tv_ok;
    private PopupWindow coursePricePop;

    private TextView courseType;

    /**
     * When non-empty, the course is fixed by the student data. Price and name are prefilled, the
     * course popup never opens, and closing the dialog returns to
     * ManagerStudentManagermentActivity.
     */
    private String toStudentManager;

    /**
     * Both start as the student's course and price and are replaced when a course is picked from
     * the popup. courseId is the value OK sends.
     */
    private int courseId;
    private int coursePrice;
    /**
     * The list passed in replaces the field's initial empty list. The popup adapter and the item
     * click handler both index into this same list, so positions match. initDialog runs last
     * because it reads the student data and the list set above.
     */
    public CourseAddDialog(Context mContext, UpdateStudentSuccessBean studentMessage, String toStudentManager, List<CoursePriceBean.DataBean> coursePriceList) {
        payList.clear();
        payList.add("现金");
        payList.add("余额");
        this.coursePriceList = coursePriceList;
        this.mContext = mContext;
        this.mStudentMessage = studentMessage;
        module = new StudentManagermentModule();
        addCourseBean = new AddCourseDialogBean();
        this.toStudentManager = toStudentManager;
        courseId = mStudentMessage.getCourseId();
        coursePrice = mStudentMessage.getCoursePrice();
        initDialog();
    }

    /**
     * Single handler for the OK button, the two payment options and the two popup triggers, told
     * apart by view id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.selectImag:
                indentyPop.showAsDropDown(view);
                break;
            case R.id.tv_ok:
                // Checks run in order: payment method chosen, then class count, then total price.
                // The first failure shows a toast and nothing is sent.
                if ("请选择添加方式".equals(payType.getText().toString())) {
                    ToastUtils.showToast(mContext, "请选择添加方式");
                } else if (TextUtils.isEmpty(courseNum.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入课时数量");
                } else {
                    addCourseBean.setStudentId(String.valueOf(mStudentMessage.getStudentId()));
                    addCourseBean.setMechanismId(mStudentMessage.getMechanismId());
                    addCourseBean.setCourseId(courseId);
                    addCourseBean.setUserId(mStudentMessage.getUserId());
                    if (!TextUtils.isEmpty(totalPrice.getText().toString())){
                        BigDecimal bd;
                        try {
                            // The total is rounded to two decimals, half up, so "12.345" becomes
                            // 12.35. Text that is not a number raises NumberFormatException.
                            bd = new BigDecimal(totalPrice.getText().toString()).setScale(2, BigDecimal
                                    .ROUND_HALF_UP);
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入正确的课时总价");
                            // This break leaves the whole switch, so no request is built after a
                            // bad total.
                            break;
                        }
                        addCourseBean.setAmount(bd);
                        addCourseBean.setRemainingSum(Double.parseDouble(courseNum.getText().toString()));
                        addCourseBean.setRemark(remarksEdit.getText().toString());
                        addCourseBean.setClassId(String.valueOf(mStudentMessage.getClassId()));
                        Gson gson = new Gson();
                        // Only the endpoint differs between the two branches: both set typePkId to
                        // 2 and send the same JSON body.
                        if ("现金".equals(payType.getText().toString())) {
                            addCourseBean.setTypePkId(2);
                            RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(addCourseBean));
                            module.buyCourseMoney(mContext, requestBody, new OnDataCallback<HttpResult>() {
                                @Override
                                public void onSuccessResult(HttpResult data) {
                                    ToastUtils.showToast(mContext, data.getMsg());
                                    // The dialog is dismissed before the hosting Activity is
                                    // finished. The cast needs mContext to be an Activity.
                                    dialog.dismiss();
                                    ((Activity)mContext).finish();
                                }

                                @Override
                                public void onError(String errMsg) {

                                }
                            });
                        }else{
                            addCourseBean.setTypePkId(2);
                            RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(addCourseBean));
                            module.buyCourseOnLine(mContext, requestBody, new OnDataCallback<HttpResult>() {
                                @Override
                                public void onSuccessResult(HttpResult data) {
                                    ToastUtils.showToast(mContext, data.getMsg());
                                    dialog.dismiss();
                                    ((Activity)mContext).finish();
                                }

                                @Override
                                public void onError(String errMsg) {

                                }
                            });
                        }
                    }else{
                        ToastUtils.showToast(mContext, "课时总价不能为空");
                    }
                }
                break;
            // The popup reuses a layout with student and teacher ids. initDialog labels
            // textStudent as balance and textTeacher as cash, so these ids stand for payment
            // methods here, and picking one also restyles the payType text.
            case R.id.textStudent:
                payType.setText("余额");
                payType.setTextColor(Color.parseColor("#747474"));
                indentyPop.dismiss();
                break;
            case R.id.textTeacher:
                payType.setText("现金");
                payType.setTextColor(Color.parseColor("#747474"));
                indentyPop.dismiss();
                break;
            case R.id.selectCourseImag:
                // The course picker opens only when no course is fixed by toStudentManager.
                if (TextUtils.isEmpty(toStudentManager)) {
                    coursePricePop.showAsDropDown(view);
                }
                break;
        }
    }


    /**
     * Builds every view and popup once and keeps them in fields, so onClick and the text watcher
     * can reach them later.
     */
    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.course_add_dialog, null);
        payType = (TextView) v.findViewById(R.id.payType);
        courseNum = (EditText) v.findViewById(R.id.courseNum);
        totalPrice = (EditText) v.findViewById(R.id.totalPrice);
        remarksEdit = (EditText) v.findViewById(R.id.remarksEdit);
        editTextprice = (EditText) v.findViewById(R.id.editTextprice);
        selectCourseImag = (RelativeLayout) v.findViewById(R.id.selectCourseImag);
        courseType = (TextView) v.findViewById(R.id.courseType);
        // With a fixed course, name and unit price come from the student record; otherwise both
        // wait for a pick from the popup.
        if (!TextUtils.isEmpty(toStudentManager)) {
            editTextprice.setText(String.valueOf(mStudentMessage.getCoursePrice()));
            courseType.setText(mStudentMessage.getCourseName());
            courseType.setTextColor(Color.parseColor("#747474"));
        }

        View coursePriceView = View.inflate(mContext, R.layout.course_add_dialog_item, null);
        courseRec = (RecyclerView) coursePriceView.findViewById(R.id.courseRec);
        courseRec.setLayoutManager(new LinearLayoutManager(mContext));
        // mOnRecyclerViewItemClick is a field initialiser, so it already exists here: Java runs
        // field initialisers before the constructor body that calls initDialog.
        CoursePriceadApter coursePriceadApter = new CoursePriceadApter(mContext, coursePriceList,
        mOnRecyclerViewItemClick);
        courseRec.setAdapter(coursePriceadApter);


        coursePricePop = new PopupWindow(coursePriceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
        .WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a tap outside the popup
        // close it.
        coursePricePop.setBackgroundDrawable(new BitmapDrawable());
        coursePricePop.setOutsideTouchable(true);
        coursePricePop.setFocusable(true);

        TextView studentName = (TextView) v.findViewById(R.id.studentName);
        studentName.setText(mStudentMessage.getStudentName());

        tv_ok = (TextView) v.findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(this);
        v.findViewById(R.id.selectImag).setOnClickListener(this);


        View indentyView = View.inflate(mContext, R.layout.confirm_indenty_view, null);
        TextView textStudent = (TextView) indentyView.findViewById(R.id.textStudent);
        TextView textTeacher = (TextView) indentyView.findViewById(R.id.textTeacher);
        TextView textManager = (TextView) indentyView.findViewById(R.id.textManager);
        // The third option of the reused layout is hidden, leaving only balance and cash.
        textManager.setVisibility(View.GONE);
        textStudent.setText("余额");
        textTeacher.setText("现金");

        textTeacher.setOnClickListener(this);
        textStudent.setOnClickListener(this);
        selectCourseImag.setOnClickListener(this);

        indentyPop = new PopupWindow(indentyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
        .WRAP_CONTENT);
        indentyPop.setBackgroundDrawable(new BitmapDrawable());
        indentyPop.setOutsideTouchable(true);
        indentyPop.setFocusable(true);

        v.findViewById(R.id.dismissImag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // When the dialog was opened with a fixed course, closing it brings
                // ManagerStudentManagermentActivity back, clearing the activities above it in the
                // task.
                if (!TextUtils.isEmpty(toStudentManager)) {
                    Intent intent = new Intent(mContext, ManagerStudentManagermentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is fixed at 280 dp, converted to pixels for the device density; no other attribute
        // is changed.
        lp.width = DensityUtil.dip2px(mContext, 280); // 宽度
        dialogWindow.setAttributes(lp);
        courseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Total = unit price × count, both parsed as longs: price 150 and count 4 give
                // "600". If either field is empty, the total keeps its previous text. Changing the
                // price alone does not recompute it, because only the count field is watched.
                if (!TextUtils.isEmpty(editTextprice.getText().toString()) && !TextUtils.isEmpty(editable.toString())) {
                    totalPrice.setText("" + (Long.parseLong(editTextprice.getText().toString()) * Long.parseLong(editable.toString())));
                }
            }
        });
    }

    public void setPositiveListener(DeleteTeacherDialog.PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setCancleListener(DeleteTeacherDialog.CancleListener cancleListener) {
        this.cancleListener = cancleListener;
    }

    public void show() {
        dialog.show();
    }
    public void dismiss() {
        dialog.dismiss();
    }
    public void setCancelable(Boolean flag) {
        dialog.setCancelable(flag);
    }
    public void setBackgroundResource(@DrawableRes int res) {
        imageView.setBackgroundResource(res);
    }


    public interface PositiveListener {
        public void onConfirmClick();
    }

    public interface CancleListener {
        public void onCancleClick();
    }

    OnRecyclerViewItemClickListener mOnRecyclerViewItemClick = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View view, int postion) {
            // Picking a course updates the shown name, the courseId sent on OK and the unit price
            // field, then closes the popup. The total stays as it was until the count changes.
            courseType.setText(coursePriceList.get(postion).getCourseName());
            courseId = coursePriceList.get(postion).getCourseId();
            coursePrice = coursePriceList.get(postion).getCoursePrice();
            editTextprice.setText(""+coursePrice);
            coursePricePop.dismiss();
        }
    };
}

/*
 * Lets a manager give an applicant one of three identities (student, teacher or operator) and
 * sends that choice to the server. The constructor builds the dialog and three popups: one lists
 * the identities, one lists courses and one lists classes. Picking an identity resets the form and
 * changes what the single priceEdit field means: class name, hourly fee or phone number. Course
 * and class lists are fetched for mechanismId each time their popup opens, and item clicks store
 * courseId and classId. updateIndenty later reads those values, takes the applicant's details from
 * whichever bean was passed in, and submits the request.
 */
package com.sybetra.music.training.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.activity.ManagerApplyOrganizaActivity;
import com.sybetra.music.training.homepage.adapter.ConfirmIndentyAdapter;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ManagerCourseBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.bean.OrganizaClassbean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmIndentyDialog implements View.OnClickListener {

    Dialog dialog;
    Context mContext;
    private ImageView cancle, indentyImag, organizaImg, editTextImag;
    private TextView tv_ok;
    private EditText priceEdit;
    private PopupWindow indentyPop, organizaPop, classPop;
    private View indentyView, organizaView, classView;
    private TextView indentyText, className, textStudent, textTeacher, textManager;
    private RecyclerView recyclerView, classRecycler;
    /**
     * Holds the classes from the last getAllClass response; the class-pick listener indexes it by
     * adapter position.
     */
    private List<OrganizaClassbean.ClassBean> mList = new ArrayList<>();
    /**
     * Holds the courses from the last getAllCourseList response; the course-pick listener indexes
     * it by adapter position, so it must be the list the current adapter shows.
     */
    private List<ManagerCourseBean.ItemCourseBean> courseList = new ArrayList<>();
    private ConfirmIndentyAdapter adapter;
    /**
     * The applicant comes from bean or from otherListBean: the constructor uses bean when
     * otherListBean is null, and updateIndenty uses otherListBean when bean is null.
     */
    private ManagerToDoMessageBean.ToDoMessageItemBean bean;
    private ApplyOrganizaListBean.OtherListBean otherListBean;
    private RelativeLayout rel_organiza, rel_price;
    private String mechanismId;
    private ManagerHomePagemodule managerHomePagemodule;
    /**
     * Stays 0 until a course or class is picked, and is sent as text, so an operator submitted
     * without any earlier pick sends "0".
     */
    private int courseId;
    private String studentId, studentInfoId, studentName;
    /**
     * Set in updateIndenty from the identity label: 0 for student, 1 for teacher, 2 for operator.
     */
    private int userIdentity = 0;
    /**
     * Empty unless a class is picked; updateIndenty clears it on the teacher and operator paths.
     */
    private String classId = "";
    private String phoneNum, userId, teacherPrice = "";

    public ConfirmIndentyDialog(Context mContext, ManagerToDoMessageBean.ToDoMessageItemBean bean, ApplyOrganizaListBean.OtherListBean applyOrganizaListBean) {
        this.mContext = mContext;
        this.bean = bean;
        this.otherListBean = applyOrganizaListBean;
        initDialog();
        // At least one of the two beans must be non-null: when otherListBean is null, bean is
        // dereferenced here.
        if (otherListBean == null) {
            mechanismId = String.valueOf(bean.getMsgMechanismId());
        } else {
            mechanismId = String.valueOf(otherListBean.getMechanismId());
        }
        managerHomePagemodule = new ManagerHomePagemodule();
        initPopupWindow();
    }

    public OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // Both branches act the same: the picked course fills className, its id goes to
            // courseId and the price row appears.
            if ("机构学生".equals(indentyText.getText().toString())) {
                className.setText(courseList.get(position).getCourseName());
                className.setTextColor(Color.parseColor("#202020"));
                courseId = courseList.get(position).getCourseId();
                rel_price.setVisibility(View.VISIBLE);
            } else {
                className.setText(courseList.get(position).getCourseName());
                className.setTextColor(Color.parseColor("#202020"));
                courseId = courseList.get(position).getCourseId();
                rel_price.setVisibility(View.VISIBLE);
            }
            // The OK button stays hidden after a student or teacher label is chosen and only
            // appears once a course is picked here.
            tv_ok.setVisibility(View.VISIBLE);
            if (null != organizaPop) {
                organizaPop.dismiss();
            }
        }
    };
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener1 = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // For students priceEdit is disabled, so this class pick is the only way it gets
            // filled. The class's own courseId replaces any course picked earlier, and classId is
            // stored as text, for example 12 becomes "12".
            priceEdit.setText(mList.get(position).getClassName());
            courseId = mList.get(position).getCourseId();
            classId = mList.get(position).getClassId() + "";
            if (classPop != null) {
                classPop.dismiss();
            }
        }
    };

    private void initPopupWindow() {
        indentyView = View.inflate(mContext, R.layout.confirm_indenty_view, null);

        textStudent = (TextView) indentyView.findViewById(R.id.textStudent);
        textTeacher = (TextView) indentyView.findViewById(R.id.textTeacher);
        textManager = (TextView) indentyView.findViewById(R.id.textManager);
        textTeacher.setOnClickListener(this);
        textStudent.setOnClickListener(this);
        textManager.setOnClickListener(this);
        // Each popup gets a background drawable and is made outside-touchable and focusable, so
        // tapping outside closes it.
        indentyPop = new PopupWindow(indentyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indentyPop.setBackgroundDrawable(new BitmapDrawable());
        indentyPop.setOutsideTouchable(true);
        indentyPop.setFocusable(true);

        // The class and course popups each inflate their own copy of the same layout, so each has
        // its own RecyclerView.
        classView = View.inflate(mContext, R.layout.confirm_organiza_view, null);
        classRecycler = (RecyclerView) classView.findViewById(R.id.organizaRecyclerView);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        classRecycler.setLayoutManager(linearLayoutManager1);

        classPop = new PopupWindow(classView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classPop.setBackgroundDrawable(new BitmapDrawable());
        classPop.setOutsideTouchable(true);
        classPop.setFocusable(true);

        organizaView = View.inflate(mContext, R.layout.confirm_organiza_view, null);
        recyclerView = (RecyclerView) organizaView.findViewById(R.id.organizaRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        organizaPop = new PopupWindow(organizaView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        organizaPop.setBackgroundDrawable(new BitmapDrawable());
        organizaPop.setOutsideTouchable(true);
        organizaPop.setFocusable(true);
    }

    /**
     * Replaces mList with the server's class list and attaches a new adapter to the class popup.
     * The popup is shown before the response arrives, so it shows the old contents until then. On
     * error the lists are left unchanged.
     */
    public void getAllClass(String types) {
        managerHomePagemodule.getOrganizaClassList(mContext, mechanismId, new OnDataCallback<HttpResult<OrganizaClassbean>>() {
            @Override
            public void onSuccessResult(HttpResult<OrganizaClassbean> data) {
                mList.clear();
                mList.addAll(data.getData().getCourseClassList());
                // The shared adapter field is overwritten here and in getAllCourseList, so it
                // always refers to whichever list loaded last.
                adapter = new ConfirmIndentyAdapter(mContext, mList, courseList, types, onRecyclerViewItemClickListener1);
                classRecycler.setAdapter(adapter);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Replaces courseList with the server's course list for mechanismId and attaches a new
     * adapter, with the course-pick listener, to the course popup's RecyclerView.
     */
    public void getAllCourseList(String type) {
        managerHomePagemodule.getOrganizaCourseList(mContext, mechanismId, new OnDataCallback<HttpResult<ManagerCourseBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ManagerCourseBean> data) {
                courseList.clear();
                courseList.addAll(data.getData().getCourseList());
                adapter = new ConfirmIndentyAdapter(mContext, mList, courseList, type, onRecyclerViewItemClickListener);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String errMsg) {

            }
        });

    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.confirm_indenty_dialog, null);
        indentyImag = (ImageView) v.findViewById(R.id.indentyImg);
        organizaImg = (ImageView) v.findViewById(R.id.organizaImg);
        priceEdit = (EditText) v.findViewById(R.id.priceEdit);
        rel_organiza = (RelativeLayout) v.findViewById(R.id.rel_organiza);
        rel_price = (RelativeLayout) v.findViewById(R.id.rel_price);
        editTextImag = (ImageView) v.findViewById(R.id.editTextImag);
        editTextImag.setOnClickListener(this);
        tv_ok = (TextView) v.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        cancle = (ImageView) v.findViewById(R.id.cancle);
        indentyText = (TextView) v.findViewById(R.id.indentyText);
        className = (TextView) v.findViewById(R.id.className);
        indentyImag.setOnClickListener(this);
        cancle.setOnClickListener(this);
        organizaImg.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full window width and is only as tall as its content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.indentyImg:
                indentyPop.showAsDropDown(view);
                break;
            case R.id.organizaImg:
                // Courses can only be listed after an identity is chosen, which is tested by
                // comparing the label with this prompt text.
                if ("选择用户身份".equals(indentyText.getText().toString())) {
                    ToastUtils.showToast(mContext, "请选择用户身份");
                } else {
                    // The course list is always requested with the teacher label, whichever
                    // identity is selected.
                    getAllCourseList("教师");
                    organizaPop.showAsDropDown(view);
                }
                break;
            case R.id.editTextImag:
                // editTextImag is only visible for the student identity, so in practice only
                // students open the class list.
                getAllClass("机构学生");
                classPop.showAsDropDown(view);
                break;
            case R.id.tv_ok:
                updateIndenty();
                break;
            case R.id.textStudent:
                // Choosing student resets the course prompt, hides the price row and OK button,
                // and disables priceEdit, so the class field (optional, per its hint) is filled
                // only from the class popup.
                indentyText.setText("机构学生");
                editTextImag.setVisibility(View.VISIBLE);
                indentyText.setTextColor(Color.parseColor("#202020"));
                rel_organiza.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.INVISIBLE);
                priceEdit.setText("");
                rel_price.setVisibility(View.GONE);
                className.setText("请选择学习的课程");

                priceEdit.setHint("请选择学生班级 (选填)");
                className.setTextColor(Color.parseColor("#a3a3a3"));
                priceEdit.setEnabled(false);


                if (null != indentyPop) {
                    indentyPop.dismiss();
                }
                break;
            case R.id.textTeacher:
                // Choosing teacher makes priceEdit editable for the hourly fee and hides the class
                // picker; OK appears once a course is picked.
                priceEdit.setText("");
                indentyText.setText("教师");
                indentyText.setTextColor(Color.parseColor("#202020"));
                rel_organiza.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.INVISIBLE);
                rel_price.setVisibility(View.GONE);
                priceEdit.setHint("请输入课时费用");
                className.setText("请选择任课课程");
                className.setTextColor(Color.parseColor("#a3a3a3"));
                editTextImag.setVisibility(View.GONE);
                priceEdit.setEnabled(true);
                if (null != indentyPop) {
                    indentyPop.dismiss();
                }
                break;
            case R.id.textManager:
                // Choosing operator hides the course row, reuses priceEdit for a phone number and
                // shows OK at once, because no course is required.
                indentyText.setText("操作员");
                indentyText.setTextColor(Color.parseColor("#202020"));
                rel_price.setVisibility(View.VISIBLE);
                rel_organiza.setVisibility(View.INVISIBLE);
                priceEdit.setText("");
                priceEdit.setHint("请输入联系电话");
                tv_ok.setVisibility(View.VISIBLE);
                editTextImag.setVisibility(View.GONE);
                priceEdit.setEnabled(true);
                if (null != indentyPop) {
                    indentyPop.dismiss();
                }
                break;
        }
    }

    /**
     * The identity is read back from the label text, so these strings must match the ones set in
     * onClick.
     */
    private void updateIndenty() {
        if (bean == null) {
            // userId is filled only from otherListBean; on the bean path it keeps whatever value
            // it already had.
            phoneNum = otherListBean.getUserPhone();
            studentId = String.valueOf(otherListBean.getStudentId());
            userId = String.valueOf(otherListBean.getUserId());
            studentInfoId = String.valueOf(otherListBean.getStudentInfoId());
            studentName = otherListBean.getStudentName();
        } else {
            phoneNum = bean.getMsgData().getUserPhone();
            studentId = bean.getMsgData().getStudentId();
            studentInfoId = String.valueOf(bean.getMsgData().getStudentInfoId());
            studentName = bean.getMsgData().getStudentName();
        }
        if ("机构学生".equals(indentyText.getText().toString())) {
            // For students, classId keeps the picked class, or stays empty if none was chosen.
            userIdentity = 0;

        } else if ("教师".equals(indentyText.getText().toString())) {
            userIdentity = 1;
            classId = "";
            // An empty fee shows a toast and returns before anything is sent, leaving the dialog
            // open for correction.
            if (priceEdit.getText().toString().length() == 0) {
                ToastUtils.showToast(mContext, "课时费用不能为空");
                return;
            }
            teacherPrice = priceEdit.getText().toString();
        } else {
            classId = "";
            userIdentity = 2;
            // The typed number replaces the applicant's phone number before the empty check, and
            // an empty entry still returns without a request.
            phoneNum = priceEdit.getText().toString();
            if (priceEdit.getText().toString().length() == 0) {
                ToastUtils.showToast(mContext, "电话号码不能为空");
                return;
            }
        }
        // courseId is sent as text, for example 7 becomes "7"; teacherPrice is the empty string
        // unless the teacher path set it.
        managerHomePagemodule.updateIndenty(mContext, userIdentity, mechanismId, String.valueOf(courseId), studentId, classId,
                userId, studentInfoId, studentName, phoneNum, teacherPrice, new OnDataCallback<HttpResult<ManagerToDoMessageBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<ManagerToDoMessageBean> data) {
                        ToastUtils.showToast(mContext, data.getMsg());
                        dismiss();
                        // Success closes the dialog and finishes the activity held in
                        // ManagerApplyOrganizaActivity's static field, so that field must be set
                        // whenever this dialog submits.
                        ManagerApplyOrganizaActivity.managerApplyOrganizaActivity.finish();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });

    }
}

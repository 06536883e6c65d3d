/*
 * Shows a dialog pinned to the bottom of the screen where a user picks one course from a flow of
 * labels, types a phone number and submits an appointment. Callers must put an
 * AppointmentDialogBean in the arguments under KEY. onViewCreated reads that bean, places the
 * window and builds the labels. selectCourse is the state shared between the label click handlers
 * and postAppointment. Confirm checks login and student identity before posting. A response with
 * code 200 shows a success dialog and closes this one.
 */
package com.sybetra.music.training.near.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.sybetra.music.training.near.bean.AppointmentDialogBean;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.jimmy.common.util.ToastUtils;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.List;

public class AppointmentDialogFragment extends android.support.v4.app.DialogFragment {
    /**
     * Argument key under which the caller must store the AppointmentDialogBean. onViewCreated
     * reads the bean back using this key.
     */
    public static final String KEY = "AppointmentDialogFragment";
    @BindView(R.id.recyclerView_label)
    FlowViewGroup recyclerView_label;
    /**
     * Set in onCreateView and released in onDestroyView, so bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.editText)
    EditText editText;

    AppointmentDialogBean appointmentDialogBean;//我们自己在Fragment之间传递的参数，不是系统的

    /**
     * Name of the highlighted course, sent as the course in the submit request. It stays null if
     * the course list is empty.
     */
    private String selectCourse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created, so the title-less Holo dialog style
        // takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_appointment, container);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must exist and hold the bean under KEY. Otherwise the cast or the
        // addFlowViewGroup call fails.
        appointmentDialogBean = (AppointmentDialogBean) getArguments().getSerializable(KEY);
        initDialog();
        addFlowViewGroup(appointmentDialogBean.getMechanismCourseList());
    }

    //添加流式布局
    public void addFlowViewGroup(List<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean> mechanismInfo) {
        // Adds one TextView per course, in list order. The click handler finds labels by child
        // index, so child i of recyclerView_label must be course i, and the group must hold no
        // other children.
        for (int i = 0; i < mechanismInfo.size(); i++) {
            final TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.organiza_bac);
            textView.setTextColor(Color.parseColor("#747474"));
            // The first course starts selected. For courses [A, B, C], A gets the selected
            // background and selectCourse becomes "A". An empty list adds nothing and leaves
            // selectCourse null.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.flow_viewgroup_select_bac);
                selectCourse = mechanismInfo.get(i).getCourseName();
            }
            textView.setText(mechanismInfo.get(i).getCourseName());
            // Applies padding of 10dp left and right and 3dp top and bottom, each converted to
            // pixels for the current density.
            textView.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 3),
                    DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 3));
            // The tag stores the list position, which the click handler reads back as pos.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks every course index, highlighting pos and resetting all the others.
                    // Tapping index 2 of 3 gives children 0 and 1 the normal background and child
                    // 2 the selected one, and sets selectCourse to course 2's name.
                    int pos = (int) view.getTag();
                    for (int i1 = 0; i1 < appointmentDialogBean.getMechanismCourseList().size(); i1++) {
                        if (i1 == pos) {
                            recyclerView_label.getChildAt(pos).setBackgroundResource(R.drawable.flow_viewgroup_select_bac);
                            selectCourse = appointmentDialogBean.getMechanismCourseList().get(pos).getCourseName();
                        } else {
                            recyclerView_label.getChildAt(i1).setBackgroundResource(R.drawable.organiza_bac);
                        }
                    }
                }
            });
            recyclerView_label.addView(textView);
            // Layout params are read after addView because the parent assigns them then. The cast
            // assumes FlowViewGroup supplies MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // Sets a 17dp gap below and to the right of each label.
            lp.bottomMargin = DensityUtil.dip2px(getContext(), 17);
            lp.rightMargin = DensityUtil.dip2px(getContext(), 17);
            textView.setLayoutParams(lp);
        }
    }

    private void initDialog() {
        // Needs getDialog() to be non-null, which is why this runs from onViewCreated and not
        // earlier.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        //设置对话框位置为屏幕底部
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        //设置弹窗进入和退出的动画
        params.windowAnimations = R.style.bottomSheet_animation;
        getDialog().getWindow().setAttributes(params);
    }

    private void postAppointment() {
        // Assumes a stored user exists. A logged-out user has already been sent to login in
        // onViewClicked.
        String studentId = UserUtils.getUser(getContext()).getId();
        String studentName = UserUtils.getUser(getContext()).getName();
        // Accepts any text of 11 or more characters, with no digit check. A 10-character entry is
        // rejected, while a 12-character entry is sent.
        if (TextUtils.isEmpty(editText.getText().toString()) || editText.getText().length() < 11) {
            ToastUtils.showToast(getContext(), "请填写正确的电话号码");
        } else {
            // Appending "" turns mechanismId into a String whatever its type. selectCourse is sent
            // as it stands, including null when the list was empty.
            RetrofitManager.toSubscribe(ApiClient.getApiService().toSubmitSubscribe(appointmentDialogBean.getMechanismId() + "", studentId, studentName, selectCourse,
                    editText.getText().toString()), new ProgressSubscriber(getContext(), new RequestImpl<HttpResult>() {
                @Override
                public void onNext(HttpResult result) {
                    // Only code 200 counts as success. The success dialog is built from
                    // getContext() before dismiss() is called.
                    if (result != null && result.getCode() == 200) {
                        showSuccessDialog();
                        dismiss();
                    } else {
                        // For any other code, shows the server message and keeps this dialog open
                        // so the user can correct and resubmit.
                        ToastUtils.showToast(getContext(), result.getMsg());
                    }
                }
            }));
        }
    }

    //弹出成功Dialog
    private void showSuccessDialog() {
        // The success dialog is independent of this fragment, and its only button just closes it.
        final EmptyDialog
                dialog = new EmptyDialog(getContext());
        dialog.setBackgroundResource(R.drawable.bg_appointment_success);
        dialog.setPositiveListener(new EmptyDialog.PositiveListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        //弹窗窗口最大化
        DisplayMetrics dm = new DisplayMetrics();
        // Runs on every onStart. It stretches the window to the full screen width from the display
        // metrics and keeps the window's current height attribute.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置dialog的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置Dialog的宽高
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references, so the bound fields must not be used after this
        // point.
        unbinder.unbind();
    }

    /**
     * Handles both the close icon and the confirm button, telling them apart by view id.
     */
    @OnClick({R.id.iv_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_confirm:
                // Assumes UserUtils returns a user object even when logged out. A getIdentity() of
                // null would fail the equals check below.
                User user = UserUtils.getUser(getContext());
                // A null or empty id counts as logged out (0). A non-numeric id makes parseInt throw.
                int id = TextUtils.isEmpty(user.getId()) ? 0 : Integer.parseInt(user.getId());
               // Branches in order: id 0 shows a toast and opens LoginActivity, an identity other
               // than "student" only shows a toast, and anything else goes on to postAppointment.
               if(id==0){
                   //未登录
                   Toast.makeText(getContext(), "请登录后再预约", Toast.LENGTH_SHORT).show();
                   Intent intent = new Intent(getContext(), LoginActivity.class);
                   startActivity(intent);
               }else if (!user.getIdentity().equals("student")){
                   //非学生账号登录
                   Toast.makeText(getContext(), "请使用学生账号进行预约", Toast.LENGTH_SHORT).show();
               }else {
                   // Phone-number validation happens inside postAppointment, so this branch does
                   // not check the field itself.
                   postAppointment();
               }


                break;
        }
    }
}

/*
 * Shows the user's name and phone and lets the name be edited and saved. The name shown depends on
 * the login platform stored in preferences and on the user's identity, and setName and the save
 * callback follow the same branches. Tapping the editor label switches between view and edit mode,
 * using the label text itself as the state. Saving sends the new name through MeMyMessageModule;
 * on success the cached user is updated and persisted, and on error the field is reset from the
 * stored user.
 */
package com.sybetra.music.training.me.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.databinding.ActivityMeMyMessageBinding;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.contract.MeMyMessageContract;
import com.sybetra.music.training.me.module.MeMyMessageModule;
import com.sybetra.music.training.me.presenter.MeMyMessagePresenter;
import com.jimmy.common.util.ToastUtils;

/**
 * 我的信息界面
 */
public class MeMyMessageActivity extends BaseActivity<ActivityMeMyMessageBinding, MeMyMessageContract.View, MeMyMessagePresenter> implements MeMyMessageContract.View, View.OnClickListener {


    /**
     * Sends the nickname change; created once in initViews.
     */
    private MeMyMessageModule meMyMessageModule;
    /**
     * User read in initViews; the save request takes the id and openId from this copy.
     */
    private User user;
    /**
     * Role code passed with the name change: "0" for student, "1" for any other identity.
     */
    private String identity;
    /**
     * True only when the stored "platform" preference equals "0"; it decides which user field
     * holds the shown name.
     */
    private boolean isWeChatLogin = false;

    @Override
    protected void setupTitle() {

    }

    @Override
    public void updateInfo() {

    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        meMyMessageModule = new MeMyMessageModule();
        user = UserUtils.getUser(getContext());
        if ("student".equals(user.getIdentity())) {
            identity = "0";
        } else {
            identity = "1";

        }

        // The empty-string default means a missing preference leaves isWeChatLogin false.
        Object platform = SharedPreferencesUtils.getParam(getContext(), "platform", "");
        if ("0".equals(platform)) {
            isWeChatLogin = true;
        }

        setName();
        // The field starts read-only and is only enabled in edit mode; names are capped at 10
        // characters.
        mDataBinding.myName.setEnabled(false);
        mDataBinding.myName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mDataBinding.myPhone.setText(user.getPhone());
        mDataBinding.textEditor.setOnClickListener(this);
        mDataBinding.myName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setName() {
        // Reads a fresh user from storage instead of the field, so after a failed save it restores
        // the last persisted name.
        User user = UserUtils.getUser(getContext());
        if (isWeChatLogin) {
            // A null bind flag counts as bound here, and the else-if is reached only for FALSE, so
            // unboxing it cannot hit null.
            if (!Boolean.FALSE.equals(user.getBindPhone())) {
                mDataBinding.myName.setText(user.getName());
            } else if (!user.getBindPhone()) {
                mDataBinding.myName.setText(user.getNickName());
            }
        } else {
            if ("manager".equals(user.getIdentity())) {
                // Managers and teachers show the user name of the organization entry at their
                // selected position, not the top-level name.
                mDataBinding.myName.setText(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            } else if ("teacher".equals(user.getIdentity())) {
                mDataBinding.myName.setText(user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            } else {
                mDataBinding.myName.setText(user.getName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_my_message;
    }

    @Override
    protected MeMyMessagePresenter createPresenter() {
        return new MeMyMessagePresenter();
    }

    public void onClickMeMessageBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.text_editor:

                // The label text is the mode flag: "编辑" means view mode, any other text means save
                // mode, so changing these strings breaks the toggle.
                if (mDataBinding.textEditor.getText().toString().equals("编辑")) {
                    mDataBinding.textEditor.setText("保存");
                    mDataBinding.textEditor.setTextColor(Color.parseColor("#FF7B58"));
                    mDataBinding.myName.setEnabled(true);
                    // Moves the cursor to the end of the current name before showing the keyboard.
                    mDataBinding.myName.setSelection(mDataBinding.myName.getText().length());
                    SoftInputUtil.showSoftInput(this);
                } else {
                    // Whitespace-only names are rejected, but the untrimmed text is what gets
                    // sent.
                    if (mDataBinding.myName.getText().toString().trim().length() == 0) {
                        ToastUtils.showToast(this, "昵称不能为空");
                        return;
                    }

                    meMyMessageModule.changNickName(this, user.getId(), user.getOpenId(), mDataBinding.myName.getText().toString(), identity, new OnDataCallback<String>() {
                        @Override
                        public void onSuccessResult(String data) {
                            ToastUtils.showToast(MeMyMessageActivity.this, data);
                            mDataBinding.textEditor.setText("编辑");
                            mDataBinding.textEditor.setTextColor(Color.parseColor("#202020"));
                            mDataBinding.myName.setEnabled(false);
                            SoftInputUtil.hideSoftInput(MeMyMessageActivity.this);
                            // Writes the new name into the field setName reads and persists it,
                            // so later screens see the change.
                            User user = UserUtils.getUser(MeMyMessageActivity.this);
                            if (isWeChatLogin) {
                                if (!Boolean.FALSE.equals(user.getBindPhone())) {
                                    // These branches mirror setName, so the field updated here is
                                    // the one setName will read back.
                                    user.setName(mDataBinding.myName.getText().toString());
                                } else {
                                    user.setNickName(mDataBinding.myName.getText().toString());
                                }
                            } else {
                                // Non-WeChat users also get the top-level name updated, besides
                                // the organization entry for managers and teachers.
                                user.setName(mDataBinding.myName.getText().toString());
                                if ("manager".equals(user.getIdentity())) {
                                    user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).setUserName(mDataBinding.myName.getText().toString());
                                } else if ("teacher".equals(user.getIdentity())) {
                                    user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).setUserName(mDataBinding.myName.getText().toString());
                                }
                            }
                            UserUtils.saveUser(MeMyMessageActivity.this, user);
                        }

                        @Override
                        public void onError(String errMsg) {
                            ToastUtils.showToast(MeMyMessageActivity.this, errMsg);
                            mDataBinding.textEditor.setText("编辑");
                            mDataBinding.textEditor.setTextColor(Color.parseColor("#202020"));
                            mDataBinding.myName.setEnabled(false);
                            // Drops the unsaved edit by showing the persisted name again.
                            setName();
                            SoftInputUtil.hideSoftInput(MeMyMessageActivity.this);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}

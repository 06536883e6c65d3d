/*
 * Binds each User row of the identity-choice list to a label and an icon, both picked from the
 * user's identity string.
 */
package com.sybetra.music.training.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.bean.User;

public class IdentityChooseAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public IdentityChooseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // String.valueOf turns a null identity into "null" so the switch does not throw on it.
        // That value, like any value other than the three listed, matches no case, and neither
        // view is set for that row.
        switch (String.valueOf(item.getIdentity())) {
            case "student":
                helper.setText(R.id.tv_identity, "我是学生");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_student);
                break;
            case "teacher":
                helper.setText(R.id.tv_identity, "我是教师");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_teacher);
                break;
            case "manager":
                helper.setText(R.id.tv_identity, "我是管理员");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_teacher);
                break;
        }
    }
}

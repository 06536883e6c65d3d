/*
 * Shows a student picker grouped by the first character of each bean's letters. The first row of a
 * group shows that character as a header, and later rows hide it. Each row also has a fixed round
 * icon, the name, a marker for students without a class and a checkbox that writes into the bean.
 * getSectionForPosition and getPositionForSection together find the first row of a group. Headers
 * come out right only when rows that share a first character are next to each other in mData.
 */
package com.sybetra.music.training.course.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;

public class StudentPickAdapter extends BaseQuickAdapter<StudentCheckInStatusData.SignInTypeListBean,BaseViewHolder> {


    public StudentPickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCheckInStatusData.SignInTypeListBean signInTypeListBean) {
            int position = helper.getLayoutPosition();

            // The section is the char code of the first character. For "B..." it is 66, and
            // getPositionForSection(66) gives the first index whose upper-cased letters start with
            // 'B'.
            int section = getSectionForPosition(signInTypeListBean.getLetters());

            if (position == getPositionForSection(section)) {
                // Checked only on header rows. If the next row also starts a group, as in "A","B"
                // at row 0, the divider is hidden. If the next row is in the same group, or this
                // is the last row, the divider is shown.
                if ((position + 1) <= mData.size() - 1) {
                    if (position + 1 == getPositionForSection(getSectionForPosition(mData.get(position + 1).getLetters()))) {
                        helper.setVisible(R.id.divider, false);
                    } else {
                        helper.setVisible(R.id.divider, true);
                    }
                } else {
                    helper.setVisible(R.id.divider, true);
                }

                helper.setVisible(R.id.tag, true);
                helper.setText(R.id.tag, signInTypeListBean.getLetters());

            } else {
                helper.setVisible(R.id.divider, true);
                helper.setVisible(R.id.tag, false);
            }

            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            Glide.with(mContext)
                    .load(R.drawable.icon)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into(ivAvatar);

            helper.setText(R.id.tv_student_name, signInTypeListBean.getStudentName());

            // A null or zero class id shows the isHaveClass marker. Any other id hides it.
            if ((signInTypeListBean.getClassId()) == null || (signInTypeListBean.getClassId() == 0)) {
                helper.setVisible(R.id.isHaveClass, true);
            } else {
                helper.setVisible(R.id.isHaveClass, false);
            }

            // The listener is set before setChecked, so when a recycled box is set it writes this
            // bean's own value back to itself. In the reverse order the previous bean's listener
            // would receive the new state.
            helper.setOnCheckedChangeListener(R.id.check_box, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    signInTypeListBean.setChecked(isChecked);
                }
            });
            helper.setChecked(R.id.check_box,signInTypeListBean.isChecked());
            // Registers the checkbox so BaseQuickAdapter also reports taps on it to the adapter's
            // child click listener.
            helper.addOnClickListener(R.id.check_box);
    }


    /**
     * Returns the char code of the first character, with no upper-casing. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(String position) {
        return position.charAt(0);
    }

    /**
     * Linear scan from the start. It returns the first index whose upper-cased first character
     * equals the section, or -1 if none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}

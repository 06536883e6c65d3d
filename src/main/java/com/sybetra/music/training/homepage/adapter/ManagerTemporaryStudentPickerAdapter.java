/*
 * Shows a student list grouped by first letter, for picking students with check boxes. Each row's
 * letter header and divider depend on whether the row is the first of its letter group, which is
 * found by scanning the data from the start. Check box changes are written straight into the item
 * beans, and check box taps are also reported as child clicks through BaseQuickAdapter. When built
 * for student selection, rows for students without a class show an extra marker.
 */
package com.sybetra.music.training.homepage.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;

/**
 * <p>描述：（选择学生列表adapter）</p>
 */
public class ManagerTemporaryStudentPickerAdapter extends BaseQuickAdapter<ManagerTemporaryStudentBean.StudentBean, BaseViewHolder> {
    /**
     * When false, the no-class marker is never touched by `convert`.
     */
    private boolean isSelectStudent = false;

    public ManagerTemporaryStudentPickerAdapter(int layoutResId, boolean isSelectStudent) {
        super(layoutResId);
        this.isSelectStudent = isSelectStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ManagerTemporaryStudentBean.StudentBean item) {
        int position = helper.getLayoutPosition();
        int section = getSectionForPosition(item.getLetters());
        // A row gets a header only if it is the first with its letter. For example, with letters
        // A, B, B: row 0 shows header A and hides its divider because row 1 begins the next group.
        // Row 1 shows header B with a divider. Row 2 shows no header.
        if (position == getPositionForSection(section)) {
            if (position + 1 <= mData.size() - 1) {
                if (position + 1 == getPositionForSection(getSectionForPosition(mData.get(position + 1).getLetters()))) {
                    helper.setVisible(R.id.divider, false);
                } else {
                    helper.setVisible(R.id.divider, true);
                }
            } else {
                helper.setVisible(R.id.divider, true);
            }
            helper.setVisible(R.id.tag, true);
            helper.setText(R.id.tag, item.getLetters());
        } else {
            helper.setVisible(R.id.divider, true);
            helper.setVisible(R.id.tag, false);
            helper.getView(R.id.tag).setVisibility(View.GONE);
        }

        if (isSelectStudent) {
            // A null or zero class id both count as having no class.
            if (item.getClassId() == null || item.getClassId() == 0) {
                //说明没有班级
                helper.setVisible(R.id.isHaveClass, true);
            } else {
                helper.setVisible(R.id.isHaveClass, false);
            }
        }

        // 头像加载
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(R.drawable.icon).bitmapTransform(new GlideCircleTransform(mContext)).into(ivAvatar);
        helper.setText(R.id.tv_student_name, item.getStudentName());

        // The new listener is attached before `setChecked`. Any change event fired by restoring
        // the state then updates this item's bean, not the bean previously bound to a recycled
        // view.
        helper.setOnCheckedChangeListener(R.id.check_box, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        helper.setChecked(R.id.check_box, item.isChecked());
        // Registers the check box for BaseQuickAdapter child-click callbacks, in addition to the
        // checked-change listener above.
        helper.addOnClickListener(R.id.check_box);
    }

    /**
     * 获取字符串首字母的Char ascii值
     */
    public int getSectionForPosition(String str) {
        // Returns the raw first character as an int. The letters must be non-empty, because
        // `charAt(0)` throws on an empty string.
        return str.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan over all items, calling `getItemCount` on each pass, so building each row
        // costs O(n). It compares the upper-cased first letter and returns -1 when no item
        // matches.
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

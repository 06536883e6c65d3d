/*
 * Renders reservation time slots as checkable text cells, with a marker image shown only for slots
 * that already have students.
 */
package com.sybetra.music.training.near.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.AppointmentDateData;

public class AppointmentTimeAdapter extends BaseQuickAdapter<AppointmentDateData.ReservationListBean, BaseViewHolder> {


    public AppointmentTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDateData.ReservationListBean item) {
        CheckedTextView textView = helper.getView(R.id.tv_time);
        textView.setText(item.getCourseTime());
        textView.setChecked(item.getChecked());
        // A count of zero or less hides the marker, and one or more shows it. This runs on every
        // bind, so recycled rows reset.
        helper.setVisible(R.id.iv_hot, item.getStudentCount() > 0);
    }
}

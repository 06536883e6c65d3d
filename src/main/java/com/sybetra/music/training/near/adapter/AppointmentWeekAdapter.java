/*
 * Builds a fixed seven-day strip and binds each day as a square cell. The constructor creates the
 * WeekBeans once from the moment of construction and hands them to the base adapter. convert then
 * sizes each cell from the screen width and fills its week label, date and enabled state.
 */
package com.sybetra.music.training.near.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.near.bean.WeekBean;
import com.jimmy.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentWeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    List<WeekBean> weekList = new ArrayList<>();
    int width;

    public AppointmentWeekAdapter(int layoutResId) {
        super(layoutResId);
        Date nowDate = new Date();
        // Offsets 0 to 6 from the current moment give one bean per day, seven in total.
        for (int i = 0; i < 7; i++) {
            Date mday = DateUtils.getAddDay(nowDate, i);
            WeekBean bean = new WeekBean(mday);
            weekList.add(bean);
        }
        setNewData(weekList);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {

        // Seven cells share the screen width minus 40dp. For example, a 1080px screen where 40dp
        // is 120px gives (1080 - 120) / 7 = 137px, because integer division drops the remainder.
        width = (DensityUtils.getDisplayScreen(mContext).x - DensityUtils.dp2px(mContext, 40)) / 7;
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Height is set equal to width so every day cell is square.
        layoutParams.width = layoutParams.height = width;
        helper.itemView.setLayoutParams(layoutParams);

        helper
                .setText(R.id.tv_week, item.getWeek())
                .setText(R.id.tv_date, item.getDate());
        FrameLayout frameLayout = helper.getView(R.id.fl_week);
        frameLayout.setEnabled(item.isEnable());
    }


}

/*
 * Wraps one date cell view: a text label and a mark view. It sets the weekday label, sizes the
 * cell as a square and colours it by selection. Each cell holds its own course list, which decides
 * whether the mark shows while unselected. setList should come before setClicked(false), since the
 * mark is only updated inside setClicked.
 */
package com.sybetra.music.training.me.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.List;

public class DateViewBean {
    View view;
    private Context context;
    TextView tvDate;
    View mark;
    int id;
    List<CustomCourseBean> list;
    
    /**
     * The view's tag must be an Integer: a null tag fails on unboxing and any other type fails the
     * cast. The id read here later decides the left margin in setWidth.
     */
    public DateViewBean(View view) {
        this.view = view;
        tvDate = view.findViewById(R.id.tv_date);
        mark = view.findViewById(R.id.mark);
        context = view.getContext();
        id = (int) view.getTag();
    }
    
    /**
     * Unboxes the argument, so passing null throws. Selected cells always hide the mark;
     * unselected cells show it only when isListEmpty returns false.
     */
    public void setClicked(Boolean isClicked) {
        if (isClicked) {
            mark.setVisibility(View.GONE);
            tvDate.setBackgroundColor(context.getResources().getColor(R.color.picker_submit));
            tvDate.setTextColor(Color.WHITE);
        } else {
            tvDate.setBackgroundColor(context.getResources().getColor(R.color.app_base_background_light_color));
            tvDate.setTextColor(context.getResources().getColor(R.color.app_base_text_color));
            
            if (isListEmpty()) {
                mark.setVisibility(View.GONE);
            } else {
                mark.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Posted to the view's queue so it runs after the view is attached and has layout params. The
     * cast requires the parent to be a LinearLayout. Width and height are set equal, and every
     * cell except id 0 gets a 4dp left gap.
     */
    public void setWidth(final int width) {
        view.post(new Runnable() {
            
            @Override
            public void run() {

                LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                rlParams.width = rlParams.height = width;
                if (id != 0) {
                    rlParams.leftMargin = DensityUtil.dip2px(context, 4);
                }
                view.setLayoutParams(rlParams);
            }
        });
    }

    /**
     * Only stores the list; the mark is not refreshed until setClicked is called again.
     */
    public void setList(List<CustomCourseBean> list) {
        this.list = list;
    }
    
    /**
     * Positions 0 to 6 map Monday through Sunday; any other value leaves the current text
     * untouched.
     */
    public void setDateText(int pos) {
        switch (pos) {
            case 0:
                tvDate.setText("周一");
                break;
            case 1:
                tvDate.setText("周二");
                break;
            case 2:
                tvDate.setText("周三");
                break;
            case 3:
                tvDate.setText("周四");
                break;
            case 4:
                tvDate.setText("周五");
                break;
            case 5:
                tvDate.setText("周六");
                break;
            case 6:
                tvDate.setText("周日");
                break;
        }
    }
    
    /**
     * Counts filled class names and filled start times across all beans. The list counts as empty
     * when that total is 0. Two beans with blank names and times give 0, so the result is true;
     * one bean with only a name gives 1, so the result is false.
     */
    public boolean isListEmpty() {
       if (list == null || list.isEmpty()) {  //列表为空
           return true;
       }
       
       int count = 0;
       for (CustomCourseBean bean : list) {
           count += (TextUtils.isEmpty(bean.getClass_name()) ? 0 : 1) +
                   (TextUtils.isEmpty(bean.getCurriculum_start_time()) ? 0 : 1) ;
       }

       return count == 0;
       
    }
    
}

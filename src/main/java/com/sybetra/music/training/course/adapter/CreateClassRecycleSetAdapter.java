/*
 * Edits a list of class-schedule rows, each a CreateCycleBean holding a weekday and a start-to-end
 * time slot. One OptionsPickerView, built in the constructor, serves both fields. A row tap
 * records the row and whether a weekday or a time is being picked, loads the matching option list,
 * then confirming writes the choice into that row's bean and redraws. setCourseLong must be given
 * a non-zero number of minutes before time slots can be picked. setItem or setDataRec fill the
 * rows, and getCycleTime hands them back.
 */
package com.sybetra.music.training.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.bean.CreateCycleBean;
import com.jimmy.common.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程表设置
 * 上课周期
 */
public class CreateClassRecycleSetAdapter extends RecyclerView.Adapter<CreateClassRecycleSetAdapter.ViewHolder> {
    /**
     * allItems is the count getItemCount reports; setItem and setDataRec set it together with
     * messageList so the two sizes match.
     */
    private int allItems = 0;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> stuDatas;
    private OptionsPickerView<String> pickerView;
    private List<String> weekList = new ArrayList<>();
    /**
     * Exactly one of these two flags is true after a row tap, and onOptionsSelect uses them to
     * decide which field of the selected row receives the pick.
     */
    private boolean isSelectCycle = false;
    private boolean isSelectTime = false;
    private List<CreateCycleBean> messageList = new ArrayList<>();
    /**
     * Index of the row that the open picker writes to; set on each tap before the picker is shown.
     */
    private int selectPosition;
    /**
     * Lesson length in minutes. The value 0 means not yet set and stops the time picker from
     * opening.
     */
    private int courseLong = 0;
    private List<String> timeLongList = new ArrayList<>();
    /**
     * Pattern HH:mm is used both to parse the 6:00 start and to format each slot.
     */
    private SimpleDateFormat sdf;

    public CreateClassRecycleSetAdapter(Context context) {
        this.mContext = context;
        stuDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        initOptionsPicker();
        sdf = new SimpleDateFormat("HH:mm");

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.create_class_recycle_time_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Binding only shows the row's current weekday and time; edits reach the row through the
        // picker callback.
        holder.cycle_time_txt.setText(messageList.get(position).getWeek());
        holder.stu_class_time_txt.setText(messageList.get(position).getTime());
        //选择周期
        holder.cycleRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden so it does not cover the picker. The cast requires the
                // adapter to be built with an Activity context.
                SoftInputUtil.hideSoftInput((Activity) mContext);
                // The bound position is saved so the shared picker callback knows which row to
                // change.
                selectPosition = position;
                isSelectCycle = true;
                isSelectTime = false;
                pickerView.setPicker(weekList);
                // The wheel is reset to the first weekday on each open rather than to the row's
                // current value.
                pickerView.setSelectOptions(0);
                pickerView.show();
            }
        });
        //选择时间段
        holder.timeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftInputUtil.hideSoftInput((Activity) mContext);
                selectPosition = position;
                isSelectCycle = false;
                isSelectTime = true;
                // With no lesson length set, the toast asks for one and the picker stays closed.
                if (courseLong == 0){
                    ToastUtils.showToast(mContext,"请选择课时时长");
                }else {
                    pickerView.setPicker(timeLongList);
                    pickerView.setSelectOptions(0);
                    pickerView.show();
                }

            }
        });



    }


    @Override
    public int getItemCount() {
        return allItems;
    }
    /**
     * Rebuilds the list with pos new empty beans, discarding any weekdays and times already
     * picked.
     */
    public void setItem(int pos){
        allItems = pos;
        messageList.clear();
        for (int i = 0;i < allItems;i++){
            CreateCycleBean cycleBean = new CreateCycleBean();
            messageList.add(cycleBean);
        }
        notifyDataSetChanged();
    }

    /**
     * The count becomes l.size() and the given rows replace the rows in messageList.
     */
    public void setDataRec(List<CreateCycleBean> l){
        allItems = l.size();
        messageList.clear();
        messageList.addAll(l);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView cycle_time_txt;
        private final TextView stu_class_time_txt;
        private final RelativeLayout cycleRel;
        private final RelativeLayout timeSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            //选择周期
            cycleRel = (RelativeLayout) itemView.findViewById(R.id.cycleRel);

            cycle_time_txt = (TextView) itemView.findViewById(R.id.cycle_time_txt);
            //上课时间段
            timeSelect = (RelativeLayout) itemView.findViewById(R.id.timeSelect);
            //选择的上课时间
            stu_class_time_txt = (TextView) itemView.findViewById(R.id.stu_class_time_txt);
        }
    }
    /**
     * @Explain: 选择周期
     */
    private void initOptionsPicker() {
        // Cleared first so the seven weekday entries are not added twice.
        weekList.clear();
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");

        // The listener writes options1, the index in whichever list was last loaded, into the
        // selected row, then redraws every row.
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isSelectCycle){
                    messageList.get(selectPosition).setWeek(weekList.get(options1));
                }else if (isSelectTime){
                    messageList.get(selectPosition).setTime(timeLongList.get(options1));

                }
                notifyDataSetChanged();
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheel's current index to onOptionsSelect
                                // before the picker is dismissed. Cancel only dismisses, so the
                                // row is left unchanged.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });

                    }
                })

                .setOutSideCancelable(true)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();



    }
    /**
     * The slot list is cleared and rebuilt for the new length. Times already stored in rows are
     * not recalculated.
     */
    public void setCourseLong(int time){
        courseLong = time;
        timeLongList.clear();
        setData();
    }
    private void setData() {
        int courseTime = courseLong;
        // There are 205 start times, 5 minutes apart from 06:00, so the last starts at 06:00 plus
        // 1020 minutes, which is 23:00. With courseLong 45, the first entry is 06:00-06:45 and the
        // last is 23:00-23:45.
        for (int i = 0;i < 205;i++){
            try {
                Date date = new Date();
                Date date1 = new Date();

                date.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000);
                // The end is the start plus courseLong minutes, formatted as HH:mm. So a slot
                // crossing midnight wraps; for example, 90 minutes from 23:00 shows 23:00-00:30.
                date1.setTime(sdf.parse("6:00").getTime() + i * 5 * 60 * 1000 + courseTime * 60 * 1000);
                timeLongList.add(sdf.format(date) + "-" + sdf.format(date1));


            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure stops the loop, leaving only the slots built before it.
                break;
            }

        }
    }
    /**
     * Returns the adapter's own list, so later picks also change what the caller holds.
     */
    public List<CreateCycleBean> getCycleTime(){
        return messageList;
    }
}

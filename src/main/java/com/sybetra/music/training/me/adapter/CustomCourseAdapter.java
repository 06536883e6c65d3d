/*
 * Turns each lesson plan row into three tappable fields (course, start time, student count) plus a
 * delete icon shown in edit mode. A tap first records the row in currentPosition and then opens
 * one of three pickers. The pickers are created once and shared by all rows. Each picker's
 * callback writes the choice into getData().get(currentPosition) and redraws the whole list.
 * Picking a course also sets the adapter-wide during value, which the time picker uses when a row
 * has no duration of its own.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.CourseBean;
import com.sybetra.music.training.me.bean.CustomCourseBean;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.module.TeachingArrangementModule;

import java.util.ArrayList;
import java.util.List;

public class CustomCourseAdapter extends BaseQuickAdapter<CustomCourseBean,BaseViewHolder> {

    /**
     * Row index of the last tapped field, set by each click listener before its picker opens;
     * every picker callback writes into getData().get(currentPosition), so only the most recently
     * tapped row is edited.
     */
    private int currentPosition;
    /**
     * The three pickers are built lazily on the first bind and then reused for every row.
     */
    private OptionsPickerView<CourseBean.ClassListBean> classPickerView;
    private OptionsPickerView<String> timePickerView;
    private OptionsPickerView<String> studentNumPickerView;
    /**
     * Backing list of the course picker; the selection callback indexes it with the wheel
     * position, so it must hold the same entries the picker was last given.
     */
    List<CourseBean.ClassListBean> classList = new ArrayList<>();
    TeachingArrangementModule teachingArrangementModule = new TeachingArrangementModule();
    /**
     * Decides delete icon visibility on every row; convert reads it as a plain boolean, so it must
     * not be set to null.
     */
    private Boolean editMode = false;
    /**
     * Lesson length in minutes, used to derive the end time when the row has no duration of its
     * own. It starts at 60 and changes only when a course is picked. It is shared by all rows, so
     * it holds the last picked course's duration, not necessarily this row's.
     */
    private int during=60;
    /**
     * Supplies the mechanism id stamped onto bound rows and the organization used for a teacher's
     * course list; stays null until setOrganizationInfo is called.
     */
    private OrganizationBean.MlistBean organizationInfo;

    public CustomCourseAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, CustomCourseBean item) {
        // Only the first bind builds the pickers; later binds reuse the same instances.
        if(classPickerView== null){
            initCoursePicker();
        }
        if(timePickerView== null){
            initTimePicker();
        }
        if(studentNumPickerView== null){
            initStudentNumPicker();
        }
        final TextView tvName = helper.getView(R.id.tv_class_name);
        TextView tvTime = helper.getView(R.id.tv_class_time);
        TextView tvStudentNum = helper.getView(R.id.tv_student_num);

        // An empty name means no course is chosen yet, so a gray prompt is shown; each branch sets
        // both text and color because a recycled view keeps the previous row's values.
        if(TextUtils.isEmpty(item.getClass_name())){
            tvName.setText("请选择课程名称");
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_gray_color));

        }else {
            tvName.setText(item.getClass_name());
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_color));
        }

        // Only the start time decides whether the range is shown; the time picker callback writes
        // the end time together with the start.
        if(TextUtils.isEmpty(item.getCurriculum_start_time())){
            tvTime.setText("请选择开课时间");
            tvTime.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_gray_color));

        }else {
            tvTime.setText(item.getCurriculum_start_time()+"-"+item.getCurriculum_end_time());
            tvTime.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_color));
        }

        // Zero stands for an unset count, since the picker only produces 1 to 4.
        if(item.getStudent_amount()==0){
            tvStudentNum.setText("请选择开课人数");
            tvStudentNum.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_gray_color));

        }else {
            tvStudentNum.setText(item.getStudent_amount()+"人");
            tvStudentNum.setTextColor(tvStudentNum.getContext().getResources().getColor(R.color.app_base_text_color));
        }


        helper.getView(R.id.ll_class_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so it stays correct after
                // rows above have been removed.
                currentPosition = helper.getLayoutPosition();
                showCoursePicker(view.getContext());
            }
        });

        helper.getView(R.id.ll_class_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = helper.getLayoutPosition();
                timePickerView.show();
            }
        });

        helper.getView(R.id.ll_student_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = helper.getLayoutPosition();
                studentNumPickerView.show();
            }
        });

        ImageView ivDelete = helper.getView(R.id.iv_delete);
        // The icon is always wired, but it is only visible and tappable in edit mode; remove drops
        // the item from getData() by its current position.
        if(editMode) {
            ivDelete.setVisibility(View.VISIBLE);
        }else {
            ivDelete.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(helper.getLayoutPosition());
            }
        });

        // Rows get the mechanism id only when bound, so a row never bound since
        // setOrganizationInfo keeps its own value.
        if(organizationInfo!=null){
            item.setMechanism_id(organizationInfo.getMechanism_id());
        }

    }






    /**
     * Fetches the signed-in user's courses and opens the picker only after they arrive. A teacher
     * with no organizationInfo gets no fetch, so the tap does nothing. Other identities get their
     * student course list. Null data, a null list or an error leave the picker closed.
     */
    private void showCoursePicker(final Context context){
        String id = UserUtils.getUser(context).getId();
        if("teacher".equals(UserUtils.getUser(context).getIdentity())){
                //老师
                if (organizationInfo != null) {
                    teachingArrangementModule.getClassList(context, String.valueOf(organizationInfo.getMechanism_id()),
                            id, new OnDataCallback<CourseBean>() {
                                @Override
                                public void onSuccessResult(CourseBean data) {
                                    if(data == null || data.getClassList() == null){
                                        return;
                                    }
                                    // Refilling the same list object keeps it in step with what
                                    // the selection callback reads, so a wheel index maps to the
                                    // right course.
                                    classList.clear();
                                    classList.addAll(data.getClassList());
                                    classPickerView.setPicker(classList);
                                    classPickerView.show();
                                }

                                @Override
                                public void onError(String errMsg) {
                                }
                            });
                }
        }else {

            teachingArrangementModule.getStudentClassList(context, id, new OnDataCallback<CourseBean>() {
                @Override
                public void onSuccessResult(CourseBean data) {
                    if(data == null || data.getClassList() == null){
                        return;
                    }
                    classList.clear();
                    classList.addAll(data.getClassList());
                    classPickerView.setPicker(classList);
                    classPickerView.show();
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        }
    }


    /**
     * When a course is picked, the tapped row takes that course's name, id, duration and default
     * student count, and then all rows are redrawn.
     */
    private void initCoursePicker(){
        classPickerView = new OptionsPickerBuilder(mContext,  new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CourseBean.ClassListBean classListBean = classList.get(options1);
                String courseName = classListBean.getClass_name();
                CustomCourseBean bean = getData().get(currentPosition);
                bean.setClass_name(courseName);
                bean.setClass_id(String.valueOf(classListBean.getClass_id()));
                bean.setDuration(classListBean.getDuration());
                bean.setStudent_amount(classListBean.getStudent_amount());
                // This duration is also kept adapter-wide as the time picker's fallback for rows
                // whose own duration is not positive.
                during=classList.get(options1).getDuration();
                notifyDataSetChanged();
            }
        })
                .setTitleText("课程名称")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(mContext.getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.picker_submit))
                .setCancelColor(mContext.getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(18)


                .build();
    }

    /**
     * Offers 1 to 4 students as a single wheel; the callback adds one to the index, so index 2
     * stores 3.
     */
    private void  initStudentNumPicker(){
        studentNumPickerView = new OptionsPickerBuilder(mContext,  new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CustomCourseBean bean = getData().get(currentPosition);
                bean.setStudent_amount(options1 + 1);
                notifyDataSetChanged();
            }
        })
                .setTitleText("学生人数选择")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(mContext.getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.picker_submit))
                .setCancelColor(mContext.getResources().getColor(R.color.picker_cancel))
                .setLabels("人",null,null)
                .setContentTextSize(18)


                .build();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");
        arrayList.add("3");
        arrayList.add("4");

        studentNumPickerView.setPicker(arrayList);

    }


    /**
     * Builds cyclic hour and minute wheels; picking a time sets the tapped row's start time and
     * the end time derived from it.
     */
    private void  initTimePicker(){
        final List<String> hourList = new ArrayList<>();
        final List<String> minuteList = new ArrayList<>();

        // Only 6 to 23 pass the filter, giving 18 entries; 6 to 9 get a leading zero, so index 0
        // is "06" and index 17 is "23".
        for (int i = 1; i <=24; i ++) {
            if(i<6||i>23){
                continue;
            }
            if(i <=9){
                hourList.add("0"+ i);
            } else {
                hourList.add(i +"");
            }
        }

        // Twelve entries in 5-minute steps: i of 0 and 1 give "00" and "05" through the zero
        // prefix, and the rest run from "10" to "55".
        for (int i = 0; i <12; i ++) {
            if(i <2){
                minuteList.add("0"+ i*5);
            } else {
                minuteList.add(i*5 +"");
            }

        }



        timePickerView = new OptionsPickerBuilder(mContext,  new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, indices 3 and 6 give "09" and "30", so time becomes "09:30".
                String hour=hourList.get(options1);
                String minute=minuteList.get(options2);
                String time=hour+":"+minute;
                // The end time is the start time plus this row's duration in minutes.
                CustomCourseBean rowBean = getData().get(currentPosition);
                String endTime=DateUtils.addMinutes(time, rowBean.getDuration() > 0 ? rowBean.getDuration() : during);
                getData().get(currentPosition).setCurriculum_start_time(time);
                getData().get(currentPosition).setCurriculum_end_time(endTime);
                notifyDataSetChanged();
                 }
        })
                .setTitleText("开课时间")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(mContext.getResources().getColor(R.color.app_base_text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.picker_submit))
                .setCancelColor(mContext.getResources().getColor(R.color.picker_cancel))
                .setContentTextSize(18)
                .setLabels("点","分",null)
                .setCyclic(true,true,true)

                .build();

        // The lists are set as separate wheels rather than linked ones, so any hour can pair with
        // any minute.
        timePickerView.setNPicker(hourList ,minuteList, null);




    }

    /**
     * Redraws every row so the delete icons appear or hide at once.
     */
    public void setEditMode(Boolean isEditMode){
        editMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here; rows get the id on their next bind, and the teacher course fetch
     * uses it from the next tap.
     */
    public void setOrganizationInfo(OrganizationBean.MlistBean organizationInfo) {
        this.organizationInfo = organizationInfo;
    }
}

/*
 * Shows an editable list of course rows, each a course name and a start-to-end time, which two
 * shared wheel pickers fill in. Tapping a row's name or time stores the row's position in
 * currentPosition and opens a picker. That picker's select listener writes the choice back into
 * the bean at that position and refreshes the list. The course picker's options come from a server
 * call chosen by the user's identity, and are kept in classList so a selected index maps back to a
 * course. Binding also copies the current organization's id onto each row, and edit mode shows a
 * delete icon on each row.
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

public class MeCourseAdapter extends BaseQuickAdapter<CustomCourseBean, BaseViewHolder> {

    /**
     * Built once on the first bind and shared by every row; its options are replaced on each
     * successful fetch.
     */
    private OptionsPickerView<CourseBean.ClassListBean> classPickerView;
    private OptionsPickerView<String> timePickerView;
    /**
     * Backs the course picker: the selected wheel index options1 is looked up here, so this must
     * be the same list last passed to setPicker.
     */
    List<CourseBean.ClassListBean> classList = new ArrayList<>();

    /**
     * Both pickers' listeners write to getData().get(currentPosition), so this has to be set
     * before either picker is shown.
     */
    private int currentPosition;//记录当前点击的item
    TeachingArrangementModule teachingArrangementModule = new TeachingArrangementModule();
    /**
     * Supplies the mechanism id for teacher class lookups and is copied into each row on bind;
     * while it is null a teacher's tap on a course name opens nothing.
     */
    private OrganizationBean.MlistBean organizationInfo;
    private Boolean editMode = false;
    /**
     * Minutes added to a start time when the row has no duration of its own. Picking a course on
     * any row overwrites it, so it holds the last course picked, not necessarily this row's.
     */
    private int during = 60;//课程时长，默认60分钟


    public MeCourseAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomCourseBean item) {
        // Created lazily and then reused, since one picker pair serves every row and finds its
        // target row through currentPosition.
        if (classPickerView == null) {
            initCoursePicker();
        }
        if (timePickerView == null) {
            initTimePicker();
        }

        TextView tvName = helper.getView(R.id.tv_class_name);
        TextView tvTime = helper.getView(R.id.tv_class_time);
        // An empty name or start time shows a prompt in the gray text color; a filled one shows in
        // the normal text color.
        if (TextUtils.isEmpty(item.getClass_name())) {
            tvName.setText("请选择课程名称");
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_gray_color));
        } else {
            tvName.setText(item.getClass_name());
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_color));
        }
        if (TextUtils.isEmpty(item.getCurriculum_start_time())) {
            tvTime.setText("请选择开课时间");
            tvTime.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_gray_color));
        } else {
            tvTime.setText(item.getCurriculum_start_time() + "-" + item.getCurriculum_end_time());
            tvTime.setTextColor(tvName.getContext().getResources().getColor(R.color.app_base_text_color));
        }
        helper.getView(R.id.ll_class_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position is read at click time rather than captured at bind, so it still
                // points at the right row after rows above it are removed.
                currentPosition = helper.getLayoutPosition();
                showCoursePicker(v.getContext());
            }
        });

        helper.getView(R.id.ll_class_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = helper.getLayoutPosition();

                timePickerView.show();
            }
        });
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        if (editMode) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this row's bean from the adapter data at its current layout position.
                remove(helper.getLayoutPosition());
            }
        });
        // Binding writes the organization's mechanism id into the row bean, so a row only gets it
        // when it is bound after setOrganizationInfo.
        if (organizationInfo != null) {
            item.setMechanism_id(organizationInfo.getMechanism_id());
        }

    }

    /**
     * 编辑模式或者管理模式
     *
     * @param isEditMode
     */
    public void setEditMode(Boolean isEditMode) {
        this.editMode = isEditMode;
        // A full refresh rebinds every row, so each delete icon's visibility follows the new mode.
        this.notifyDataSetChanged();
    }

    /**
     * 显示课程名称picker
     */
    private void showCoursePicker(Context context) {

        // Teachers load the classes for the current organization and user; any other identity
        // loads the user's student classes.
        String userId = UserUtils.getUser(context).getId();
        if ("teacher".equals(UserUtils.getUser(context).getIdentity())) {
            if (organizationInfo != null) {
                String orgId = String.valueOf(organizationInfo.getMechanism_id());
                teachingArrangementModule.getClassList(context, orgId, userId, new OnDataCallback<CourseBean>() {
                    @Override
                    public void onSuccessResult(CourseBean data) {
                        // A null body or class list leaves the picker closed, and errors are
                        // ignored, so a failed fetch shows nothing.
                        if (data == null || data.getClassList() == null) {
                            return;
                        }
                        classList.clear();
                        classList.addAll(data.getClassList());
                        // The picker is shown only after classList is replaced, so an index picked
                        // in it matches classList.
                        classPickerView.setPicker(classList);
                        classPickerView.show();
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });
            }
        } else {
            teachingArrangementModule.getStudentClassList(context, userId, new OnDataCallback<CourseBean>() {
                @Override
                public void onSuccessResult(CourseBean data) {
                    if (data == null || data.getClassList() == null) {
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
     * 初始化课程名称picker
     */
    private void initCoursePicker() {
        classPickerView =
                new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index into classList; the course's name, id (as a
                        // string), duration and student count are copied into the row at
                        // currentPosition.
                        CourseBean.ClassListBean classListBean = classList.get(options1);
                        String courseName = classListBean.getClass_name();
                        CustomCourseBean bean = getData().get(currentPosition);
                        bean.setClass_name(courseName);
                        bean.setClass_id(String.valueOf(classListBean.getClass_id()));
                        bean.setDuration(classListBean.getDuration());
                        bean.setStudent_amount(classListBean.getStudent_amount());
                        // The picked duration also becomes the fallback for any row whose own
                        // duration is not positive.
                        during = classList.get(options1).getDuration();
                        notifyDataSetChanged();
                    }
                }).setTitleText("课程名称").setSubCalSize(14).setTitleSize(16)
                        .setTitleColor(mContext.getResources().getColor(R.color.app_base_text_color)).setSubmitColor(mContext.getResources().getColor(R.color.picker_submit))
                        .setCancelColor(mContext.getResources().getColor(R.color.picker_cancel)).setContentTextSize(18).build();
    }

    /**
     * 初始化开课时间picker
     */
    private void initTimePicker() {
        // Hours 6 to 23 as two-digit strings, 18 entries from "06" to "23"; 1 to 5 and 24 are
        // skipped.
        final List<String> hourList = new ArrayList<>();
        final List<String> minuteList = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            if (i < 6 || i > 23) {
                continue;
            }
            if (i <= 9) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }

        // Twelve five-minute steps from "00" to "55"; only i of 0 and 1 (giving 0 and 5) need a
        // leading zero.
        for (int i = 0; i < 12; i++) {
            if (i < 2) {
                minuteList.add("0" + i * 5);
            } else {
                minuteList.add("" + i * 5);
            }
        }
        timePickerView =
                new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Wheel indexes map straight into the lists: options1 3 and option2 1 give
                        // "09:05".
                        String hour = hourList.get(options1);
                        String minute = minuteList.get(option2);
                        String time = hour + ":" + minute;
                        // For example, start "09:05" with this row's duration 45 is passed as ("09:05", 45).
                        CustomCourseBean rowBean = getData().get(currentPosition);
                        // A row's own positive duration wins; zero or less falls back to during.
                        String endTime = DateUtils.addMinutes(time, rowBean.getDuration() > 0 ? rowBean.getDuration() : during);
                        getData().get(currentPosition).setCurriculum_start_time(time);
                        getData().get(currentPosition).setCurriculum_end_time(endTime);
                        notifyDataSetChanged();
                    }
                }).setTitleText("开课时间").setSubCalSize(14).setTitleSize(16)
                        .setTitleColor(mContext.getResources().getColor(R.color.app_base_text_color)).setSubmitColor(mContext.getResources().getColor(R.color.picker_submit))
                        .setCancelColor(mContext.getResources().getColor(R.color.picker_cancel)).setContentTextSize(18)
                        .setLabels("点", "分", null).setCyclic(true, true, true).build();
        // setNPicker makes the two wheels independent, so any hour can pair with any minute.
        timePickerView.setNPicker(hourList, minuteList, null);
    }


    /**
     * No refresh is made here; the id reaches rows as they are next bound.
     */
    public void setOrganizationInfo(OrganizationBean.MlistBean organizationInfo) {
        this.organizationInfo = organizationInfo;
    }
}

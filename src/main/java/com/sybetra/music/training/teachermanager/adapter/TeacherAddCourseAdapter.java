/*
 * Backs a RecyclerView of course rows on the add/edit teacher screen, each row with a course
 * picker and a price field. It keeps two lists aligned by position: courseList, returned by
 * getList, and teacherCourseLists, the caller's own list, which the adapter adds to and writes
 * into. The constructor fills courseList from existing courses or with blank rows, and addSize and
 * move add or drop one row at the end. getItemCount returns itemSize rather than a list size, so
 * callers must keep that count equal to the list lengths. Tapping a row stores its position in
 * selectPos and opens one shared picker whose confirm writes the chosen course into that row.
 */
package com.sybetra.music.training.teachermanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.teachermanager.bean.AddTeacherBean;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加老师 添加课程列表
 */
public class TeacherAddCourseAdapter extends RecyclerView.Adapter<TeacherAddCourseAdapter.ViewHolder> {

    /**
     * One picker serves all rows; it knows which row to update only through selectPos.
     */
    OptionsPickerView<String> optionsPickerView;
    private int itemSize;
    /**
     * Course names in the same order as mCourseList, so picker index options1 selects both the
     * name here and the id in mCourseList.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;
    private List<ManagerClassNameBean.CourseBean> mCourseList;
    private List<AddTeacherBean.TeacherCourseListBean> courseList = new ArrayList<>();
    /**
     * The caller's list itself, so the blank rows, names and prices written here are visible to
     * the caller.
     */
    private List<TeacherManagermentBean.TeacherCourseBean> teacherCourseLists;
    /**
     * Set by the most recent row tapped; stays 0 until a row is tapped.
     */
    private int selectPos = 0;

    public TeacherAddCourseAdapter(Context context, int size, List<ManagerClassNameBean.CourseBean> mcourseList, List<TeacherManagermentBean.TeacherCourseBean> teacherCourseList) {
        mContext = context;
        itemSize = size;
        teacherCourseLists = teacherCourseList;
        mCourseList = mcourseList;

        // The picker can be built before mList is filled because setPicker is called with mList on
        // each tap.
        initOptionsPickerView();
        for (int i = 0; i < mCourseList.size(); i++) {
            mList.add(mCourseList.get(i).getCourseName());
        }
        //这里是判断 是什么操作


        //有课程的情况下进行渲染
        if (teacherCourseLists.size() > 0) {
            // Each existing course becomes one row with its name, price and id. onBindViewHolder
            // indexes courseList by position up to itemSize, so size must not exceed the number of
            // rows created here.
            for (int i = 0; i < teacherCourseLists.size(); i++) {
                AddTeacherBean.TeacherCourseListBean beans = new AddTeacherBean.TeacherCourseListBean();
                beans.setCourseName(teacherCourseList.get(i).getCourseName());
                beans.setTeacherPrice(teacherCourseLists.get(i).getTeacherPrice());
                beans.setCourseId(teacherCourseLists.get(i).getCourseId());
                courseList.add(beans);

            }
        } else {
            //没有课程就进行这个操作
            for (int i = 0; i < itemSize; i++) {
                AddTeacherBean.TeacherCourseListBean beans = new AddTeacherBean.TeacherCourseListBean();
                courseList.add(beans);
                teacherCourseLists.add(new TeacherManagermentBean.TeacherCourseBean());
            }
        }
    }


    @NonNull
    @Override
    public TeacherAddCourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_add_course_item, parent, false);
        return new TeacherAddCourseAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A recycled holder still has the watcher bound to its old position; removing it first
        // stops the setText calls below from writing this row's text into that old row's price.
        if (holder.priceWatcher != null) {
            holder.priceEdit.removeTextChangedListener(holder.priceWatcher);
        }
        // Uses the length of the text left from the previous binding, before the new text is set.
        holder.priceEdit.setSelection(holder.priceEdit.getText().toString().length());
        // The shown name and price come from teacherCourseLists; the position check skips rows
        // past its end.
        if (teacherCourseLists.size() > 0) {
            if (position <= teacherCourseLists.size()-1) {
                holder.courseName.setText(teacherCourseLists.get(position).getCourseName());
                holder.priceEdit.setText(String.valueOf(teacherCourseLists.get(position).getTeacherPrice()));
            }
        }

        // A row with no chosen course shows the placeholder prompt instead of a name.
        if (TextUtils.isEmpty(courseList.get(position).getCourseName())) {
            holder.courseName.setText("请选择");
        }

        if (courseList.get(position).getTeacherPrice() == 0) {
            holder.priceEdit.setText("0");
        }


        // The listener captures this binding's position, so the picker's confirm updates the row
        // that was tapped.
        holder.studentSelsect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter to be created with an Activity context.
                SoftInputUtil.hideSoftInput((Activity) mContext);

                selectPos = position;

                optionsPickerView.setPicker(mList);
                // The picker always opens on the first course, not on the row's current choice.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
            }
        });

        // The watcher is attached only after the text has been set, so binding itself writes no
        // price; it is kept in the holder so the next bind can remove it.
        holder.priceEdit.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing "1" then "5" stores 1 and then 15 in both lists. Empty text, or text that
                // parseInt rejects such as "12.5" or a number past int range, leaves the previous
                // price unchanged.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    try {
                        int price = Integer.parseInt(charSequence.toString());
                        courseList.get(position).setTeacherPrice(price);
                        teacherCourseLists.get(position).setTeacherPrice(price);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the tracked size, not either list's size.
        return itemSize;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout selectLinear;
        EditText priceEdit;
        TextView courseName;
        private TextView delete;
        private TextView detailMes;
        private RelativeLayout studentSelsect;
        TextWatcher priceWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            selectLinear = itemView.findViewById(R.id.selectLinear);
            priceEdit = itemView.findViewById(R.id.priceEdit);
            courseName = itemView.findViewById(R.id.courseName);
            studentSelsect = itemView.findViewById(R.id.studentSelsect);

        }
    }

    /**
     * Builds the shared picker once, with a custom layout whose confirm and cancel buttons replace
     * the default ones.
     */
    public void initOptionsPickerView() {
        // 条件选择器
        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mList and mCourseList alike; the course id is written only to
                // courseList, and notifyDataSetChanged rebinds every row so the new name shows.
                teacherCourseLists.get(selectPos).setCourseName(mList.get(options1));
                courseList.get(selectPos).setCourseName(mList.get(options1));
                courseList.get(selectPos).setCourseId(mCourseList.get(options1).getCourseId());
                notifyDataSetChanged();
            }

        }).setLayoutRes(R.layout.customer_options,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定，移除pv
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                }
        ).setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();

    }

    /**
     * size is the new total: going from 2 rows to 3 sets itemSize to 3, appends a blank bean to
     * each list and inserts the row at index 2.
     */
    public void addSize(int size) {
        itemSize = size;
        AddTeacherBean.TeacherCourseListBean beans = new AddTeacherBean.TeacherCourseListBean();
        courseList.add(beans);
        teacherCourseLists.add(new TeacherManagermentBean.TeacherCourseBean());
        notifyItemInserted(itemSize - 1);
    }

    /**
     * size is the new total after removal: going from 3 rows to 2 calls remove(2) by index on
     * courseList, drops the last entry of teacherCourseLists and removes row 2.
     */
    public void move(int size) {
        itemSize = size;
        courseList.remove(itemSize);
        teacherCourseLists.remove(teacherCourseLists.size() - 1);
        notifyItemRemoved(itemSize);
    }

    /**
     * Returns the adapter's live list, holding each row's chosen name, id and price.
     */
    public List<AddTeacherBean.TeacherCourseListBean> getList() {
        return courseList;
    }

}

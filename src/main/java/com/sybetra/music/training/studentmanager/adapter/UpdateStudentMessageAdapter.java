/*
 * Shows one editable row per student course entry and lets the user pick a course, then a class,
 * for each row from two wheel pickers. The constructor requests the course list into courseList
 * and courseBeanList and builds both pickers. Tapping a row's course area records the row in
 * selectPos and opens the course picker. Tapping its class area looks up the row's course id and
 * requests that course's classes, and the class picker opens once they arrive. Picker
 * confirmations write the chosen names and ids straight into the shared row list and redraw all
 * rows, and getData hands that same list back.
 */
package com.sybetra.music.training.studentmanager.adapter;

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
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateStudentMessageAdapter extends RecyclerView.Adapter<UpdateStudentMessageAdapter.ViewHolder> {


    //布局填充器
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Row beans passed in by the caller; picker edits are written into these objects in place, so
     * the caller sees them through getData.
     */
    private List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mLists;
    /**
     * optionsPickerView lists courses and optionsPickerView1 lists classes; both are built once in
     * initView and given fresh options before each show.
     */
    private OptionsPickerView<String> optionsPickerView, optionsPickerView1;
    private ManagerTemporaryModule teacherModule;
    /**
     * Class names shown by optionsPickerView1, filled from the same response entries as
     * classBeanList so a picked index maps back to its class id.
     */
    private List<String> classList = new ArrayList<>();
    /**
     * Course names shown by optionsPickerView; getAllCourseList appends to it in the same loop
     * that fills courseBeanList, so option i names the bean at index i.
     */
    private List<String> courseList = new ArrayList<>();
    private List<ManagerClassNameBean.CourseBean> courseBeanList = new ArrayList<>();
    private List<ManagerCourseClassBean.ClassListBean> classBeanList = new ArrayList<>();
    private List<Integer> courseIdList = new ArrayList<>();
    /**
     * Index of the row whose course or class area was tapped last; set in the click handlers just
     * before a picker opens and read when that picker confirms.
     */
    private int selectPos;
    private int courseId;

    public UpdateStudentMessageAdapter(Context adapterContext, List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mDatas) {
        mContext = adapterContext;
        mInflater = LayoutInflater.from(mContext);
        teacherModule = new ManagerTemporaryModule();
        studentManagermentModule = new StudentManagermentModule();
        this.mLists = mDatas;
        // The course list is requested before the pickers exist; the size check in the course
        // click handler keeps the picker closed until names have been added.
        getAllCourseList();
        initView();
    }

    private void initView() {
        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing a course invalidates any earlier class, so the class name goes back to
                // the placeholder and the class id to null. For example, picking option 2 copies
                // courseList.get(2) and courseBeanList.get(2).getCourseId() into the row.
                mLists.get(selectPos).setCourseName(courseList.get(options1));
                mLists.get(selectPos).setClassName("请选择班级");
                mLists.get(selectPos).setCourseId(courseBeanList.get(options1).getCourseId());
                mLists.get(selectPos).setClassId(null);
                // Redraws every row, so the placeholder check in onBindViewHolder turns the class
                // text light grey again.
                notifyDataSetChanged();
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel position to the select
                                // listener above before the dialog closes; cancel only dismisses
                                // and leaves the row unchanged.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();

        optionsPickerView1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The option index selects both the name in classList and the id in classBeanList.
                mLists.get(selectPos).setClassName(classList.get(options1));
                mLists.get(selectPos).setClassId(classBeanList.get(options1).getClassId());
                notifyDataSetChanged();
            }
        })
                .setLayoutRes(R.layout.customer_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same confirm and cancel handling as the course picker, applied
                                // to the class picker.
                                optionsPickerView1.returnData();
                                optionsPickerView1.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerView1.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();
    }
    private StudentManagermentModule studentManagermentModule;

    @NonNull
    @Override
    public UpdateStudentMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.update_student_message_item, parent, false);
        return new UpdateStudentMessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UpdateStudentMessageAdapter.ViewHolder holder, final int position) {
        holder.courseText.setText(mLists.get(position).getCourseName());
        holder.classText.setText(mLists.get(position).getClassName());
        holder.classText.setTextColor(Color.parseColor("#747474"));
        holder.courseText.setTextColor(Color.parseColor("#747474"));
        holder.residueText.setText("剩余课时:" + mLists.get(position).getLeaveCourseNum());
        // Rows still showing the class placeholder get the lighter grey and all others the darker
        // grey; both branches are needed because a recycled holder keeps the colour of the row it
        // showed before.
        if ("请选择班级".equals(mLists.get(position).getClassName())) {
            holder.classText.setTextColor(Color.parseColor("#a3a3a3"));
        }else{
            holder.classText.setTextColor(Color.parseColor("#747474"));
        }


        holder.courseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound; the picker callback uses selectPos
                // to find which bean to update.
                selectPos = position;
                holder.classText.setTextColor(Color.parseColor("#a3a3a3"));
                // With no courses loaded yet, the tap does nothing; otherwise the wheel is reset
                // to the first course every time.
                if (courseList.size() > 0) {
                    optionsPickerView.setPicker(courseList);
                    optionsPickerView.setSelectOptions(0);
                    optionsPickerView.show();
                }
            }
        });

        holder.classSelsect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPos = position;
                // A class can only be looked up once a course is chosen; while the course text
                // equals this placeholder, a toast is shown instead. The id comes from matching
                // the displayed name against courseBeanList, and stays 0 if no entry has that
                // name.
                if (!"请选择".equals(holder.courseText.getText().toString())) {
                    int courseId = 0;
                    for (int i = 0; i < courseBeanList.size(); i++) {
                        if (holder.courseText.getText().toString().equals(courseBeanList.get(i).getCourseName())) {
                            courseId = courseBeanList.get(i).getCourseId();
                            break;
                        }
                    }
                    // The class picker is opened from the request callback, not here.
                    getAllClass(courseId);
                } else {
                    ToastUtils.showToast(mContext, "请先选择课程");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView courseText;
        private final TextView classText;
        private final RelativeLayout classSelsect;
        private final RelativeLayout courseSelect;
        private final TextView residueText;


        public ViewHolder(View itemView) {
            super(itemView);
            courseText = itemView.findViewById(R.id.courseText);
            classText = itemView.findViewById(R.id.classText);
            classSelsect = itemView.findViewById(R.id.classSelsect);
            courseSelect = itemView.findViewById(R.id.courseSelect);
            residueText = itemView.findViewById(R.id.residueText);
        }
    }

    /**
     * Requests the classes of one course and on success replaces classBeanList and classList with
     * the result. The picker opens only when at least one class comes back; a null or empty result
     * leaves both lists empty and shows nothing, and errors are ignored.
     */
    public void getAllClass(int courseId0) {
        studentManagermentModule.getWebMechanismCourseClassInfo(mContext, courseId0, new OnDataCallback<List<ManagerCourseClassBean.ClassListBean>>() {
            @Override
            public void onSuccessResult(List<ManagerCourseClassBean.ClassListBean> entity) {
                classBeanList.clear();
                classList.clear();
                if (entity != null && entity.size() > 0) {
                    classBeanList.addAll(entity);
                    for (int i = 0; i < entity.size(); i++) {
                        classList.add(entity.get(i).getClassName());
                    }
                    optionsPickerView1.setPicker(classList);
                    optionsPickerView1.setSelectOptions(0);
                    optionsPickerView1.show();
                }
            }

            @Override
            public void onError(String errorMessage) {


            }
        });

    }

    /**
     * Loads courses for the getSelectMechanismId value of the user from UserUtils.getUser, sent as
     * a string. On success courseBeanList is cleared and refilled, and each course also appends
     * its name to courseList and its id to courseIdList; a null or empty course list leaves
     * courseBeanList empty. Errors are ignored.
     */
    public void getAllCourseList() {
        teacherModule.getTemporaryCourse(mContext, String.valueOf(UserUtils.getUser(mContext).getSelectMechanismId()), new OnDataCallback<ManagerClassNameBean>() {
            @Override
            public void onSuccessResult(ManagerClassNameBean entity) {

                courseBeanList.clear();
                if (entity.getMechanismCourseInfoList() != null && entity.getMechanismCourseInfoList().size() > 0) {
                    courseBeanList.addAll(entity.getMechanismCourseInfoList());
                    for (int i = 0; i < entity.getMechanismCourseInfoList().size(); i++) {
                        courseList.add(entity.getMechanismCourseInfoList().get(i).getCourseName());
                        courseIdList.add(entity.getMechanismCourseInfoList().get(i).getCourseId());
                    }

                }
            }

            @Override
            public void onError(String errorMessage) {


            }
        });
    }

    /**
     * Returns the live row list, not a copy, so it carries every course and class choice made in
     * the pickers.
     */
    public List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> getData() {
        return mLists;
    }


}

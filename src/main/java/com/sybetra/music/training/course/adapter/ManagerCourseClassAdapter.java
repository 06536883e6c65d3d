/*
 * Shows a course and its classes in one list: the entry at position 0 is drawn as a course header,
 * and every later entry is drawn as a class row. Buttons on the rows open edit, create and
 * schedule screens, or ask for confirmation and then call SelectStudentModule to delete. A
 * successful delete is announced through EventBus so that other screens can reload. This adapter
 * never edits its own list. Two fields remember which course menu was opened last.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.activity.ClassScheduleActivity;
import com.sybetra.music.training.course.activity.CreateClassActivity;
import com.sybetra.music.training.course.activity.ModifyClassActivity;
import com.sybetra.music.training.course.activity.ModifyCourseActivity;
import com.sybetra.music.training.course.bean.CourseClassInfo;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.course.events.DeleteClassEvent;
import com.sybetra.music.training.course.events.RefreshCourseClassFragment;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.course.view.CommomDialog;
import com.sybetra.music.training.course.view.SwipeMenuLayout;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ManagerCourseClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * These are view-type ids. getItemViewType returns TYPE1 only for position 0 and TYPE2 for
     * every other position.
     */
    private int TYPE1 = 0;
    private int TYPE2 = 1;
    /**
     * These hold the most recently opened menu panel and its "more" button. Opening a menu through
     * another holder can then hide the old panel and show the old button again.
     */
    private LinearLayout old_tap;
    private RelativeLayout old_more_tap;

    private Context          mContext;
    /**
     * This list holds the course at index 0, followed by its classes. It drives both the item
     * count and the view types.
     */
    private List<CourseClassInfo> mCourseClassBeanList;
    private List<ManagerCourseClassBean.ClassListBean> classListBeans;
    public ManagerCourseClassAdapter(Context context, List<CourseClassInfo> courseClassBeanList, List<ManagerCourseClassBean.ClassListBean> classListBeans) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mCourseClassBeanList = courseClassBeanList;
        this.classListBeans = classListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       // getItemViewType returns only TYPE1 or TYPE2, so one of the branches below always assigns
       // a holder.
       RecyclerView.ViewHolder holder = null;
        if (i == TYPE1) {
            View view = mInflater.inflate(R.layout.course_class_item1, viewGroup, false);
            holder = new ViewHolder1(view);
        } else if (i == TYPE2) {
            View view = mInflater.inflate(R.layout.course_class_item2, viewGroup, false);
            holder = new ViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder1) {
            dealWithHolder1((ViewHolder1) viewHolder, i);
        } else if (viewHolder instanceof ViewHolder2) {
            dealWithHolder2((ViewHolder2) viewHolder, i);
        }
    }

    /**
     * Binds a class row. The texts are filled only when the entry is non-null. Every click
     * listener captures this row's entry, so each action works on the class bound here.
     */
    private void dealWithHolder2(@NonNull final ViewHolder2 viewHolder, int i) {
        final CourseClassInfo courseClassInfo = mCourseClassBeanList.get(i);
        if (courseClassInfo != null) {
            viewHolder.mClass_name.setText(courseClassInfo.getClassName());
            viewHolder.mStudent_num.setText(courseClassInfo.getStudentNum() + "名学生");
            viewHolder.teacherName.setText(courseClassInfo.getTeacherName());
        }
        // Tapping "more" opens the swipe menu and registers a callback. The callback hides the
        // "more" button while the menu is open and shows it again when the menu closes.
        viewHolder.mClass_iv_relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.swipe_refresh_layout.smoothExpand();
                viewHolder.swipe_refresh_layout.setUpdataCallback(new SwipeMenuLayout.UpdataCallback() {
                    @Override
                    public void itemStatus(boolean isExpanded) {
                        if (isExpanded) {
                            viewHolder.mClass_iv_relative_more.setVisibility(View.GONE);
                        } else {
                            viewHolder.mClass_iv_relative_more.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        viewHolder.mClass_ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only difference between the two branches is the warning text: a class that
                // still has students gets a stronger warning. Both confirm actions call
                // deleteClass with the same entry.
                if (courseClassInfo.getStudentNum() != 0) {
                    CommomDialog commomDialog = new CommomDialog(mContext, 2, true);
                    commomDialog.show();
                    commomDialog.setMsg("当前班级存在学生，删除后该班级学生不能继续上课，是否确认？", false);
                    commomDialog.setCancelBtn("取消");
                    commomDialog.setConfirmBtn("确认");
                    commomDialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                         deleteClass(courseClassInfo);
                        }
                    });
                } else {
                    CommomDialog commomDialog = new CommomDialog(mContext, 2, true);
                    commomDialog.show();
                    commomDialog.setMsg("是否确认删除班级？", false);
                    commomDialog.setCancelBtn("取消");
                    commomDialog.setConfirmBtn("确认");
                    commomDialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            deleteClass(courseClassInfo);
                        }
                    });

                }

            }
        });

        viewHolder.mClass_ic_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the create screen in settings mode. The extra keys and values are passed
                // exactly as written, so any change here alters what that activity receives.
                Intent intent = new Intent(mContext, CreateClassActivity.class);
                intent.putExtra("courseClassInfo", courseClassInfo);
                intent.putExtra("setClass", "setClass");
                intent.putExtra("title", "设置班级");
                mContext.startActivity(intent);
            }
        });

        viewHolder.mClass_ic_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are passed as longs. mechanismId is read from the stored user at click
                // time, not at bind time.
                Bundle bundle = new Bundle();
                bundle.putString("type", "unpreview");
                bundle.putLong("classId", courseClassInfo.getClassId().intValue());
                bundle.putLong("courseId", courseClassInfo.getCourseId());
                bundle.putLong("mechanismId", UserUtils.getUser(mContext).getSelectMechanismId());
                ClassScheduleActivity.startA(mContext, bundle);
            }
        });
        viewHolder.mClass_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyClassActivity.startA(mContext, courseClassInfo);
            }
        });
    }

    /**
     * The request body is a bracketed list holding one id. For class id 42 it is "[42]".
     */
    private void deleteClass(CourseClassInfo courseClassInfo) {
        long classId = courseClassInfo.getClassId().intValue();
        String body = "[" + String.valueOf(classId) + "]";
        RequestBody requestBody = RetrofitManager.getRequestBody(body);
        SelectStudentModule.deleteClass(mContext, requestBody, new OnDataCallback<ManagerHttpResult>() {
            @Override
            public void onSuccessResult(ManagerHttpResult data) {
                // Code 200 posts a refresh event and shows a success toast. Code 205 shows a
                // failure toast. Any other code gives no feedback.
                if (data.getCode() == 200) {
                    EventBus.getDefault().post(new RefreshCourseClassFragment());
                    Toast.makeText(mContext, "班级删除成功", Toast.LENGTH_SHORT).show();
                } else if (data.getCode() == 205) {
                    Toast.makeText(mContext, "班级删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(mContext, "服务器请求异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the course header row at position 0. It fills price, teacher and student counts, and
     * wires the menu, delete, edit and create-class buttons.
     */
    private void dealWithHolder1(@NonNull final ViewHolder1 viewHolder, int i) {
        final CourseClassInfo courseClassInfo = mCourseClassBeanList.get(i);
        viewHolder.mCourse_name.setText(courseClassInfo.getCourseName());
        viewHolder.mCourse_unit_price_num.setText(courseClassInfo.getCoursePrice() + "元/课时");
        viewHolder.mCourse_teacher_num.setText(courseClassInfo.getTeacherNum() + "名教师");
        viewHolder.mCourse_student_num.setText(courseClassInfo.getCourseAllStudentNum() + "名学生");
        // The note about unassigned students appears only when that count is above 0. INVISIBLE
        // keeps the note's space in the layout, so the row does not change height.
        if (courseClassInfo.getCourseNotInClassStudentNum() > 0) {
            viewHolder.mNo_course_student_num.setVisibility(View.VISIBLE);
            viewHolder.mNo_course_student_num.setText("(" + courseClassInfo.getCourseNotInClassStudentNum() + "学生未安排班级)");
        } else {
            viewHolder.mNo_course_student_num.setVisibility(View.INVISIBLE);
        }
        viewHolder.mIv_relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a different panel or button was opened before, this closes that panel and
                // shows its button again before recording the current holder's pair.
                if (old_tap != null && old_tap != viewHolder.mRelative_more) {
                    old_tap.setVisibility(View.GONE);
                }
                if (old_more_tap != null && old_more_tap != viewHolder.mIv_relative_more) {
                    old_more_tap.setVisibility(View.VISIBLE);
                }
                old_tap = viewHolder.mRelative_more;
                old_more_tap = viewHolder.mIv_relative_more;
                // This opens this row's menu panel and hides its "more" button, which is the
                // reverse of the state restored just above.
                viewHolder.mRelative_more.setVisibility(View.VISIBLE);
                viewHolder.mIv_relative_more.setVisibility(View.GONE);
            }
        });
        viewHolder.mIc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the course itself; any further entries are its classes
                if (mCourseClassBeanList.size() > 1) {
                    // Example: a course with two classes gives a size of 3, so this branch runs.
                    // This dialog has no listener, so it only informs and deletes nothing.
                    CommomDialog commomDialog = new CommomDialog(mContext, 3, true);
                    commomDialog.show();
                    commomDialog.setMsg("当前课程下存在班级，请先删除班级后，在删除课程", false);
                } else {
                    // With only the course entry left, confirming the dialog deletes the course
                    // through deleteLesson.
                    CommomDialog commomDialog = new CommomDialog(mContext, 2, true);
                    commomDialog.show();
                    commomDialog.setMsg("删除后，机构教师将不能继续教授此课程，是否确认？", false);
                    commomDialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick() {
                            deleteLesson(courseClassInfo);
                        }
                    });
                }
            }
        });
        viewHolder.mIc_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int courseId = courseClassInfo.getCourseId();
                ModifyCourseActivity.startA(mContext, courseId);
            }
        });

        viewHolder.mCreate_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateClassActivity.startA(mContext, courseClassInfo);
            }
        });
    }


    /**
     * Deletes the course by its course id. Code 200 shows a success toast and posts
     * DeleteClassEvent. Code 205 shows a failure toast. Any other code shows the server-error
     * toast.
     */
    private void deleteLesson(final CourseClassInfo courseClassInfo) {
        SelectStudentModule.deleteWebMechanismCourse(mContext,courseClassInfo.getCourseId(), new OnDataCallback<ManagerHttpResult>() {
            @Override
            public void onSuccessResult(ManagerHttpResult data) {
                if(data.getCode()==200){
                    Toast.makeText(mContext, "课程删除成功", Toast.LENGTH_SHORT).show();
                   EventBus.getDefault().post(new DeleteClassEvent());
                }else if(data.getCode()==205){
                    Toast.makeText(mContext, "课程删除失败", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext, "服务器请求异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes the course header, so a course with n classes gives n + 1 rows.
        return mCourseClassBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE1 : TYPE2;
    }

    /**
     * Holder for the course header row. mIv_relative_more is the "more" button, and mRelative_more
     * is the menu panel it reveals.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public RelativeLayout mIv_relative_more;
        private TextView mCourse_name;
        private ImageView mIc_more;
        private LinearLayout mRelative_more;
        private ImageView mIc_modify, mIc_delete;
        private TextView mCourse_unit_price_num;
        private TextView mCourse_teacher_num;
        private TextView mCourse_student_num,mNo_course_student_num;
        private ImageView mCreate_class;
        public ViewHolder1(View itemView) {
            super(itemView);
            mIv_relative_more = itemView.findViewById(R.id.iv_relative_more);
            mCourse_name = itemView.findViewById(R.id.course_name);
            mIc_more = itemView.findViewById(R.id.ic_more);
            mRelative_more = itemView.findViewById(R.id.relative_more);
            mIc_modify = itemView.findViewById(R.id.ic_modify);
            mIc_delete = itemView.findViewById(R.id.ic_delete);
            mCourse_unit_price_num = itemView.findViewById(R.id.course_unit_price_num);
            mCourse_teacher_num = itemView.findViewById(R.id.course_teacher_num);
            mCourse_student_num = itemView.findViewById(R.id.course_student_num);
            mNo_course_student_num = itemView.findViewById(R.id.no_course_student_num);
            mCreate_class = itemView.findViewById(R.id.create_class);
        }
    }

    /**
     * Holder for a class row. swipe_refresh_layout is the SwipeMenuLayout that slides open the
     * schedule, modify and delete actions.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public RelativeLayout mClass_iv_relative_more;
        public SwipeMenuLayout swipe_refresh_layout;
        private TextView mClass_name;
        private TextView mStudent_num;
        private ImageView mClass_ic_more;
        private LinearLayout mClass_relative_more;
        private LinearLayout mClass_ic_schedule;
        private LinearLayout mClass_ic_modify;
        private LinearLayout mClass_ic_delete;
        private TextView teacherName;
        public ViewHolder2(View itemView) {
            super(itemView);
            mClass_iv_relative_more = itemView.findViewById(R.id.class_iv_relative_more);
            mClass_name = itemView.findViewById(R.id.class_name);
            mStudent_num = itemView.findViewById(R.id.student_num);
            mClass_ic_more = itemView.findViewById(R.id.class_ic_more);
            mClass_relative_more = itemView.findViewById(R.id.class_relative_more);
            mClass_ic_schedule = itemView.findViewById(R.id.class_ic_schedule);
            mClass_ic_modify = itemView.findViewById(R.id.class_ic_modify);
            mClass_ic_delete = itemView.findViewById(R.id.class_ic_delete);
            swipe_refresh_layout = itemView.findViewById(R.id.swipe_refresh_layout);
            teacherName = itemView.findViewById(R.id.teacherName);
        }
    }
}

/*
 * Shows the managed students as rows with name, phone, class name and a fixed avatar, and wires
 * each row's actions: calling the number, deleting the student through StudentManagermentModule,
 * and opening the edit, add-course and class-adjustment screens with the row's bean.
 * onBindViewHolder rebuilds every listener on each bind, so each one captures the record currently
 * in the row. A tap on the row body goes to the listener given at construction with the bound
 * position. A successful delete leaves the list unchanged and posts an EventBus event, leaving the
 * reload to its receiver.
 */
package com.sybetra.music.training.studentmanager.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.course.view.SwipeMenuLayout;
import com.sybetra.music.training.studentmanager.activity.AddCourseActivity;
import com.sybetra.music.training.studentmanager.activity.ClassAdjustmentActivity;
import com.sybetra.music.training.studentmanager.activity.UpdateStudentMessageActivity;
import com.sybetra.music.training.studentmanager.bean.DeleteStudentBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 学员管理适配器
 */

    public class StudentManagermentAdapter extends RecyclerView.Adapter<StudentManagermentAdapter.ViewHolder> {
        /**
         * Receives taps on the row body. It is called without a null check, so it must be set.
         */
        private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener=null;
    private Context mContext;
    private LinearLayout old_iv_relative_more_tap,old_tap;
    private List<StudentManagermentBean.PageBean.ListBean> mList;
    /**
     * Reused request payload. It is cleared before each delete, so the request holds only the
     * student confirmed last.
     */
    private List<DeleteStudentBean> deleteStudentList=new ArrayList<>();
    /**
     * Created once per adapter and used only for the delete request.
     */
    private StudentManagermentModule module;

    public StudentManagermentAdapter(Context mcontext, List<StudentManagermentBean.PageBean.ListBean> list, OnRecyclerViewItemClickListener listener) {
        mContext = mcontext;
        this.mList = list;
        mOnRecyclerViewItemClickListener=listener;
        module=new StudentManagermentModule();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.student_manager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The bean is final so that the click handlers below, which run later, use the record
        // bound here.
        final StudentManagermentBean.PageBean.ListBean bean = mList.get(position);
            // Phone and name are set straight from the bean; a null value leaves the text view
            // empty.
            holder.phoneNum.setText(bean.getStudentPhone());
            holder.textName.setText(bean.getStudentName());
        holder.phoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty phone number makes the tap do nothing.
                if (!TextUtils.isEmpty(bean.getStudentPhone())) {
                    // The call intent is built first but started only when CALL_PHONE is already
                    // granted. Otherwise the tap just requests the permission, which needs
                    // mContext to be an Activity for the cast. The user must then tap again once
                    // the permission is granted.
                    Intent intent1 = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + bean.getStudentPhone());
                    intent1.setData(data);

                    //申请打电话权限
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //1 为requestCode
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        mContext.startActivity(intent1);
                    }
                }

            }
        });
            // Every row gets the same drawable, passed through GlideCircleTransform, not a picture
            // of the student.
            Glide
                    .with(mContext) .load(R.drawable.icon)    .bitmapTransform(new GlideCircleTransform(mContext))  .into(holder.imagFlag);
            // Visibility depends on the class-name field, which is also the text shown.
            if (TextUtils.isEmpty(bean.getStudentCourseClassName())) {
                holder.textCourse.setVisibility(View.GONE);
            } else {
                holder.textCourse.setVisibility(View.VISIBLE);
                holder.textCourse.setText(bean.getStudentCourseClassName());
            }

        // The more icon expands this row's SwipeMenuLayout through smoothExpand.
        holder.moreImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.swipe_refresh_layout.smoothExpand();

            }
        });
           holder. deleteImag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting asks for confirmation first. Nothing is sent unless the positive
                    // button is pressed, and cancel only closes the dialog.
                    final DeleteTeacherDialog dialog=new DeleteTeacherDialog(mContext,"是否确认删除该学生");
                    dialog.setPositiveListener(new  DeleteTeacherDialog.PositiveListener(){

                        @Override
                        public void onConfirmClick() {
                            // The body is a JSON array, built with Gson from the shared list,
                            // whose single entry holds only the student id.
                            deleteStudentList.clear();
                            DeleteStudentBean beans=new DeleteStudentBean();
                            beans.setStudentId(bean.getStudentId());
                            deleteStudentList.add(beans);
                            Gson gson=new Gson();
                            RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(deleteStudentList));
                            module.toDeleteStudent(mContext, requestBody, new OnDataCallback<ManagerHttpResult>() {
                                @Override
                                public void onSuccessResult(ManagerHttpResult data) {
                                    ToastUtils.showToast(mContext,"删除成功");
                                    // The list is not changed here; the string event tells a
                                    // subscriber to reload the students.
                                    EventBus.getDefault().post("TODOREFRESHSTUDENT");

                                }

                                // Failures show a message and the list stays as it was.
                                @Override
                                public void onError(String errMsg) {
                                    ToastUtils.showToast(mContext,"删除失败");
                                }
                            });
                            // Runs as soon as the request is handed to the module, so the dialog
                            // closes before the result comes back.
                            dialog.dismiss();

                        }
                    });
                    dialog.setCancleListener(new  DeleteTeacherDialog.CancleListener(){

                        @Override
                        public void onCancleClick() {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
            });
           holder.setImag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit, add-course and class-adjustment screens each get the whole bean
                    // under the same "studentBean" key, so all three read that key.
                    Intent intent=new Intent(mContext, UpdateStudentMessageActivity.class);
                    intent.putExtra("studentBean",bean);
                    mContext.startActivity(intent);
                }
            });

            holder.addCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, AddCourseActivity.class);
                    intent.putExtra("studentBean",bean);
                    mContext.startActivity(intent);
                }
            });
            holder.courseChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, ClassAdjustmentActivity.class);
                    intent.putExtra("studentBean",bean);
                    mContext.startActivity(intent);
                }
            });
        // The position is stored as a tag on each bind and read back on tap, so a recycled view
        // reports its latest position.
        holder.clickLinear.setTag(position);
        holder.clickLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRecyclerViewItemClickListener.onItemClickListener(view,(int)view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed in, which is held by reference. Changes to
        // that list show up once the caller notifies the adapter.
        return mList.size();
    }

    /**
     * Holds view references looked up once per inflated row. The imagFlag field is bound to the
     * imagHead id and receives the avatar.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName;
        RelativeLayout clickRel;
        LinearLayout clickLinear;
        TextView textCourse;
        ImageView imagFlag;
        private SwipeMenuLayout swipe_refresh_layout;
        LinearLayout addCourse;
        LinearLayout courseChange;
        TextView phoneNum;
        LinearLayout linear;
        LinearLayout setImag;
        LinearLayout deleteImag;
        LinearLayout linearLayout;
        ImageView moreImag;
        ViewHolder(View itemView) {
            super(itemView);

            textName = (TextView) itemView.findViewById(R.id.textName);
            textCourse = (TextView) itemView.findViewById(R.id.textCourse);
            imagFlag = (ImageView) itemView.findViewById(R.id.imagHead);
            phoneNum = (TextView) itemView.findViewById(R.id.phoneNum);
            setImag = (LinearLayout) itemView.findViewById(R.id.setimag);
            deleteImag = (LinearLayout) itemView.findViewById(R.id.deleteImag);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.operationLinear);
            moreImag = (ImageView) itemView.findViewById(R.id.moreImag);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            addCourse = (LinearLayout) itemView.findViewById(R.id.addCourse);
            courseChange = (LinearLayout) itemView.findViewById(R.id.courseChange);
            swipe_refresh_layout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_refresh_layout);
            clickRel = (RelativeLayout) itemView.findViewById(R.id.clickRel);
            clickLinear = (LinearLayout) itemView.findViewById(R.id.clickLinear);
        }
    }
}

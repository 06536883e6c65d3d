/*
 * Shows the teacher list. Each row binds a ManagermentBean's name, phone and joined course names,
 * and has a swipe menu with edit and delete actions. Rows whose teacherFlag is 1 show the lizhi
 * marker and a grey more icon, and have swiping turned off. Tapping the phone places a call, or
 * asks for the CALL_PHONE permission first. Delete asks for confirmation, then sends the id
 * through TeacherManagerModule.moveTeacherMessaget and posts a string on EventBus on success. Edit
 * opens AddTeacherActivity in update mode with the teacher's fields. The adapter only reads the
 * caller's list and never changes it.
 */
package com.sybetra.music.training.teachermanager.adapter;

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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.course.view.SwipeMenuLayout;
import com.sybetra.music.training.teachermanager.activity.AddTeacherActivity;
import com.sybetra.music.training.teachermanager.activity.TeacherUpdateMessageActivity;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import com.sybetra.music.training.teachermanager.module.TeacherManagerModule;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：老师管理适配器
 */
public class TeacherManagermentAdapter extends RecyclerView.Adapter<TeacherManagermentAdapter.ViewHolder> {

    private Context mContext;

    private List<TeacherManagermentBean.ManagermentBean> mList;

    private LinearLayout old_iv_relative_more_tap;

    private LinearLayout old_tap;

    /**
     * Reused for every delete and cleared before each request, so only the one tapped teacher's id
     * is sent.
     */
    private List<TeacherManagermentBean.ManagermentBean> deleteList = new ArrayList<>();

    public TeacherManagermentAdapter(Context mcontext, List<TeacherManagermentBean.ManagermentBean> list) {
        mContext = mcontext;
        mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_manager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Final so the click listeners below capture this row's bean.
        final TeacherManagermentBean.ManagermentBean bean = mList.get(position);
        holder.phoneNum.setText(bean.getTeacherPhone());
        holder.textName.setText(bean.getTeacherName());

        // Each branch sets the marker, the swipe state and the icon, so a recycled holder keeps
        // nothing from its previous row.
        if (bean.getTeacherFlag() == 1) {
            holder.lizhi.setVisibility(View.VISIBLE);
            holder.swipe_refresh_layout.setSwipeEnable(false);
            holder.moreImag.setImageResource(R.drawable.ic_gengduo_hui);
        } else {
            holder.lizhi.setVisibility(View.GONE);
            // 复用的条目可能之前被禁用了侧滑
            holder.swipe_refresh_layout.setSwipeEnable(true);
            holder.moreImag.setImageResource(R.drawable.ic_gengduo);
        }

        holder.phoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A teacher with an empty phone number ignores the tap.
                if (!TextUtils.isEmpty(bean.getTeacherPhone())) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + bean.getTeacherPhone());
                    intent.setData(data);
                    // If the permission is not granted, only the request, with code 1, is made and
                    // no call is placed; the user has to tap again once it is granted.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{
                                        Manifest.permission.CALL_PHONE},
                                1);
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        });


        // Every row shows the same bundled drawable, cropped to a circle, not a per-teacher image.
        Glide.with(mContext).load(R.drawable.icon).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.imagFlag);

        // Visibility depends on getCourseName, but the text is built from getTeacherCourseList,
        // which therefore must be non-null whenever the name is non-empty.
        if (TextUtils.isEmpty(bean.getCourseName())) {
            holder.textCourse.setVisibility(View.GONE);
        } else {
            //教授的课程
            holder.textCourse.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bean.getTeacherCourseList().size(); i++) {
                // Empty names are skipped and the separator goes only between kept names, so names
                // "Piano", "" and "Violin" give "Piano、Violin".
                if (!TextUtils.isEmpty(bean.getTeacherCourseList().get(i).getCourseName())) {
                    if (buffer.length() > 0) {
                        buffer.append("、");
                    }
                    buffer.append(bean.getTeacherCourseList().get(i).getCourseName());
                }
            }
            holder.textCourse.setText(buffer.toString());
        }


        //展开操作菜单
        holder.moreImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands only for flags other than 1, matching the rows whose swipe was left
                // enabled.
                if (bean.getTeacherFlag() != 1) {
                    holder.swipe_refresh_layout.smoothExpand();
                }

            }
        });
//删除老师
        holder.deleteImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final DeleteTeacherDialog dialog = new DeleteTeacherDialog(mContext, "删除后，该教师将无法再访问本机构任何信息，是否确认");
                dialog.setPositiveListener(new DeleteTeacherDialog.PositiveListener() {
                    @Override
                    public void onConfirmClick() {
                        deleteList.clear();
                        TeacherManagerModule module = new TeacherManagerModule();
                        TeacherManagermentBean.ManagermentBean beans = new TeacherManagermentBean.ManagermentBean();
                        beans.setTeacherId(bean.getTeacherId());
                        deleteList.add(beans);
                        Gson gson = new Gson();
                        // The body is a JSON array holding a single object that carries only the
                        // teacher id.
                        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(deleteList));
                        module.moveTeacherMessaget(mContext, body, new OnDataCallback<ManagerHttpResult>() {
                            @Override
                            public void onSuccessResult(ManagerHttpResult data) {
                                ToastUtils.showToast(mContext, data.getMsg());
                                // The row is not removed here; mList changes only if other code
                                // replaces its contents and notifies the adapter.
                                EventBus.getDefault().post("TODOREFRESH");
                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        });

                        // The dialog closes as soon as the request is started, without waiting for
                        // the response.
                        dialog.dismiss();
                    }
                });
                dialog.setCancleListener(new DeleteTeacherDialog.CancleListener() {
                    @Override
                    public void onCancleClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
//跳转到修改界面
        holder.setImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing opens AddTeacherActivity but reuses TeacherUpdateMessageActivity's extra
                // keys; the id is sent as a string via + "".
                Intent intent = new Intent(mContext, AddTeacherActivity.class);
                intent.putExtra(TeacherUpdateMessageActivity.TEACHER_NAME, bean.getTeacherName());
                intent.putExtra(TeacherUpdateMessageActivity.TEACHER_NUMBER, bean.getTeacherPhone());
                intent.putExtra(TeacherUpdateMessageActivity.TEACHER_ID, bean.getTeacherId() + "");
                // The whole bean is attached, which compiles only because ManagermentBean is
                // Serializable or Parcelable.
                intent.putExtra(TeacherUpdateMessageActivity.TEACHER_COURSE_LIST, bean);
                //创建跳转到编辑界面
                intent.putExtra("isOnLine", bean.getOnlineFlag());
                // isUpdate set to true marks the opened screen as an edit rather than a new
                // teacher.
                intent.putExtra("isUpdate", true);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName, textCourse, phoneNum;
        ImageView imagFlag, moreImag, lizhi;
        LinearLayout linearLayout, linear, setImag, deleteImag;
        SwipeMenuLayout swipe_refresh_layout;

        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.textName);
            textCourse = itemView.findViewById(R.id.textCourse);
            imagFlag = itemView.findViewById(R.id.imagHead);
            phoneNum = itemView.findViewById(R.id.phoneNum);
            setImag = itemView.findViewById(R.id.setimag);
            deleteImag = itemView.findViewById(R.id.deleteImag);
            linearLayout = itemView.findViewById(R.id.operationLinear);
            moreImag = itemView.findViewById(R.id.moreImag);
            linear = itemView.findViewById(R.id.linear);
            lizhi = itemView.findViewById(R.id.lizhi);
            swipe_refresh_layout = itemView.findViewById(R.id.swipe_refresh_layout);
        }
    }
}

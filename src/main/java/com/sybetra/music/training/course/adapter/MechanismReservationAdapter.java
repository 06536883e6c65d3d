/*
 * Lists student reservations in a RecyclerView, each row showing phone, student name, course name
 * and a shortened reservation time taken from a
 * MechanismReservationbean.AppMechanismReservationListBean. Tapping the phone area calls the
 * student once CALL_PHONE is granted, and otherwise asks for it. Tapping the detail text copies
 * the row's fields into a ManagerToDoMessageBean item and opens AppointmentDetailActivity with it.
 * The constructor's context inflates rows and starts activities, and it must be an Activity
 * because the permission request casts it to one.
 */
package com.sybetra.music.training.course.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.AppointmentDetailActivity;
import com.sybetra.music.training.course.bean.MechanismReservationbean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

import java.util.List;

public class MechanismReservationAdapter extends RecyclerView.Adapter<MechanismReservationAdapter.MechanismHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> dataList;
    /**
     * Backing reservation list, kept as the same object passed in; its size is the row count and
     * its positions match the rows.
     */
    private List<MechanismReservationbean.AppMechanismReservationListBean> mList;

    public MechanismReservationAdapter(Context mContext,List<MechanismReservationbean.AppMechanismReservationListBean> mList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList=mList;
    }

    @NonNull
    @Override
    public MechanismHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化viewholder
        View view = mInflater.inflate(R.layout.mechanism_reservation_item, parent, false);
        MechanismHolder vh = new MechanismHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MechanismHolder holder, final int position) {
        // Final so that the phone listener below reads the same bean that filled this row.
        final MechanismReservationbean.AppMechanismReservationListBean bean = mList.get(position);
        holder.jg_tel_name.setText(bean.getStudentPhone());
        holder.ren_yuan_name.setText(bean.getStudentName());
        holder.jg_tel_name1.setText(bean.getCourseName());
        // A null or empty time skips the update of the time view.
        if(!TextUtils.isEmpty(bean.getReservationTime())){
            // Keeps characters 5 to 15; for a value shaped like yyyy-MM-dd HH:mm:ss that leaves
            // MM-dd HH:mm. A non-empty time shorter than 16 characters makes substring throw.
            holder.time_txt.setText(bean.getReservationTime().substring(5,16));
        }

        holder.phoneRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone number makes the tap do nothing.
                if(!TextUtils.isEmpty(bean.getStudentPhone())){
                    //意图：想干什么事
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    //数据：电话（协议）
                    Uri data = Uri.parse("tel:" + bean.getStudentPhone());
                    intent.setData(data);

                    // ACTION_CALL dials without showing the dialer, so the runtime CALL_PHONE
                    // permission has to be held first.
                    int checkSelfPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 comes back to that activity's permission callback; this
                        // tap places no call, so the user must tap again after granting.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        holder.detail_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the reservation as the message structure the detail screen gets under
                // DATA_KEY, with isHomePage set to false.
                Intent appointmentDetailIntent = new Intent(mContext, AppointmentDetailActivity.class);
                ManagerToDoMessageBean.ToDoMessageItemBean todoBean = new ManagerToDoMessageBean.ToDoMessageItemBean();
                ManagerToDoMessageBean.MessageDataBean bean = new ManagerToDoMessageBean.MessageDataBean();
                bean.setStudentName(mList.get(position).getStudentName());
                bean.setTeacherName(mList.get(position).getTeacherName());
                bean.setStudentPhone(mList.get(position).getStudentPhone());
                bean.setCourseName(mList.get(position).getCourseName());
                bean.setCourseDateTime(mList.get(position).getReservationTime());
                bean.setRemark(mList.get(position).getRemarks());
                bean.setReservationId(mList.get(position).getReservationId());
                // Teacher and mechanism ids become strings by appending an empty string.
                bean.setTeacherId(mList.get(position).getTeacherId()+"");
                bean.setMechanismId(mList.get(position).getMechanismId()+"");
                bean.setCourseId(mList.get(position).getCourseId());
                // The handle flag is copied here; the history adapter leaves it out.
                bean.setHandleFlag(mList.get(position).getHandleFlag());
                todoBean.setMsgData(bean);
                appointmentDetailIntent.putExtra("DATA_KEY",todoBean);
                appointmentDetailIntent.putExtra("isHomePage",false);
                mContext.startActivity(appointmentDetailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MechanismHolder extends RecyclerView.ViewHolder{

        private TextView detail_txt,jg_tel_name,jg_tel_name1,ren_yuan_name,time_txt;

        private RelativeLayout phoneRel;
        /**
         * Each view is looked up once per holder, so binding only fills in text and listeners.
         */
        public MechanismHolder(View itemView) {
            super(itemView);
            ren_yuan_name = (TextView) itemView.findViewById(R.id.ren_yuan_name);
            time_txt = (TextView) itemView.findViewById(R.id.time_txt);
            jg_tel_name = (TextView) itemView.findViewById(R.id.jg_tel_name);
            detail_txt = (TextView) itemView.findViewById(R.id.detail_txt);
            jg_tel_name1 = (TextView) itemView.findViewById(R.id.jg_tel_name1);
            phoneRel = (RelativeLayout) itemView.findViewById(R.id.phoneRel);
        }
    }
}

/*
 * Lists application records, each showing the other party's name and phone, an optional
 * confirmation time and an identity label. The adapter itself is the click listener for every row:
 * each bind registers it and stores the position in the row's tag. A click then reads that tag
 * back and forwards the view and position to the supplied item listener.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.bean.ApplyRecordBean;

import java.util.List;

/**
 * <p>描述：（申请记录适配器）</p>
 */
public class ManagerApplyRecordAdapter extends RecyclerView.Adapter<ManagerApplyRecordAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContxet;
    private List<ApplyRecordBean.DataBean> mList;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public ManagerApplyRecordAdapter(Context context, List<ApplyRecordBean.DataBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mContxet = context;
        mList = list;
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView name;
        TextView phoneNum;
        TextView indenty;

        ViewHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.textDate);
            name = itemView.findViewById(R.id.name);
            phoneNum= itemView.findViewById(R.id.phoneNum);
            indenty = itemView.findViewById(R.id.indenty);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContxet).inflate(R.layout.manager_apply_record_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same adapter instance serves as the listener for every row. It tells rows apart only
        // through the tag set at the end of this method.
        holder.itemView.setOnClickListener(this);
        holder.name.setText(mList.get(position).getOtherName());
        holder.phoneNum.setText(mList.get(position).getOtherPhone());
        // A blank confirm time clears textDate.
        if (!TextUtils.isEmpty(mList.get(position).getConfirmTime())){
            // For example, a confirm time of "10:30" is shown as "于10:30确认".
            holder.textDate.setText("于"+mList.get(position).getConfirmTime()+"确认");
        }else {
            holder.textDate.setText("");
        }

        // "0" shows operator, "1" shows student, and any other non-empty value shows teacher. An
        // empty identity clears the view.
        if (!TextUtils.isEmpty(mList.get(position).getIdentity())){
            if ("0".equals(mList.get(position).getIdentity())){
                holder.indenty.setText("操作员");
            }else if ("1".equals(mList.get(position).getIdentity())){
                holder.indenty.setText("学生");
            }else {
                holder.indenty.setText("老师");
            }
        }else {
            holder.indenty.setText("");
        }
        // `onClick` reads this value back. Rebinding a recycled view overwrites it, so a click
        // always reports the position currently shown in that view.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
    @Override
    public void onClick(View v) {
        // The tag is cast to an int, so it must have been set to a boxed Integer during binding
        // before any click can arrive.
        mOnRecyclerViewItemClickListener.onItemClickListener(v,(int)v.getTag());
    }
}

/*
 * Shows applicants asking to join an organization as rows with name, phone and time, each with a
 * confirm button. Rows come from the to-do message list when it has any entries, otherwise from
 * the other applicant list. `getItemCount` and `onBindViewHolder` make the same emptiness check,
 * so the row count and the data source always match. A tap on a row's confirm button goes to the
 * supplied listener together with that row's position.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <p>描述：（管理员申请加入机构的适配器）</p>
 */
public class ManagerApplyOrganizaAdapter extends RecyclerView.Adapter<ManagerApplyOrganizaAdapter.ViewHolder> {
    /**
     * Pattern "MM-dd HH:mm" shows month-day and hour:minute with no year. It is used only for
     * update times from the other list; to-do rows show their message time string as given.
     */
    private SimpleDateFormat format;
    private Context mContxet;
    /**
     * This is the primary source. While it is non-empty, `otherList` is ignored completely.
     */
    private List<ManagerToDoMessageBean.ToDoMessageItemBean> mList;
    private List<ApplyOrganizaListBean.OtherListBean> otherList;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public ManagerApplyOrganizaAdapter(Context context, List<ManagerToDoMessageBean.ToDoMessageItemBean> list, List<ApplyOrganizaListBean.OtherListBean> otherListBeans, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mContxet = context;
        mList = list;
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.otherList = otherListBeans;
        format = new SimpleDateFormat("MM-dd HH:mm");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView name;
        TextView phoneNum;
        TextView confirm;

        ViewHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.textDate);
            name = itemView.findViewById(R.id.name);
            phoneNum= itemView.findViewById(R.id.phoneNum);
            confirm = itemView.findViewById(R.id.confirm);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContxet).inflate(R.layout.apply_organiza_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Rows take their data from `mList` only while it is non-empty. For example, with `mList`
        // empty and three entries in `otherList`, positions 0 to 2 read from `otherList`.
        if (mList.size()!=0){
            holder.name.setText(mList.get(position).getMsgData().getStudentName());
            holder.phoneNum.setText(mList.get(position).getMsgData().getUserPhone());
            holder.textDate.setText(mList.get(position).getMsgTime());
        }else {
            holder.name.setText(otherList.get(position).getStudentName());
            holder.phoneNum.setText(otherList.get(position).getUserPhone());
            holder.textDate.setText(format.format(otherList.get(position).getUpdateTime()));
        }
        // The tag stores the bound position on the row view. The confirm callback below does not
        // read it and uses the captured position instead.
        holder.itemView.setTag(position);
        // Only the confirm button reports clicks. A tap elsewhere on the row calls no listener.
        holder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerViewItemClickListener.onItemClickListener(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // If `mList` is non-empty its size wins even when `otherList` also has entries. Otherwise
        // the count is `otherList`'s size, which may be zero.
        return mList.size()==0?otherList.size():mList.size();
    }
}

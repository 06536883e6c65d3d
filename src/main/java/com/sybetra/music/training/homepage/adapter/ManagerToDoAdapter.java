/*
 * Lists to-do messages with a title, description, time, handle label and a banner image loaded by
 * Glide. One click listener, the adapter itself, is attached when each row view is created. The
 * position is then refreshed in the view's tag on every bind. A click forwards the view and that
 * tagged position to the supplied listener.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：（代办消息列表）</p>
 */
public class ManagerToDoAdapter extends RecyclerView.Adapter<ManagerToDoAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContxet;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<ManagerToDoMessageBean.ToDoMessageItemBean> mList = new ArrayList<>();

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public ManagerToDoAdapter(Context context, List<ManagerToDoMessageBean.ToDoMessageItemBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mContxet = context;
        mList = list;
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagFlag;
        TextView textTitle;
        TextView textMessage;
        TextView textDate;
        TextView textToDo;


        ViewHolder(View itemView) {
            super(itemView);
            textMessage = itemView.findViewById(R.id.textMessage);
            textDate= itemView.findViewById(R.id.textDate);
            textTitle = itemView.findViewById(R.id.textTitle);
            textToDo = itemView.findViewById(R.id.tetxToDo);
            imagFlag = itemView.findViewById(R.id.imagFlag);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContxet).inflate(R.layout.manager_to_do_item,parent,false);
        // The listener is attached once per created view rather than on every bind, because
        // recycled views keep it. Only the tag needs updating when a view is reused.
        v.setOnClickListener(this);
        return new ManagerToDoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ManagerToDoMessageBean.ToDoMessageItemBean bean  = mList.get(position);
        holder.textMessage.setText(bean.getMsgDes());
        holder.textTitle.setText(bean.getMsgHead());
        holder.textDate.setText(bean.getMsgTime());
        holder.textToDo.setText(bean.getMsgHandle());
        // The banner value is handed to Glide as the image source for the flag view.
        Glide.with(mContxet).load(bean.getMsgBanner()).into(holder.imagFlag);
        // This must be set on every bind, since `onClick` casts it to int to learn which message
        // was tapped.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        mOnRecyclerViewItemClickListener.onItemClickListener(v, (int)v.getTag());
    }
}

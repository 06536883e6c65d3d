/*
 * Lists the user's organizations by name and address with a selection icon on each row. A row
 * shows the selected icon when its position equals the selected-organization position stored on
 * the current user, read through `UserUtils` on every bind. Tapping a row's icon marks that icon
 * selected at once and passes the position to the supplied listener.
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

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：（修改机构的适配器）</p>
 */
public class ManagerChangeOrganizeAdapter extends RecyclerView.Adapter<ManagerChangeOrganizeAdapter.ViewHolder> {
    private Context mContxet;
    /**
     * The empty list created here is replaced by the constructor argument, so the adapter works on
     * the caller's list.
     */
    private List<User.MechanismInfoListBean> mList = new ArrayList<>();

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public ManagerChangeOrganizeAdapter(Context context, List<User.MechanismInfoListBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mContxet = context;
        mList = list;
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagFlag;
        TextView textName;
        TextView textAddress;


        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.name);
            textAddress= itemView.findViewById(R.id.address);
            imagFlag = itemView.findViewById(R.id.selectFlag);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContxet).inflate(R.layout.change_mechanism_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final User.MechanismInfoListBean bean = mList.get(position);
        // The stored user is looked up on every bind. After the selection changes, rows only pick
        // up the new state when they are rebound.
        if (position == UserUtils.getUser(mContxet).getSelectOrganizePosition()){
            holder.imagFlag.setImageResource(R.drawable.ic_selected);
        }else {
            holder.imagFlag.setImageResource(R.drawable.ic_select_none);
        }
        holder.textAddress.setText(bean.getMechanismAddress());
        holder.textName.setText(bean.getMechanismName());
        // The icon's tag holds the position so the click handler can read it from the clicked
        // view.
        holder.imagFlag.setTag(position);
        holder.itemView.setTag(position);
        holder.imagFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's icon changes here. Other rows keep whatever icon they had
                // until they are bound again.
                holder.imagFlag.setImageResource(R.drawable.ic_selected);
                mOnRecyclerViewItemClickListener.onItemClickListener(v,(int)v.getTag());
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


}

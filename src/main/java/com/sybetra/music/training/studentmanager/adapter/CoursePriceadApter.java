/*
 * Lists course names from price data as clickable rows and reports which row was tapped to the
 * listener given at construction. onBindViewHolder sets the name, stores the row position as the
 * item view's tag, and attaches a click handler that reads that tag back. The index the listener
 * gets is therefore the one from the latest bind of that view.
 */
package com.sybetra.music.training.studentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;

import java.util.List;

public class CoursePriceadApter extends RecyclerView.Adapter<CoursePriceadApter.ClassScheduleHolderView> {

    private final LayoutInflater mInflater;
    private Context mContext;
    private List<CoursePriceBean.DataBean> mLists;
    /**
     * Called on every row click with no null check, so the constructor argument must not be null.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClick=null;


    public CoursePriceadApter(Context context, List<CoursePriceBean.DataBean> mList,OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLists = mList;
        mOnRecyclerViewItemClick=mOnRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater .inflate(R.layout.course_price_item, parent, false);

        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView holder, final int position) {
        holder.text.setText(mLists.get(position).getCourseName());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is stored as an int and read back as Integer. A tapped view always
                // carries a tag here, because the tag is set before the listener is attached.
                mOnRecyclerViewItemClick.onItemClickListener(view, (Integer) view.getTag());

            }
        });

    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
        private final TextView   text;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            text= (TextView) itemView.findViewById(R.id.text);
        }
    }
}

/*
 * Lists either classes or courses as single-line text rows, chosen by a type string fixed at
 * construction, and reports row clicks by position. When the type is "机构学生", the class list drives
 * both the row count and the text. Any other value uses the course list instead. Each bound row
 * stores its adapter position in the item view's tag, and one shared click handler reads it back
 * and passes it to the listener.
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
import com.sybetra.music.training.homepage.bean.ManagerCourseBean;
import com.sybetra.music.training.homepage.bean.OrganizaClassbean;

import java.util.List;

public class ConfirmIndentyAdapter extends RecyclerView.Adapter<ConfirmIndentyAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContxet;
    private String types;
    private List<OrganizaClassbean.ClassBean> mList;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    /**
     * Both lists are kept by reference, but getItemCount and onBindViewHolder only read the list
     * that the type selects.
     */
    public ConfirmIndentyAdapter( Context mContxet, List<OrganizaClassbean.ClassBean> mList, List<ManagerCourseBean.ItemCourseBean> courseList,String type, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener ) {
        this.mContxet = mContxet;
        this.mList = mList;
        this.mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.courseList = courseList;
        this.types = type;
    }

    private List<ManagerCourseBean.ItemCourseBean> courseList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( mContxet ).inflate( R.layout.confirm_indenty_adapter_item, parent, false );
        // The adapter itself is the click listener for every row, so no per-row listener object is
        // created.
        view.setOnClickListener( this );
        ViewHolder holder = new ViewHolder( view );
        return holder;
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position ) {

        if("机构学生".equals(types)){
            OrganizaClassbean.ClassBean organizeCourseBean = mList.get(position);
            holder.textMessage.setText(organizeCourseBean.getClassName());
        }else{
            ManagerCourseBean.ItemCourseBean itemCourseBean = courseList.get(position);
            holder.textMessage.setText(itemCourseBean.getCourseName());
        }

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag( position );
    }

    @Override
    public int getItemCount() {
        // This must pick the same list as onBindViewHolder. With type "机构学生", 4 classes and 7
        // courses give 4 rows; any other type gives 7.
        return ("机构学生".equals(types)) ? mList.size() : courseList.size();
    }

    @Override
    public void onClick( View view ) {
        // The tag is the position boxed as an Integer during binding, so this cast matches what
        // onBindViewHolder stored.
        mOnRecyclerViewItemClickListener.onItemClickListener( view, (Integer) view.getTag() );
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textMessage;

        ViewHolder( View itemView ) {
            super( itemView );
            textMessage = (TextView) itemView.findViewById( R.id.name );
        }
    }
}

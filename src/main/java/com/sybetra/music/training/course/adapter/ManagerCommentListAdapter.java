/*
 * Binds one row per student entry, pairing each student entry with the teacher entry at the same
 * index in a second list. The row count comes from the student list only. The status label depends
 * on the stored user's identity, read once when the adapter is built. A click hands the row's
 * bound position to the listener supplied at construction.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.view.XCRoundImageView;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerCommentListAdapter extends RecyclerView.Adapter<ManagerCommentListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this list with the caller's list. The empty default only matters if
     * the constructor is changed.
     */
    private List<ManagerCommentListBean.StudentMessageBean> mList  = new ArrayList<>();
    private List<ManagerCommentListBean.TeacherMessageBean>  teacherList  = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    /**
     * Read once in the constructor. Later changes to the stored user are not seen until a new
     * adapter is built.
     */
    private User user;

    public ManagerCommentListAdapter(Context context, List<ManagerCommentListBean.StudentMessageBean> studentLists, List<ManagerCommentListBean.TeacherMessageBean> teacherLists, OnRecyclerViewItemClickListener onItemClickListener ){
        mContext    = context;
        mList = studentLists;
        teacherList = teacherLists;
        mOnRecyclerViewItemClickListener = onItemClickListener;
        user = UserUtils.getUser(mContext);
    }

    @NonNull
    @Override
    public ManagerCommentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view   = LayoutInflater.from(mContext).inflate(R.layout.manager_comment_list_item,viewGroup,false);
        return new ManagerCommentListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerCommentListAdapter.ViewHolder viewHolder, int i) {
        ManagerCommentListBean.StudentMessageBean studentMessageBean = mList.get(i);
        // Rows are paired by index, so the teacher list must hold at least as many entries as
        // getItemCount reports.
        ManagerCommentListBean.TeacherMessageBean   teacherBean = teacherList.get(i);
        Glide.with(mContext)
                .load("")
                .placeholder(R.drawable.pic_myhead)
                .into(viewHolder.imagFlag);
        viewHolder.textName.setText(studentMessageBean.getStudentName());
        // The default colour is reset on every bind because rows are recycled. Only the "[评价]"
        // branches set the highlight colour, so without this reset a reused row would keep the
        // highlight.
        viewHolder.textState.setTextColor(Color.parseColor("#202020"));
        // A manager sees "[评价]" only when both the teacher flag and the student flag are 0. For
        // example, teacher 0 and student 1 gives "[查看]". Any other identity checks only the
        // teacher flag, so the same pair gives "[评价]".
        if("manager".equals(user.getIdentity())){
            if(teacherBean.getTeacherJudgementFlag()==0 && studentMessageBean.getStudentJudgementFlag()==0){
                viewHolder.textState.setText("[评价]");
                viewHolder.textState.setTextColor(Color.parseColor("#3F94FF"));

            }else{
                viewHolder.textState.setText("[查看]");
            }
        }else{
            if(teacherBean.getTeacherJudgementFlag()==0){
                viewHolder.textState.setText("[评价]");
                viewHolder.textState.setTextColor(Color.parseColor("#3F94FF"));

            }else{
                viewHolder.textState.setText("[查看]");
            }
        }
        // The position is stored in the tag at bind time and read back in the click handler. The
        // listener therefore receives the position the row had when it was last bound.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null listener before any row is clicked.
                mOnRecyclerViewItemClickListener.onItemClickListener(v,(int)v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName,textState;
        XCRoundImageView imagFlag;
        ViewHolder(View itemView) {
            super(itemView);
            textName    = itemView.findViewById(R.id.name);
            textState   = itemView.findViewById(R.id.commentState);
            imagFlag    = itemView.findViewById(R.id.imagHead);
        }
    }
}

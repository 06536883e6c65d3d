/*
 * Shows one scrolling list in two sections: every video entry first, then every teacher.
 * getItemViewType splits positions at videos.size(), onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder maps the position back into the right list, loading thumbnails or
 * avatars with Glide. Both row kinds report taps through the same listener, with the position in
 * the combined list.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.OrganizaStyleTeacherBean;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.TeacherListData;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


   /**
    * Videos occupy positions 0 to videos.size()-1 of the combined list, and the teacher list
    * follows them.
    */
   private List<OrganizaStyleTeacherBean.VideoListBean> videos;
   private List<TeacherListData.MechanismTeacherListBean> teacherList;
   private Context context;
   OrganizeDetailData organizeDetailData;
   /**
    * Set through setItemClickListener; it must be set before any row is tapped, since both click
    * handlers call it directly.
    */
   private OnRecyclerViewClickListener listener;

   public void setItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        listener = itemClickListener;
   }

   public VideoRecyclerViewAdapter(List<OrganizaStyleTeacherBean.VideoListBean> videos,
                                   List<TeacherListData.MechanismTeacherListBean> teacherList, OrganizeDetailData organizeDetailData,
                                   Context context) {
        this.videos = videos;
        this.context = context;
        this.organizeDetailData = organizeDetailData;
        this.teacherList = teacherList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 inflates the video row and 1 the teacher row, matching the values
        // getItemViewType returns.
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(context).inflate(R.layout.organization_style_item, parent, false);
                holder = new OrganizaViewHolder(itemView);
                break;
            case 1:
                View itemViews = LayoutInflater.from(context).inflate(R.layout.item_teacher_introduce, parent, false);
                holder = new TeacherViewHolder(itemViews);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrganizaViewHolder) {
            OrganizaViewHolder organizaViewHolder = (OrganizaViewHolder) holder;
            organizaViewHolder.textView.setText(videos.get(position).getVideoName());
            // DiskCacheStrategy.RESULT keeps the final resized image on disk, so rebinding a row
            // reuses it.
            Glide.with(context)
                    .load(videos.get(position).getVideoThump())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(organizaViewHolder.ijkVideoView);
            organizaViewHolder.style_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a video row the combined position is also the index into videos.
                    listener.onItemClickListener(v, position);
                }
            });

        } else {
            final TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
            // A teacher's index is the combined position minus the video count: with 3 videos,
            // position 4 reads teacherList[1].
            Glide.with(context)
                    .load(teacherList.get(position - videos.size()).getTeacherAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(teacherViewHolder.iv);
            teacherViewHolder.text.setText(teacherList.get(position - videos.size()).getTeacherName());

            teacherViewHolder.teacherRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the combined position here and must subtract videos.size()
                    // to find the teacher.
                    listener.onItemClickListener(v, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // For example, 3 videos and 2 teachers give 5 rows.
        return videos.size() + teacherList.size();
    }

    /**
     * Holds a video row's title, clickable container and the view named ijkVideoView, which is an
     * ImageView showing only the thumbnail.
     */
    public class OrganizaViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private LinearLayout style_line;
        private ImageView ijkVideoView;

        public OrganizaViewHolder(@NonNull View itemView) {
            super(itemView);
            ijkVideoView = itemView.findViewById(R.id.player);
            textView = itemView.findViewById(R.id.text);
            style_line = itemView.findViewById(R.id.style_line);
        }
    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView text;
        private RelativeLayout teacherRel;

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            text = itemView.findViewById(R.id.text);
            teacherRel=itemView.findViewById(R.id.teacherRel);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position p is a video row while p < videos.size(): with 3 videos, positions 0 to 2 give
        // 0 and 3 onward give 1.
        if (position <= videos.size() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Callback for taps on either row kind; the position is always the index in the combined list.
     */
    public interface OnRecyclerViewClickListener{
        void onItemClickListener(View v,int position);
    }
}

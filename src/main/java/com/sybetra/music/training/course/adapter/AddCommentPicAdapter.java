/*
 * Fills a RecyclerView with picture thumbnails from a list of Uris and reports item taps to a
 * listener. With an empty type, getItemCount adds one slot after the pictures, and
 * onBindViewHolder draws that slot as an add-picture button, hiding it once five pictures exist.
 * With any other type only the pictures are shown.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.jimmy.common.util.DensityUtils;

import java.util.List;

public class AddCommentPicAdapter extends RecyclerView.Adapter<AddCommentPicAdapter.ViewHolder> {
    private List<Uri> mList;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Empty or null selects the editable mode with the trailing add slot; any other value shows
     * the list as it is.
     */
    private String type;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AddCommentPicAdapter(Context context, List<Uri> list, String type) {
        this.mList = list;
        this.mContext = context;
        this.type = type;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.add_comment_pic_item, null));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (TextUtils.isEmpty(this.type)) {
            if (this.mList.size() == 0) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.btn_add_pic);
            } else if (this.mList.size() > 0 && position < this.mList.size()) {
                holder.imageView.setVisibility(View.VISIBLE);
                // Each picture is loaded at 50 dp square and center-cropped, so the thumbnail
                // fills the cell without stretching.
                Glide.with(this.mContext).load(this.mList.get(position)).override(DensityUtils.dp2px(this.mContext, 50.0f), DensityUtils.dp2px(this.mContext, 50.0f)).centerCrop().into(holder.imageView);
            } else if (this.mList.size() != 5 || position != 5) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.btn_add_pic);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            // In this mode getItemCount equals the list size, so every position maps to a Uri.
            Glide.with(this.mContext).load(this.mList.get(position)).override(DensityUtils.dp2px(this.mContext, 50.0f), DensityUtils.dp2px(this.mContext, 50.0f)).centerCrop().into(holder.imageView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // mListener is used without a check, so setOnItemClickListener has to be
                    // called before the first tap. In editable mode the add slot reports a
                    // position equal to the list size.
                    AddCommentPicAdapter.this.mListener.onItemClick(v, ViewHolder.this.getPosition());
                }
            });
        }
    }

    public int getItemCount() {
        if (TextUtils.isEmpty(this.type)) {
            if (this.mList.size() == 0) {
                return 1;
            }
            return this.mList.size() + 1;
        }
        return this.mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}

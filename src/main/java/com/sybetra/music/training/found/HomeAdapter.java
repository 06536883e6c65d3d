/*
 * Adapts a list of FoundInfo records to a RecyclerView, with one optional footer row after them.
 * getItemCount adds a slot for the footer when mShowFooter is set, getItemViewType marks that last
 * slot as the footer, onCreateViewHolder inflates the item or footer layout by that type, and
 * onBindViewHolder fills only item holders. Taps on a row go through its ItemViewHolder to the
 * listener set with setOnItemClickListtener, which receives the view and the adapter position.
 */
package com.sybetra.music.training.found;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * When true, one footer row is appended after the data; isShowFooter only sets this flag and
     * does not notify the RecyclerView itself.
     */
    private boolean mShowFooter = true;
    private ArrayList<FoundInfo> mData;
    private Context mContext;

    public HomeAdapter(Context mContext, ArrayList<FoundInfo> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_found_recycleview_item,
                    parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // The footer is inflated without a parent, so its root layout params are not applied;
            // an explicit MATCH_PARENT width and WRAP_CONTENT height are set so it still spans the
            // list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders carry no data and stay as inflated; the size check also skips any item
        // position past the end of the list.
        if (holder instanceof ItemViewHolder) {
            if (position < mData.size()) {
                ((ItemViewHolder) holder).contentTitle.setText(mData.get(position).getFind_title());
                Glide.with(mContext).load(mData.get(position).getFind_picture()).error(R.drawable.ic_launcher)
                        .into(((ItemViewHolder) holder).titleImage);
                ((ItemViewHolder) holder).releaseTime.setText(mData.get(position).getCreate_time());
                ((ItemViewHolder) holder).readNumber.setText(String.valueOf(mData.get(position).getFind_frequency()));
            }
        }
    }

    /**
     * Returns the title at that position, or null when the list itself is null; an out-of-range
     * position is not guarded.
     */
    public String getItem(int position) {
        return mData == null ? null : mData.get(position).getFind_title();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentTitle;
        private ImageView titleImage;
        private TextView releaseTime;
        private TextView readNumber;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentTitle = (TextView) itemView.findViewById(R.id.title);
            titleImage = (ImageView) itemView.findViewById(R.id.title_image);
            releaseTime = (TextView) itemView.findViewById(R.id.release_time);
            readNumber = (TextView) itemView.findViewById(R.id.read_number);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener has been set.
            if (mOnItemClickListtener != null) {
                mOnItemClickListtener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * With 3 data items and the footer on, getItemCount is 4, so position 3 (3 + 1 == 4) is the
     * footer and positions 0 to 2 are items; with the footer off every position is an item.
     */
    @Override
    public int getItemViewType(int position) {
        //因为Position是从0开始，所以我们在footer是position+1
        return mShowFooter && (position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so with the footer on the list still shows the footer
        // alone (count 1).
        return mShowFooter ? (mData == null ? 1 : mData.size() + 1) : (mData == null ? 0 : mData.size());
    }

    /**
     * Set through setOnItemClickListtener; while null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListtener;

    public void isShowFooter(boolean isShow) {
        this.mShowFooter = isShow;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListtener(OnItemClickListener onItemClickListtener) {
        mOnItemClickListtener = onItemClickListtener;
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

/*
 * Lists collected content items and supports a select mode for deletion. Selection state lives in
 * two places: selectList holds one flag per row, matched to mList by index, and map holds the
 * selected content ids as keys. The host switches the mode with isSelect or selectAll and then has
 * to refresh the list, because only onBindViewHolder applies the mode. Each tap on a selection
 * icon posts an EventBus string telling the host whether every row is now selected, and getMap
 * gives the host the chosen ids.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.me.bean.CollectionContentBean;
import com.sybetra.music.training.me.bean.SelectCollectionBean;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏->内容
 */
public class CollectionContentAdapter extends RecyclerView.Adapter<CollectionContentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order. selectList must have at least as many entries, matched by index.
     */
    private List<CollectionContentBean.DataBean> mList;
    /**
     * This initial empty list is replaced by the one passed to the constructor.
     */
    private List<SelectCollectionBean> selectList = new ArrayList<>();
    private boolean isShow = false;
    private boolean isSelectAll = false;
    /**
     * Works as a set of selected content ids; every value put in is an empty string.
     */
    private Map<String, String> map = new HashMap<>();

    public CollectionContentAdapter(Context context, List<CollectionContentBean.DataBean> mList, List<SelectCollectionBean> selectList) {
        this.mContext = context;
        this.mList = mList;
        this.selectList = selectList;
    }

    @Override
    public CollectionContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wonderful_recommend_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CollectionContentAdapter.ViewHolder holder, final int position) {
        holder.title.setText(mList.get(position).getContentTitle());
        holder.label.setText(mList.get(position).getContentLabel());
        // Collected items never show a view count.
        holder.pageviews.setVisibility(View.GONE);
        // A non-empty video URL loads the video cover and shows the play icon. Otherwise the
        // homepage image loads, and the icon is made INVISIBLE so it keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(mList.get(position).getContentVideoUrl())) {
            Glide.with(mContext).load(mList.get(position).getContentVideoCoverUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.recommendImag);
            holder.playImag.setVisibility(View.VISIBLE);
        } else {
            holder.playImag.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(mList.get(position).getHomePageShowUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.recommendImag);
        }
        // Opens the detail screen with the content id under "CONTENT_ID", using the position
        // captured when the row was bound.
        holder.collection_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoContentDetailActivity.class);
                intent.putExtra("CONTENT_ID", mList.get(position).getContentId());
                mContext.startActivity(intent);
            }
        });
        // isShow is read only here, so changes take effect on the next rebind.
        if (isShow) {
            holder.select_type.setVisibility(View.VISIBLE);
            // In select mode, each row shows its own selection flag; selectAll sets every flag
            // and the map at once.
            if (selectList.get(position).isSelect()) {
                holder.select_type.setImageResource(R.drawable.ic_delete_sel);
            } else {
                holder.select_type.setImageResource(R.drawable.ic_delete_unsel);
            }

            // The handler reads the row index from the view tag, which is set at the end of every
            // bind. It changes this holder's icon directly, without a rebind.
            holder.select_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (!selectList.get(pos).isSelect()) {
                        holder.select_type.setImageResource(R.drawable.ic_delete_sel);
                        map.put(mList.get(pos).getContentId(), "");
                        selectList.get(pos).setSelect(true);
                    } else {
                        holder.select_type.setImageResource(R.drawable.ic_delete_unsel);
                        selectList.get(pos).setSelect(false);
                        // Deselecting drops this row's content id from the map.
                        Iterator<String> iter = map.keySet().iterator();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            if (key.equals(mList.get(pos).getContentId())) {
                                iter.remove();
                                map.remove(key);
                            }
                        }
                    }

                    // Compares the selected count with the row count. With 3 rows, selecting the
                    // third gives 3 == 3 and posts "selectContentAllDelete"; deselecting one then
                    // gives 2 and posts the other string.
                    if (map.size() == mList.size()) {
                        EventBus.getDefault().post("selectContentAllDelete");
                    } else {
                        EventBus.getDefault().post("notSelectContenAllDelete");
                    }
                }
            });
        } else {
            // Outside select mode, the first row bound while the map is non-empty clears the map
            // and every flag, so leaving select mode discards the selection.
            if (map.size() > 0) {
                map.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    selectList.get(i).setSelect(false);
                }
            }
            holder.select_type.setVisibility(View.GONE);
        }
        holder.select_type.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Only stores the mode; rows change only when they are bound again.
     */
    public void isSelect(boolean isSel) {
        this.isShow = isSel;
    }

    /**
     * Rebuilds the map from scratch. Selecting puts in every row's id, deselecting leaves the map
     * empty, and each flag follows. selectList must be at least as long as mList. Rows are not
     * refreshed here.
     */
    public void selectAll(boolean isSelect) {
        this.isSelectAll = isSelect;
        map.clear();
        for (int i = 0; i < mList.size(); i++) {
            selectList.get(i).setSelect(isSelect);
            if (isSelect) {
                map.put(mList.get(i).getContentId(), "");
            }
        }
    }

    /**
     * Returns the adapter's own map, not a copy, so its keys are the content ids selected right
     * now.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Looks up each row's views once, when the holder is created, so binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView recommendImag;
        private TextView title, label, pageviews;
        private RelativeLayout collection_rel;
        private ImageView select_type;
        private ImageView playImag;

        ViewHolder(View itemView) {
            super(itemView);
            recommendImag = (ImageView) itemView.findViewById(R.id.recommendImag);
            title = (TextView) itemView.findViewById(R.id.title);
            label = (TextView) itemView.findViewById(R.id.label);
            pageviews = (TextView) itemView.findViewById(R.id.pageviews);
            select_type = (ImageView) itemView.findViewById(R.id.select_type);
            collection_rel = (RelativeLayout) itemView.findViewById(R.id.collection_rel);
            playImag = (ImageView) itemView.findViewById(R.id.playImag);
        }
    }
}

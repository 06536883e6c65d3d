/*
 * Lists collected organizations and offers a selection mode for deleting them. Selection lives in
 * two places: selectList holds a flag per row index, and map holds each selected row's CusKeyid as
 * a key. isSelect and selectAll only set fields, so the caller must refresh the list before the
 * change shows. Each bind in selection mode then rebuilds map from the flags. Tapping a row's
 * check icon toggles that row and posts a string event on EventBus saying whether every row is now
 * selected, and getMap hands the live key map to the caller.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.sybetra.music.training.me.bean.SelectCollectionBean;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Rows to show; selectList is read by the same index, so it needs at least as many entries.
     */
    private List<OrganizeData.MechanismListBean> mList;
    private List<SelectCollectionBean> selectList = new ArrayList<>();
    private boolean isShow = false;
    private boolean isSelectAll = false;
    /**
     * Used as a set of selected CusKeyid keys; every value put here is an empty string.
     */
    private Map<String, String> map = new HashMap<>();

    public MyCollectionAdapter(Context mContext, List<OrganizeData.MechanismListBean> mList, List<SelectCollectionBean> selectList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        this.selectList = selectList;
    }

    @Override
    public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_collection_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The avatar is center-cropped, then rounded, and sized to 121 by 81 dp converted to
        // pixels. The same drawable covers loading and failure, and the transformed result is what
        // is cached on disk.
        Glide.with(mContext).load(mList.get(position).getMechanismAvatar())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.pic_no_organize_pic)//加载中图片
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic)
                .override(DensityUtil.dip2px(mContext, 121), DensityUtil.dip2px(mContext, 81))
                .into(holder.iv);


        // A certified value of 0 hides the badge; any other value shows it.
        if (mList.get(position).getMechanismCertified() == 0) {
            holder.iv_organize_auth.setVisibility(View.GONE);
        } else {
            holder.iv_organize_auth.setVisibility(View.VISIBLE);
        }
        holder.tv_address.setText(mList.get(position).getMechanismAddress());
        holder.tv_phone.setText(mList.get(position).getMechanismTel());
        holder.tv_title.setText(mList.get(position).getMechanismName());
        holder.collection_rel.setTag(position);
        holder.collection_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row opens the organization detail screen with its mechanism id and
                // CusKeyid as extras.
                Intent intent = new Intent(mContext, OrganizeDetailActivity.class);
                intent.putExtra("ORGANIZE_ID_KEY", mList.get(position).getMechanismId());
                intent.putExtra("CUSKEY_ID_KEY", mList.get(position).getCusKeyid());
                mContext.startActivity(intent);
            }
        });
        // In selection mode every bind rebuilds map from the select-all flag: all keys when it is
        // set, otherwise the keys of rows whose selectList flag is set. selectList flags are not
        // touched here.
        if (isShow == true) {
            holder.select_type.setVisibility(View.VISIBLE);
            // With select-all set, map gets every row's key, and each row shows the selected icon
            // whatever its own flag says.
            if (isSelectAll == true) {
                if (map.size() > 0) {
                    map.clear();
                }
                for (int i = 0; i < mList.size(); i++) {
                    map.put(mList.get(i).getCusKeyid(), "");
                }
                holder.select_type.setImageResource(R.drawable.ic_delete_sel);
            } else {
                // For example, flags true, false, true give map two keys, and the second row shows
                // the unselected icon.
                map.clear();
                for (int i = 0; i < mList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        map.put(mList.get(i).getCusKeyid(), "");
                    }
                }
                holder.select_type.setImageResource(selectList.get(position).isSelect() ? R.drawable.ic_delete_sel : R.drawable.ic_delete_unsel);
            }
            //勾选取消全选
            holder.select_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag set at the end of this bind, so it is read
                    // when the tap happens, not when the listener is made.
                    int pos = (int) view.getTag();
                    // Whether map holds the row's key decides which way the toggle goes, and the
                    // selectList flag is updated to match.
                    if (!map.containsKey(mList.get(pos).getCusKeyid())) {
                        holder.select_type.setImageResource(R.drawable.ic_delete_sel);
                        map.put(mList.get(pos).getCusKeyid(), "");
                        selectList.get(pos).setSelect(true);
                    } else {
                        holder.select_type.setImageResource(R.drawable.ic_delete_unsel);
                        selectList.get(pos).setSelect(false);
                        // Unselecting any row turns off select-all, so later binds rebuild map
                        // from the flags instead of selecting every row again.
                        isSelectAll = false;
                        Iterator<String> iter = map.keySet().iterator();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            if (key.equals(mList.get(pos).getCusKeyid())) {
                                iter.remove();
                                map.remove(key);
                            }
                        }
                    }
                    // With 3 rows, map reaching 3 keys posts "selectAllDelete"; any other count
                    // posts "notSelectAllDelete".
                    if (map.size() == mList.size()) {
                        EventBus.getDefault().post("selectAllDelete");
                    } else {
                        EventBus.getDefault().post("notSelectAllDelete");
                    }
                }
            });
        } else {
            // Outside selection mode each bind empties map, while the selectList flags stay as
            // they were.
            if (map.size() > 0) {
                map.clear();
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
     * Holds the row's views, looked up once by id when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_organize_auth, select_type, iv, iv_ticket;
        private TextView tv_title;//标题
        private TextView tv_address, tv_phone;//地址、电话
        private RelativeLayout collection_rel;

        ViewHolder(View itemView) {
            super(itemView);
            iv_organize_auth = (ImageView) itemView.findViewById(R.id.iv_organize_auth);
            select_type = (ImageView) itemView.findViewById(R.id.select_type);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_ticket = (ImageView) itemView.findViewById(R.id.iv_ticket);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            collection_rel = (RelativeLayout) itemView.findViewById(R.id.collection_rel);
        }
    }

    /**
     * Only switches the mode; rows change once the caller refreshes the list.
     */
    public void isSelect(boolean isSel) {
        isShow = isSel;
    }

    /**
     * Sets the select-all flag and every row flag to the same value, with no refresh here.
     */
    public void selectAll(boolean isSelect) {
        isSelectAll = isSelect;
        for (SelectCollectionBean bean : selectList) {
            bean.setSelect(isSelect);
        }
    }

    /**
     * Returns the adapter's own map, not a copy, so later binds and taps change what the caller
     * holds.
     */
    public Map<String, String> getMap() {
        return map;
    }
}

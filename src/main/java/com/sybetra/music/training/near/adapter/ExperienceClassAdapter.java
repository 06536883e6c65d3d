/*
 * Binds searched experience courses as rows with a name, a price prefixed by a yuan sign, a
 * picture and a flow of label chips, and hides the divider under the last row. On every bind,
 * addTitleLabelFlow rebuilds the chips as new TextViews after the flow has been cleared of a
 * recycled row's old chips. Taps go to the supplied listener with the row position read from the
 * view's tag.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.List;

public class ExperienceClassAdapter extends RecyclerView.Adapter<ExperienceClassAdapter.ViewHolder> {
    private Context context;
    private List<SearchExperienceBean.DataBean> list;
    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;

    public ExperienceClassAdapter(Context context, List<SearchExperienceBean.DataBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super();
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.experience_class_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchExperienceBean.DataBean dataBean = list.get(position);
        holder.itemView.setTag(position);
        holder.experienceName.setText(dataBean.getCourseName());
        // The price is concatenated as returned, with no rounding or currency formatting applied.
        holder.experiencePrice.setText("¥" + dataBean.getCourseDiscountsPrice());

        // recycled views still hold the labels of their previous item
        holder.labelFlow.removeAllViews();
        // A null label list leaves the cleared flow empty, and an empty list adds nothing either.
        if(dataBean.getExperienceCourseLabelList()!=null){
            addTitleLabelFlow(dataBean.getExperienceCourseLabelList(),holder.labelFlow);
        }


        Glide.with(context).load(dataBean.getExperienceCoursePictureUrl())
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic).into(holder.imagView);
        // Only the last row hides its divider. Every other row sets it back to visible, because
        // rows are recycled.
        if (position == list.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // The handler reads the position from the tag set at the top of this bind, not from a
        // captured variable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener.onItemClickListener(v, (Integer) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        TextView experienceName;
        TextView experiencePrice;
        ImageView imagView;
        View view;
        FlowViewGroup labelFlow;


        public ViewHolder(View itemView) {
            super(itemView);
            imagView = itemView.findViewById(R.id.imagView);
            experienceName = itemView.findViewById(R.id.experienceName);
            experiencePrice = itemView.findViewById(R.id.experiencePrice);
            view = itemView.findViewById(R.id.view);
            labelFlow=itemView.findViewById(R.id.labelFlow);
        }
    }


    /**
     * Adds one styled chip per label in list order, appending to whatever the flow already holds,
     * so the caller clears it first.
     */
    private void addTitleLabelFlow(List<String> bean, FlowViewGroup flowViewGroup) {

        for (int i = 0; i < bean.size(); i++) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.shape_label_bg);
            textView.setTextColor(Color.parseColor("#747474"));
            // The single-argument setTextSize interprets 10 as sp.
            textView.setTextSize(10);
            textView.setText(bean.get(i));
            // Each chip gets 5dp of horizontal padding and 3dp of vertical padding.
            textView.setPadding(DensityUtil.dip2px(context, 5),
                    DensityUtil.dip2px(context, 3),
                    DensityUtil.dip2px(context, 5),
                    DensityUtil.dip2px(context, 3));
            // The chip is added before its margins are set, because a new TextView has no layout
            // params until addView assigns the parent's defaults. The cast below then requires
            // those defaults to be MarginLayoutParams.
            flowViewGroup.addView(textView);
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // Margins of 3dp below and to the right space the chips apart, with no leading margin
            // on the first chip.
            lp.bottomMargin = DensityUtil.dip2px(context, 3);
            lp.rightMargin = DensityUtil.dip2px(context, 3);
            textView.setLayoutParams(lp);
        }
    }

}

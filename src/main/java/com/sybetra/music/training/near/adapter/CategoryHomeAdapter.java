/*
 * Builds the right-hand list of the category page. Each row shows a module title and a flow of
 * icon-and-name labels for that module's entries. Tapping a label posts a CategoryEvent carrying
 * the entry's title on the default EventBus, so the adapter itself does not handle the tap's
 * result.
 */
package com.sybetra.music.training.near.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.event.CategoryEvent;
import com.sybetra.music.training.near.activity.CategoryActivity;
import com.sybetra.music.training.near.bean.CategoryBean;
import com.sybetra.music.training.near.view.FlowViewGroup;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 类别页右侧列表：每个模块一个标题和它的类目，点类目发出 CategoryEvent
 */
public class CategoryHomeAdapter extends BaseAdapter {

    /**
     * The activity is used only as the context for inflating rows and labels.
     */
    private CategoryActivity context;
    private List<CategoryBean.CategoryItemBean> list;

    public CategoryHomeAdapter(CategoryActivity context, List<CategoryBean.CategoryItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when possible, so everything below has to reset a recycled row
        // completely.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_home, parent, false);
        }
        CategoryBean.CategoryItemBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getModuleTitle());
        FlowViewGroup flowViewGroup = convertView.findViewById(R.id.labelFlow);
        // Without this, a recycled row would keep the previous row's labels and append new ones
        // after them.
        flowViewGroup.removeAllViews();
        // A module with no entry list shows only its title.
        if (item.getDataList() != null) {
            for (final CategoryBean.CategoryDetailmBean detail : item.getDataList()) {
                // Each label is inflated against the flow group so its layout params suit that
                // group, but it is added to the group only further down.
                View view = LayoutInflater.from(context).inflate(R.layout.item_category_detail, flowViewGroup, false);
                ((SimpleDraweeView) view.findViewById(R.id.iv)).setImageURI(detail.getIconUrl());
                ((TextView) view.findViewById(R.id.tv_name)).setText(detail.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the title is sent, so subscribers identify the tapped entry by its
                        // title text.
                        EventBus.getDefault().post(new CategoryEvent(detail.getTitle()));
                    }
                });
                flowViewGroup.addView(view);
            }
        }
        return convertView;
    }
}

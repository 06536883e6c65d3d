/*
 * Builds the left-hand category menu. One row is highlighted: the row whose position equals
 * selectItem gets orange text on a white background, and every other row gets dark text on light
 * grey.
 */
package com.sybetra.music.training.near.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.near.activity.CategoryActivity;

import java.util.List;

/**
 * 类别页左侧菜单，选中项高亮
 */
public class CategoryMenuAdapter extends BaseAdapter {

    private CategoryActivity context;
    private List<String> list;
    /**
     * This defaults to 0, so the first row is highlighted until a caller chooses another.
     */
    private int selectItem;

    public CategoryMenuAdapter(CategoryActivity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This only stores the index; rows change colour only after the list redraws them, for example
     * through notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_menu, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_name);
        textView.setText(list.get(position));
        boolean selected = position == selectItem;
        // Both colours are set on every bind, so a recycled row never keeps an old highlight.
        textView.setTextColor(selected ? Color.parseColor("#FE6026") : Color.parseColor("#333333"));
        convertView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        return convertView;
    }
}

/*
 * Shows MenuBean items in a RecyclerView through data binding. Each row is inflated from the
 * layout id given at construction and bound as an ItemLayoutMeMenuBinding. Each bind sets the bean
 * on the binding and puts its icon into the image view directly.
 */
package com.sybetra.music.training.me.menu;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sybetra.music.training.databinding.ItemLayoutMeMenuBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ${我的页面菜单列表: 每项绑定 MenuBean 的名称与图标}
 */
public class MeMenuAdapter extends RecyclerView.Adapter<MeMenuAdapter.ViewHolder> {

    private final int mLayoutId;
    private List<MenuBean> mMenuBeanList = new ArrayList<>();

    public MeMenuAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public void setupData(List<MenuBean> menuBeanList) {
        // Keeps the given list reference rather than a copy and refreshes every row. A null list
        // is accepted, and getItemCount treats it as empty.
        mMenuBeanList = menuBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout passed to the constructor must generate an ItemLayoutMeMenuBinding, or this
        // assignment fails with a cast error at run time.
        ItemLayoutMeMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuBean bean = mMenuBeanList.get(position);
        holder.binding.setMenuBean(bean);
        holder.binding.ivMenuIcon.setImageDrawable(bean.getIcon());
        // Applies the bindings right away instead of on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mMenuBeanList == null ? 0 : mMenuBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLayoutMeMenuBinding binding;

        ViewHolder(ItemLayoutMeMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

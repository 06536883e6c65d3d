/*
 * Binds the menu item layout in the "me" area and shows the menu bean's name in its text view.
 * setMenuBean stores the bean, sets bit 1 in mDirtyFlags, notifies listeners of property 5 and
 * requests a rebind. invalidateAll sets bit 2 instead. executeBindings reacts to either bit by
 * reading the name and writing it to the text view. Views are mapped once in the constructor, and
 * the static inflate and bind methods all end there after the root tag check.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.menu.MenuBean;

public class ItemLayoutMeMenuBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView ivMenuIcon;
    /**
     * Bit 1 marks a new menu bean and bit 2 a full invalidation; the mask 3 used below covers
     * both.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private MenuBean mMenuBean;
    @NonNull
    private final TextView menuNameText;
    @NonNull
    public final TextView noFindOrganiza;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 5 and casts it to MenuBean; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setMenuBean((MenuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids. The root at slot 0 and the name text at slot 1 are found by
        // binding tag, so 4 slots are mapped.
        sViewsWithIds.put(R.id.iv_menu_icon, 2);
        sViewsWithIds.put(R.id.no_find_organiza, 3);
    }

    public ItemLayoutMeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivMenuIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.menuNameText = (TextView) bindings[1];
        // The name text view's binding tag is cleared after mapping, the same as the root's.
        this.menuNameText.setTag((Object) null);
        this.noFindOrganiza = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setMenuBean(@Nullable MenuBean menuBean) {
        this.mMenuBean = menuBean;
        synchronized (this) {
            // OR keeps a pending invalidation; setting a bean before the first pass gives 2 | 1 =
            // 3.
            this.mDirtyFlags |= 1L;
        }

        // Property id 5 matches the id that setVariable accepts, so observers of the binding learn
        // which variable changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MenuBean getMenuBean() {
        return this.mMenuBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The bits are taken and cleared in one locked step; a bean set after this point marks
            // another pass.
            this.mDirtyFlags = 0L;
        }

        MenuBean menuBean = this.mMenuBean;
        String menuBeanMenuName = null;
        // With a null bean the name stays null, so the text view is cleared rather than keeping
        // the old name.
        if ((dirtyFlags & 3L) != 0L && menuBean != null) {
            menuBeanMenuName = menuBean.getMenuName();
        }

        // Any pending bit passes the mask, for example flags 1 gives 1 & 3 = 1, so the text is
        // written once per pass.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.menuNameText, menuBeanMenuName);
        }

    }

    @NonNull
    public static ItemLayoutMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLayoutMeMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_layout_me_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutMeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then checks the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.item_layout_me_menu, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutMeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutMeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker throws, with the actual tag included
        // in the message.
        if (!"layout/item_layout_me_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLayoutMeMenuBinding(bindingComponent, view);
        }
    }

}

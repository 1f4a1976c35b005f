/*
 * Declares the typed binding for the fragment_item_projx_coordinatorlayout_test layout. It exposes
 * the included action bar binding, the tab layout and the main RecyclerView as final fields, and
 * it holds one bindable variable, the ProjectXInitializedManager. Callers get an instance from the
 * static inflate or bind factories. Each factory passes this layout id to ViewDataBinding and
 * casts the result, and the concrete subclass supplies the variable setter and the rebind work.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentItemProjxCoordinatorlayoutTestBinding extends ViewDataBinding {
    public final ActionbarItemProjxBuy123Binding actionbar;
    public final TabLayout productPageTabLayout;
    public final RecyclerView rvMain;
    /**
     * This field is protected so that the subclass setter can write it and its binding pass can
     * read it. It stays null until the setter is called.
     */
    protected ProjectXInitializedManager mProjectXInitManager;
    protected FragmentItemProjxCoordinatorlayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionbarItemProjxBuy123Binding actionbar, TabLayout productPageTabLayout, RecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.productPageTabLayout = productPageTabLayout;
        this.rvMain = rvMain;
    }
    /**
     * The subclass implements this: it stores the value, marks it dirty and schedules a rebind so
     * that the included action bar receives it.
     */
    public abstract void setProjectXInitManager(ProjectXInitializedManager projectXInitManager);
    public ProjectXInitializedManager getProjectXInitManager() {
        return mProjectXInitManager;
    }
    /**
     * This uses the library's default binding component. With attachToRoot false, root only
     * supplies layout parameters, and the caller adds the view.
     */
    public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((FragmentItemProjxCoordinatorlayoutTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_projx_coordinatorlayout_test, root, attachToRoot, bindingComponent));
    }
    public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((FragmentItemProjxCoordinatorlayoutTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_projx_coordinatorlayout_test, null, false, bindingComponent));
    }
    /**
     * The view passed in must have been inflated from this layout, because the result is cast to
     * this binding type.
     */
    public static FragmentItemProjxCoordinatorlayoutTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemProjxCoordinatorlayoutTestBinding bind(View view, Object bindingComponent) {
        return (FragmentItemProjxCoordinatorlayoutTestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_item_projx_coordinatorlayout_test);
    }
}

/*
 * Declares the contract of the auto-complete screen binding: the included action-bar binding, the
 * fragment container, and three bindable variables (an initialization manager, a hint string and
 * an XAutoCompleteViewModel). The protected fields hold the current values and the getters read
 * them directly. The abstract setters leave storing those values and scheduling view updates to
 * the subclass. The static inflate and bind overloads resolve to inflateInternal or the library
 * bind with layout xproj_auto_complete_activity, using DataBindingUtil's default component where
 * none is passed.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.search.XAutoCompleteViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class XprojAutoCompleteActivityBinding extends ViewDataBinding {

    @Bindable
    protected ProjectXInitializedManager mProjectXInitializedManager;
    @Bindable
    protected String mSearchBarHintText;
    @Bindable
    protected XAutoCompleteViewModel mViewmodel;
    /**
     * actionbar is itself a binding for an included layout, not a plain view, so its own variables
     * are set through it.
     */
    @NonNull
    public final ViewActionbarSearchActivityBinding actionbar;
    @NonNull
    public final FragmentContainerView navAutoCompleteContainer;

    protected XprojAutoCompleteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewActionbarSearchActivityBinding actionbar
        , FragmentContainerView navAutoCompleteContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.navAutoCompleteContainer = navAutoCompleteContainer;
    }

    public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager);
    @Nullable
    public ProjectXInitializedManager getProjectXInitializedManager() {
        return mProjectXInitializedManager;
    }

    public abstract void setSearchBarHintText(@Nullable String SearchBarHintText);
    @Nullable
    public String getSearchBarHintText() {
        return mSearchBarHintText;
    }

    public abstract void setViewmodel(@Nullable XAutoCompleteViewModel Viewmodel);
    @Nullable
    public XAutoCompleteViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, giving a detached tree.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (XprojAutoCompleteActivityBinding)inflateInternal(inflater, R.layout.xproj_auto_complete_activity, root, attachToRoot, component);
    }

    @NonNull
    public static XprojAutoCompleteActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XprojAutoCompleteActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (XprojAutoCompleteActivityBinding)bind(component, view, R.layout.xproj_auto_complete_activity);
    }
}

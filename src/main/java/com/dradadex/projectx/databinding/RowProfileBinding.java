/*
 * Declares the data-binding type for the row_profile layout. It holds the five profile views as
 * final fields and one nullable Boolean variable, isFromBuy123, whose setter RowProfileBindingImpl
 * supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with the row_profile
 * layout id, and both bind overloads end in ViewDataBinding.bind. Either way, callers receive an
 * instance whose views are already mapped.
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

import com.dradadex.projectx.R;

/**
 * Views of row_profile: the member-centre profile (picture, greeting, login type, new-member promotion).
 */
public abstract class RowProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final android.widget.ImageView profileLoginTypeImage;

    @NonNull
    public final android.widget.TextView profileTitle;

    @NonNull
    public final android.widget.TextView profileUserText;

    @NonNull
    public final android.widget.ImageView profileNewUserImage;

    @Bindable
    protected java.lang.Boolean mIsFromBuy123;

    /**
     * The subclass calls this with views it has already located. _localFieldCount is the number of
     * observable fields the subclass watches, and the view fields are set only here.
     */
    protected RowProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView profileImage
        , android.widget.ImageView profileLoginTypeImage
        , android.widget.TextView profileTitle
        , android.widget.TextView profileUserText
        , android.widget.ImageView profileNewUserImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.profileLoginTypeImage = profileLoginTypeImage;
        this.profileTitle = profileTitle;
        this.profileUserText = profileUserText;
        this.profileNewUserImage = profileNewUserImage;
    }

    /**
     * The implementation stores the value, marks it dirty, notifies listeners and requests a
     * rebind.
     */
    public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

    @Nullable
    public java.lang.Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static RowProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates row_profile and lets the data-binding library create the matching binding for
        // it.
        return ViewDataBinding.<RowProfileBinding>inflateInternal(inflater, R.layout.row_profile, root, attachToRoot, component);
    }

    public static RowProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result of bind is cast to this type, so the view must come from a
        // row_profile layout.
        return (RowProfileBinding)bind(component, view, R.layout.row_profile);
    }
}

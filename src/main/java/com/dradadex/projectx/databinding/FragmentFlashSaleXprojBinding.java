/*
 * Declares the abstract data binding for the fragment_flash_sale_xproj layout. It holds final
 * references to the layout's views, two nested bindings (actionBar and viewErrorFlashSale), and
 * one bindable ProjectXInitializedManager variable whose setter a subclass supplies. Every static
 * inflate and bind method resolves a component, using DataBindingUtil's default when none is
 * given, and passes the layout id to ViewDataBinding, casting the returned binding to this type.
 * The constructor forwards the component, root and observable slot count to ViewDataBinding and
 * keeps the views it is given.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.CountDownView;

public abstract class FragmentFlashSaleXprojBinding extends ViewDataBinding {

    /**
     * Binding of a nested layout, exposed as a binding object rather than as a view.
     */
    @NonNull
    public final ActionbarLimitCampaignBinding actionBar;

    @NonNull
    public final ImageView bgActionBar;

    @NonNull
    public final ConstraintLayout clLimitedTab;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final AppCompatImageView ivFlashSaleBackground;

    @NonNull
    public final LinearLayoutCompat llCountDownHeader;

    @NonNull
    public final LinearLayoutCompat llLimitedTab;

    @NonNull
    public final ConstraintLayout llScheduleHeader;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView rvFlashSale;

    @NonNull
    public final View tabIndicator;

    @NonNull
    public final TabLayout tabScheduleHeader;

    @NonNull
    public final AppCompatTextView tvCountDownText;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Backing field for the bindable variable; it is written by the subclass's setter and read by
     * getProjectXInitManager.
     */
    @Bindable
    protected ProjectXInitializedManager mProjectXInitManager;

    /**
     * Second nested binding, held the same way as actionBar.
     */
    @NonNull
    public final ViewErrorFlashSaleBinding viewErrorFlashSale;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks.
     */
    protected FragmentFlashSaleXprojBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionbarLimitCampaignBinding actionBar, ImageView bgActionBar,
        ConstraintLayout clLimitedTab, ConstraintLayout clMain, CountDownView countDownView,
        AppCompatImageView ivFlashSaleBackground, LinearLayoutCompat llCountDownHeader,
        LinearLayoutCompat llLimitedTab, ConstraintLayout llScheduleHeader,
        MotionLayout motionLayout, RecyclerView rvFlashSale, View tabIndicator,
        TabLayout tabScheduleHeader, AppCompatTextView tvCountDownText,
        AppCompatTextView tvSubtitle, AppCompatTextView tvTime,
        ViewErrorFlashSaleBinding viewErrorFlashSale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bgActionBar = bgActionBar;
        this.clLimitedTab = clLimitedTab;
        this.clMain = clMain;
        this.countDownView = countDownView;
        this.ivFlashSaleBackground = ivFlashSaleBackground;
        this.llCountDownHeader = llCountDownHeader;
        this.llLimitedTab = llLimitedTab;
        this.llScheduleHeader = llScheduleHeader;
        this.motionLayout = motionLayout;
        this.rvFlashSale = rvFlashSale;
        this.tabIndicator = tabIndicator;
        this.tabScheduleHeader = tabScheduleHeader;
        this.tvCountDownText = tvCountDownText;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.viewErrorFlashSale = viewErrorFlashSale;
    }

    /**
     * Implemented by a subclass, which must also assign mProjectXInitManager for the getter to
     * return the value.
     */
    public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

    @Nullable
    public ProjectXInitializedManager getProjectXInitManager() {
        // Returns null until a value has been set.
        return mProjectXInitManager;
    }

    @NonNull
    public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater) {
        Object component = DataBindingUtil.getDefaultComponent();
        // An Object argument matches only the (LayoutInflater, Object) overload, so there is no
        // parent and nothing is attached.
        return inflate(inflater, component);
    }

    @NonNull
    public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        Object component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFlashSaleXprojBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flash_sale_xproj, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, but with a null parent and no attaching.
        return (FragmentFlashSaleXprojBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flash_sale_xproj, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static FragmentFlashSaleXprojBinding bind(@NonNull View view) {
        Object component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    @Deprecated
    public static FragmentFlashSaleXprojBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of fragment_flash_sale_xproj, since that layout id
        // is passed along with it.
        return (FragmentFlashSaleXprojBinding)ViewDataBinding.bind(component, view, R.layout.fragment_flash_sale_xproj);
    }
}

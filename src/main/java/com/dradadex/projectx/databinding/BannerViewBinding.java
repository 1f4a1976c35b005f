/*
 * Declares the typed binding for the banner_view layout. It holds the layout's single ImageView
 * and offers static factories that inflate or bind the layout through the data binding library.
 * The non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * overloads, and each result is cast to this type. It has no variables; a subclass supplies the
 * image view through the protected constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

public abstract class BannerViewBinding extends ViewDataBinding {
    
    /**
     * Inflates banner_view under root, attaching only when attachToRoot is true.
     */
    @Deprecated
    public static BannerViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BannerViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.banner_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static BannerViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (BannerViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.banner_view, null, false, bindingComponent);
    }
    public static BannerViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    @Deprecated
    public static BannerViewBinding bind(android.view.View view, Object bindingComponent) {
        return (BannerViewBinding)bind(bindingComponent, view, com.dradadex.projectx.R.layout.banner_view);
    }
    public static BannerViewBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    protected BannerViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView bannerImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    // views
    public final android.widget.ImageView bannerImage;
}

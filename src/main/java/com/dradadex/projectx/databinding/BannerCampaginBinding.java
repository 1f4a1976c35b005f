/*
 * Declares the typed binding for the banner_campagin layout: four view references and static
 * factories that inflate or bind the layout through the data binding library, with no variables to
 * set. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. Each factory casts the library's result to this type, and a
 * subclass supplies the views through the protected constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

public abstract class BannerCampaginBinding extends ViewDataBinding {
    
    /**
     * Inflates banner_campagin under root, attaching only when attachToRoot is true.
     */
    @Deprecated
    public static BannerCampaginBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BannerCampaginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.banner_campagin, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static BannerCampaginBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (BannerCampaginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.banner_campagin, null, false, bindingComponent);
    }
    public static BannerCampaginBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BannerCampaginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @Deprecated
    public static BannerCampaginBinding bind(android.view.View view, Object bindingComponent) {
        return (BannerCampaginBinding)bind(bindingComponent, view, com.dradadex.projectx.R.layout.banner_campagin);
    }
    public static BannerCampaginBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Views arrive in the order banner, block quote, title text, view12; localFieldCount is the
     * number of observable slots the subclass tracks.
     */
    protected BannerCampaginBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.youth.banner.Banner bannerCampaignImage
        , android.view.View blockQuote
        , android.widget.TextView rowRecommendProductSectionMainTitle
        , android.view.View view12
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCampaignImage = bannerCampaignImage;
        this.blockQuote = blockQuote;
        this.rowRecommendProductSectionMainTitle = rowRecommendProductSectionMainTitle;
        this.view12 = view12;
    }

    // views
    public final com.youth.banner.Banner bannerCampaignImage;
    public final android.view.View blockQuote;
    public final android.widget.TextView rowRecommendProductSectionMainTitle;
    public final android.view.View view12;
}

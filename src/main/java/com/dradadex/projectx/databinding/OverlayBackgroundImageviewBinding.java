/*
 * Declares the data-binding type for overlay_background_imageview: three final view fields plus
 * static factories keyed by this layout's id. The short overloads fill in DataBindingUtil's
 * default component and defer to the deprecated overloads, which call ViewDataBinding's
 * inflateInternal or bind. OverlayBackgroundImageviewBindingImpl supplies the view lookup and the
 * rebind bookkeeping.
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
 * Views of overlay_background_imageview (widget/OverlayBackgroundImageView): header image, painted band, campaign image.
 */
public abstract class OverlayBackgroundImageviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mainHeaderImage;

    /**
     * A custom CanvasView from the widget package; the binding holds the reference only.
     */
    @NonNull
    public final com.dradadex.projectx.widget.CanvasView canvasView;

    @NonNull
    public final android.widget.ImageView mainCampaignImage;

    /**
     * Protected, so only the generated subclass builds it; _localFieldCount is the number of
     * observed fields and goes straight to ViewDataBinding.
     */
    protected OverlayBackgroundImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mainHeaderImage
        , com.dradadex.projectx.widget.CanvasView canvasView
        , android.widget.ImageView mainCampaignImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainHeaderImage = mainHeaderImage;
        this.canvasView = canvasView;
        this.mainCampaignImage = mainCampaignImage;
    }

    @NonNull
    public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, then uses the default component.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Deprecated
    public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.overlay_background_imageview and returns its binding;
        // the type argument fixes the return type without a cast.
        return ViewDataBinding.<OverlayBackgroundImageviewBinding>inflateInternal(inflater, R.layout.overlay_background_imageview, root, attachToRoot, component);
    }

    public static OverlayBackgroundImageviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverlayBackgroundImageviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base-typed result of ViewDataBinding.bind for this layout id.
        return (OverlayBackgroundImageviewBinding)bind(component, view, R.layout.overlay_background_imageview);
    }
}

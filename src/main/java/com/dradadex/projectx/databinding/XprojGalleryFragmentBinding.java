/*
 * Data binding base for xproj_gallery_fragment with four final views (a RecyclerView, a ViewPager2
 * and two TextViews) and no bindable variables. The protected constructor stores whatever views a
 * subclass supplies. The static inflate and bind methods create instances through ViewDataBinding
 * with R.layout.xproj_gallery_fragment and the default component.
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
 * Binding for the xproj_gallery_fragment layout: the commodity pictures full screen with a strip of thumbnails.
 */
public abstract class XprojGalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView galleryBottomImagesRv;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 galleryImagesViewPager2;

  @NonNull
  public final android.widget.TextView galleryIndexTextView;

  @NonNull
  public final android.widget.TextView imageName;

  /**
   * The parameter order, with the RecyclerView first, differs from the slot order in
   * XprojGalleryFragmentBindingImpl, which therefore picks each view by array index.
   */
  protected XprojGalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView galleryBottomImagesRv,
      androidx.viewpager2.widget.ViewPager2 galleryImagesViewPager2,
      android.widget.TextView galleryIndexTextView,
      android.widget.TextView imageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryBottomImagesRv = galleryBottomImagesRv;
    this.galleryImagesViewPager2 = galleryImagesViewPager2;
    this.galleryIndexTextView = galleryIndexTextView;
    this.imageName = imageName;
  }

  /**
   * Adds the default component and forwards to the deprecated overload.
   */
  @NonNull
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout under root, attaching only when asked, and casts the
   * result to this type.
   */
  @NonNull
  @Deprecated
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojGalleryFragmentBinding>inflateInternal(inflater, R.layout.xproj_gallery_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, by way of the three-argument overload.
   */
  @NonNull
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated xproj_gallery_fragment view, using the default component.
   */
  public static XprojGalleryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojGalleryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (XprojGalleryFragmentBinding)bind(component, view, R.layout.xproj_gallery_fragment);
  }
}

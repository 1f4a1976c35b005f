/*
 * Data binding base for xproj_unbox_photo_fragment with thirteen final view fields and no bindable
 * variables. The fields include a ViewPager2, an index TextView, a header bar, an
 * ExpandableLayoutXProj, a review panel with avatar, name, date, rating bar and review text, an
 * arrow image and a MaterialButton. The constructor stores the views a subclass supplies. The
 * static inflate and bind methods create instances through ViewDataBinding with
 * R.layout.xproj_unbox_photo_fragment and the default component.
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
 * Binding for the xproj_unbox_photo_fragment layout: review pictures full screen, with the review and its like button below.
 */
public abstract class XprojUnboxPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomOverlayImageFrameLayout;

  @NonNull
  public final android.widget.ImageView galleryArrowImageView;

  /**
   * Typed as the app's ExpandableLayoutXProj widget, so the layout must declare that class at this
   * id for the cast to succeed.
   */
  @NonNull
  public final com.dradadex.projectx.widget.ExpandableLayoutXProj galleryBottomExpandLayout;

  @NonNull
  public final android.widget.LinearLayout galleryBottomReviewPanel;

  @NonNull
  public final android.widget.TextView galleryDateTextView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 galleryImagesViewPager2;

  @NonNull
  public final android.widget.TextView galleryIndexTextView;

  @NonNull
  public final com.google.android.material.button.MaterialButton galleryLikeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar galleryRatingBar;

  @NonNull
  public final android.widget.TextView galleryReviewContentTextView;

  @NonNull
  public final android.widget.ImageView galleryUserAvatarImageView;

  @NonNull
  public final android.widget.TextView galleryUserNameTextView;

  @NonNull
  public final android.widget.LinearLayout headerBar;

  /**
   * Each of the thirteen view arguments is stored one-to-one. Several share a type (four
   * TextViews, two ImageViews, two LinearLayouts), so a swapped argument would still compile and
   * the order must be kept.
   */
  protected XprojUnboxPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomOverlayImageFrameLayout,
      android.widget.ImageView galleryArrowImageView,
      com.dradadex.projectx.widget.ExpandableLayoutXProj galleryBottomExpandLayout,
      android.widget.LinearLayout galleryBottomReviewPanel,
      android.widget.TextView galleryDateTextView,
      androidx.viewpager2.widget.ViewPager2 galleryImagesViewPager2,
      android.widget.TextView galleryIndexTextView,
      com.google.android.material.button.MaterialButton galleryLikeButton,
      androidx.appcompat.widget.AppCompatRatingBar galleryRatingBar,
      android.widget.TextView galleryReviewContentTextView,
      android.widget.ImageView galleryUserAvatarImageView,
      android.widget.TextView galleryUserNameTextView,
      android.widget.LinearLayout headerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOverlayImageFrameLayout = bottomOverlayImageFrameLayout;
    this.galleryArrowImageView = galleryArrowImageView;
    this.galleryBottomExpandLayout = galleryBottomExpandLayout;
    this.galleryBottomReviewPanel = galleryBottomReviewPanel;
    this.galleryDateTextView = galleryDateTextView;
    this.galleryImagesViewPager2 = galleryImagesViewPager2;
    this.galleryIndexTextView = galleryIndexTextView;
    this.galleryLikeButton = galleryLikeButton;
    this.galleryRatingBar = galleryRatingBar;
    this.galleryReviewContentTextView = galleryReviewContentTextView;
    this.galleryUserAvatarImageView = galleryUserAvatarImageView;
    this.galleryUserNameTextView = galleryUserNameTextView;
    this.headerBar = headerBar;
  }

  /**
   * Adds the default component and forwards to the deprecated overload.
   */
  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout under root, attaching only when asked, and casts the
   * result to this type.
   */
  @NonNull
  @Deprecated
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojUnboxPhotoFragmentBinding>inflateInternal(inflater, R.layout.xproj_unbox_photo_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, by way of the three-argument overload.
   */
  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated xproj_unbox_photo_fragment view, using the default component.
   */
  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form accepts a caller-chosen binding component and casts the result to this
   * class.
   */
  @Deprecated
  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (XprojUnboxPhotoFragmentBinding)bind(component, view, R.layout.xproj_unbox_photo_fragment);
  }
}

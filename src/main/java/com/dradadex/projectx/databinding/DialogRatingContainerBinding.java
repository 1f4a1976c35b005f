/*
 * Abstract binding for dialog_rating_container. It exposes a TextView, two ImageViews and a
 * ViewPager as final fields, each set once in the constructor. It also holds two bindable
 * variables, a ProjectXInitializedManager and a RatingViewModel. Their getters live here, while
 * the setters are abstract so the implementation can mark them dirty and request a rebind.
 * Instances come from the inflate and bind overloads, which pass this layout's id to the data
 * binding library.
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
 * Holds the views of the dialog_rating_container layout: the rating pager, its counter and arrows.
 */
public abstract class DialogRatingContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ratingCountTxt;

  @NonNull
  public final android.widget.ImageView ratingLeftArrowImg;

  @NonNull
  public final androidx.viewpager.widget.ViewPager ratingPager;

  @NonNull
  public final android.widget.ImageView ratingRightArrowImg;

  /**
   * Written only through setProjectXInitializedManager and null until that is called.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Like the manager, it is set only through setViewmodel and is null until then.
   */
  @Bindable
  protected com.dradadex.projectx.order.RatingViewModel mViewmodel;

  /**
   * The four views must arrive in parameter order; both arrows are ImageViews, so swapped
   * arguments would compile and bind the wrong arrow.
   */
  protected DialogRatingContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ratingCountTxt, android.widget.ImageView ratingLeftArrowImg, androidx.viewpager.widget.ViewPager ratingPager, android.widget.ImageView ratingRightArrowImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingCountTxt = ratingCountTxt;
    this.ratingLeftArrowImg = ratingLeftArrowImg;
    this.ratingPager = ratingPager;
    this.ratingRightArrowImg = ratingRightArrowImg;
  }

  /**
   * Implementations store the value, set its dirty bit, notify listeners and request a rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable com.dradadex.projectx.order.RatingViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.order.RatingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingContainerBinding>inflateInternal(inflater, R.layout.dialog_rating_container, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogRatingContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_rating_container layout.
    return (DialogRatingContainerBinding)bind(component, view, R.layout.dialog_rating_container);
  }
}

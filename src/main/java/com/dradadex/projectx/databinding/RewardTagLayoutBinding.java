package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Abstract binding for reward_tag_layout, exposing the background layout, the icon and the text.
 * The root CardView is not exposed here.
 */
public abstract class RewardTagLayoutBinding extends ViewDataBinding {

  public final RelativeLayout tagBg;
  public final AppCompatImageView tagIcon;
  public final AppCompatTextView tagText;


  protected RewardTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout tagBg,AppCompatImageView tagIcon,AppCompatTextView tagText
       ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagBg = tagBg;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
  }

  /**
   * @param view The root view for the binding.
   */
  @NonNull
  public static RewardTagLayoutBinding bind(@NonNull 
     View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param container The parent view, or null.
   * @param attachToRoot Whether the inflated view is attached to container.
   */
  @NonNull
  public static RewardTagLayoutBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     ViewGroup container, @NonNull 
     boolean attachToRoot) {
      return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view for the binding.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #bind(View)} if possible
   */
  @NonNull
  @Deprecated
  public static RewardTagLayoutBinding bind(@NonNull 
     View view, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // The cast assumes the view was inflated from reward_tag_layout.
      return (RewardTagLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.reward_tag_layout);
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param container The parent view, or null.
   * @param attachToRoot Whether the inflated view is attached to container.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #inflate(LayoutInflater, ViewGroup, boolean)} if possible
   */
  @NonNull
  @Deprecated
  public static RewardTagLayoutBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     ViewGroup container, @NonNull 
     boolean attachToRoot, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // When attachToRoot is true, the inflated view is added to container. When it is false,
      // container only supplies layout params.
      return (RewardTagLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reward_tag_layout, container, attachToRoot, bindingComponent);
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static RewardTagLayoutBinding inflate(@NonNull 
     LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #inflate(LayoutInflater)} if possible
   */
  @NonNull
  @Deprecated
  public static RewardTagLayoutBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // With no container, the root's XML layout params are not resolved against a parent.
      return (RewardTagLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reward_tag_layout, null, false, bindingComponent);
  }


}

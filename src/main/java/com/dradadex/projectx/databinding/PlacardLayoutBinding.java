package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Abstract binding for placard_layout, exposing the question icon, the RelativeLayout and the
 * text. Instances come only from the bind and inflate methods below.
 */
public abstract class PlacardLayoutBinding extends ViewDataBinding {

  public final ImageView linePointsQuestion;
  public final RelativeLayout placardLayout;
  public final TextView placardText;


  protected PlacardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView linePointsQuestion,RelativeLayout placardLayout,TextView placardText
       ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePointsQuestion = linePointsQuestion;
    this.placardLayout = placardLayout;
    this.placardText = placardText;
  }

  /**
   * @param view The root view for the binding.
   */
  @NonNull
  public static PlacardLayoutBinding bind(@NonNull 
     View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param container The parent view, or null.
   * @param attachToRoot Whether the inflated view is attached to container.
   */
  @NonNull
  public static PlacardLayoutBinding inflate(@NonNull 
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
  public static PlacardLayoutBinding bind(@NonNull 
     View view, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // The cast assumes the view was inflated from placard_layout.
      return (PlacardLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.placard_layout);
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
  public static PlacardLayoutBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     ViewGroup container, @NonNull 
     boolean attachToRoot, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // When attachToRoot is true, the inflated view is added to container. When it is false,
      // container only supplies layout params.
      return (PlacardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.placard_layout, container, attachToRoot, bindingComponent);
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static PlacardLayoutBinding inflate(@NonNull 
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
  public static PlacardLayoutBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // With no container, the root's XML layout params are not resolved against a parent.
      return (PlacardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.placard_layout, null, false, bindingComponent);
  }


}

/*
 * Declares the data-binding base for the feedback row. It exposes the row's views as public final
 * fields and holds two bound variables, menu and viewModel, whose setters a subclass implements.
 * The static inflate and bind methods hand R.layout.row_feedback_item to ViewDataBinding, which
 * creates the concrete binding for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.model.Activity;

public abstract class RowFeedbackItemBinding extends ViewDataBinding {

  /**
   * Current value of the menu variable. Only setMenu in a subclass assigns it, and the subclass
   * reads it when bindings execute.
   */
  protected Activity mMenu;

  protected CheckOutViewModel mViewModel;

  /**
   * Receives views the subclass has already located. localFieldCount is the number of observable
   * fields the subclass tracks, and the subclass passes 0.
   */
  protected RowFeedbackItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView feedbackCategoryDescription, ConstraintLayout feedbackCategoryFrame,
      TextView feedbackCategoryPoints, TextView feedbackCategorySubtitle,
      TextView feedbackCategoryTitle, View view) {
    super(bindingComponent, root, localFieldCount);
    this.feedbackCategoryDescription = feedbackCategoryDescription;
    this.feedbackCategoryFrame = feedbackCategoryFrame;
    this.feedbackCategoryPoints = feedbackCategoryPoints;
    this.feedbackCategorySubtitle = feedbackCategorySubtitle;
    this.feedbackCategoryTitle = feedbackCategoryTitle;
    this.view = view;
  }

  public final TextView feedbackCategoryDescription;

  public final ConstraintLayout feedbackCategoryFrame;

  public final TextView feedbackCategoryPoints;

  public final TextView feedbackCategorySubtitle;

  public final TextView feedbackCategoryTitle;

  public final View view;

  public static RowFeedbackItemBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowFeedbackItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeedbackItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedback_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RowFeedbackItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedback_item, null, false, component);
  }

  public static RowFeedbackItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeedbackItemBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view before the
    // result is cast.
    return (RowFeedbackItemBinding) ViewDataBinding.bind(component, view, R.layout.row_feedback_item);
  }

  public Activity getMenu() {
    return mMenu;
  }

  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores menu, marks it dirty and requests a rebind of the text views.
   */
  public abstract void setMenu(Activity menu);

  public abstract void setViewModel(CheckOutViewModel viewModel);
}

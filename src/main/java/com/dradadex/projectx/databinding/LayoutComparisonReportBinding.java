/*
 * Exposes the views of the comparison-report layout as final fields and offers static bind and
 * inflate methods that return a data-bound instance for that layout. The overloads without a
 * component argument fetch the default component from DataBindingUtil and delegate to the
 * deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_comparison_report and cast the result. Subclasses receive the resolved views
 * through the protected constructor and implement setProjectXInitManager, which fills the shared
 * protected field that getProjectXInitManager reads back.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class LayoutComparisonReportBinding extends ViewDataBinding {
  public final TextView comparePriceCheckPriceTimeTxt;

  public final RelativeLayout comparePriceCheckTimeLayout;

  public final RelativeLayout comparePriceDepictionLayout;

  public final ImageView comparePriceExclamationMarkImg;

  public final TextView comparePriceFindCheapTxt;

  public final LinearLayout comparePriceGraphLayout;

  public final RelativeLayout comparePriceLayout;

  public final LinearLayout comparisonHintLayout;

  public final TextView comparisonResultPrice;

  public final TextView comparisonResultPriceUnit;

  public final TextView comparisonResultText;

  /**
   * Holds the manager given to setProjectXInitManager; it is null until that setter runs.
   */
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * localFieldCount goes straight to ViewDataBinding; the remaining arguments are already-resolved
   * views assigned by position, so a caller must pass each view in the slot of the matching
   * parameter.
   */
  protected LayoutComparisonReportBinding(Object bindingComponent, View view, int localFieldCount, TextView comparePriceCheckPriceTimeTxt, RelativeLayout comparePriceCheckTimeLayout, RelativeLayout comparePriceDepictionLayout, ImageView comparePriceExclamationMarkImg, TextView comparePriceFindCheapTxt, LinearLayout comparePriceGraphLayout, RelativeLayout comparePriceLayout, LinearLayout comparisonHintLayout, TextView comparisonResultPrice, TextView comparisonResultPriceUnit, TextView comparisonResultText) {
    super(bindingComponent, view, localFieldCount);
    this.comparePriceCheckPriceTimeTxt = comparePriceCheckPriceTimeTxt;
    this.comparePriceCheckTimeLayout = comparePriceCheckTimeLayout;
    this.comparePriceDepictionLayout = comparePriceDepictionLayout;
    this.comparePriceExclamationMarkImg = comparePriceExclamationMarkImg;
    this.comparePriceFindCheapTxt = comparePriceFindCheapTxt;
    this.comparePriceGraphLayout = comparePriceGraphLayout;
    this.comparePriceLayout = comparePriceLayout;
    this.comparisonHintLayout = comparisonHintLayout;
    this.comparisonResultPrice = comparisonResultPrice;
    this.comparisonResultPriceUnit = comparisonResultPriceUnit;
    this.comparisonResultText = comparisonResultText;
  }

  /**
   * Works only on a view inflated from the comparison-report layout, since the delegate binds
   * against that layout id.
   */
  public static LayoutComparisonReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutComparisonReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public ProjectXInitializedManager getProjectXInitManager() {
    return this.mProjectXInitManager;
  }

  @Deprecated
  public static LayoutComparisonReportBinding bind(View view, Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind choosing the binding class from the layout id, so
    // the result is the concrete subclass of this type.
    return (LayoutComparisonReportBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_comparison_report);
  }

  @Deprecated
  public static LayoutComparisonReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the comparison-report layout under parent, attaching it only when
    // attachToParent is true, and returns the binding built for the new views.
    return (LayoutComparisonReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_comparison_report, parent, attachToParent, bindingComponent);
  }

  /**
   * No parent is supplied, so the returned root is detached and the caller must add it to a view
   * hierarchy.
   */
  public static LayoutComparisonReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComparisonReportBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with false means the layout is inflated without a parent and is not attached.
    return (LayoutComparisonReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_comparison_report, null, false, bindingComponent);
  }

  /**
   * Implementations store the manager and schedule a rebind so the styling that depends on it is
   * reapplied.
   */
  public abstract void setProjectXInitManager(ProjectXInitializedManager projectXInitManager);
}

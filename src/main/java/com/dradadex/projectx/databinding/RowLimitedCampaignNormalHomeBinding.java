/*
 * Abstract binding for the home-page limited campaign block in row_limited_campaign_normal_home.
 * It holds a background image, a more link, a CountDownView, and a nested list layout wrapped in
 * its own binding. The constructor takes the root as the ConstraintLayout field and finds the rest
 * by id. The static methods create the concrete class through the data-binding runtime. An
 * isBuy123 value is also kept, set and read through plain accessors.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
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
 * Holds the views of the row_limited_campaign_normal_home layout.
 */
public abstract class RowLimitedCampaignNormalHomeBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.constraintlayout.widget.ConstraintLayout limitedCampaignNormalConstraint;
  public final com.google.android.material.imageview.ShapeableImageView bgSpecial;
  public final android.widget.TextView limitedCampaignHomeMore;
  public final com.dradadex.projectx.widget.CountDownView limitedCampaignHomeCountDown;
  public final RowXRvLayoutmanagerBinding limitedCampaignNormalRv;

  protected RowLimitedCampaignNormalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root view is this field, so the layout's root must be a ConstraintLayout or the cast
    // throws ClassCastException.
    limitedCampaignNormalConstraint = (androidx.constraintlayout.widget.ConstraintLayout) _root;
    bgSpecial = _root.findViewById(R.id.bg_special);
    limitedCampaignHomeMore = _root.findViewById(R.id.limited_campaign_home_more);
    limitedCampaignHomeCountDown = _root.findViewById(R.id.limited_campaign_home_count_down);
    // The nested list row is located by id and wrapped by RowXRvLayoutmanagerBinding.bind, giving
    // access to its inner views through a second binding.
    limitedCampaignNormalRv = RowXRvLayoutmanagerBinding.bind(_root.findViewById(R.id.limited_campaign_normal_rv));
  }

  @NonNull
  public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignNormalHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_normal_home, root, attachToRoot, component);
  }

  @NonNull
  public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLimitedCampaignNormalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignNormalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLimitedCampaignNormalHomeBinding)bind(component, view, R.layout.row_limited_campaign_normal_home);
  }

  protected Boolean mIsBuy123;

  public Boolean getIsBuy123() {
    return mIsBuy123;
  }

  /**
   * Only stores the value; nothing here requests a rebind or reads it when bindings run.
   */
  public void setIsBuy123(Boolean isBuy123) {
    mIsBuy123 = isBuy123;
  }
}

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
 * Holds the views of the row_limited_campaign_nor_item layout.
 */
public abstract class RowLimitedCampaignNorItemBinding extends ViewDataBinding {
  protected RowLimitedCampaignNorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignNorItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_nor_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLimitedCampaignNorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignNorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLimitedCampaignNorItemBinding)bind(component, view, R.layout.row_limited_campaign_nor_item);
  }

}

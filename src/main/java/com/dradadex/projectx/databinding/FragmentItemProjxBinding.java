/*
 * Declares the typed holder for the fragment_item_projx layout. The inflate and bind factories
 * pass the layout id to the data-binding runtime, which builds the generated subclass and hands
 * each view to the constructor, where it is kept in a final public field. Two bindable variables
 * sit in protected fields: the subclass setters write them and request a rebind, and the getters
 * here read them back, returning null until a setter has run.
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
 * Binding for the fragment_item_projx layout: the item page with its action bar, anchor tabs, module list and buy bar.
 */
public abstract class FragmentItemProjxBinding extends ViewDataBinding {
  /**
   * The included action bar is held as its own binding, not as a view, so its child views are
   * reached through that binding.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding actionbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout anchors;

  @NonNull
  public final android.widget.LinearLayout anchorsLayout;

  @NonNull
  public final android.widget.TextView btnBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBtnBuy;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemLoadingSkeleton;

  @NonNull
  public final android.widget.ImageView ivAddToCart;

  @NonNull
  public final android.widget.ImageView ivFavour;

  @NonNull
  public final com.dradadex.projectx.widget.PageEventView pageEventView;

  @NonNull
  public final com.dradadex.projectx.item.RowGuaguacardCountdown rowGuaguacardCountdown;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMain;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitManager;

  /**
   * A boxed Boolean, so besides true and false it can hold null.
   */
  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount is the number of
   * observable fields watched, which the subclass passes as 0.
   */
  protected FragmentItemProjxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding actionbar,
      com.google.android.material.tabs.TabLayout anchors,
      android.widget.LinearLayout anchorsLayout,
      android.widget.TextView btnBuy,
      androidx.constraintlayout.widget.ConstraintLayout clBtnBuy,
      com.facebook.shimmer.ShimmerFrameLayout itemLoadingSkeleton,
      android.widget.ImageView ivAddToCart,
      android.widget.ImageView ivFavour,
      com.dradadex.projectx.widget.PageEventView pageEventView,
      com.dradadex.projectx.item.RowGuaguacardCountdown rowGuaguacardCountdown,
      androidx.recyclerview.widget.RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.anchors = anchors;
    this.anchorsLayout = anchorsLayout;
    this.btnBuy = btnBuy;
    this.clBtnBuy = clBtnBuy;
    this.itemLoadingSkeleton = itemLoadingSkeleton;
    this.ivAddToCart = ivAddToCart;
    this.ivFavour = ivFavour;
    this.pageEventView = pageEventView;
    this.rowGuaguacardCountdown = rowGuaguacardCountdown;
    this.rvMain = rvMain;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_item_projx through the runtime, which chooses the binding class by layout
   * id; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemProjxBinding>inflateInternal(inflater, R.layout.fragment_item_projx, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no parent layout parameters and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentItemProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemProjxBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemProjxBinding)bind(component, view, R.layout.fragment_item_projx);
  }
}

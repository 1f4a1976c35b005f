/*
 * Wraps fragment_user_address_list, holding its eight child members in final fields set once by
 * the constructor. Seven of them are views; one, the last-used address row, is itself a
 * RowAddressOptionBinding. It also declares a ProjectXInitializedManager slot whose setter is left
 * to the subclass. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed by this layout id, with the default binding component when none is
 * given.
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
 * Holds the views of the fragment_user_address_list layout.
 */
public abstract class FragmentUserAddressListBinding extends ViewDataBinding {
  @NonNull
  public final com.dradadex.projectx.widget.AnnouncementMessageView announcementMessageLayout;

  @NonNull
  public final android.widget.TextView tvBuyerNote;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references and holds no
   * children of its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupLastAddress;

  /**
   * A separate binding object wrapping a nested view rather than a plain view. The subclass passes
   * null here when the mapped view is absent.
   */
  @NonNull
  public final RowAddressOptionBinding lastUseAddress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddress;

  @NonNull
  public final android.widget.RelativeLayout rlAddressAddBtn;

  @NonNull
  public final android.widget.ImageView ivAddAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton okBtn;

  /**
   * Null until the subclass setter runs; the getter returns the value stored last.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  protected FragmentUserAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.widget.AnnouncementMessageView announcementMessageLayout,
      android.widget.TextView tvBuyerNote,
      androidx.constraintlayout.widget.Group groupLastAddress,
      RowAddressOptionBinding lastUseAddress,
      androidx.recyclerview.widget.RecyclerView rvAddress,
      android.widget.RelativeLayout rlAddressAddBtn,
      android.widget.ImageView ivAddAddress,
      androidx.appcompat.widget.AppCompatButton okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementMessageLayout = announcementMessageLayout;
    this.tvBuyerNote = tvBuyerNote;
    this.groupLastAddress = groupLastAddress;
    this.lastUseAddress = lastUseAddress;
    this.rvAddress = rvAddress;
    this.rlAddressAddBtn = rlAddressAddBtn;
    this.ivAddAddress = ivAddAddress;
    this.okBtn = okBtn;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAddressListBinding>inflateInternal(inflater, R.layout.fragment_user_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  public static FragmentUserAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must come from
    // fragment_user_address_list.
    return (FragmentUserAddressListBinding)bind(component, view, R.layout.fragment_user_address_list);
  }
}

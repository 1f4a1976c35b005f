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

import com.dradadex.projectx.BR;

/**
 * Maps the view_select_buyer_info layout by its root tag and stores its variables.
 */
public class ViewSelectBuyerInfoBindingImpl extends ViewSelectBuyerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewSelectBuyerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewSelectBuyerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.isShowPhone == variableId) {
      setIsShowPhone((java.lang.Boolean) variable);
    }
    else if (BR.personalAddress == variableId) {
      setPersonalAddress((java.lang.String) variable);
    }
    else if (BR.personalName == variableId) {
      setPersonalName((java.lang.String) variable);
    }
    else if (BR.personalPhone == variableId) {
      setPersonalPhone((java.lang.String) variable);
    }
    else if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else if (BR.receiveIcon == variableId) {
      setReceiveIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.receiveTitle == variableId) {
      setReceiveTitle((java.lang.String) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsShowPhone(@Nullable java.lang.Boolean isShowPhone) {
    this.mIsShowPhone = isShowPhone;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isShowPhone);
    super.requestRebind();
  }

  public void setPersonalAddress(@Nullable java.lang.String personalAddress) {
    this.mPersonalAddress = personalAddress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.personalAddress);
    super.requestRebind();
  }

  public void setPersonalName(@Nullable java.lang.String personalName) {
    this.mPersonalName = personalName;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.personalName);
    super.requestRebind();
  }

  public void setPersonalPhone(@Nullable java.lang.String personalPhone) {
    this.mPersonalPhone = personalPhone;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.personalPhone);
    super.requestRebind();
  }

  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager) {
    this.mProjectXInitializedManager = projectXInitializedManager;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  public void setReceiveIcon(@Nullable android.graphics.drawable.Drawable receiveIcon) {
    this.mReceiveIcon = receiveIcon;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.receiveIcon);
    super.requestRebind();
  }

  public void setReceiveTitle(@Nullable java.lang.String receiveTitle) {
    this.mReceiveTitle = receiveTitle;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.receiveTitle);
    super.requestRebind();
  }

  public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind only clears the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}

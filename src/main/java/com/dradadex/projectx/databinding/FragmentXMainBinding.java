/*
 * Holds fragment_x_main's views, which its constructor finds by id on the root instead of
 * receiving them as arguments, plus one plain reference to a ProjectXInitializedManager. The
 * search bar row is wrapped by RowXSearchBarBinding.bind on the view found for its id. The static
 * inflate and bind overloads reach ViewDataBinding.inflateInternal and the inherited bind with
 * R.layout.fragment_x_main. The manager field is not @Bindable and its setter requests no rebind,
 * so storing a manager changes nothing on screen by itself.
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
 * Holds the views of the fragment_x_main layout.
 */
public abstract class FragmentXMainBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final com.dradadex.projectx.widget.OverlayBackgroundImageView xProjMainBackgroundImageView;
  public final com.simform.refresh.SSPullToRefreshLayout swipeRefreshLayout;
  public final androidx.recyclerview.widget.RecyclerView xMainRv;
  public final RowXSearchBarBinding rowXSearchBar;
  public final com.dradadex.projectx.widget.PageEventView pageEventView;

  protected FragmentXMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    xProjMainBackgroundImageView = _root.findViewById(R.id.x_proj_main_background_image_view);
    swipeRefreshLayout = _root.findViewById(R.id.swipe_refresh_layout);
    xMainRv = _root.findViewById(R.id.x_main_rv);
    rowXSearchBar = RowXSearchBarBinding.bind(_root.findViewById(R.id.row_x_search_bar));
    pageEventView = _root.findViewById(R.id.page_event_view);
  }

  @NonNull
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXMainBinding>inflateInternal(inflater, R.layout.fragment_x_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentXMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXMainBinding)bind(component, view, R.layout.fragment_x_main);
  }

  /**
   * Protected, so a subclass can read it directly; it stays null until
   * setProjectXInitializedManager is called.
   */
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public void setProjectXInitializedManager(com.dradadex.projectx.utils.ProjectXInitializedManager manager) {
    mProjectXInitializedManager = manager;
  }
}

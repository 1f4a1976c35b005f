/*
 * Holds the views of a grid screen: a nested row binding, a tab strip, recycler and grid lists, an
 * empty-state area, a floating button and an image. Each field is set once by the protected
 * constructor. child is a binding object rather than a view, so its own views are reached through
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kuo.android.app.view.MyRecyclerView;
import kuo.android.app.view.ScrollTabsViewBase;

public abstract class GridListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LiveVideoRowBinding child;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ScrollTabsViewBase defaultTabLayout;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final RecyclerView gridViewAd;

  @NonNull
  public final MyRecyclerView gridViewNews;

  @NonNull
  public final GridView gridViewShops;

  @NonNull
  public final FloatingActionButton highlight;

  @NonNull
  public final ImageView shops;

  /**
   * container and emptyContainer share the type RelativeLayout, so passing them swapped would
   * compile and bind the wrong view. The same holds for gridViewAd and gridViewNews if their types
   * are compatible.
   */
  protected GridListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LiveVideoRowBinding child, @NonNull RelativeLayout container,
      @NonNull ScrollTabsViewBase defaultTabLayout, @NonNull RelativeLayout emptyContainer,
      @NonNull FrameLayout emptyView, @NonNull LinearLayout gridLayout,
      @NonNull RecyclerView gridViewAd, @NonNull MyRecyclerView gridViewNews,
      @NonNull GridView gridViewShops, @NonNull FloatingActionButton highlight,
      @NonNull ImageView shops) {
    super(_bindingComponent, _root, _localFieldCount);
    this.child = child;
    this.container = container;
    this.defaultTabLayout = defaultTabLayout;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.gridLayout = gridLayout;
    this.gridViewAd = gridViewAd;
    this.gridViewNews = gridViewNews;
    this.gridViewShops = gridViewShops;
    this.highlight = highlight;
    this.shops = shops;
  }
}

/*
 * Holds three LinearLayout rows, three text views and a RelativeLayout, each assigned once by the
 * protected constructor from views that a subclass has found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LinearRowsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout secondAdStoreLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final LinearLayout thirdStoreLayout;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZoom;

  @NonNull
  public final RelativeLayout zoom;

  /**
   * Three LinearLayout parameters and three TextView parameters sit side by side, so a subclass
   * that swaps two of them still compiles but binds the wrong view.
   */
  protected LinearRowsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout secondAdStoreLayout,
      @NonNull LinearLayout storeLayout, @NonNull LinearLayout thirdStoreLayout,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull TextView tvZoom,
      @NonNull RelativeLayout zoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondAdStoreLayout = secondAdStoreLayout;
    this.storeLayout = storeLayout;
    this.thirdStoreLayout = thirdStoreLayout;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvZoom = tvZoom;
    this.zoom = zoom;
  }
}

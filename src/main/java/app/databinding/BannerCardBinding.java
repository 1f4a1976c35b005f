/*
 * Holds the banner widget and the card around it, each set once by the protected constructor that
 * a subclass calls after finding both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.youth.banner.Banner;

public abstract class BannerCardBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView card;

  protected BannerCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Banner banner, @NonNull CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.card = card;
  }
}

/*
 * Exposes the two text views of a category title row as public final fields, and offers inflate
 * and bind factories that resolve the layout by id and fall back to DataBindingUtil's default
 * component. The class is abstract, so the concrete binding the library returns carries any
 * binding logic.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The title row of a category on the limited-time sale's normal tab (row_limited_time_sale_normal_title): its name and countdown.
 */
public abstract class PriteNexSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView countdown;

  /**
   * title comes before countdown and both are TextView, so reversed arguments still compile but
   * swap the two views.
   */
  protected PriteNexSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView countdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.countdown = countdown;
  }

  @NonNull
  public static PriteNexSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriteNexSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the row to root, which then must not be null.
    return ViewDataBinding.<PriteNexSummaryBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_normal_title, root, attachToRoot, component);
  }

  @NonNull
  public static PriteNexSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriteNexSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PriteNexSummaryBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_normal_title, null, false, component);
  }

  public static PriteNexSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriteNexSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree inflated from this same layout id; the cast narrows the library's
    // general ViewDataBinding result.
    return (PriteNexSummaryBinding)bind(component, view, R.layout.row_limited_time_sale_normal_title);
  }
}

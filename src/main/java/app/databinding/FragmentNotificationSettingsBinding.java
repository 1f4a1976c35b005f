/*
 * Abstract holder for fragment_notification_setting whose three final fields give callers the
 * header texts and the RecyclerView without findViewById. Each inflate and bind overload ends in a
 * library call keyed by that layout id, and the result is cast to this type. The library's mapper
 * for that id decides which concrete class comes back. FragmentNotificationSettingBinding extends
 * this class and fills the fields from its mapped view array.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the push-channel settings page (fragment_notification_setting): its title, description and the channel list.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass shown passes 0. The
   * three views must already belong to _root's tree.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView descriptionText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // binding's root is the inflated view itself.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params until a container adds it.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to build a binding for view as the root of fragment_notification_setting;
    // the cast gives callers this type.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_setting);
  }
}

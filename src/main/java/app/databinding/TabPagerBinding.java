/*
 * Holds the views of a tab screen: a tab strip, a pager, a button, a settings text and two labels,
 * each assigned once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TabLayout channelsTab;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final Button main;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * btnSetting, tvOne and tvTwo are all TextView, so a subclass that passes them in the wrong
   * order compiles but binds the wrong view.
   */
  protected TabPagerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView btnSetting, @NonNull TabLayout channelsTab,
      @NonNull ViewPager container, @NonNull Button main, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.channelsTab = channelsTab;
    this.container = container;
    this.main = main;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }
}

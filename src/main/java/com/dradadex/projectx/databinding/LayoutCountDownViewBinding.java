/*
 * Finds the seven text views of the countdown layout under a LinearLayout root and keeps them as
 * final fields. bind looks up each id in turn and throws on the first one it cannot find, so a
 * returned instance has every field non-null. inflate builds the layout detached, adds it to the
 * parent when asked, and then calls bind.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCountDownViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns.
   */
  private final LinearLayout rootView;
  
  public final TextView tvH;
  
  public final TextView tvHoursDot;
  
  public final TextView tvM;
  
  public final TextView tvMillisDot;
  
  public final TextView tvMinuteDot;
  
  public final TextView tvS;
  
  public final TextView tvSs;
  
  private LayoutCountDownViewBinding(LinearLayout rootView, TextView tvH, TextView tvHoursDot, TextView tvM, TextView tvMillisDot, TextView tvMinuteDot, TextView tvS, TextView tvSs) {
    this.rootView = rootView;
    this.tvH = tvH;
    this.tvHoursDot = tvHoursDot;
    this.tvM = tvM;
    this.tvMillisDot = tvMillisDot;
    this.tvMinuteDot = tvMinuteDot;
    this.tvS = tvS;
    this.tvSs = tvSs;
  }
  
  public static LayoutCountDownViewBinding bind(View view) {
    // id is reassigned before each lookup, so after a failure it still names the view that was not
    // found.
    int id = R.id.tv_h;
    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
    if (textView != null) {
      id = R.id.tv_hours_dot;
      TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
      if (textView1 != null) {
        id = R.id.tv_m;
        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView2 != null) {
          id = R.id.tv_millis_dot;
          TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
          if (textView3 != null) {
            id = R.id.tv_minute_dot;
            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id);
            if (textView4 != null) {
              id = R.id.tv_s;
              TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id);
              if (textView5 != null) {
                id = R.id.tv_ss;
                TextView textView6 = (TextView)ViewBindings.findChildViewById(view, id);
                // Reached only when all seven lookups succeed; the view itself becomes the root,
                // so the layout's root must be a LinearLayout or the cast throws.
                if (textView6 != null)
                  return new LayoutCountDownViewBinding((LinearLayout)view, textView, textView1, textView2, textView3, textView4, textView5, textView6); 
              } 
            } 
          } 
        } 
      } 
    } 
    // Example: if tv_m is absent, id still holds R.id.tv_m and the message ends with that view's
    // full resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static LayoutCountDownViewBinding inflate(LayoutInflater inflater) {
    // With no parent the inflated root is detached and nothing is added.
    return inflate(inflater, null, false);
  }
  
  public static LayoutCountDownViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind gets the
    // layout's own root rather than the parent.
    View view = inflater.inflate(R.layout.layout_count_down_view, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}

/*
 * Abstract binding for dialog_rating_content that exposes twenty-four of its views as final
 * fields: two ConstraintLayouts, seven ImageViews, seven TextViews, three LinearLayouts, three
 * RelativeLayouts, an AppCompatRatingBar and an EditText. The constructor stores each view once
 * from whatever the implementation mapped, so the fields never change afterwards. A single
 * bindable variable, the ProjectXInitializedManager, lives here with its getter; the setter is
 * abstract so the implementation can flag it dirty and queue a rebind. The inflate and bind
 * overloads pass this layout's id to the data binding library.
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
 * Holds the views of the dialog_rating_content layout: one commodity's rating page.
 */
public abstract class DialogRatingContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout alreadyRatingLayout;

  @NonNull
  public final android.widget.ImageView close1;

  @NonNull
  public final android.widget.ImageView close2;

  @NonNull
  public final android.widget.ImageView close3;

  @NonNull
  public final android.widget.TextView deadLineTxt;

  @NonNull
  public final android.widget.LinearLayout deadlineLayout;

  @NonNull
  public final android.widget.TextView deadlineNoticeTxt;

  @NonNull
  public final android.widget.TextView explanationTxt;

  @NonNull
  public final android.widget.TextView itemDescriptionTxt;

  @NonNull
  public final android.widget.ImageView itemImage;

  /**
   * photo1 to photo3, close1 to close3 and photoLayout1 to photoLayout3 correspond only by their
   * numbers; the binding itself links none of them.
   */
  @NonNull
  public final android.widget.ImageView photo1;

  @NonNull
  public final android.widget.ImageView photo2;

  @NonNull
  public final android.widget.ImageView photo3;

  @NonNull
  public final android.widget.RelativeLayout photoLayout1;

  @NonNull
  public final android.widget.RelativeLayout photoLayout2;

  @NonNull
  public final android.widget.RelativeLayout photoLayout3;

  @NonNull
  public final android.widget.TextView rateNextTimeTxt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ratingLayout;

  @NonNull
  public final android.widget.LinearLayout ratingPictureLayout;

  @NonNull
  public final android.widget.LinearLayout ratingScoreLayout;

  /**
   * Mapped from the id rating_score_px; the field name is that id in camel case.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar ratingScorePx;

  @NonNull
  public final android.widget.TextView submitTxt;

  @NonNull
  public final android.widget.TextView titleTxt;

  /**
   * The binding applies no expressions to this view, so callers read and write its text directly.
   */
  @NonNull
  public final android.widget.EditText writeRatingEditText;

  /**
   * Null until setProjectXInitializedManager is called on the implementation.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The twenty-four views must arrive in declared order; several share a type, such as the seven
   * ImageViews and seven TextViews, so a shifted argument would compile and bind the wrong view.
   */
  protected DialogRatingContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout alreadyRatingLayout, android.widget.ImageView close1, android.widget.ImageView close2, android.widget.ImageView close3, android.widget.TextView deadLineTxt, android.widget.LinearLayout deadlineLayout, android.widget.TextView deadlineNoticeTxt, android.widget.TextView explanationTxt, android.widget.TextView itemDescriptionTxt, android.widget.ImageView itemImage, android.widget.ImageView photo1, android.widget.ImageView photo2, android.widget.ImageView photo3, android.widget.RelativeLayout photoLayout1, android.widget.RelativeLayout photoLayout2, android.widget.RelativeLayout photoLayout3, android.widget.TextView rateNextTimeTxt, androidx.constraintlayout.widget.ConstraintLayout ratingLayout, android.widget.LinearLayout ratingPictureLayout, android.widget.LinearLayout ratingScoreLayout, androidx.appcompat.widget.AppCompatRatingBar ratingScorePx, android.widget.TextView submitTxt, android.widget.TextView titleTxt, android.widget.EditText writeRatingEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRatingLayout = alreadyRatingLayout;
    this.close1 = close1;
    this.close2 = close2;
    this.close3 = close3;
    this.deadLineTxt = deadLineTxt;
    this.deadlineLayout = deadlineLayout;
    this.deadlineNoticeTxt = deadlineNoticeTxt;
    this.explanationTxt = explanationTxt;
    this.itemDescriptionTxt = itemDescriptionTxt;
    this.itemImage = itemImage;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoLayout1 = photoLayout1;
    this.photoLayout2 = photoLayout2;
    this.photoLayout3 = photoLayout3;
    this.rateNextTimeTxt = rateNextTimeTxt;
    this.ratingLayout = ratingLayout;
    this.ratingPictureLayout = ratingPictureLayout;
    this.ratingScoreLayout = ratingScoreLayout;
    this.ratingScorePx = ratingScorePx;
    this.submitTxt = submitTxt;
    this.titleTxt = titleTxt;
    this.writeRatingEditText = writeRatingEditText;
  }

  /**
   * Implementations store the value, set its dirty bit, notify listeners and request a rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingContentBinding>inflateInternal(inflater, R.layout.dialog_rating_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static DialogRatingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_rating_content layout.
    return (DialogRatingContentBinding)bind(component, view, R.layout.dialog_rating_content);
  }
}

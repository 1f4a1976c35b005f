/*
 * Declares twenty typed view fields for the section_cart_group_item layout, among them text views,
 * images, containers, a card, a Barrier and AppCompat views. The class is abstract, so a concrete
 * subclass maps the layout and passes each view to the protected constructor. That constructor
 * stores the views in the same order as its parameters. The static inflate and bind methods use
 * the layout id and let ViewDataBinding create the concrete binding. The default component is used
 * unless one is given.
 */
package app.databinding;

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
 * Holds the views of the section_cart_group_item layout. Every view field is set once by the constructor.
 */
public abstract class ConstraintContentBindingBase extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper whose position follows the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier contentBarrier;

  /**
   * Footer container; the field is final and set once by the constructor.
   */
  @NonNull
  public final android.widget.RelativeLayout contentFooterLayout;

  @NonNull
  public final android.widget.TextView contentTitleText;

  @NonNull
  public final android.widget.TextView contentDescriptionText;

  @NonNull
  public final android.widget.TextView contentSubtitleText;

  @NonNull
  public final android.widget.LinearLayout contentBottomContainer;

  /**
   * Plain ImageView, unlike contentIcon, which is the AppCompat variant.
   */
  @NonNull
  public final android.widget.ImageView contentImage;

  @NonNull
  public final android.widget.RelativeLayout contentImageContainer;

  @NonNull
  public final android.widget.LinearLayout contentCardTextContainer;

  @NonNull
  public final android.widget.ImageView contentCardImage;

  /**
   * CardView from androidx, wrapping the card image and card text containers in this layout's
   * field group.
   */
  @NonNull
  public final androidx.cardview.widget.CardView contentCard;

  @NonNull
  public final android.widget.LinearLayout contentTextContainer;

  @NonNull
  public final android.widget.LinearLayout contentInfoContainer;

  /**
   * Nested ConstraintLayout inside the item, separate from the root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentDetailLayout;

  @NonNull
  public final android.widget.TextView contentActionText;

  @NonNull
  public final android.widget.RelativeLayout contentActionLayout;

  /**
   * AppCompatImageView supports AppCompat tinting and vector handling on older platform versions.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView contentIcon;

  @NonNull
  public final android.widget.TextView contentPriceText;

  @NonNull
  public final android.widget.TextView contentNoteText;

  /**
   * AppCompatTextView, unlike the plain TextView fields above it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentBadgeText;

  /**
   * The subclass must pass its views in this exact order. Two arguments of the same type in
   * swapped positions would compile and end up in the wrong fields.
   */
  protected ConstraintContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier contentBarrier,
      android.widget.RelativeLayout contentFooterLayout,
      android.widget.TextView contentTitleText,
      android.widget.TextView contentDescriptionText,
      android.widget.TextView contentSubtitleText,
      android.widget.LinearLayout contentBottomContainer,
      android.widget.ImageView contentImage,
      android.widget.RelativeLayout contentImageContainer,
      android.widget.LinearLayout contentCardTextContainer,
      android.widget.ImageView contentCardImage,
      androidx.cardview.widget.CardView contentCard,
      android.widget.LinearLayout contentTextContainer,
      android.widget.LinearLayout contentInfoContainer,
      androidx.constraintlayout.widget.ConstraintLayout contentDetailLayout,
      android.widget.TextView contentActionText,
      android.widget.RelativeLayout contentActionLayout,
      androidx.appcompat.widget.AppCompatImageView contentIcon,
      android.widget.TextView contentPriceText,
      android.widget.TextView contentNoteText,
      androidx.appcompat.widget.AppCompatTextView contentBadgeText) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is passed up
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.contentFooterLayout = contentFooterLayout;
    this.contentTitleText = contentTitleText;
    this.contentDescriptionText = contentDescriptionText;
    this.contentSubtitleText = contentSubtitleText;
    this.contentBottomContainer = contentBottomContainer;
    this.contentImage = contentImage;
    this.contentImageContainer = contentImageContainer;
    this.contentCardTextContainer = contentCardTextContainer;
    this.contentCardImage = contentCardImage;
    this.contentCard = contentCard;
    this.contentTextContainer = contentTextContainer;
    this.contentInfoContainer = contentInfoContainer;
    this.contentDetailLayout = contentDetailLayout;
    this.contentActionText = contentActionText;
    this.contentActionLayout = contentActionLayout;
    this.contentIcon = contentIcon;
    this.contentPriceText = contentPriceText;
    this.contentNoteText = contentNoteText;
    this.contentBadgeText = contentBadgeText;
  }

  @NonNull
  public static ConstraintContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstraintContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent and returns the binding created for the new root.
    return ViewDataBinding.<ConstraintContentBindingBase>inflateInternal(inflater, R.layout.section_cart_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConstraintContentBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstraintContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the root detached.
    return ViewDataBinding.<ConstraintContentBindingBase>inflateInternal(inflater, R.layout.section_cart_group_item, null, false, component);
  }

  public static ConstraintContentBindingBase bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstraintContentBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from section_cart_group_item.
    return (ConstraintContentBindingBase)bind(component, view, R.layout.section_cart_group_item);
  }
}

/*
 * Declares typed references to the views of kyc_fragment and one bindable Boolean, leaving view
 * lookup and the property setter to a concrete subclass. That subclass passes each view to the
 * protected constructor in the order of its parameter list. The constructor copies each into the
 * public final field of the same name, so the references are fixed for the binding's life.
 * getIsFromBuy123 reads the protected field that a subclass setter can write. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.kyc_fragment, and the bind
 * overloads in the inherited three-argument bind with the same id.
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
 * Holds the views of the kyc_fragment layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class KycFragmentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply. Like every view field here it is public and
   * final, so code holding the binding can read it but cannot replace it.
   */
  @NonNull
  public final android.view.View divideLine;

  /**
   * Declared as a TextView, so setText and the other TextView methods apply to it directly.
   */
  @NonNull
  public final android.widget.TextView kycDescTitleHintImageView;

  @NonNull
  public final android.widget.TextView kycDescriptionContentTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycDescriptionHintLayout;

  @NonNull
  public final android.widget.TextView kycDescriptionHintTextView1;

  @NonNull
  public final android.widget.TextView kycDescriptionHintTextView3;

  @NonNull
  public final android.widget.TextView kycDescriptionHintTextView42;

  /**
   * A ConstraintLayout container; setting it to View.GONE drops it and its descendants from
   * layout, while View.INVISIBLE keeps the space they take.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycDescriptionLayout;

  @NonNull
  public final android.widget.TextView kycDescriptionTitleTextView;

  /**
   * A ConstraintLayout, the same type as every field here whose name ends in Constrain or Layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycHeaderPromoteConstrain;

  @NonNull
  public final android.widget.TextView kycHeaderPromoteDescription;

  @NonNull
  public final android.widget.ImageView kycHeaderPromoteDescriptionArrow;

  /**
   * AppCompatImageView is an ImageView subclass, so ImageView methods such as setImageResource
   * work on this field and on the other AppCompat image fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycHeaderPromoteLifeCoin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycHintBulletDotImageView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycHintBulletDotImageView3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycHintDetailConstrain;

  /**
   * An AppCompatImageView, not a Button type; click handling is set on it as on any View.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycHintFoldButton;

  @NonNull
  public final android.widget.TextView kycHintTitle;

  /**
   * Declared as a ConstraintLayout, so ConstraintLayout and ViewGroup methods apply to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycIDCardDescriptionLinear;

  /**
   * kycIDCardDescriptionTextView1 to 4 and kycPersonPicDescriptionTextView1 to 4 are all plain
   * TextViews.
   */
  @NonNull
  public final android.widget.TextView kycIDCardDescriptionTextView1;

  @NonNull
  public final android.widget.TextView kycIDCardDescriptionTextView2;

  @NonNull
  public final android.widget.TextView kycIDCardDescriptionTextView3;

  @NonNull
  public final android.widget.TextView kycIDCardDescriptionTextView4;

  /**
   * kycIDCardDot1 to kycIDCardDot4 are all plain ImageViews, as are kycPersonPicDot1 to
   * kycPersonPicDot4, so code that handles them together can use the single ImageView type.
   */
  @NonNull
  public final android.widget.ImageView kycIDCardDot1;

  @NonNull
  public final android.widget.ImageView kycIDCardDot2;

  @NonNull
  public final android.widget.ImageView kycIDCardDot3;

  @NonNull
  public final android.widget.ImageView kycIDCardDot4;

  @NonNull
  public final android.widget.ImageView kycIdCardDescriptionImageView;

  /**
   * ShapeableImageView comes from the Material Components library and is an ImageView that can be
   * clipped to a shape through its shape appearance model; the other three picture fields use the
   * same type.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView kycIdCardPicBgImageView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView kycIdCardPicImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycIdCardPicLayout;

  @NonNull
  public final android.widget.TextView kycIdCardPicTitleTextView;

  /**
   * A plain TextView; kycPersonPicWatermarkTv has the same type.
   */
  @NonNull
  public final android.widget.TextView kycIdCardPicWatermarkTv;

  /**
   * Declared as an ImageView, so image and click methods apply but ViewGroup ones such as addView
   * do not.
   */
  @NonNull
  public final android.widget.ImageView kycIdCardReUploadLinear;

  @NonNull
  public final android.widget.ImageView kycIdCardSampleImageView;

  @NonNull
  public final android.widget.ImageView kycIdPersonPicReUploadLinear;

  /**
   * Declared as AppCompatTextView, which is not a CompoundButton, so it carries no checked state
   * of its own; isChecked and setChecked are not available on this type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView kycInformationCheckbox;

  /**
   * An AppCompatImageButton, which is an ImageButton with image and click methods; its declared
   * type likewise has no checked state.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton kycInformationCheckboxImageView;

  /**
   * A ConstraintLayout, so a click listener set on it reacts to touches that reach the container
   * and are not consumed by a clickable child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycInformationCheckboxLayout;

  /**
   * An AppCompatButton, which is a Button subclass; a disabled Button does not deliver clicks to
   * its listener.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton kycInformationConfirmButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycInformationFormLayout;

  @NonNull
  public final android.widget.TextView kycInformationFormTitleTextView;

  /**
   * An EditText subtype whose getText returns its current Editable, so read the value at the
   * moment it is needed, because later typing changes it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText kycInformationNameEditText;

  @NonNull
  public final android.widget.TextView kycInformationNameTitleTextView;

  /**
   * The same AppCompatEditText type as the name field; its getText result is an Editable and needs
   * toString before it is stored as a String.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText kycInformationPhoneEditText;

  @NonNull
  public final android.widget.TextView kycInformationTelTitleTextView;

  @NonNull
  public final android.widget.ImageView kycInformationTitleDescGrayDot;

  @NonNull
  public final android.widget.TextView kycInformationTitleDescTextView;

  /**
   * The kycPageBottomTag1 fields are two icons and two texts, and the kycPageBottomTag2 fields are
   * one icon and two texts; the icons are AppCompatImageView and the texts TextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycPageBottomTag1Icon1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycPageBottomTag1Icon2;

  @NonNull
  public final android.widget.TextView kycPageBottomTag1Text1;

  @NonNull
  public final android.widget.TextView kycPageBottomTag1Text2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycPageBottomTag2Icon1;

  @NonNull
  public final android.widget.TextView kycPageBottomTag2Text1;

  @NonNull
  public final android.widget.TextView kycPageBottomTag2Text2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycPageBottomTagLayout1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycPageBottomTagLayout2;

  /**
   * A NestedScrollView holds a single direct child and scrolls it vertically; scrolling calls such
   * as scrollTo or smoothScrollTo act on this view.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView kycPageNestedScrollView;

  @NonNull
  public final android.widget.ImageView kycPersonIDSampleImageView;

  @NonNull
  public final android.widget.ImageView kycPersonIDSampleTutorialImageView;

  @NonNull
  public final android.widget.ImageView kycPersonPicBgDesImageView;

  @NonNull
  public final android.widget.TextView kycPersonPicBgDesTextView;

  /**
   * Another ShapeableImageView; its shape is read and changed through getShapeAppearanceModel and
   * setShapeAppearanceModel.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView kycPersonPicBgImageView;

  /**
   * A ConstraintLayout, the same type as kycIDCardDescriptionLinear.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycPersonPicDescriptionLinear;

  @NonNull
  public final android.widget.TextView kycPersonPicDescriptionTextView1;

  @NonNull
  public final android.widget.TextView kycPersonPicDescriptionTextView2;

  @NonNull
  public final android.widget.TextView kycPersonPicDescriptionTextView3;

  @NonNull
  public final android.widget.TextView kycPersonPicDescriptionTextView4;

  @NonNull
  public final android.widget.ImageView kycPersonPicDot1;

  @NonNull
  public final android.widget.ImageView kycPersonPicDot2;

  @NonNull
  public final android.widget.ImageView kycPersonPicDot3;

  @NonNull
  public final android.widget.ImageView kycPersonPicDot4;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView kycPersonPicImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycPersonPicLayout;

  @NonNull
  public final android.widget.TextView kycPersonPicTitleTextView;

  @NonNull
  public final android.widget.TextView kycPersonPicWatermarkTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kycStatusTabIconImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kycStatusTabLayout;

  @NonNull
  public final android.widget.TextView kycStatusTabTextView;

  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  protected KycFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divideLine,
      android.widget.TextView kycDescTitleHintImageView,
      android.widget.TextView kycDescriptionContentTextView,
      androidx.constraintlayout.widget.ConstraintLayout kycDescriptionHintLayout,
      android.widget.TextView kycDescriptionHintTextView1,
      android.widget.TextView kycDescriptionHintTextView3,
      android.widget.TextView kycDescriptionHintTextView42,
      androidx.constraintlayout.widget.ConstraintLayout kycDescriptionLayout,
      android.widget.TextView kycDescriptionTitleTextView,
      androidx.constraintlayout.widget.ConstraintLayout kycHeaderPromoteConstrain,
      android.widget.TextView kycHeaderPromoteDescription,
      android.widget.ImageView kycHeaderPromoteDescriptionArrow,
      androidx.appcompat.widget.AppCompatImageView kycHeaderPromoteLifeCoin,
      androidx.appcompat.widget.AppCompatImageView kycHintBulletDotImageView1,
      androidx.appcompat.widget.AppCompatImageView kycHintBulletDotImageView3,
      androidx.constraintlayout.widget.ConstraintLayout kycHintDetailConstrain,
      androidx.appcompat.widget.AppCompatImageView kycHintFoldButton,
      android.widget.TextView kycHintTitle,
      androidx.constraintlayout.widget.ConstraintLayout kycIDCardDescriptionLinear,
      android.widget.TextView kycIDCardDescriptionTextView1,
      android.widget.TextView kycIDCardDescriptionTextView2,
      android.widget.TextView kycIDCardDescriptionTextView3,
      android.widget.TextView kycIDCardDescriptionTextView4,
      android.widget.ImageView kycIDCardDot1,
      android.widget.ImageView kycIDCardDot2,
      android.widget.ImageView kycIDCardDot3,
      android.widget.ImageView kycIDCardDot4,
      android.widget.ImageView kycIdCardDescriptionImageView,
      com.google.android.material.imageview.ShapeableImageView kycIdCardPicBgImageView,
      com.google.android.material.imageview.ShapeableImageView kycIdCardPicImageView,
      androidx.constraintlayout.widget.ConstraintLayout kycIdCardPicLayout,
      android.widget.TextView kycIdCardPicTitleTextView,
      android.widget.TextView kycIdCardPicWatermarkTv,
      android.widget.ImageView kycIdCardReUploadLinear,
      android.widget.ImageView kycIdCardSampleImageView,
      android.widget.ImageView kycIdPersonPicReUploadLinear,
      androidx.appcompat.widget.AppCompatTextView kycInformationCheckbox,
      androidx.appcompat.widget.AppCompatImageButton kycInformationCheckboxImageView,
      androidx.constraintlayout.widget.ConstraintLayout kycInformationCheckboxLayout,
      androidx.appcompat.widget.AppCompatButton kycInformationConfirmButton,
      androidx.constraintlayout.widget.ConstraintLayout kycInformationFormLayout,
      android.widget.TextView kycInformationFormTitleTextView,
      androidx.appcompat.widget.AppCompatEditText kycInformationNameEditText,
      android.widget.TextView kycInformationNameTitleTextView,
      androidx.appcompat.widget.AppCompatEditText kycInformationPhoneEditText,
      android.widget.TextView kycInformationTelTitleTextView,
      android.widget.ImageView kycInformationTitleDescGrayDot,
      android.widget.TextView kycInformationTitleDescTextView,
      androidx.appcompat.widget.AppCompatImageView kycPageBottomTag1Icon1,
      androidx.appcompat.widget.AppCompatImageView kycPageBottomTag1Icon2,
      android.widget.TextView kycPageBottomTag1Text1,
      android.widget.TextView kycPageBottomTag1Text2,
      androidx.appcompat.widget.AppCompatImageView kycPageBottomTag2Icon1,
      android.widget.TextView kycPageBottomTag2Text1,
      android.widget.TextView kycPageBottomTag2Text2,
      androidx.constraintlayout.widget.ConstraintLayout kycPageBottomTagLayout1,
      androidx.constraintlayout.widget.ConstraintLayout kycPageBottomTagLayout2,
      androidx.core.widget.NestedScrollView kycPageNestedScrollView,
      android.widget.ImageView kycPersonIDSampleImageView,
      android.widget.ImageView kycPersonIDSampleTutorialImageView,
      android.widget.ImageView kycPersonPicBgDesImageView,
      android.widget.TextView kycPersonPicBgDesTextView,
      com.google.android.material.imageview.ShapeableImageView kycPersonPicBgImageView,
      androidx.constraintlayout.widget.ConstraintLayout kycPersonPicDescriptionLinear,
      android.widget.TextView kycPersonPicDescriptionTextView1,
      android.widget.TextView kycPersonPicDescriptionTextView2,
      android.widget.TextView kycPersonPicDescriptionTextView3,
      android.widget.TextView kycPersonPicDescriptionTextView4,
      android.widget.ImageView kycPersonPicDot1,
      android.widget.ImageView kycPersonPicDot2,
      android.widget.ImageView kycPersonPicDot3,
      android.widget.ImageView kycPersonPicDot4,
      com.google.android.material.imageview.ShapeableImageView kycPersonPicImageView,
      androidx.constraintlayout.widget.ConstraintLayout kycPersonPicLayout,
      android.widget.TextView kycPersonPicTitleTextView,
      android.widget.TextView kycPersonPicWatermarkTv,
      androidx.appcompat.widget.AppCompatImageView kycStatusTabIconImageView,
      androidx.constraintlayout.widget.ConstraintLayout kycStatusTabLayout,
      android.widget.TextView kycStatusTabTextView) {
    // ViewDataBinding must be constructed first. The assignments that follow only copy references
    // and do no lookup or null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.kycDescTitleHintImageView = kycDescTitleHintImageView;
    this.kycDescriptionContentTextView = kycDescriptionContentTextView;
    this.kycDescriptionHintLayout = kycDescriptionHintLayout;
    this.kycDescriptionHintTextView1 = kycDescriptionHintTextView1;
    this.kycDescriptionHintTextView3 = kycDescriptionHintTextView3;
    this.kycDescriptionHintTextView42 = kycDescriptionHintTextView42;
    this.kycDescriptionLayout = kycDescriptionLayout;
    this.kycDescriptionTitleTextView = kycDescriptionTitleTextView;
    this.kycHeaderPromoteConstrain = kycHeaderPromoteConstrain;
    this.kycHeaderPromoteDescription = kycHeaderPromoteDescription;
    this.kycHeaderPromoteDescriptionArrow = kycHeaderPromoteDescriptionArrow;
    this.kycHeaderPromoteLifeCoin = kycHeaderPromoteLifeCoin;
    this.kycHintBulletDotImageView1 = kycHintBulletDotImageView1;
    this.kycHintBulletDotImageView3 = kycHintBulletDotImageView3;
    this.kycHintDetailConstrain = kycHintDetailConstrain;
    this.kycHintFoldButton = kycHintFoldButton;
    this.kycHintTitle = kycHintTitle;
    this.kycIDCardDescriptionLinear = kycIDCardDescriptionLinear;
    this.kycIDCardDescriptionTextView1 = kycIDCardDescriptionTextView1;
    this.kycIDCardDescriptionTextView2 = kycIDCardDescriptionTextView2;
    this.kycIDCardDescriptionTextView3 = kycIDCardDescriptionTextView3;
    this.kycIDCardDescriptionTextView4 = kycIDCardDescriptionTextView4;
    this.kycIDCardDot1 = kycIDCardDot1;
    this.kycIDCardDot2 = kycIDCardDot2;
    this.kycIDCardDot3 = kycIDCardDot3;
    this.kycIDCardDot4 = kycIDCardDot4;
    this.kycIdCardDescriptionImageView = kycIdCardDescriptionImageView;
    this.kycIdCardPicBgImageView = kycIdCardPicBgImageView;
    this.kycIdCardPicImageView = kycIdCardPicImageView;
    this.kycIdCardPicLayout = kycIdCardPicLayout;
    this.kycIdCardPicTitleTextView = kycIdCardPicTitleTextView;
    this.kycIdCardPicWatermarkTv = kycIdCardPicWatermarkTv;
    this.kycIdCardReUploadLinear = kycIdCardReUploadLinear;
    this.kycIdCardSampleImageView = kycIdCardSampleImageView;
    this.kycIdPersonPicReUploadLinear = kycIdPersonPicReUploadLinear;
    this.kycInformationCheckbox = kycInformationCheckbox;
    this.kycInformationCheckboxImageView = kycInformationCheckboxImageView;
    this.kycInformationCheckboxLayout = kycInformationCheckboxLayout;
    this.kycInformationConfirmButton = kycInformationConfirmButton;
    this.kycInformationFormLayout = kycInformationFormLayout;
    this.kycInformationFormTitleTextView = kycInformationFormTitleTextView;
    this.kycInformationNameEditText = kycInformationNameEditText;
    this.kycInformationNameTitleTextView = kycInformationNameTitleTextView;
    this.kycInformationPhoneEditText = kycInformationPhoneEditText;
    this.kycInformationTelTitleTextView = kycInformationTelTitleTextView;
    this.kycInformationTitleDescGrayDot = kycInformationTitleDescGrayDot;
    this.kycInformationTitleDescTextView = kycInformationTitleDescTextView;
    this.kycPageBottomTag1Icon1 = kycPageBottomTag1Icon1;
    this.kycPageBottomTag1Icon2 = kycPageBottomTag1Icon2;
    this.kycPageBottomTag1Text1 = kycPageBottomTag1Text1;
    this.kycPageBottomTag1Text2 = kycPageBottomTag1Text2;
    this.kycPageBottomTag2Icon1 = kycPageBottomTag2Icon1;
    this.kycPageBottomTag2Text1 = kycPageBottomTag2Text1;
    this.kycPageBottomTag2Text2 = kycPageBottomTag2Text2;
    this.kycPageBottomTagLayout1 = kycPageBottomTagLayout1;
    this.kycPageBottomTagLayout2 = kycPageBottomTagLayout2;
    this.kycPageNestedScrollView = kycPageNestedScrollView;
    this.kycPersonIDSampleImageView = kycPersonIDSampleImageView;
    this.kycPersonIDSampleTutorialImageView = kycPersonIDSampleTutorialImageView;
    this.kycPersonPicBgDesImageView = kycPersonPicBgDesImageView;
    this.kycPersonPicBgDesTextView = kycPersonPicBgDesTextView;
    this.kycPersonPicBgImageView = kycPersonPicBgImageView;
    this.kycPersonPicDescriptionLinear = kycPersonPicDescriptionLinear;
    this.kycPersonPicDescriptionTextView1 = kycPersonPicDescriptionTextView1;
    this.kycPersonPicDescriptionTextView2 = kycPersonPicDescriptionTextView2;
    this.kycPersonPicDescriptionTextView3 = kycPersonPicDescriptionTextView3;
    this.kycPersonPicDescriptionTextView4 = kycPersonPicDescriptionTextView4;
    this.kycPersonPicDot1 = kycPersonPicDot1;
    this.kycPersonPicDot2 = kycPersonPicDot2;
    this.kycPersonPicDot3 = kycPersonPicDot3;
    this.kycPersonPicDot4 = kycPersonPicDot4;
    this.kycPersonPicImageView = kycPersonPicImageView;
    this.kycPersonPicLayout = kycPersonPicLayout;
    this.kycPersonPicTitleTextView = kycPersonPicTitleTextView;
    this.kycPersonPicWatermarkTv = kycPersonPicWatermarkTv;
    this.kycStatusTabIconImageView = kycStatusTabIconImageView;
    this.kycStatusTabLayout = kycStatusTabLayout;
    this.kycStatusTabTextView = kycStatusTabTextView;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and whether a rebind
   * follows. mIsFromBuy123 is protected so that subclass can write it directly.
   */
  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  /**
   * Returns the stored field as it is, including null, so callers must handle the unset case.
   */
  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parented inflation ends here and passes R.layout.kyc_fragment, so ViewDataBinding
    // builds the binding for this layout.
    return ViewDataBinding.<KycFragmentBinding>inflateInternal(inflater, R.layout.kyc_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the one-argument inflate of the other layouts here, this one goes through the
    // two-argument overload below, which also ends in inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is created detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<KycFragmentBinding>inflateInternal(inflater, R.layout.kyc_fragment, null, false, component);
  }

  public static KycFragmentBinding bind(@NonNull View view) {
    // Adds the default component and defers to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KycFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, whose return type is the base
    // class, hence the cast.
    return (KycFragmentBinding)bind(component, view, R.layout.kyc_fragment);
  }
}

/*
 * Holds the views of a form: text fields, labels, error texts, icon buttons, two checkboxes and
 * action buttons, each set once by the protected constructor. The static inflate methods build the
 * binding without a parent. The one-argument form passes the default binding component to the
 * two-argument form, which inflates R.layout.activity_register unattached. Because no parent is
 * given, the layout root's layout parameters are not resolved against a container, so a caller
 * that adds the root to a view group must do so itself.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;


public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final EditText edRegUsername;

  @NonNull
  public final EditText edRegUsername2;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView formDescription;

  @NonNull
  public final TextView formDescription2;

  @NonNull
  public final ImageView imgButtonLeft;

  @NonNull
  public final ImageView imgButtonLeft2;

  @NonNull
  public final ImageView imgButtonRight;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextView mTxtErrorMsg;

  @NonNull
  public final TextView mTxtErrorMsg2;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleLabel2;

  @NonNull
  public final TextView titleLabel3;

  @NonNull
  public final ImageView titleLabel4;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final AppCompatCheckBox viewLightTheme;

  @NonNull
  public final AppCompatCheckBox viewRememberMe;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * The parameter order differs from the field declaration order, and a subclass must pass views
   * in the parameter order. Many neighbouring parameters share a type (TextView, ImageView,
   * EditText, AppCompatCheckBox), so a swapped pair compiles but binds the wrong view.
   */
  protected EditFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleLabel, @NonNull EditText edRegUsername,
      @NonNull TextView formDescription, @NonNull ImageView imgButtonLeft,
      @NonNull TextView mTxtErrorMsg, @NonNull TextView titleLabel2,
      @NonNull ImageView imgButtonRight, @NonNull AppCompatButton loginButton,
      @NonNull TextView mTxtErrorMsg2, @NonNull TextView titleLabel3,
      @NonNull TextView formDescription2, @NonNull ImageView titleLabel4,
      @NonNull ImageView imgButtonLeft2, @NonNull AppCompatCheckBox viewRememberMe,
      @NonNull LinearLayout actionButtonLayout, @NonNull AppCompatButton btnCancel,
      @NonNull EditText edtPassword, @NonNull EditText edRegUsername2,
      @NonNull AppCompatCheckBox viewLightTheme, @NonNull TextView tvCancelButton,
      @NonNull View viewOne, @NonNull View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.edRegUsername = edRegUsername;
    this.formDescription = formDescription;
    this.imgButtonLeft = imgButtonLeft;
    this.mTxtErrorMsg = mTxtErrorMsg;
    this.titleLabel2 = titleLabel2;
    this.imgButtonRight = imgButtonRight;
    this.loginButton = loginButton;
    this.mTxtErrorMsg2 = mTxtErrorMsg2;
    this.titleLabel3 = titleLabel3;
    this.formDescription2 = formDescription2;
    this.titleLabel4 = titleLabel4;
    this.imgButtonLeft2 = imgButtonLeft2;
    this.viewRememberMe = viewRememberMe;
    this.actionButtonLayout = actionButtonLayout;
    this.btnCancel = btnCancel;
    this.edtPassword = edtPassword;
    this.edRegUsername2 = edRegUsername2;
    this.viewLightTheme = viewLightTheme;
    this.tvCancelButton = tvCancelButton;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which may be null when none was set. The
    // two-argument method accepts null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // R.layout.activity_register must name a layout whose binding extends EditFormBinding, or this cast
    // fails.
    return (EditFormBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_register, null, false, component);
  }
}

/*
 * Binds the fragment_forgot_password layout the same way: inflate builds the tree and passes it to
 * bind. bind looks up each required view by id in order, casts the root to ConstraintLayout and
 * builds the binding, or throws NullPointerException naming the first id not found. The fields are
 * final references with no other state.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSendOtp;

  /**
   * Typed as the app's own ValidationEditText, so the view under et_mobile_number must be that
   * class or a subclass; a plain EditText there makes bind fail with ClassCastException.
   */
  @NonNull
  public final ValidationEditText etMobileNumber;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvAlreadyHaveOtp;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvCountryWithCode;

  @NonNull
  public final TextView tvForgotPasswordDescription;

  @NonNull
  public final TextView tvForgotPasswordTitle;

  /**
   * Private so that every instance passes through bind's checks first.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendOtp, @NonNull ValidationEditText etMobileNumber,
      @NonNull ImageView ivIxradorLogo, @NonNull TextView tvAlreadyHaveOtp,
      @NonNull TextView tvBackToLogin, @NonNull TextView tvCountryWithCode,
      @NonNull TextView tvForgotPasswordDescription, @NonNull TextView tvForgotPasswordTitle) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.etMobileNumber = etMobileNumber;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvAlreadyHaveOtp = tvAlreadyHaveOtp;
    this.tvBackToLogin = tvBackToLogin;
    this.tvCountryWithCode = tvCountryWithCode;
    this.tvForgotPasswordDescription = tvForgotPasswordDescription;
    this.tvForgotPasswordTitle = tvForgotPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; a parent with
   * false only affects the root's layout params.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root, not parent, which is what bind needs;
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so if both btn_send_otp and et_mobile_number are missing, only
    // btn_send_otp is reported.
    missingId: {
      id = R.id.btn_send_otp;
      AppCompatButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      ValidationEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.tv_already_have_otp;
      TextView tvAlreadyHaveOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveOtp == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tv_country_with_code;
      TextView tvCountryWithCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryWithCode == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_description;
      TextView tvForgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_title;
      TextView tvForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; a root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnSendOtp,
          etMobileNumber, ivIxradorLogo, tvAlreadyHaveOtp, tvBackToLogin, tvCountryWithCode,
          tvForgotPasswordDescription, tvForgotPasswordTitle);
    }
    // id still holds the failed lookup's id, for example R.id.tv_back_to_login, and
    // getResourceName turns it into a readable name ending in id/tv_back_to_login for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

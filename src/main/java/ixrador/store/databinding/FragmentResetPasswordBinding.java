/*
 * Binds the reset-password screen's layout, R.layout.fragment_reset_password, whose root is a
 * ConstraintLayout, to seven typed view fields. inflate builds the tree and delegates to bind.
 * bind looks each id up in field order and constructs the binding only if none is missing.
 * Otherwise it throws with the resource name of the first missing view, so a returned binding
 * never holds a null field.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSavePassword;

  @NonNull
  public final ValidationEditText etConfirmPassword;

  @NonNull
  public final ValidationEditText etPassword;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvPasswordRequirement;

  @NonNull
  public final TextView tvResetPasswordTitle;

  /**
   * Private and assignment-only; bind performs all presence checks before calling it.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSavePassword, @NonNull ValidationEditText etConfirmPassword,
      @NonNull ValidationEditText etPassword, @NonNull ImageView ivIxradorLogo,
      @NonNull TextView tvBackToLogin, @NonNull TextView tvPasswordRequirement,
      @NonNull TextView tvResetPasswordTitle) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvBackToLogin = tvBackToLogin;
    this.tvPasswordRequirement = tvPasswordRequirement;
    this.tvResetPasswordTitle = tvResetPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and then optionally added to parent, so the returned
    // root is the layout's ConstraintLayout; with attachToParent true, parent must be non-null,
    // and the view is attached even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Assigning id before each lookup lets any null result break out with id already naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_save_password;
      AppCompatButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      ValidationEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      ValidationEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_requirement;
      TextView tvPasswordRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRequirement == null) {
        break missingId;
      }

      id = R.id.tv_reset_password_title;
      TextView tvResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root class
      // throws ClassCastException after the seven lookups succeed.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnSavePassword,
          etConfirmPassword, etPassword, ivIxradorLogo, tvBackToLogin, tvPasswordRequirement,
          tvResetPasswordTitle);
    }
    // Example: if btn_save_password and et_confirm_password exist but et_password does not, id is
    // R.id.et_password and the message ends with a name of the form package:id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

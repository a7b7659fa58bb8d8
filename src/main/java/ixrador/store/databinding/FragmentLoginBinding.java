/*
 * Holds typed references to the views of the fragment_login layout, so callers need no
 * findViewById of their own. A binding is built in one of two ways: either one of the two inflate
 * methods inflates the layout and then calls bind, or the caller passes an already inflated root
 * straight to bind. bind looks up every required child id under the root in a fixed order. If any
 * id is absent it throws a NullPointerException naming the first one it missed. Otherwise it hands
 * the root and all 17 views to the private constructor, and the resulting fields never change
 * afterwards.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout; it is the same
   * object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clLoginContainer;

  @NonNull
  public final ConstraintLayout clSuperContainer;

  @NonNull
  public final ValidationEditText etMobileNumber;

  @NonNull
  public final ValidationEditText etPassword;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvCountryWithCode;

  @NonNull
  public final TextView tvFin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginDescription;

  @NonNull
  public final TextView tvLoginLater;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvRegisterNewPharmacy;

  @NonNull
  public final TextView tvSuperintendentAddress;

  @NonNull
  public final TextView tvSuperintendentName;

  @NonNull
  public final TextView tvSuperintendentPhone;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling here.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull ConstraintLayout clLoginContainer, @NonNull ConstraintLayout clSuperContainer,
      @NonNull ValidationEditText etMobileNumber, @NonNull ValidationEditText etPassword,
      @NonNull ImageView ivIxradorLogo, @NonNull TextView tvCountryWithCode, @NonNull TextView tvFin,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLanguage,
      @NonNull TextView tvLoginDescription, @NonNull TextView tvLoginLater,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvRegisterNewPharmacy,
      @NonNull TextView tvSuperintendentAddress, @NonNull TextView tvSuperintendentName,
      @NonNull TextView tvSuperintendentPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clLoginContainer = clLoginContainer;
    this.clSuperContainer = clSuperContainer;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvCountryWithCode = tvCountryWithCode;
    this.tvFin = tvFin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLanguage = tvLanguage;
    this.tvLoginDescription = tvLoginDescription;
    this.tvLoginLater = tvLoginLater;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegisterNewPharmacy = tvRegisterNewPharmacy;
    this.tvSuperintendentAddress = tvSuperintendentAddress;
    this.tvSuperintendentName = tvSuperintendentName;
    this.tvSuperintendentPhone = tvSuperintendentPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent the root gets no layout params
    // from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent, if given, only
    // supplies layout params for the root. Attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view. Lookups run in field order: if both et_password and tv_fin are absent, the
    // error names et_password.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type at assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_container;
      ConstraintLayout clLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoginContainer == null) {
        break missingId;
      }

      id = R.id.cl_super_container;
      ConstraintLayout clSuperContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSuperContainer == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      // The layout must declare a ValidationEditText, or a subclass of it, under et_mobile_number
      // for this assignment's cast to succeed; the same holds for et_password below.
      ValidationEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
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

      id = R.id.tv_country_with_code;
      TextView tvCountryWithCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryWithCode == null) {
        break missingId;
      }

      id = R.id.tv_fin;
      TextView tvFin = ViewBindings.findChildViewById(rootView, id);
      if (tvFin == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login_description;
      TextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
        break missingId;
      }

      id = R.id.tv_login_later;
      TextView tvLoginLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLater == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_new_pharmacy;
      TextView tvRegisterNewPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNewPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_superintendent_address;
      TextView tvSuperintendentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperintendentAddress == null) {
        break missingId;
      }

      id = R.id.tv_superintendent_name;
      TextView tvSuperintendentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperintendentName == null) {
        break missingId;
      }

      id = R.id.tv_superintendent_phone;
      TextView tvSuperintendentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperintendentPhone == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The root is cast to ConstraintLayout only
      // here, so a root of another type fails with ClassCastException after every child has been
      // found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, clLoginContainer,
          clSuperContainer, etMobileNumber, etPassword, ivIxradorLogo, tvCountryWithCode, tvFin,
          tvForgotPassword, tvLanguage, tvLoginDescription, tvLoginLater, tvLoginTitle,
          tvRegisterNewPharmacy, tvSuperintendentAddress, tvSuperintendentName,
          tvSuperintendentPhone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable; for example, it ends in id/tv_fin when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

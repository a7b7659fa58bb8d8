/*
 * Binds login_bottom_sheet_fragment, a LinearLayoutCompat root holding fifteen required views.
 * These are an AppCompatButton, two ValidationEditText inputs, an ImageView, a ConstraintLayout,
 * nine TextViews and a plain View. inflate builds the tree, and bind resolves each child by ID in
 * a fixed order, then builds a holder whose fields never change. The first missing ID aborts
 * binding with a NullPointerException naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

/**
 * Fields are final and public, so callers use them directly but cannot replace them. Every one is
 * non-null because the constructor is reached only after all fifteen lookups succeed.
 */
public final class LoginBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ConstraintLayout clSuperContainer;

  /**
   * Typed as ValidationEditText, so the view with ID et_mobile_number must be that class.
   * findChildViewById is generic, and the cast at the assignment throws ClassCastException for
   * another type.
   */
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
  public final TextView tvLoginDescription;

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
   * Plain View, so any view kind with ID view_handle binds here.
   */
  @NonNull
  public final View viewHandle;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the TextView
   * type, so a swap would still compile and bind the wrong views.
   */
  private LoginBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ConstraintLayout clSuperContainer,
      @NonNull ValidationEditText etMobileNumber, @NonNull ValidationEditText etPassword,
      @NonNull ImageView ivIxradorLogo, @NonNull TextView tvCountryWithCode, @NonNull TextView tvFin,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLoginDescription,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvRegisterNewPharmacy,
      @NonNull TextView tvSuperintendentAddress, @NonNull TextView tvSuperintendentName,
      @NonNull TextView tvSuperintendentPhone, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clSuperContainer = clSuperContainer;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvCountryWithCode = tvCountryWithCode;
    this.tvFin = tvFin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginDescription = tvLoginDescription;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegisterNewPharmacy = tvRegisterNewPharmacy;
    this.tvSuperintendentAddress = tvSuperintendentAddress;
    this.tvSuperintendentName = tvSuperintendentName;
    this.tvSuperintendentPhone = tvSuperintendentPhone;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout attributes are not turned into layout params, so a
   * caller adding the root later supplies its own.
   */
  @NonNull
  public static LoginBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the LinearLayoutCompat root that bind casts.
    // Attaching happens through addView only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.login_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups follow field order, btn_login first and view_handle last. For example, with
    // et_password and tv_fin both absent, the block exits at et_password after three successful
    // lookups, and tv_fin is never checked.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_super_container;
      ConstraintLayout clSuperContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSuperContainer == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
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

      id = R.id.tv_login_description;
      TextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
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

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen children were found, so a wrong root type
      // surfaces as ClassCastException only when no ID is missing.
      return new LoginBottomSheetFragmentBinding((LinearLayoutCompat) rootView, btnLogin,
          clSuperContainer, etMobileNumber, etPassword, ivIxradorLogo, tvCountryWithCode, tvFin,
          tvForgotPassword, tvLoginDescription, tvLoginTitle, tvRegisterNewPharmacy,
          tvSuperintendentAddress, tvSuperintendentName, tvSuperintendentPhone, viewHandle);
    }
    // The message carries the full package:type/entry resource name, because getResourceName is
    // used rather than the entry-only variant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

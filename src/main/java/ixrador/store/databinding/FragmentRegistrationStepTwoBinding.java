/*
 * Gives the second registration step screen typed, non-null references to the twenty views in
 * R.layout.fragment_registration_step_two, so callers avoid repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each view by id in
 * alphabetical order of field name and hands all of them to the private constructor. An instance
 * exists only when every required view was found; otherwise bind throws before one is built, and
 * getRoot returns the top view for use as screen content.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance, and every
 * instance has passed bind's presence checks.
 */
public final class FragmentRegistrationStepTwoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is ScrollView because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ConstraintLayout containerHowToHear;

  @NonNull
  public final TextView errorHowDidYouHear;

  @NonNull
  public final ValidationEditText etConfirmPassword;

  @NonNull
  public final ValidationEditText etEmail;

  @NonNull
  public final ValidationEditText etFirstName;

  @NonNull
  public final ValidationEditText etLastName;

  @NonNull
  public final ValidationEditText etMobileNumber;

  @NonNull
  public final ValidationEditText etPassword;

  @NonNull
  public final MaterialCardView howDidKnow;

  @NonNull
  public final TextView howKnowAboutUs;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHaveAccountLogin;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPhoneStart;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvRegisterDescription;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Only stores references. bind has already rejected any null lookup, and the fields are final,
   * so every public field stays non-null for as long as the binding exists.
   */
  private FragmentRegistrationStepTwoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowDown, @NonNull AppCompatButton btnRegister,
      @NonNull ConstraintLayout containerHowToHear, @NonNull TextView errorHowDidYouHear,
      @NonNull ValidationEditText etConfirmPassword, @NonNull ValidationEditText etEmail,
      @NonNull ValidationEditText etFirstName, @NonNull ValidationEditText etLastName,
      @NonNull ValidationEditText etMobileNumber, @NonNull ValidationEditText etPassword,
      @NonNull MaterialCardView howDidKnow, @NonNull TextView howKnowAboutUs,
      @NonNull ImageView ivIxradorLogo, @NonNull TextView tvCancel,
      @NonNull TextView tvHaveAccountLogin, @NonNull TextView tvLanguage,
      @NonNull TextView tvPhoneStart, @NonNull TextView tvPrevious,
      @NonNull TextView tvRegisterDescription, @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.btnRegister = btnRegister;
    this.containerHowToHear = containerHowToHear;
    this.errorHowDidYouHear = errorHowDidYouHear;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.howDidKnow = howDidKnow;
    this.howKnowAboutUs = howKnowAboutUs;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvCancel = tvCancel;
    this.tvHaveAccountLogin = tvHaveAccountLogin;
    this.tvLanguage = tvLanguage;
    this.tvPhoneStart = tvPhoneStart;
    this.tvPrevious = tvPrevious;
    this.tvRegisterDescription = tvRegisterDescription;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to resolve the root's XML layout params
    // against; use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (false) and attaches manually, so the returned view is the layout's
    // own root rather than the parent, while a non-null parent still lets the inflater create
    // matching layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_step_two, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the inflated tree is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStepTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the missing
    // view and falls through to the throw; only reaching the return skips it.
    missingId: {
      id = R.id.arrow_down;
      // ViewBindings.findChildViewById searches the root's descendants only, not the root itself,
      // and returns null when nothing has the id.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.containerHowToHear;
      ConstraintLayout containerHowToHear = ViewBindings.findChildViewById(rootView, id);
      if (containerHowToHear == null) {
        break missingId;
      }

      id = R.id.errorHowDidYouHear;
      TextView errorHowDidYouHear = ViewBindings.findChildViewById(rootView, id);
      if (errorHowDidYouHear == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      ValidationEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      ValidationEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      ValidationEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      ValidationEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      id = R.id.howDidKnow;
      MaterialCardView howDidKnow = ViewBindings.findChildViewById(rootView, id);
      if (howDidKnow == null) {
        break missingId;
      }

      id = R.id.how_know_about_us;
      TextView howKnowAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (howKnowAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_have_account_login;
      TextView tvHaveAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_phone_start;
      TextView tvPhoneStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStart == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_register_description;
      TextView tvRegisterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDescription == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type fails here
      // with a ClassCastException even after all twenty children were found.
      return new FragmentRegistrationStepTwoBinding((ScrollView) rootView, arrowDown, btnRegister,
          containerHowToHear, errorHowDidYouHear, etConfirmPassword, etEmail, etFirstName, etLastName,
          etMobileNumber, etPassword, howDidKnow, howKnowAboutUs, ivIxradorLogo, tvCancel,
          tvHaveAccountLogin, tvLanguage, tvPhoneStart, tvPrevious, tvRegisterDescription,
          tvRegisterTitle);
    }
    // Example: if arrow_down and btn_register are found but containerHowToHear is not, id still
    // holds R.id.containerHowToHear, and the message ends with a name of the form
    // package:id/containerHowToHear.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from bind and from both inflate overloads,
    // never as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

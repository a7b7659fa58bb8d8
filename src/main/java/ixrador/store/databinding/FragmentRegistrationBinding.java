/*
 * Gives typed access to the thirteen views of the fragment_registration layout, rooted at a
 * ScrollView. inflate creates the view tree and hands its root to bind. bind looks up each id in
 * turn and either constructs the binding or throws, naming the first missing id. The text inputs
 * are exposed as the app's own ValidationEditText type rather than a platform field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

/**
 * Only bind constructs instances, so every public field refers to a view found under the root at
 * bind time.
 */
@SuppressWarnings("checkstyle:all")
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The five input fields share the ValidationEditText type, so a layout entry of any other class
   * under these ids fails in bind.
   */
  @NonNull
  public final ValidationEditText etAddress;

  @NonNull
  public final ValidationEditText etArea;

  @NonNull
  public final ValidationEditText etCountry;

  @NonNull
  public final ValidationEditText etGovernorate;

  @NonNull
  public final ValidationEditText etPharmacyName;

  @NonNull
  public final ImageView ivIxradorLogo;

  /**
   * Only the list view is bound here; giving it an adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvPhoneNumbers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHaveAccountLogin;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvRegisterDescription;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Copies arguments into same-named fields without checks, relying on bind to pass non-null views
   * in this exact order.
   */
  private FragmentRegistrationBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnNext,
      @NonNull ValidationEditText etAddress, @NonNull ValidationEditText etArea,
      @NonNull ValidationEditText etCountry, @NonNull ValidationEditText etGovernorate,
      @NonNull ValidationEditText etPharmacyName, @NonNull ImageView ivIxradorLogo,
      @NonNull RecyclerView rvPhoneNumbers, @NonNull TextView tvCancel,
      @NonNull TextView tvHaveAccountLogin, @NonNull TextView tvLanguage,
      @NonNull TextView tvRegisterDescription, @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etCountry = etCountry;
    this.etGovernorate = etGovernorate;
    this.etPharmacyName = etPharmacyName;
    this.ivIxradorLogo = ivIxradorLogo;
    this.rvPhoneNumbers = rvPhoneNumbers;
    this.tvCancel = tvCancel;
    this.tvHaveAccountLogin = tvHaveAccountLogin;
    this.tvLanguage = tvLanguage;
    this.tvRegisterDescription = tvRegisterDescription;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs;
    // attaching is done afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that has already been inflated.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that lookup's id, so only the first missing view
    // is reported and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_address;
      ValidationEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      ValidationEditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_country;
      ValidationEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_governorate;
      ValidationEditText etGovernorate = ViewBindings.findChildViewById(rootView, id);
      if (etGovernorate == null) {
        break missingId;
      }

      id = R.id.et_pharmacy_name;
      ValidationEditText etPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (etPharmacyName == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.rv_phone_numbers;
      RecyclerView rvPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumbers == null) {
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

      // Reached only after all thirteen lookups succeed. A root that is not a ScrollView fails the
      // cast here.
      return new FragmentRegistrationBinding((ScrollView) rootView, btnNext, etAddress, etArea,
          etCountry, etGovernorate, etPharmacyName, ivIxradorLogo, rvPhoneNumbers, tvCancel,
          tvHaveAccountLogin, tvLanguage, tvRegisterDescription, tvRegisterTitle);
    }
    // Converts the numeric id to its resource name, so a missing et_area reports a name ending in
    // id/et_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

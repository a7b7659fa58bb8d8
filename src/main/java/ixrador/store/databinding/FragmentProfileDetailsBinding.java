/*
 * Gives typed access to the views of the fragment_profile_details layout, whose root is a
 * ScrollView. A caller either inflates through one of the inflate overloads or passes an existing
 * root to bind; both paths end in bind. bind looks up each required child id in a fixed order and
 * then either builds an instance holding every view or throws, naming the first id it could not
 * find. Instances are created only through bind, so the fields are set once by the private
 * constructor and never change.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * Because bind alone constructs instances, every field of a live binding refers to a view that was
 * found under the root when the binding was made.
 */
@SuppressWarnings("checkstyle:all")
public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to ScrollView before
   * storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is marked non-null because bind builds no binding unless the lookup for that
   * field's id returned a view. If a layout change drops or renames one of these ids, bind throws
   * rather than producing a partial binding.
   */
  @NonNull
  public final ConstraintLayout clPersonalInfo;

  @NonNull
  public final ConstraintLayout clPharmacyInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  /**
   * Both dividers are typed as plain View, so only their ids must match the layout, not any
   * particular view class.
   */
  @NonNull
  public final View personalInfoDivider;

  @NonNull
  public final View pharmacyInfoDivider;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAreaLabel;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvFirstNameLabel;

  @NonNull
  public final TextView tvFirstNameValue;

  @NonNull
  public final TextView tvGovernorateLabel;

  @NonNull
  public final TextView tvGovernorateValue;

  @NonNull
  public final TextView tvLastNameLabel;

  @NonNull
  public final TextView tvLastNameValue;

  @NonNull
  public final TextView tvLoginDetailsLabel;

  @NonNull
  public final TextView tvMobileNumberLabel;

  @NonNull
  public final TextView tvMobileNumberValue;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPharmacyInfo;

  @NonNull
  public final TextView tvPharmacyNameLabel;

  @NonNull
  public final TextView tvPharmacyNameValue;

  @NonNull
  public final TextView tvPharmacyPhoneLabel;

  @NonNull
  public final TextView tvPharmacyPhoneValue;

  @NonNull
  public final TextView tvProfileDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument in the field of the same name without checking it. Non-null values rest
   * on bind having tested every lookup first, and bind must pass the arguments in this exact
   * order.
   */
  private FragmentProfileDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPersonalInfo, @NonNull ConstraintLayout clPharmacyInfo,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llPhoneNumber,
      @NonNull LinearLayoutCompat llToolbar, @NonNull View personalInfoDivider,
      @NonNull View pharmacyInfoDivider, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvAddressValue, @NonNull TextView tvAreaLabel,
      @NonNull TextView tvAreaValue, @NonNull TextView tvChangePassword,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvEmailValue,
      @NonNull TextView tvFirstNameLabel, @NonNull TextView tvFirstNameValue,
      @NonNull TextView tvGovernorateLabel, @NonNull TextView tvGovernorateValue,
      @NonNull TextView tvLastNameLabel, @NonNull TextView tvLastNameValue,
      @NonNull TextView tvLoginDetailsLabel, @NonNull TextView tvMobileNumberLabel,
      @NonNull TextView tvMobileNumberValue, @NonNull TextView tvPersonalInfo,
      @NonNull TextView tvPharmacyInfo, @NonNull TextView tvPharmacyNameLabel,
      @NonNull TextView tvPharmacyNameValue, @NonNull TextView tvPharmacyPhoneLabel,
      @NonNull TextView tvPharmacyPhoneValue, @NonNull TextView tvProfileDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPersonalInfo = clPersonalInfo;
    this.clPharmacyInfo = clPharmacyInfo;
    this.ivBack = ivBack;
    this.llPhoneNumber = llPhoneNumber;
    this.llToolbar = llToolbar;
    this.personalInfoDivider = personalInfoDivider;
    this.pharmacyInfoDivider = pharmacyInfoDivider;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvAreaLabel = tvAreaLabel;
    this.tvAreaValue = tvAreaValue;
    this.tvChangePassword = tvChangePassword;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvFirstNameLabel = tvFirstNameLabel;
    this.tvFirstNameValue = tvFirstNameValue;
    this.tvGovernorateLabel = tvGovernorateLabel;
    this.tvGovernorateValue = tvGovernorateValue;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvLastNameValue = tvLastNameValue;
    this.tvLoginDetailsLabel = tvLoginDetailsLabel;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvMobileNumberValue = tvMobileNumberValue;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPharmacyInfo = tvPharmacyInfo;
    this.tvPharmacyNameLabel = tvPharmacyNameLabel;
    this.tvPharmacyNameValue = tvPharmacyNameValue;
    this.tvPharmacyPhoneLabel = tvPharmacyPhoneLabel;
    this.tvPharmacyPhoneValue = tvPharmacyPhoneValue;
    this.tvProfileDetails = tvProfileDetails;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind received, narrowed to ScrollView, so the caller gets the whole inflated
   * tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_profile_details and binds it in one step. When attachToParent is true,
   * parent must be non-null because it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from it
    // while still returning the inflated root itself. With true, the inflater would return the
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    // Attaching after inflation keeps the returned root and the bound root the same view,
    // whichever flag the caller passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception from bind, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves all thirty-one child views against rootView, a view that has already been inflated.
   * Callers may use it directly on such a view instead of calling inflate.
   */
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so control skips the
    // return and falls to the error path below. Later lookups never run, which means only the
    // first missing view is reported.
    missingId: {
      id = R.id.cl_personal_info;
      // findChildViewById searches the children of rootView and returns null when the id is
      // absent. A view of another class under the same id would fail here with a
      // ClassCastException instead.
      ConstraintLayout clPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfo == null) {
        break missingId;
      }

      id = R.id.cl_pharmacy_info;
      ConstraintLayout clPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPharmacyInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayoutCompat llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.personal_info_divider;
      View personalInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_info_divider;
      View pharmacyInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInfoDivider == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_area_label;
      TextView tvAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_area_value;
      TextView tvAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_email_value;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_first_name_label;
      TextView tvFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_first_name_value;
      TextView tvFirstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameValue == null) {
        break missingId;
      }

      id = R.id.tv_governorate_label;
      TextView tvGovernorateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGovernorateLabel == null) {
        break missingId;
      }

      id = R.id.tv_governorate_value;
      TextView tvGovernorateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGovernorateValue == null) {
        break missingId;
      }

      id = R.id.tv_last_name_label;
      TextView tvLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_name_value;
      TextView tvLastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameValue == null) {
        break missingId;
      }

      id = R.id.tv_login_details_label;
      TextView tvLoginDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_label;
      TextView tvMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_value;
      TextView tvMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_info;
      TextView tvPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name_label;
      TextView tvPharmacyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name_value;
      TextView tvPharmacyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_phone_label;
      TextView tvPharmacyPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_phone_value;
      TextView tvPharmacyPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_profile_details;
      TextView tvProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a ScrollView;
      // any other root fails here with a ClassCastException.
      return new FragmentProfileDetailsBinding((ScrollView) rootView, clPersonalInfo,
          clPharmacyInfo, ivBack, llPhoneNumber, llToolbar, personalInfoDivider,
          pharmacyInfoDivider, tvAddressLabel, tvAddressValue, tvAreaLabel, tvAreaValue,
          tvChangePassword, tvEmailLabel, tvEmailValue, tvFirstNameLabel, tvFirstNameValue,
          tvGovernorateLabel, tvGovernorateValue, tvLastNameLabel, tvLastNameValue,
          tvLoginDetailsLabel, tvMobileNumberLabel, tvMobileNumberValue, tvPersonalInfo,
          tvPharmacyInfo, tvPharmacyNameLabel, tvPharmacyNameValue, tvPharmacyPhoneLabel,
          tvPharmacyPhoneValue, tvProfileDetails, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the
    // tv_email_label lookup fails, the lookups stop there and the message ends in
    // id/tv_email_label rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here, so no partly filled instance ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

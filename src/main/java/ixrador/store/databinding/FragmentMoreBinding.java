/*
 * Gives typed access to the 25 required child views of the fragment_more layout, including four
 * plain views, several images, a RecyclerView and many text views. A binding comes from bind,
 * either directly or through inflate, which inflates the layout and then calls bind. bind searches
 * below the root for each id in a fixed order and breaks out at the first one that is missing,
 * then throws a NullPointerException that names it. Only a complete set of views reaches the
 * private constructor, which stores them in final fields that never change.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * Binding for fragment_more, whose root is a LinearLayoutCompat. Ids such as tv_language and
 * iv_ixrador_logo also appear in fragment_login. Each binding searches only under its own root, so
 * the shared ids do not clash.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot with its own type, LinearLayoutCompat, so callers can use it without
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as plain View, so any view class under change_country_view satisfies bind, and no
   * cast can fail for it.
   */
  @NonNull
  public final View changeCountryView;

  /**
   * Like changeCountryView, divider1, divider2 and dividerii are typed as View, so only their
   * presence is checked, not their class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerii;

  @NonNull
  public final TextView gMart;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivInfoCountryChange;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivTwitter;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBundles;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvHotDeals;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRefundPolicy;

  @NonNull
  public final TextView tvShopByCategory;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvWhatsApp;

  /**
   * Private, so instances come only from bind, which has checked all 25 views for null before
   * calling here.
   */
  private FragmentMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View changeCountryView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerii, @NonNull TextView gMart, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivIxradorLogo, @NonNull ImageView ivInfoCountryChange,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivLinkedIn, @NonNull ImageView ivTwitter,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvAboutUs, @NonNull TextView tvAppVersion,
      @NonNull TextView tvBundles, @NonNull TextView tvContactUs, @NonNull TextView tvCountryName,
      @NonNull TextView tvHotDeals, @NonNull TextView tvLanguage, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRefundPolicy, @NonNull TextView tvShopByCategory,
      @NonNull TextView tvSupplier, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView tvWhatsApp) {
    this.rootView = rootView;
    this.changeCountryView = changeCountryView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerii = dividerii;
    this.gMart = gMart;
    this.ivFacebook = ivFacebook;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivInfoCountryChange = ivInfoCountryChange;
    this.ivInstagram = ivInstagram;
    this.ivLinkedIn = ivLinkedIn;
    this.ivTwitter = ivTwitter;
    this.rvCategories = rvCategories;
    this.tvAboutUs = tvAboutUs;
    this.tvAppVersion = tvAppVersion;
    this.tvBundles = tvBundles;
    this.tvContactUs = tvContactUs;
    this.tvCountryName = tvCountryName;
    this.tvHotDeals = tvHotDeals;
    this.tvLanguage = tvLanguage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRefundPolicy = tvRefundPolicy;
    this.tvShopByCategory = tvShopByCategory;
    this.tvSupplier = tvSupplier;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvWhatsApp = tvWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Narrows the View that ViewBinding declares to LinearLayoutCompat by a covariant return type.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so after a break id names the first missing view.
    // The order is fixed; if both tv_bundles and tv_whats_app are missing, only tv_bundles is
    // reported.
    missingId: {
      id = R.id.change_country_view;
      // Because the target type is View, this lookup and the two divider lookups after it can fail
      // only by returning null.
      View changeCountryView = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerii;
      View dividerii = ViewBindings.findChildViewById(rootView, id);
      if (dividerii == null) {
        break missingId;
      }

      id = R.id.g_mart;
      TextView gMart = ViewBindings.findChildViewById(rootView, id);
      if (gMart == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      // From here on the cast at assignment checks the class: a TextView under iv_facebook, for
      // example, throws ClassCastException rather than breaking to the missing-id error.
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.iv_info_country_change;
      ImageView ivInfoCountryChange = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCountryChange == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_linked_in;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      // The layout must declare a RecyclerView, or a subclass of it, under rv_categories for the
      // cast to succeed.
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_bundles;
      TextView tvBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvBundles == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_hot_deals;
      TextView tvHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDeals == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_refund_policy;
      TextView tvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPolicy == null) {
        break missingId;
      }

      id = R.id.tv_shop_by_category;
      TextView tvShopByCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvShopByCategory == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_whats_app;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The root is cast to LinearLayoutCompat last, so
      // a root of another type fails with ClassCastException only after every child was found.
      return new FragmentMoreBinding((LinearLayoutCompat) rootView, changeCountryView, divider1,
          divider2, dividerii, gMart, ivFacebook, ivIxradorLogo, ivInfoCountryChange, ivInstagram,
          ivLinkedIn, ivTwitter, rvCategories, tvAboutUs, tvAppVersion, tvBundles, tvContactUs,
          tvCountryName, tvHotDeals, tvLanguage, tvPrivacyPolicy, tvRefundPolicy, tvShopByCategory,
          tvSupplier, tvTermsAndConditions, tvWhatsApp);
    }
    // Only a break reaches this line. getResourceName turns the stored id into its
    // package:type/entry name, so a missing tv_app_version gives a message ending in
    // id/tv_app_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

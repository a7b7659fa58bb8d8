/*
 * Turns the fragment_account layout into one object that holds a typed reference to each of its
 * views, so callers reach a widget through a field instead of searching by id. Control runs from
 * either inflate overload, which builds the view tree, into bind. bind looks up each required view
 * under the root and hands them all to the private constructor. bind can also be called alone on a
 * tree inflated elsewhere. If a required view is absent, no binding is returned and an exception
 * names the first id that failed, so a layout change that drops or renames an id shows up the
 * first time the screen is bound.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

/**
 * Every reference is final and set once at construction, so an instance always points into the
 * single view tree it was bound to; a freshly inflated tree needs a new instance from bind or
 * inflate.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ConstraintLayout clHintContainer;

  @NonNull
  public final ConstraintLayout clSuperContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerDashboard1;

  @NonNull
  public final View dividerDashboard11;

  @NonNull
  public final View dividerDashboard2;

  @NonNull
  public final View dividerOrders;

  @NonNull
  public final View dividerShortageList;

  @NonNull
  public final View dividerUploadFile;

  @NonNull
  public final MaterialCardView docStatusCard;

  @NonNull
  public final ConstraintLayout docStatusContainer;

  @NonNull
  public final TextView documents;

  @NonNull
  public final EditText etSearchQuery;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so one call shows or hides a whole set of views together.
   */
  @NonNull
  public final Group groupLoggedIn;

  @NonNull
  public final Group groupLoggedOut;

  @NonNull
  public final ImageView ivSecureLogin;

  @NonNull
  public final TextView statusOfDoc;

  @NonNull
  public final TextView tvAccountVerify;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvFin;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvProfileDetails;

  @NonNull
  public final TextView tvShortageList;

  @NonNull
  public final TextView tvSuperintendentAddress;

  @NonNull
  public final TextView tvSuperintendentName;

  @NonNull
  public final TextView tvSuperintendentPhone;

  @NonNull
  public final TextView tvUploadFile;

  @NonNull
  public final TextView tvWallet;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null;
   * many parameters share a type, so a reordered argument list would still compile but wire the
   * wrong view to a field, and it must stay matched to bind's final call.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull ConstraintLayout clHintContainer, @NonNull ConstraintLayout clSuperContainer,
      @NonNull View divider1, @NonNull View dividerDashboard1, @NonNull View dividerDashboard11,
      @NonNull View dividerDashboard2, @NonNull View dividerOrders, @NonNull View dividerShortageList,
      @NonNull View dividerUploadFile, @NonNull MaterialCardView docStatusCard,
      @NonNull ConstraintLayout docStatusContainer, @NonNull TextView documents,
      @NonNull EditText etSearchQuery, @NonNull Group groupLoggedIn,
      @NonNull Group groupLoggedOut, @NonNull ImageView ivSecureLogin,
      @NonNull TextView statusOfDoc, @NonNull TextView tvAccountVerify,
      @NonNull TextView tvDashboard, @NonNull TextView tvFin, @NonNull TextView tvLogOut,
      @NonNull TextView tvLoginHint, @NonNull TextView tvOrders,
      @NonNull TextView tvProfileDetails, @NonNull TextView tvShortageList,
      @NonNull TextView tvSuperintendentAddress, @NonNull TextView tvSuperintendentName,
      @NonNull TextView tvSuperintendentPhone, @NonNull TextView tvUploadFile,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clHintContainer = clHintContainer;
    this.clSuperContainer = clSuperContainer;
    this.divider1 = divider1;
    this.dividerDashboard1 = dividerDashboard1;
    this.dividerDashboard11 = dividerDashboard11;
    this.dividerDashboard2 = dividerDashboard2;
    this.dividerOrders = dividerOrders;
    this.dividerShortageList = dividerShortageList;
    this.dividerUploadFile = dividerUploadFile;
    this.docStatusCard = docStatusCard;
    this.docStatusContainer = docStatusContainer;
    this.documents = documents;
    this.etSearchQuery = etSearchQuery;
    this.groupLoggedIn = groupLoggedIn;
    this.groupLoggedOut = groupLoggedOut;
    this.ivSecureLogin = ivSecureLogin;
    this.statusOfDoc = statusOfDoc;
    this.tvAccountVerify = tvAccountVerify;
    this.tvDashboard = tvDashboard;
    this.tvFin = tvFin;
    this.tvLogOut = tvLogOut;
    this.tvLoginHint = tvLoginHint;
    this.tvOrders = tvOrders;
    this.tvProfileDetails = tvProfileDetails;
    this.tvShortageList = tvShortageList;
    this.tvSuperintendentAddress = tvSuperintendentAddress;
    this.tvSuperintendentName = tvSuperintendentName;
    this.tvSuperintendentPhone = tvSuperintendentPhone;
    this.tvUploadFile = tvUploadFile;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree stays detached, and with no parent the root's layout_
    // attributes are not turned into layout params until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root rather than
    // the parent; the parent is still passed so the root gets layout params suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Routes through bind, so both inflate paths apply the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code, with id still holding the failing lookup's id; lookups after the first failure
    // are never made.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        // Example: if btn_login is found but btn_register is not, control leaves the block here
        // with id equal to R.id.btn_register, and the exception names that id even if later views
        // are also missing.
        break missingId;
      }

      id = R.id.cl_hint_container;
      ConstraintLayout clHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHintContainer == null) {
        break missingId;
      }

      id = R.id.cl_super_container;
      ConstraintLayout clSuperContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSuperContainer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_dashboard1;
      View dividerDashboard1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDashboard1 == null) {
        break missingId;
      }

      id = R.id.divider_dashboard11;
      View dividerDashboard11 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDashboard11 == null) {
        break missingId;
      }

      id = R.id.divider_dashboard2;
      View dividerDashboard2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDashboard2 == null) {
        break missingId;
      }

      id = R.id.divider_orders;
      View dividerOrders = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrders == null) {
        break missingId;
      }

      id = R.id.divider_shortage_list;
      View dividerShortageList = ViewBindings.findChildViewById(rootView, id);
      if (dividerShortageList == null) {
        break missingId;
      }

      id = R.id.divider_upload_file;
      View dividerUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (dividerUploadFile == null) {
        break missingId;
      }

      id = R.id.docStatusCard;
      MaterialCardView docStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (docStatusCard == null) {
        break missingId;
      }

      id = R.id.doc_status_container;
      ConstraintLayout docStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (docStatusContainer == null) {
        break missingId;
      }

      id = R.id.documents;
      TextView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.group_logged_in;
      Group groupLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupLoggedIn == null) {
        break missingId;
      }

      id = R.id.group_logged_out;
      Group groupLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (groupLoggedOut == null) {
        break missingId;
      }

      id = R.id.iv_secure_login;
      ImageView ivSecureLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSecureLogin == null) {
        break missingId;
      }

      id = R.id.statusOfDoc;
      TextView statusOfDoc = ViewBindings.findChildViewById(rootView, id);
      if (statusOfDoc == null) {
        break missingId;
      }

      id = R.id.tv_account_verify;
      TextView tvAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountVerify == null) {
        break missingId;
      }

      id = R.id.tv_dashboard;
      TextView tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tv_fin;
      TextView tvFin = ViewBindings.findChildViewById(rootView, id);
      if (tvFin == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_profile_details;
      TextView tvProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetails == null) {
        break missingId;
      }

      id = R.id.tv_shortage_list;
      TextView tvShortageList = ViewBindings.findChildViewById(rootView, id);
      if (tvShortageList == null) {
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

      id = R.id.tv_upload_file;
      TextView tvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, even though all of its children were found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          clHintContainer, clSuperContainer, divider1, dividerDashboard1, dividerDashboard11,
          dividerDashboard2, dividerOrders, dividerShortageList, dividerUploadFile, docStatusCard,
          docStatusContainer, documents, etSearchQuery, groupLoggedIn, groupLoggedOut, ivSecureLogin,
          statusOfDoc, tvAccountVerify, tvDashboard, tvFin, tvLogOut, tvLoginHint, tvOrders,
          tvProfileDetails, tvShortageList, tvSuperintendentAddress, tvSuperintendentName,
          tvSuperintendentPhone, tvUploadFile, tvWallet);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id as
    // written in the layout instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception also propagates out of both inflate overloads unless a
    // caller catches it, and no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_choose_to_pay layout in a typed holder for its root ConstraintLayout and
 * fourteen child views. The two inflate overloads and a direct call to bind all lead into bind.
 * Bind checks the ids one by one in a fixed order and builds the holder only when all fourteen are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * holder only stores references and sets nothing on the views it holds.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * Every field is final and assigned once, in the constructor, so the references cannot be swapped
 * after bind returns.
 */
public final class DialogChooseToPayBinding implements ViewBinding {
  /**
   * Top-level view of the layout. Bind casts it from the view it received; it is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ConstraintLayout clPaymentLater;

  /**
   * Even a Guideline, which draws nothing, is a required child here: removing it from the layout
   * makes bind fail on dividerScreen.
   */
  @NonNull
  public final Guideline dividerScreen;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final LinearLayout llIxradorCredit;

  @NonNull
  public final NestedScrollView nsPayment;

  /**
   * Only the view reference is held; this holder attaches no adapter or layout manager to either
   * list.
   */
  @NonNull
  public final RecyclerView rvPaymentLaterMethods;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final SwitchCompat switchUseCredit;

  @NonNull
  public final TextView tvAvailableCredits;

  @NonNull
  public final TextView tvChoosePayment;

  @NonNull
  public final TextView tvPayNowPayLayerMethod;

  @NonNull
  public final TextView tvRestOfCredits;

  /**
   * Reachable only through bind, which guarantees each argument is non-null before this call.
   */
  private DialogChooseToPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull ConstraintLayout clPaymentLater,
      @NonNull Guideline dividerScreen, @NonNull ImageView ivDropdownArrow,
      @NonNull ImageView ivPaymentMethod, @NonNull LinearLayout llIxradorCredit,
      @NonNull NestedScrollView nsPayment, @NonNull RecyclerView rvPaymentLaterMethods,
      @NonNull RecyclerView rvPaymentMethods, @NonNull SwitchCompat switchUseCredit,
      @NonNull TextView tvAvailableCredits, @NonNull TextView tvChoosePayment,
      @NonNull TextView tvPayNowPayLayerMethod, @NonNull TextView tvRestOfCredits) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.clPaymentLater = clPaymentLater;
    this.dividerScreen = dividerScreen;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llIxradorCredit = llIxradorCredit;
    this.nsPayment = nsPayment;
    this.rvPaymentLaterMethods = rvPaymentLaterMethods;
    this.rvPaymentMethods = rvPaymentMethods;
    this.switchUseCredit = switchUseCredit;
    this.tvAvailableCredits = tvAvailableCredits;
    this.tvChoosePayment = tvChoosePayment;
    this.tvPayNowPayLayerMethod = tvPayNowPayLayerMethod;
    this.tvRestOfCredits = tvRestOfCredits;
  }

  /**
   * Hands back the stored root unchanged, satisfying ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * parent-based layout parameters.
   */
  @NonNull
  public static DialogChooseToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. Passing true would make inflate
    // return the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_choose_to_pay, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end needs rootView to be a ConstraintLayout. Each looked-up child must also
   * match its declared type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static DialogChooseToPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this block skips the return and leaves id set to the first failed lookup.
    // The order of the checks below therefore decides which name the error reports.
    missingId: {
      id = R.id.btn_proceed;
      // ViewBindings.findChildViewById looks only beneath rootView and returns null when no such
      // id exists.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cl_payment_later;
      ConstraintLayout clPaymentLater = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentLater == null) {
        break missingId;
      }

      id = R.id.dividerScreen;
      Guideline dividerScreen = ViewBindings.findChildViewById(rootView, id);
      if (dividerScreen == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_ixrador_credit;
      LinearLayout llIxradorCredit = ViewBindings.findChildViewById(rootView, id);
      if (llIxradorCredit == null) {
        break missingId;
      }

      id = R.id.ns_payment;
      NestedScrollView nsPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsPayment == null) {
        break missingId;
      }

      id = R.id.rv_payment_later_methods;
      RecyclerView rvPaymentLaterMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentLaterMethods == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.switch_use_credit;
      SwitchCompat switchUseCredit = ViewBindings.findChildViewById(rootView, id);
      if (switchUseCredit == null) {
        break missingId;
      }

      id = R.id.tv_available_credits;
      TextView tvAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCredits == null) {
        break missingId;
      }

      id = R.id.tv_choose_payment;
      TextView tvChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePayment == null) {
        break missingId;
      }

      id = R.id.tv_pay_now_pay_layer_method;
      TextView tvPayNowPayLayerMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowPayLayerMethod == null) {
        break missingId;
      }

      id = R.id.tv_rest_of_credits;
      TextView tvRestOfCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvRestOfCredits == null) {
        break missingId;
      }

      // Only reached after every lookup has returned non-null, so the holder never contains a null
      // view.
      return new DialogChooseToPayBinding((ConstraintLayout) rootView, btnProceed, clPaymentLater,
          dividerScreen, ivDropdownArrow, ivPaymentMethod, llIxradorCredit, nsPayment,
          rvPaymentLaterMethods, rvPaymentMethods, switchUseCredit, tvAvailableCredits,
          tvChoosePayment, tvPayNowPayLayerMethod, tvRestOfCredits);
    }
    // getResourceName gives the readable package:type/name for the failing id. For example, if
    // rv_payment_methods were missing, the lookups stop there, and the message names it even if
    // later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

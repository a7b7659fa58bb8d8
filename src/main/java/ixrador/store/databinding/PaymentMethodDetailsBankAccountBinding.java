/*
 * Binds the payment_method_details_bank_account layout to eleven typed view references plus its
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind resolves
 * ten children by ID in a set order and reuses the root for the eleventh, containerBankAccount. If
 * any lookup fails, no binding is built and a NullPointerException names the first missing ID. The
 * resulting object only holds references; it sets no text, listeners or state on the views.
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
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class PaymentMethodDetailsBankAccountBinding implements ViewBinding {
  /**
   * Same object as containerBankAccount, since both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView accountCopy;

  @NonNull
  public final TextView accountHeader;

  @NonNull
  public final TextView accountHeaderNew;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final MaterialButton btnCopy;

  /**
   * Holds the layout root itself rather than a looked-up child, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout containerBankAccount;

  @NonNull
  public final ImageView crdBank;

  @NonNull
  public final TextView crdbankHeader;

  @NonNull
  public final TextView grintleHeader;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final MaterialCardView paymentMethodDetails;

  private PaymentMethodDetailsBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView accountCopy, @NonNull TextView accountHeader,
      @NonNull TextView accountHeaderNew, @NonNull TextView accountNumber,
      @NonNull MaterialButton btnCopy, @NonNull ConstraintLayout containerBankAccount,
      @NonNull ImageView crdBank, @NonNull TextView crdbankHeader, @NonNull TextView grintleHeader,
      @NonNull TextView paymentHeader, @NonNull MaterialCardView paymentMethodDetails) {
    this.rootView = rootView;
    this.accountCopy = accountCopy;
    this.accountHeader = accountHeader;
    this.accountHeaderNew = accountHeaderNew;
    this.accountNumber = accountNumber;
    this.btnCopy = btnCopy;
    this.containerBankAccount = containerBankAccount;
    this.crdBank = crdBank;
    this.crdbankHeader = crdbankHeader;
    this.grintleHeader = grintleHeader;
    this.paymentHeader = paymentHeader;
    this.paymentMethodDetails = paymentMethodDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodDetailsBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is created detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodDetailsBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, and a
    // given parent still shapes the layout params; addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_method_details_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodDetailsBankAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is written before every lookup, so a break leaves it holding the ID that came back null;
    // for example, if btnCopy is missing, the lookups stop there and crdBank and the views after
    // it are never searched.
    missingId: {
      id = R.id.accountCopy;
      MaterialCardView accountCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountCopy == null) {
        break missingId;
      }

      id = R.id.accountHeader;
      TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.accountHeaderNew;
      TextView accountHeaderNew = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderNew == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // Taken from rootView by a cast, with no lookup and no null check, so it cannot trigger the
      // missing-ID path; a root that is not a ConstraintLayout throws ClassCastException here,
      // before crdBank is looked up.
      ConstraintLayout containerBankAccount = (ConstraintLayout) rootView;

      id = R.id.crdBank;
      ImageView crdBank = ViewBindings.findChildViewById(rootView, id);
      if (crdBank == null) {
        break missingId;
      }

      // The layout ID is crdbank_header while the field uses its camel-case form, so renaming the
      // ID in the layout means changing this reference as well.
      id = R.id.crdbank_header;
      TextView crdbankHeader = ViewBindings.findChildViewById(rootView, id);
      if (crdbankHeader == null) {
        break missingId;
      }

      id = R.id.grintleHeader;
      TextView grintleHeader = ViewBindings.findChildViewById(rootView, id);
      if (grintleHeader == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      // Like crdbank_header, this ID is snake case (payment_method_details) while its field is
      // paymentMethodDetails.
      id = R.id.payment_method_details;
      MaterialCardView paymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDetails == null) {
        break missingId;
      }

      return new PaymentMethodDetailsBankAccountBinding((ConstraintLayout) rootView, accountCopy,
          accountHeader, accountHeaderNew, accountNumber, btnCopy, containerBankAccount, crdBank,
          crdbankHeader, grintleHeader, paymentHeader, paymentMethodDetails);
    }
    // getResourceName gives the full name, such as one ending in id/btnCopy, so the message shows
    // a readable ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_cancel_order layout in a typed holder for its root ConstraintLayout and
 * thirteen child views. There are two ways in. A caller can inflate the layout through one of the
 * inflate overloads, or pass an already inflated view to bind. Both ways end in bind, which looks
 * up every child by id before it calls the private constructor. A holder is therefore never built
 * with a view missing: the first absent id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

/**
 * Fixed once built: every field is final, and only the constructor sets them, which bind alone
 * calls.
 */
public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout. Unlike the children, it is never
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowFrom;

  @NonNull
  public final AppCompatButton btnBackToOrder;

  @NonNull
  public final AppCompatButton btnYesCancelOrder;

  @NonNull
  public final MaterialCardView cardOther;

  @NonNull
  public final MaterialCardView cardReason;

  @NonNull
  public final ConstraintLayout containerClickFrom;

  @NonNull
  public final ImageView ivNoResults;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final EditText otherText;

  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueSelectedFrom;

  /**
   * Private, so instances come only from bind after each argument has passed its null check. The
   * constructor itself stores the arguments without checking them.
   */
  private DialogCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowFrom, @NonNull AppCompatButton btnBackToOrder,
      @NonNull AppCompatButton btnYesCancelOrder, @NonNull MaterialCardView cardOther,
      @NonNull MaterialCardView cardReason, @NonNull ConstraintLayout containerClickFrom,
      @NonNull ImageView ivNoResults, @NonNull MaterialCardView materialCardView,
      @NonNull EditText otherText, @NonNull Spinner spinnerReason, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView valueSelectedFrom) {
    this.rootView = rootView;
    this.arrowFrom = arrowFrom;
    this.btnBackToOrder = btnBackToOrder;
    this.btnYesCancelOrder = btnYesCancelOrder;
    this.cardOther = cardOther;
    this.cardReason = cardReason;
    this.containerClickFrom = containerClickFrom;
    this.ivNoResults = ivNoResults;
    this.materialCardView = materialCardView;
    this.otherText = otherText;
    this.spinnerReason = spinnerReason;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.valueSelectedFrom = valueSelectedFrom;
  }

  /**
   * Returns the same root instance on every call, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. LayoutInflater then has no container to resolve
   * the root's layout parameters against.
   */
  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root.
    // Attachment is passed as false and done by hand below, so root is always the inflated view
    // and never the parent.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, including one inflated elsewhere. The root
   * itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks straight out of this labeled block, with id still holding the id
    // that failed. Only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.arrowFrom;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // the id is absent. A view of another type makes this generic assignment throw
      // ClassCastException.
      AppCompatImageView arrowFrom = ViewBindings.findChildViewById(rootView, id);
      if (arrowFrom == null) {
        break missingId;
      }

      id = R.id.btn_back_to_order;
      AppCompatButton btnBackToOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToOrder == null) {
        break missingId;
      }

      id = R.id.btn_yes_cancel_order;
      AppCompatButton btnYesCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnYesCancelOrder == null) {
        break missingId;
      }

      id = R.id.cardOther;
      MaterialCardView cardOther = ViewBindings.findChildViewById(rootView, id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.cardReason;
      MaterialCardView cardReason = ViewBindings.findChildViewById(rootView, id);
      if (cardReason == null) {
        break missingId;
      }

      id = R.id.containerClickFrom;
      ConstraintLayout containerClickFrom = ViewBindings.findChildViewById(rootView, id);
      if (containerClickFrom == null) {
        break missingId;
      }

      id = R.id.iv_no_results;
      ImageView ivNoResults = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResults == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.otherText;
      EditText otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.valueSelectedFrom;
      TextView valueSelectedFrom = ViewBindings.findChildViewById(rootView, id);
      if (valueSelectedFrom == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded, so no constructor argument is
      // null.
      return new DialogCancelOrderBinding((ConstraintLayout) rootView, arrowFrom, btnBackToOrder,
          btnYesCancelOrder, cardOther, cardReason, containerClickFrom, ivNoResults,
          materialCardView, otherText, spinnerReason, tvMessage, tvTitle, valueSelectedFrom);
    }
    // Turns the numeric id into its package:type/name form for the message. For example, if
    // otherText and tvTitle were both absent, the lookups stop at otherText, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

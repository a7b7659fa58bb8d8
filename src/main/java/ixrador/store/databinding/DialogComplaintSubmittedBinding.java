/*
 * Wraps the dialog_complaint_submitted layout in a typed holder for its root LinearLayoutCompat
 * and four child views. The inflate overloads inflate the layout and pass it to bind. Bind looks
 * up each child by id and builds the holder only if all four exist; otherwise it throws, naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class DialogComplaintSubmittedBinding implements ViewBinding {
  /**
   * Unlike most of the other dialogs here, the root is a LinearLayoutCompat, and bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnStartNewOrder;

  @NonNull
  public final TextView ivOrderHasBeenPlace;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvThankYou;

  private DialogComplaintSubmittedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnStartNewOrder, @NonNull TextView ivOrderHasBeenPlace,
      @NonNull ImageView ivSuccess, @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.btnStartNewOrder = btnStartNewOrder;
    this.ivOrderHasBeenPlace = ivOrderHasBeenPlace;
    this.ivSuccess = ivSuccess;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_complaint_submitted, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static DialogComplaintSubmittedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup jumps past the return with id naming the view that was not found.
    missingId: {
      id = R.id.btn_start_new_order;
      AppCompatButton btnStartNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewOrder == null) {
        break missingId;
      }

      id = R.id.iv_order_has_been_place;
      TextView ivOrderHasBeenPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHasBeenPlace == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned non-null views.
      return new DialogComplaintSubmittedBinding((LinearLayoutCompat) rootView, btnStartNewOrder,
          ivOrderHasBeenPlace, ivSuccess, tvThankYou);
    }
    // For example, if btn_start_new_order is absent, the first check fails and only that id is
    // named, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

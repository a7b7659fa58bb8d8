/*
 * Wraps the dialog_order_submitted layout, a LinearLayoutCompat root with two buttons, one image
 * and two text views, in a binding with a final field per view. Callers either inflate the layout
 * through an inflate overload or pass an existing view to bind. bind finds each child by id in
 * field order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first view it could not find.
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

public final class DialogOrderSubmittedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnStartNewOrder;

  @NonNull
  public final AppCompatButton btnViewOrderList;

  @NonNull
  public final TextView ivOrderHasBeenPlace;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvThankYou;

  private DialogOrderSubmittedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnStartNewOrder, @NonNull AppCompatButton btnViewOrderList,
      @NonNull TextView ivOrderHasBeenPlace, @NonNull ImageView ivSuccess,
      @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.btnStartNewOrder = btnStartNewOrder;
    this.btnViewOrderList = btnViewOrderList;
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
  public static DialogOrderSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root itself rather than parent; the
    // manual addView then attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSubmittedBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, which the message below
    // turns into a resource name.
    int id;
    missingId: {
      id = R.id.btn_start_new_order;
      AppCompatButton btnStartNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewOrder == null) {
        break missingId;
      }

      id = R.id.btn_view_order_list;
      AppCompatButton btnViewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrderList == null) {
        break missingId;
      }

      id = R.id.iv_order_has_been_place;
      // The local's declared type is the cast target inside findChildViewById, so the view at
      // iv_order_has_been_place must be a TextView. A view of another class throws
      // ClassCastException rather than the missing-view error.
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

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new DialogOrderSubmittedBinding((LinearLayoutCompat) rootView, btnStartNewOrder,
          btnViewOrderList, ivOrderHasBeenPlace, ivSuccess, tvThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

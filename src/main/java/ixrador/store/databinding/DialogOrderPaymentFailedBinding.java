/*
 * Binds the dialog_order_payment_failed layout, whose root is a LinearLayoutCompat, to final
 * fields for its pay-now button, failure image and three text views. The inflate overloads only
 * inflate the layout and delegate to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all five are present. A missing view ends the labeled block
 * early and becomes a NullPointerException naming that view's resource, so callers never receive a
 * partly filled binding.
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

public final class DialogOrderPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final TextView tvPaymentFailed;

  @NonNull
  public final TextView tvPaymentFailureDescription;

  @NonNull
  public final TextView tvPaymentTimer;

  private DialogOrderPaymentFailedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnPayNow, @NonNull ImageView ivFailure,
      @NonNull TextView tvPaymentFailed, @NonNull TextView tvPaymentFailureDescription,
      @NonNull TextView tvPaymentTimer) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.ivFailure = ivFailure;
    this.tvPaymentFailed = tvPaymentFailed;
    this.tvPaymentFailureDescription = tvPaymentFailureDescription;
    this.tvPaymentTimer = tvPaymentTimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no container layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only shapes the root's layout params; adding it by hand below keeps
    // the returned view the inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_order_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPaymentFailedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name whichever view
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_pay_now;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.tv_payment_failed;
      TextView tvPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFailed == null) {
        break missingId;
      }

      id = R.id.tv_payment_failure_description;
      TextView tvPaymentFailureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFailureDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_timer;
      TextView tvPaymentTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTimer == null) {
        break missingId;
      }

      return new DialogOrderPaymentFailedBinding((LinearLayoutCompat) rootView, btnPayNow, ivFailure,
          tvPaymentFailed, tvPaymentFailureDescription, tvPaymentTimer);
    }
    // For example, if tv_payment_timer is absent, the first four lookups succeed, id is left at
    // R.id.tv_payment_timer, and the message ends with its full resource name in
    // package:id/tv_payment_timer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

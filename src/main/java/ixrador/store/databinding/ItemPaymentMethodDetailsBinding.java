/*
 * Holds typed references to the views of the item_payment_method_details layout: an icon and three
 * text views (account number, payment name and payment value) under a LinearLayoutCompat root.
 * Both inflate overloads end in bind. bind looks up each child by id and either builds an instance
 * or throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemPaymentMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPaymentValue;

  /**
   * Private, so instances come only from bind, which passes a view for every field only after all
   * lookups succeed.
   */
  private ItemPaymentMethodDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvPaymentName, @NonNull TextView tvPaymentValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAccountNumber = tvAccountNumber;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentValue = tvPaymentValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so passing parent still
    // lets the inflater build matching layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_payment_method_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null one leaves the block. If several views
    // are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tv_payment_value;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemPaymentMethodDetailsBinding((LinearLayoutCompat) rootView, ivIcon,
          tvAccountNumber, tvPaymentName, tvPaymentValue);
    }
    // Reached only through a break. The id becomes its full resource name, of the form
    // package:id/iv_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

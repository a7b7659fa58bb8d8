/*
 * Binds item_view_all_orders_horizontal, whose ConstraintLayout root holds one required TextView.
 * inflate builds the layout and hands the root to bind. bind finds that TextView and returns the
 * holder, or throws a NullPointerException naming the missing ID.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemViewAllOrdersHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvViewAllOrders;

  private ItemViewAllOrdersHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvViewAllOrders) {
    this.rootView = rootView;
    this.tvViewAllOrders = tvViewAllOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllOrdersHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllOrdersHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params from parent while keeping the
    // returned view as the layout root that bind expects. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_all_orders_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllOrdersHorizontalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With a single lookup, a break here can only mean tv_view_all_orders is absent, so the
    // message always names that ID.
    missingId: {
      id = R.id.tv_view_all_orders;
      TextView tvViewAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllOrders == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the child was found, so a wrong root type throws
      // ClassCastException here, not the missing-view error.
      return new ItemViewAllOrdersHorizontalBinding((ConstraintLayout) rootView, tvViewAllOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

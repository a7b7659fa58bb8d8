/*
 * Binds the five text views of the item_order_sub_supplier_group layout to typed, final fields.
 * inflate builds the tree from that layout and hands its root to bind. bind resolves each required
 * id in turn, then either wraps the root and the found views in a new instance or throws naming
 * the first missing id.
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

public final class ItemOrderSubSupplierGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipmentNum;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderSubSupplierGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvPrice, @NonNull TextView tvShipmentNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvPrice = tvPrice;
    this.tvShipmentNum = tvShipmentNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubSupplierGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whoever
    // adds getRoot to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubSupplierGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.item_order_sub_supplier_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubSupplierGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps out of this labeled block straight to the shared error code with
    // id still set; the String declared after it may share the label's name because labels live in
    // their own namespace.
    missingId: {
      id = R.id.tv_delivery_time;
      // The result is cast to TextView on assignment, so a view with this id of an unrelated type
      // throws ClassCastException instead of breaking out.
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shipment_num;
      TextView tvShipmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemOrderSubSupplierGroupBinding((ConstraintLayout) rootView, tvDeliveryTime,
          tvMarketplaceBadge, tvPrice, tvShipmentNum, tvStatus);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

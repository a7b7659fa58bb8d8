/*
 * Binds the six child views of the item_order_sub_group layout to typed, final fields so callers
 * reach them without further lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind resolves every required id in a fixed order, then either returns
 * a filled instance or throws naming the first id it could not find. The fields never change after
 * construction and all point into the tree that getRoot returns.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderSubGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMarketplaceBadge;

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

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null
   * once it returns.
   */
  private ItemOrderSubGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMarketplaceBadge, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvMarketplaceBadge, @NonNull TextView tvPrice,
      @NonNull TextView tvShipmentNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flMarketplaceBadge = flMarketplaceBadge;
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
  public static ItemOrderSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs;
    // parent is still used to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_sub_group, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_marketplace_badge;
      // findChildViewById searches the views below rootView at any depth but never matches
      // rootView itself.
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, after all six lookups have passed.
      return new ItemOrderSubGroupBinding((ConstraintLayout) rootView, flMarketplaceBadge,
          tvDeliveryTime, tvMarketplaceBadge, tvPrice, tvShipmentNum, tvStatus);
    }
    // Reached only through a break, so id holds the lookup that failed; for tv_status the message
    // ends with a name of the form package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a cart shipment layout whose ConstraintLayout root holds an add-items button, a
 * minimum-order container, an order-later button, and supplier-name, minimum-price and price
 * texts, together with the shipment title barrier, arrow, scroll view, orders list and badge. Both
 * inflate methods end in bind, which looks up thirteen children in order and throws a
 * NullPointerException naming the first one absent. The root is not looked up: bind casts it and
 * stores it twice, once as the private rootView returned by getRoot and once as the public
 * cartContainerShipment.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ixrador.store.R;

public final class ItemCartShipmentOmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton additems;

  @NonNull
  public final Barrier belowTitleBarrier;

  /**
   * Same object as rootView and getRoot(), not a child, so changes to it affect the whole item.
   */
  @NonNull
  public final ConstraintLayout cartContainerShipment;

  @NonNull
  public final ImageView ivDropdownArrow;

  /**
   * A nested ConstraintLayout found below the root, distinct from cartContainerShipment.
   */
  @NonNull
  public final ConstraintLayout minOrderContainer;

  @NonNull
  public final NestedScrollView nestedScrollRecycler;

  @NonNull
  public final MaterialButton ordeLater;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvMinPriceInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipmentNum;

  /**
   * Called only from bind after all thirteen lookups succeed, with the root passed both as
   * rootView and as cartContainerShipment.
   */
  private ItemCartShipmentOmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton additems, @NonNull Barrier belowTitleBarrier,
      @NonNull ConstraintLayout cartContainerShipment, @NonNull ImageView ivDropdownArrow,
      @NonNull ConstraintLayout minOrderContainer, @NonNull NestedScrollView nestedScrollRecycler,
      @NonNull MaterialButton ordeLater, @NonNull RecyclerView rvOrders,
      @NonNull TextView supplierName, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvMarketplaceBadge, @NonNull TextView tvMinPriceInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvShipmentNum) {
    this.rootView = rootView;
    this.additems = additems;
    this.belowTitleBarrier = belowTitleBarrier;
    this.cartContainerShipment = cartContainerShipment;
    this.ivDropdownArrow = ivDropdownArrow;
    this.minOrderContainer = minOrderContainer;
    this.nestedScrollRecycler = nestedScrollRecycler;
    this.ordeLater = ordeLater;
    this.rvOrders = rvOrders;
    this.supplierName = supplierName;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvPrice = tvPrice;
    this.tvShipmentNum = tvShipmentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShipmentOmpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShipmentOmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params. The explicit addView
    // below does the attaching, so bind always gets the item root.
    View root = inflater.inflate(R.layout.item_cart_shipment_omp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShipmentOmpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves the first unresolved id behind. If
    // minOrderContainer is absent, additems, the barrier and the arrow pass, and the message names
    // minOrderContainer.
    missingId: {
      id = R.id.additems;
      MaterialButton additems = ViewBindings.findChildViewById(rootView, id);
      if (additems == null) {
        break missingId;
      }

      id = R.id.below_title_barrier;
      Barrier belowTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (belowTitleBarrier == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findChildViewById, which searches only beneath the
      // root and would not return the root itself. The cast throws ClassCastException when the
      // root is not a ConstraintLayout, before the lookups after it run.
      ConstraintLayout cartContainerShipment = (ConstraintLayout) rootView;

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.minOrderContainer;
      ConstraintLayout minOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (minOrderContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_recycler;
      NestedScrollView nestedScrollRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollRecycler == null) {
        break missingId;
      }

      id = R.id.ordeLater;
      MaterialButton ordeLater = ViewBindings.findChildViewById(rootView, id);
      if (ordeLater == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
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

      id = R.id.tv_min_price_info;
      TextView tvMinPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceInfo == null) {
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

      return new ItemCartShipmentOmpBinding((ConstraintLayout) rootView, additems,
          belowTitleBarrier, cartContainerShipment, ivDropdownArrow, minOrderContainer,
          nestedScrollRecycler, ordeLater, rvOrders, supplierName, tvDeliveryTime,
          tvMarketplaceBadge, tvMinPriceInfo, tvPrice, tvShipmentNum);
    }
    // getResourceName renders the stored id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart shipment layout: a ConstraintLayout root with a title barrier, a dropdown arrow,
 * a NestedScrollView, an orders RecyclerView, and delivery-time, marketplace-badge and
 * shipment-number texts. The inflate methods create the tree and pass it to bind. bind checks the
 * seven children in order and either throws, naming the first missing one, or returns an instance
 * exposing all seven through public final fields.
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

import ixrador.store.R;

public final class ItemCartShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier belowTitleBarrier;

  @NonNull
  public final ImageView ivDropdownArrow;

  /**
   * Required alongside rvOrders. Both are separate fields even if the list sits inside this scroll
   * view, since lookups reach any depth below the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollRecycler;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvShipmentNum;

  /**
   * Only bind constructs instances, after all seven views are found.
   */
  private ItemCartShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier belowTitleBarrier, @NonNull ImageView ivDropdownArrow,
      @NonNull NestedScrollView nestedScrollRecycler, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvShipmentNum) {
    this.rootView = rootView;
    this.belowTitleBarrier = belowTitleBarrier;
    this.ivDropdownArrow = ivDropdownArrow;
    this.nestedScrollRecycler = nestedScrollRecycler;
    this.rvOrders = rvOrders;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvShipmentNum = tvShipmentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root manually when asked, so the view given to bind is
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.item_cart_shipment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShipmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on break it holds the first id that resolved to null. For
    // example, if tv_delivery_time is missing, the four earlier lookups pass and the error names
    // tv_delivery_time.
    missingId: {
      id = R.id.below_title_barrier;
      Barrier belowTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (belowTitleBarrier == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.nested_scroll_recycler;
      NestedScrollView nestedScrollRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollRecycler == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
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

      id = R.id.tv_shipment_num;
      TextView tvShipmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemCartShipmentBinding((ConstraintLayout) rootView, belowTitleBarrier,
          ivDropdownArrow, nestedScrollRecycler, rvOrders, tvDeliveryTime, tvMarketplaceBadge,
          tvShipmentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated item_order_details_supplier_suborder layout and exposes its eighteen named
 * child views as final fields, so callers reach them without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and hands the new root to bind, or from bind
 * directly on a root they already hold. bind resolves every view once, in a fixed order, and
 * either returns a fully populated binding or throws, so no instance ever holds a null field. The
 * binding keeps no other state, and the views stay owned by whatever hierarchy the root belongs
 * to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderDetailsSupplierSuborderBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind fills it by casting its
   * argument, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier belowTitleBarrier;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final NestedScrollView nestedScrollRecycler;

  /**
   * bind only checks that this RecyclerView exists; it sets no adapter or layout manager, so the
   * caller must configure it before items appear.
   */
  @NonNull
  public final RecyclerView rvOrders;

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

  @NonNull
  public final TextView tvSubOrderId;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * vStatus1 through vStatus5 are typed as plain View, so bind accepts a view of any class at
   * those five ids.
   */
  @NonNull
  public final View vStatus1;

  @NonNull
  public final View vStatus2;

  @NonNull
  public final View vStatus3;

  @NonNull
  public final View vStatus4;

  @NonNull
  public final View vStatus5;

  /**
   * Private, so bind is the only path that creates instances, and it passes only views it has
   * already checked for null.
   */
  private ItemOrderDetailsSupplierSuborderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier belowTitleBarrier, @NonNull ImageView ivDropdownArrow,
      @NonNull LinearLayoutCompat llStatus, @NonNull NestedScrollView nestedScrollRecycler,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvMarketplaceBadge, @NonNull TextView tvPrice,
      @NonNull TextView tvShipmentNum, @NonNull TextView tvStatus, @NonNull TextView tvSubOrderId,
      @NonNull TextView tvSupplierName, @NonNull TextView tvTotalItems, @NonNull View vStatus1,
      @NonNull View vStatus2, @NonNull View vStatus3, @NonNull View vStatus4,
      @NonNull View vStatus5) {
    this.rootView = rootView;
    this.belowTitleBarrier = belowTitleBarrier;
    this.ivDropdownArrow = ivDropdownArrow;
    this.llStatus = llStatus;
    this.nestedScrollRecycler = nestedScrollRecycler;
    this.rvOrders = rvOrders;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvPrice = tvPrice;
    this.tvShipmentNum = tvShipmentNum;
    this.tvStatus = tvStatus;
    this.tvSubOrderId = tvSubOrderId;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalItems = tvTotalItems;
    this.vStatus1 = vStatus1;
    this.vStatus2 = vStatus2;
    this.vStatus3 = vStatus3;
    this.vStatus4 = vStatus4;
    this.vStatus5 = vStatus5;
  }

  /**
   * Returns the same object that was passed to bind; the covariant ConstraintLayout return type
   * lets callers use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout params from and
   * the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ItemOrderDetailsSupplierSuborderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root's layout params match the parent's type, but always with
   * attachToRoot false so LayoutInflater returns the new root rather than parent; attaching is
   * then done by hand. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ItemOrderDetailsSupplierSuborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_details_supplier_suborder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so breaking out of the labeled block leaves id naming
   * the view that was absent, and no later lookup runs. For example, if the layout lacked
   * tv_delivery_time, the first five lookups succeed, id becomes R.id.tv_delivery_time, the null
   * check breaks, and the exception names that resource.
   */
  @NonNull
  public static ItemOrderDetailsSupplierSuborderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.below_title_barrier;
      // The generic result is assigned to the declared type, so a view of a different class at
      // this id throws ClassCastException instead of reaching the null check.
      Barrier belowTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (belowTitleBarrier == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      id = R.id.tv_sub_order_id;
      TextView tvSubOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderId == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.vStatus1;
      View vStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus1 == null) {
        break missingId;
      }

      id = R.id.vStatus2;
      View vStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus2 == null) {
        break missingId;
      }

      id = R.id.vStatus3;
      View vStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus3 == null) {
        break missingId;
      }

      id = R.id.vStatus4;
      View vStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus4 == null) {
        break missingId;
      }

      id = R.id.vStatus5;
      View vStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus5 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the root view
      // itself to be a ConstraintLayout.
      return new ItemOrderDetailsSupplierSuborderBinding((ConstraintLayout) rootView,
          belowTitleBarrier, ivDropdownArrow, llStatus, nestedScrollRecycler, rvOrders,
          tvDeliveryTime, tvMarketplaceBadge, tvPrice, tvShipmentNum, tvStatus, tvSubOrderId,
          tvSupplierName, tvTotalItems, vStatus1, vStatus2, vStatus3, vStatus4, vStatus5);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to survive a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

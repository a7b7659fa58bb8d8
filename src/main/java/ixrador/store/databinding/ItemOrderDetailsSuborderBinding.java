/*
 * Binds nineteen required views of the item_order_details_suborder layout, including a
 * ConstraintLayout Barrier, a NestedScrollView, a RecyclerView and five plain Views, to typed
 * public fields. inflate creates the tree from the layout, adds it to a parent only when asked,
 * and passes the root to bind. bind resolves each child by id in declaration order and builds the
 * binding through the private constructor only after all of them are found. Instances carry
 * nothing but these final references and the root. A layout missing any of the ids makes bind
 * throw with the name of the first missing id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemOrderDetailsSuborderBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the ConstraintLayout type that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a View like the others, so bind requires it to be present and looks it up by id
   * the same way, even though it takes its position from the views it references.
   */
  @NonNull
  public final Barrier belowTitleBarrier;

  /**
   * Both the frame and the text view inside or beside it must exist in the layout, because each
   * has its own required lookup.
   */
  @NonNull
  public final FrameLayout flMarketplaceBadge;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final LinearLayoutCompat llStatus;

  /**
   * The NestedScrollView and the RecyclerView are bound as separate fields. Nothing here links
   * them or configures the list, so scrolling behaviour and the adapter are set by the code that
   * uses the binding.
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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipmentNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubOrderId;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * The five status views are bound as plain View, so any view class with these ids satisfies the
   * lookup. Each is still required, and a missing one fails bind.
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

  private ItemOrderDetailsSuborderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier belowTitleBarrier, @NonNull FrameLayout flMarketplaceBadge,
      @NonNull ImageView ivDropdownArrow, @NonNull LinearLayoutCompat llStatus,
      @NonNull NestedScrollView nestedScrollRecycler, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvPrice, @NonNull TextView tvShipmentNum, @NonNull TextView tvStatus,
      @NonNull TextView tvSubOrderId, @NonNull TextView tvSupport, @NonNull TextView tvTotalItems,
      @NonNull View vStatus1, @NonNull View vStatus2, @NonNull View vStatus3,
      @NonNull View vStatus4, @NonNull View vStatus5) {
    this.rootView = rootView;
    this.belowTitleBarrier = belowTitleBarrier;
    this.flMarketplaceBadge = flMarketplaceBadge;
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
    this.tvSupport = tvSupport;
    this.tvTotalItems = tvTotalItems;
    this.vStatus1 = vStatus1;
    this.vStatus2 = vStatus2;
    this.vStatus3 = vStatus3;
    this.vStatus4 = vStatus4;
    this.vStatus5 = vStatus5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsSuborderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsSuborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. The inflater
    // only uses parent to create layout parameters, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_order_details_suborder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same missing-view checks to the freshly inflated tree as to a view passed
    // in from outside.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsSuborderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. Control skips the return and reaches
    // the throw with id holding the id that was not found.
    missingId: {
      id = R.id.below_title_barrier;
      Barrier belowTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (belowTitleBarrier == null) {
        break missingId;
      }

      id = R.id.fl_marketplace_badge;
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.ll_status;
      // The generic lookup is assigned straight to LinearLayoutCompat, so a view with this id but
      // a different class throws ClassCastException here instead of taking the missing-view path.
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

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // Worked case: if vStatus3 is absent, the sixteen lookups up to vStatus2 succeed, the lookup
      // for vStatus3 returns null, and the lookups for vStatus4 and vStatus5 never run. The
      // exception then names vStatus3.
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

      // The cast needs the root of the layout to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here after all the child lookups have passed.
      return new ItemOrderDetailsSuborderBinding((ConstraintLayout) rootView, belowTitleBarrier,
          flMarketplaceBadge, ivDropdownArrow, llStatus, nestedScrollRecycler, rvOrders,
          tvDeliveryTime, tvMarketplaceBadge, tvPrice, tvShipmentNum, tvStatus, tvSubOrderId,
          tvSupport, tvTotalItems, vStatus1, vStatus2, vStatus3, vStatus4, vStatus5);
    }
    // getResourceName resolves the numeric id to its package:type/entry name, giving a readable
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, means callers never have to
    // null-check the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

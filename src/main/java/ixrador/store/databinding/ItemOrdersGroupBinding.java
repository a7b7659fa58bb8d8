/*
 * Binds fifteen views of the item_orders_group layout to typed, final fields, among them a pay
 * button, a payment-warning area, a scroll view, a RecyclerView and many text views. The root is a
 * LinearLayoutCompat, so getRoot returns that type and bind casts to it. Both inflate overloads
 * build the tree from the layout and pass its root to bind. bind resolves the fifteen ids in a
 * fixed order, stopping at the first one absent and throwing with its resource name; otherwise it
 * builds the instance. The fields never change afterwards and all refer to views inside the tree
 * held by rootView.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ixrador.store.R;

public final class ItemOrdersGroupBinding implements ViewBinding {
  /**
   * A LinearLayoutCompat rather than a ConstraintLayout, so bind's final cast requires the
   * layout's top element to be of this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnPayNow;

  /**
   * A ConstraintLayout below the root, distinct from rootView; it is found like any other child.
   */
  @NonNull
  public final ConstraintLayout clItemOrdersGroup;

  @NonNull
  public final LinearLayout llPaymentWarning;

  /**
   * The scroll container and the RecyclerView are bound separately; the binding sets no adapter or
   * layout manager on rvOrders.
   */
  @NonNull
  public final NestedScrollView orderScroll;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayNowTimer;

  @NonNull
  public final TextView tvPaymentWarningDis;

  /**
   * Typed as MaterialTextView, so the view with this id must be a MaterialTextView or a subclass;
   * a plain TextView there fails the assignment with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvPaymentWarningTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReorder;

  /**
   * Private, so instances come only from bind, after every one of the fifteen lookups has returned
   * a view.
   */
  private ItemOrdersGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnPayNow, @NonNull ConstraintLayout clItemOrdersGroup,
      @NonNull LinearLayout llPaymentWarning, @NonNull NestedScrollView orderScroll,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvCancelOrder, @NonNull TextView tvDate,
      @NonNull TextView tvItemsCount, @NonNull TextView tvOrder, @NonNull TextView tvOrderId,
      @NonNull TextView tvPayNowTimer, @NonNull TextView tvPaymentWarningDis,
      @NonNull MaterialTextView tvPaymentWarningTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvReorder) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.clItemOrdersGroup = clItemOrdersGroup;
    this.llPaymentWarning = llPaymentWarning;
    this.orderScroll = orderScroll;
    this.rvOrders = rvOrders;
    this.tvCancelOrder = tvCancelOrder;
    this.tvDate = tvDate;
    this.tvItemsCount = tvItemsCount;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvPayNowTimer = tvPayNowTimer;
    this.tvPaymentWarningDis = tvPaymentWarningDis;
    this.tvPaymentWarningTitle = tvPaymentWarningTitle;
    this.tvPrice = tvPrice;
    this.tvReorder = tvReorder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied as layout params; the
    // caller must give them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated LinearLayoutCompat rather than
    // parent; parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.item_orders_group, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error code below with id still set; the
    // String named like the label does not clash because labels have their own namespace.
    missingId: {
      id = R.id.btn_pay_now;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cl_item_orders_group;
      // findChildViewById searches every level below rootView, so views inside this
      // ConstraintLayout or the scroll view are still found from the root.
      ConstraintLayout clItemOrdersGroup = ViewBindings.findChildViewById(rootView, id);
      if (clItemOrdersGroup == null) {
        break missingId;
      }

      id = R.id.ll_payment_warning;
      LinearLayout llPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentWarning == null) {
        break missingId;
      }

      id = R.id.order_scroll;
      // Lookups run top to bottom, so if both order_scroll and rv_orders were absent only
      // order_scroll would be named in the exception.
      NestedScrollView orderScroll = ViewBindings.findChildViewById(rootView, id);
      if (orderScroll == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_now_timer;
      TextView tvPayNowTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowTimer == null) {
        break missingId;
      }

      id = R.id.tv_payment_warning_dis;
      TextView tvPaymentWarningDis = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWarningDis == null) {
        break missingId;
      }

      id = R.id.tv_payment_warning_title;
      // The generic lookup returns whatever type the variable declares; the cast happens on
      // assignment, not inside findChildViewById.
      MaterialTextView tvPaymentWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; the cast fails with ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ItemOrdersGroupBinding((LinearLayoutCompat) rootView, btnPayNow,
          clItemOrdersGroup, llPaymentWarning, orderScroll, rvOrders, tvCancelOrder, tvDate,
          tvItemsCount, tvOrder, tvOrderId, tvPayNowTimer, tvPaymentWarningDis,
          tvPaymentWarningTitle, tvPrice, tvReorder);
    }
    // id holds the failing lookup's value, which getResourceName turns into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

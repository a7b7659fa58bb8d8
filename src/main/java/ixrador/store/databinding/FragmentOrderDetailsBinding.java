/*
 * Binds the views of the order-details layout to typed fields, so callers can reach them without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which build the
 * tree from R.layout.fragment_order_details and pass it to bind, or by calling bind on a tree that
 * already exists. bind resolves each required child by id in a fixed order and constructs the
 * binding only once every lookup has succeeded. The first missing view aborts with a
 * NullPointerException that names its resource. After construction the instance only holds
 * references, so the fields keep pointing at the views found at bind time.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * Every public field is final and is assigned once by the private constructor, which only bind
 * calls, so no instance exists with any field left null.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and typed as LinearLayoutCompat because bind casts the root it
   * is given to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the furthest edge among the views it
   * references, rather than from a single anchor view.
   */
  @NonNull
  public final Barrier barrierCheckoutTop;

  @NonNull
  public final ConstraintLayout clOrderInformation;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Setting a ConstraintLayout Group's visibility applies that visibility to every view it
   * references, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupExpanded;

  /**
   * Another Group; its visibility likewise propagates to the views it references.
   */
  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final Group groupVoucher;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShippingAddressChange;

  @NonNull
  public final LinearLayout llAddressNoteSection;

  @NonNull
  public final LinearLayoutCompat llPaymentMethods;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  /**
   * This binding only stores the reference; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvAdditionalNote;

  @NonNull
  public final TextView tvAdditionalNoteTitle;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckoutDisclaimer;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderSummary;

  @NonNull
  public final TextView tvOrdersTotalTitle;

  @NonNull
  public final TextView tvOrdersTotalValue;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvPriceCollapsed;

  @NonNull
  public final TextView tvPromotionsDiscountTitle;

  @NonNull
  public final TextView tvPromotionsDiscountValue;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final TextView tvReturnPolicyDescription;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingAddressChangeAdvisor;

  @NonNull
  public final TextView tvShippingAddressTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSubmittedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAfterDiscountTitle;

  @NonNull
  public final TextView tvTotalAfterDiscountValue;

  @NonNull
  public final TextView tvTotalBeforeDiscountTitle;

  @NonNull
  public final TextView tvTotalBeforeDiscountValue;

  @NonNull
  public final TextView tvTotalDiscountTitle;

  @NonNull
  public final TextView tvTotalDiscountValue;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitsCount;

  @NonNull
  public final TextView tvVoucherDiscountTitle;

  @NonNull
  public final TextView tvVoucherDiscountValue;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * was found in the tree. The parameter order matches the order of the lookups in bind and the
   * call at its end. Most parameters are TextView, so swapping two of them would still compile but
   * would silently point fields at the wrong views.
   */
  private FragmentOrderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrierCheckoutTop, @NonNull ConstraintLayout clOrderInformation,
      @NonNull View divider1, @NonNull View divider2, @NonNull Group groupExpanded,
      @NonNull Group groupPromotions, @NonNull Group groupVoucher, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivShippingAddressChange,
      @NonNull LinearLayout llAddressNoteSection, @NonNull LinearLayoutCompat llPaymentMethods,
      @NonNull LinearLayoutCompat llToolbar, @NonNull RecyclerView rvOrderItems,
      @NonNull RecyclerView rvPaymentMethods, @NonNull TextView tvAdditionalNote,
      @NonNull TextView tvAdditionalNoteTitle, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCheckoutDisclaimer, @NonNull TextView tvOrder, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderSummary, @NonNull TextView tvOrdersTotalTitle,
      @NonNull TextView tvOrdersTotalValue, @NonNull TextView tvPaymentMethods,
      @NonNull TextView tvPriceCollapsed, @NonNull TextView tvPromotionsDiscountTitle,
      @NonNull TextView tvPromotionsDiscountValue, @NonNull TextView tvReorder,
      @NonNull TextView tvReturnPolicyDescription, @NonNull TextView tvShippingAddress,
      @NonNull TextView tvShippingAddressChangeAdvisor, @NonNull TextView tvShippingAddressTitle,
      @NonNull TextView tvShopName, @NonNull TextView tvSubmittedDate, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAfterDiscountTitle, @NonNull TextView tvTotalAfterDiscountValue,
      @NonNull TextView tvTotalBeforeDiscountTitle, @NonNull TextView tvTotalBeforeDiscountValue,
      @NonNull TextView tvTotalDiscountTitle, @NonNull TextView tvTotalDiscountValue,
      @NonNull TextView tvTotalItems, @NonNull TextView tvTotalPrice, @NonNull TextView tvUnitsCount,
      @NonNull TextView tvVoucherDiscountTitle, @NonNull TextView tvVoucherDiscountValue) {
    // These are plain reference copies; no view is modified, measured or given a listener here.
    this.rootView = rootView;
    this.barrierCheckoutTop = barrierCheckoutTop;
    this.clOrderInformation = clOrderInformation;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupExpanded = groupExpanded;
    this.groupPromotions = groupPromotions;
    this.groupVoucher = groupVoucher;
    this.ivArrowBottom = ivArrowBottom;
    this.ivBack = ivBack;
    this.ivShippingAddressChange = ivShippingAddressChange;
    this.llAddressNoteSection = llAddressNoteSection;
    this.llPaymentMethods = llPaymentMethods;
    this.llToolbar = llToolbar;
    this.rvOrderItems = rvOrderItems;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvAdditionalNote = tvAdditionalNote;
    this.tvAdditionalNoteTitle = tvAdditionalNoteTitle;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckoutDisclaimer = tvCheckoutDisclaimer;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvOrderSummary = tvOrderSummary;
    this.tvOrdersTotalTitle = tvOrdersTotalTitle;
    this.tvOrdersTotalValue = tvOrdersTotalValue;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvPriceCollapsed = tvPriceCollapsed;
    this.tvPromotionsDiscountTitle = tvPromotionsDiscountTitle;
    this.tvPromotionsDiscountValue = tvPromotionsDiscountValue;
    this.tvReorder = tvReorder;
    this.tvReturnPolicyDescription = tvReturnPolicyDescription;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingAddressChangeAdvisor = tvShippingAddressChangeAdvisor;
    this.tvShippingAddressTitle = tvShippingAddressTitle;
    this.tvShopName = tvShopName;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTitle = tvTitle;
    this.tvTotalAfterDiscountTitle = tvTotalAfterDiscountTitle;
    this.tvTotalAfterDiscountValue = tvTotalAfterDiscountValue;
    this.tvTotalBeforeDiscountTitle = tvTotalBeforeDiscountTitle;
    this.tvTotalBeforeDiscountValue = tvTotalBeforeDiscountValue;
    this.tvTotalDiscountTitle = tvTotalDiscountTitle;
    this.tvTotalDiscountValue = tvTotalDiscountValue;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitsCount = tvUnitsCount;
    this.tvVoucherDiscountTitle = tvVoucherDiscountTitle;
    this.tvVoucherDiscountValue = tvVoucherDiscountValue;
  }

  /**
   * Returns the same root on every call. When the binding was made without attachment, this is the
   * view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the root
   * is left detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create layout params for the root that suit the parent's
   * type, even though the root is not attached at this step. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own top view rather than
    // the parent; bind needs that view to search and to cast.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // Attachment happens here, after inflation, so the view passed to bind is always the layout's
    // top view whichever flag was given.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as a NullPointerException, and by then the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree with all these ids and a LinearLayoutCompat root. Otherwise
   * a lookup fails and the method throws a NullPointerException, or the final cast throws a
   * ClassCastException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step assigns id before its lookup rather than after a success, which is why the value
    // at break time names the failing view. Moving an assignment below its null check would report
    // the previous view instead.
    missingId: {
      id = R.id.barrier_checkout_top;
      // findChildViewById searches under rootView, and the typed local depends on a generic cast.
      // If a view with this id exists but has another class, this assignment fails with a
      // ClassCastException.
      Barrier barrierCheckoutTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckoutTop == null) {
        break missingId;
      }

      // Example: if only cl_order_information is absent, the barrier lookup succeeds, id becomes
      // R.id.cl_order_information, this lookup returns null, and the break skips the constructor
      // while id still holds that value.
      id = R.id.cl_order_information;
      ConstraintLayout clOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInformation == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_expanded;
      Group groupExpanded = ViewBindings.findChildViewById(rootView, id);
      if (groupExpanded == null) {
        break missingId;
      }

      id = R.id.group_promotions;
      Group groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.group_voucher;
      // Only the Group itself is looked up; the views it references are not checked here.
      Group groupVoucher = ViewBindings.findChildViewById(rootView, id);
      if (groupVoucher == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shipping_address_change;
      ImageView ivShippingAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingAddressChange == null) {
        break missingId;
      }

      id = R.id.ll_address_note_section;
      LinearLayout llAddressNoteSection = ViewBindings.findChildViewById(rootView, id);
      if (llAddressNoteSection == null) {
        break missingId;
      }

      id = R.id.ll_payment_methods;
      LinearLayoutCompat llPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      // The RecyclerView is only located here; any adapter or layout manager has to be set up
      // elsewhere.
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_additional_note;
      TextView tvAdditionalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNote == null) {
        break missingId;
      }

      id = R.id.tv_additional_note_title;
      TextView tvAdditionalNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_checkout_disclaimer;
      TextView tvCheckoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDisclaimer == null) {
        break missingId;
      }

      // Lookups go on in constructor-parameter order, so a layout that lacks several ids reports
      // only the earliest of them. Restoring that view and binding again then reveals the next
      // missing one.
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

      id = R.id.tv_order_summary;
      TextView tvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tv_orders_total_title;
      TextView tvOrdersTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_orders_total_value;
      TextView tvOrdersTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_methods;
      TextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_price_collapsed;
      TextView tvPriceCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_promotions_discount_title;
      TextView tvPromotionsDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionsDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_promotions_discount_value;
      TextView tvPromotionsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionsDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.tv_return_policy_description;
      TextView tvReturnPolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPolicyDescription == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_change_advisor;
      TextView tvShippingAddressChangeAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressChangeAdvisor == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_title;
      TextView tvShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_submitted_date;
      TextView tvSubmittedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedDate == null) {
        break missingId;
      }

      // If the tree holds two views with this id, the search returns whichever it meets first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_after_discount_title;
      TextView tvTotalAfterDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAfterDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_after_discount_value;
      TextView tvTotalAfterDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAfterDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_total_before_discount_title;
      TextView tvTotalBeforeDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeforeDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_before_discount_value;
      TextView tvTotalBeforeDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeforeDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_total_discount_title;
      TextView tvTotalDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_discount_value;
      TextView tvTotalDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_units_count;
      TextView tvUnitsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsCount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_discount_title;
      TextView tvVoucherDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDiscountTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every view was found.
      id = R.id.tv_voucher_discount_value;
      TextView tvVoucherDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDiscountValue == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A tree with the right ids but a different
      // root class fails here with a ClassCastException, not with the NullPointerException below.
      return new FragmentOrderDetailsBinding((LinearLayoutCompat) rootView, barrierCheckoutTop,
          clOrderInformation, divider1, divider2, groupExpanded, groupPromotions, groupVoucher,
          ivArrowBottom, ivBack, ivShippingAddressChange, llAddressNoteSection, llPaymentMethods,
          llToolbar, rvOrderItems, rvPaymentMethods, tvAdditionalNote, tvAdditionalNoteTitle,
          tvCancelOrder, tvCheckoutDisclaimer, tvOrder, tvOrderId, tvOrderSummary,
          tvOrdersTotalTitle, tvOrdersTotalValue, tvPaymentMethods, tvPriceCollapsed,
          tvPromotionsDiscountTitle, tvPromotionsDiscountValue, tvReorder, tvReturnPolicyDescription,
          tvShippingAddress, tvShippingAddressChangeAdvisor, tvShippingAddressTitle, tvShopName,
          tvSubmittedDate, tvTitle, tvTotalAfterDiscountTitle, tvTotalAfterDiscountValue,
          tvTotalBeforeDiscountTitle, tvTotalBeforeDiscountValue, tvTotalDiscountTitle,
          tvTotalDiscountValue, tvTotalItems, tvTotalPrice, tvUnitsCount, tvVoucherDiscountTitle,
          tvVoucherDiscountValue);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so a missing tv_order_id is reported with a name ending in id/tv_order_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means callers never receive a
    // binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

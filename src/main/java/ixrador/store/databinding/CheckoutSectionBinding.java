/*
 * Wraps the views of the checkout_section layout so callers get typed, non-null references instead
 * of repeated id lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root that was already inflated. bind fetches
 * each required child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it, so a binding never holds a null view. The root must be a
 * ConstraintLayout, and it fills both getRoot and clCheckoutSection.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class CheckoutSectionBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to ConstraintLayout before storing it
   * here, so a root of any other type never produces an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id below the root; a ConstraintLayout Barrier places itself at the edge of the
   * views it references, so anything constrained to it moves with them.
   */
  @NonNull
  public final Barrier barrierCheckoutTop;

  @NonNull
  public final AppCompatButton btnCheckout;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clCheckoutSection;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flLoadingAnimationContainer;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout, so each of these three Groups shows or hides its set of views in one call.
   */
  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final Group groupVoucher;

  @NonNull
  public final ImageView ivArrowBottom;

  /**
   * Declared as ProgressImageView rather than ImageView, so a layout that puts a different view
   * type under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ProgressImageView ivLoadingAnimation;

  @NonNull
  public final TextView tvCheckoutDisclaimer;

  @NonNull
  public final TextView tvMarketSupplierMinorder;

  @NonNull
  public final TextView tvMinPriceInfo;

  @NonNull
  public final TextView tvOrdersTotalTitle;

  @NonNull
  public final TextView tvOrdersTotalValue;

  @NonNull
  public final TextView tvPriceCollapsed;

  @NonNull
  public final TextView tvPromotionsDiscountTitle;

  @NonNull
  public final TextView tvPromotionsDiscountValue;

  @NonNull
  public final TextView tvShipmentSummary;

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
  public final TextView tvUnitsCount;

  @NonNull
  public final TextView tvVoucherDiscountTitle;

  @NonNull
  public final TextView tvVoucherDiscountValue;

  /**
   * Private, so every instance comes from bind after each view has been found; the arguments are
   * stored as given, one per field.
   */
  private CheckoutSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCheckoutTop, @NonNull AppCompatButton btnCheckout,
      @NonNull ConstraintLayout clCheckoutSection, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout flLoadingAnimationContainer, @NonNull Group groupExpanded,
      @NonNull Group groupPromotions, @NonNull Group groupVoucher, @NonNull ImageView ivArrowBottom,
      @NonNull ProgressImageView ivLoadingAnimation, @NonNull TextView tvCheckoutDisclaimer,
      @NonNull TextView tvMarketSupplierMinorder, @NonNull TextView tvMinPriceInfo,
      @NonNull TextView tvOrdersTotalTitle, @NonNull TextView tvOrdersTotalValue,
      @NonNull TextView tvPriceCollapsed, @NonNull TextView tvPromotionsDiscountTitle,
      @NonNull TextView tvPromotionsDiscountValue, @NonNull TextView tvShipmentSummary,
      @NonNull TextView tvTotalAfterDiscountTitle, @NonNull TextView tvTotalAfterDiscountValue,
      @NonNull TextView tvTotalBeforeDiscountTitle, @NonNull TextView tvTotalBeforeDiscountValue,
      @NonNull TextView tvTotalDiscountTitle, @NonNull TextView tvTotalDiscountValue,
      @NonNull TextView tvUnitsCount, @NonNull TextView tvVoucherDiscountTitle,
      @NonNull TextView tvVoucherDiscountValue) {
    this.rootView = rootView;
    this.barrierCheckoutTop = barrierCheckoutTop;
    this.btnCheckout = btnCheckout;
    this.clCheckoutSection = clCheckoutSection;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flLoadingAnimationContainer = flLoadingAnimationContainer;
    this.groupExpanded = groupExpanded;
    this.groupPromotions = groupPromotions;
    this.groupVoucher = groupVoucher;
    this.ivArrowBottom = ivArrowBottom;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.tvCheckoutDisclaimer = tvCheckoutDisclaimer;
    this.tvMarketSupplierMinorder = tvMarketSupplierMinorder;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvOrdersTotalTitle = tvOrdersTotalTitle;
    this.tvOrdersTotalValue = tvOrdersTotalValue;
    this.tvPriceCollapsed = tvPriceCollapsed;
    this.tvPromotionsDiscountTitle = tvPromotionsDiscountTitle;
    this.tvPromotionsDiscountValue = tvPromotionsDiscountValue;
    this.tvShipmentSummary = tvShipmentSummary;
    this.tvTotalAfterDiscountTitle = tvTotalAfterDiscountTitle;
    this.tvTotalAfterDiscountValue = tvTotalAfterDiscountValue;
    this.tvTotalBeforeDiscountTitle = tvTotalBeforeDiscountTitle;
    this.tvTotalBeforeDiscountValue = tvTotalBeforeDiscountValue;
    this.tvTotalDiscountTitle = tvTotalDiscountTitle;
    this.tvTotalDiscountValue = tvTotalDiscountValue;
    this.tvUnitsCount = tvUnitsCount;
    this.tvVoucherDiscountTitle = tvVoucherDiscountTitle;
    this.tvVoucherDiscountValue = tvVoucherDiscountValue;
  }

  /**
   * Returns the inflated root, which is the same object as clCheckoutSection.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes from the XML are
   * not turned into layout params and the caller must add the view to a container itself.
   */
  @NonNull
  public static CheckoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new layout root rather than the parent;
    // a non-null parent still supplies layout params built from the root's XML attributes.
    View root = inflater.inflate(R.layout.checkout_section, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by inflate or by any other means, as long as it carries the
   * checkout_section views.
   */
  @NonNull
  public static CheckoutSectionBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // The labeled block lets every failed check jump to one shared error path; id is set before
    // each lookup, so after a break it holds the id of the missing view.
    missingId: {
      id = R.id.barrier_checkout_top;
      // findChildViewById walks the root's direct children and searches each subtree, so a
      // matching view anywhere below the root counts, but the root itself is never matched.
      Barrier barrierCheckoutTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckoutTop == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      // This view is the root itself, and the child search never matches the root, so it is cast
      // here instead of looked up; a root of another type throws ClassCastException at this line,
      // after the barrier and button checks have passed.
      ConstraintLayout clCheckoutSection = (ConstraintLayout) rootView;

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

      id = R.id.flLoadingAnimationContainer;
      FrameLayout flLoadingAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingAnimationContainer == null) {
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
      Group groupVoucher = ViewBindings.findChildViewById(rootView, id);
      if (groupVoucher == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      // The lookup uses this exact resource name, so the layout must keep the id spelled
      // ivLoadingAnimation for this check to pass.
      id = R.id.ivLoadingAnimation;
      ProgressImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tv_checkout_disclaimer;
      TextView tvCheckoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_market_supplier_minorder;
      TextView tvMarketSupplierMinorder = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketSupplierMinorder == null) {
        break missingId;
      }

      id = R.id.tv_min_price_info;
      TextView tvMinPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceInfo == null) {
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

      id = R.id.tv_shipment_summary;
      TextView tvShipmentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentSummary == null) {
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

      id = R.id.tv_voucher_discount_value;
      TextView tvVoucherDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDiscountValue == null) {
        break missingId;
      }

      // Reached only when every check passed; this cast repeats the one made for
      // clCheckoutSection, so both arguments are the same object.
      return new CheckoutSectionBinding((ConstraintLayout) rootView, barrierCheckoutTop, btnCheckout,
          clCheckoutSection, divider1, divider2, flLoadingAnimationContainer, groupExpanded,
          groupPromotions, groupVoucher, ivArrowBottom, ivLoadingAnimation, tvCheckoutDisclaimer,
          tvMarketSupplierMinorder, tvMinPriceInfo, tvOrdersTotalTitle, tvOrdersTotalValue,
          tvPriceCollapsed, tvPromotionsDiscountTitle, tvPromotionsDiscountValue, tvShipmentSummary,
          tvTotalAfterDiscountTitle, tvTotalAfterDiscountValue, tvTotalBeforeDiscountTitle,
          tvTotalBeforeDiscountValue, tvTotalDiscountTitle, tvTotalDiscountValue, tvUnitsCount,
          tvVoucherDiscountTitle, tvVoucherDiscountValue);
    }
    // Only reached through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, if btn_checkout is absent, the barrier check passes, id is
    // set to R.id.btn_checkout, the break lands here and the message ends in id/btn_checkout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a layout that matches only in part never yields an
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

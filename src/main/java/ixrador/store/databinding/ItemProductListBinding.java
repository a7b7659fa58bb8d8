/*
 * Holds typed references to the views of the item_product_list layout under a ConstraintLayout
 * root. These include a nested shimmer binding, custom widgets for the cart counter and old price,
 * and the image, badge and price texts. Unlike ItemProductBinding, there is no separate container
 * field, divider, company group, division thumbnail or company name. The inflate overloads build
 * the tree and call bind. bind checks each required child in order and builds the binding only
 * when all are present; otherwise it throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included shimmer layout is held as its own binding, so its children are reached through
   * this object.
   */
  @NonNull
  public final ItemProductListShimmerBinding firstShimmer;

  @NonNull
  public final FrameLayout flMarketplaceBadge;

  @NonNull
  public final ImageView ivAddShortage;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvHotDeal;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * The lookup returns the requested type, so the layout must declare CounterSelectorView for
   * view_cart_counter.
   */
  @NonNull
  public final CounterSelectorView viewCartCounter;

  /**
   * Only bind calls this, once every lookup, including the nested shimmer bind, has succeeded.
   */
  private ItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemProductListShimmerBinding firstShimmer,
      @NonNull FrameLayout flMarketplaceBadge, @NonNull ImageView ivAddShortage,
      @NonNull ImageView ivIxradorLogo, @NonNull ImageView ivImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView supplierName,
      @NonNull TextView tvDiscount, @NonNull TextView tvFulfilledByIxrador,
      @NonNull TextView tvHotDeal, @NonNull TextView tvMarketplaceBadge,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull CounterSelectorView viewCartCounter) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.flMarketplaceBadge = flMarketplaceBadge;
    this.ivAddShortage = ivAddShortage;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
    this.shimmerLayout = shimmerLayout;
    this.supplierName = supplierName;
    this.tvDiscount = tvDiscount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvHotDeal = tvHotDeal;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.viewCartCounter = viewCartCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot derive layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does it instead and needs parent non-null when
    // attachToParent is true, while parent still informs the layout params.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Fifteen lookups run from first_shimmer to view_cart_counter. The first one that returns null
    // breaks out, so with both iv_image and tv_price absent, only iv_image is reported.
    missingId: {
      // The included layout is found by its include id and then bound by the nested class.
      id = R.id.first_shimmer;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // ItemProductListShimmerBinding.bind does its own lookups. A view missing inside the
      // included layout throws from there, before any later check in this block runs.
      ItemProductListShimmerBinding binding_firstShimmer = ItemProductListShimmerBinding.bind(firstShimmer);

      id = R.id.fl_marketplace_badge;
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.iv_add_shortage;
      ImageView ivAddShortage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShortage == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fulfilled_by_ixrador;
      TextView tvFulfilledByIxrador = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfilledByIxrador == null) {
        break missingId;
      }

      id = R.id.tv_hot_deal;
      TextView tvHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDeal == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view_cart_counter;
      CounterSelectorView viewCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewCartCounter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Another root type throws a
      // ClassCastException here.
      return new ItemProductListBinding((ConstraintLayout) rootView, binding_firstShimmer,
          flMarketplaceBadge, ivAddShortage, ivIxradorLogo, ivImage, shimmerLayout, supplierName,
          tvDiscount, tvFulfilledByIxrador, tvHotDeal, tvMarketplaceBadge, tvOldPrice, tvPrice,
          tvProductName, viewCartCounter);
    }
    // Only a break leads here. The id is resolved to a name like package:id/iv_image for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

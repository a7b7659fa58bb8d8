/*
 * Holds typed references to every view in the item_product layout, which has a ConstraintLayout
 * root. The layout includes a nested shimmer layout with its own binding, a ConstraintLayout
 * Group, and two custom widgets for the cart counter and the struck-through old price. Both
 * inflate overloads create the view tree and pass it to bind. bind first takes the root itself as
 * the container, then looks up and checks the required children one after another. It returns a
 * binding only when all of them exist, and otherwise throws with the resource name of the first
 * one missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes the root itself as the container.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View divider;

  /**
   * A nested binding for the included shimmer layout rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ItemProductShimmerBinding firstShimmer;

  @NonNull
  public final FrameLayout flMarketplaceBadge;

  /**
   * A ConstraintLayout Group only references other views by id. Changing its visibility changes
   * theirs, but it draws nothing itself.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final ImageView ivAddShortage;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView tvCompanyName;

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

  @NonNull
  public final CounterSelectorView viewCartCounter;

  /**
   * Private and called only from bind, after every required view, including the nested shimmer
   * binding, has been resolved.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View divider,
      @NonNull ItemProductShimmerBinding firstShimmer, @NonNull FrameLayout flMarketplaceBadge,
      @NonNull Group groupCompany, @NonNull ImageView ivAddShortage,
      @NonNull ImageView ivDivisionThumbnail, @NonNull ImageView ivIxradorLogo,
      @NonNull ImageView ivImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView supplierName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDiscount, @NonNull TextView tvFulfilledByIxrador,
      @NonNull TextView tvHotDeal, @NonNull TextView tvMarketplaceBadge,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull CounterSelectorView viewCartCounter) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider = divider;
    this.firstShimmer = firstShimmer;
    this.flMarketplaceBadge = flMarketplaceBadge;
    this.groupCompany = groupCompany;
    this.ivAddShortage = ivAddShortage;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
    this.shimmerLayout = shimmerLayout;
    this.supplierName = supplierName;
    this.tvCompanyName = tvCompanyName;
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
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and honoured by the addView below, which requires a
    // non-null parent when attachToParent is true. Passing parent still yields layout params sized
    // for it.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nineteen lookups run in a fixed order from divider to view_cart_counter. The first null one
    // breaks out with id left on that view. For example, if only tv_price and tv_product_name were
    // absent, the error would name tv_price.
    missingId: {
      // The root is the container itself, so no lookup or null check is needed. The cast assumes a
      // ConstraintLayout root and throws a ClassCastException otherwise.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The included layout is found by the id of its include, then bound through the nested
      // class.
      id = R.id.first_shimmer;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // The nested bind runs its own checks. A view absent inside the included layout is reported
      // by ItemProductShimmerBinding.bind, not by the block here.
      ItemProductShimmerBinding binding_firstShimmer = ItemProductShimmerBinding.bind(firstShimmer);

      id = R.id.fl_marketplace_badge;
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.group_company;
      // A Group is a real view in the hierarchy, so it is found with the same lookup as the
      // visible children.
      Group groupCompany = ViewBindings.findChildViewById(rootView, id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.iv_add_shortage;
      ImageView ivAddShortage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShortage == null) {
        break missingId;
      }

      id = R.id.iv_division_thumbnail;
      ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionThumbnail == null) {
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

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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
      // The lookup returns whatever type is requested, so the layout must declare the custom
      // StrikethroughTextView class for this id.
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

      // rootView is passed twice because both rootView and containerView refer to the root.
      return new ItemProductBinding((ConstraintLayout) rootView, containerView, divider,
          binding_firstShimmer, flMarketplaceBadge, groupCompany, ivAddShortage, ivDivisionThumbnail,
          ivIxradorLogo, ivImage, shimmerLayout, supplierName, tvCompanyName, tvDiscount,
          tvFulfilledByIxrador, tvHotDeal, tvMarketplaceBadge, tvOldPrice, tvPrice, tvProductName,
          viewCartCounter);
    }
    // Only reachable by a break. The id turns into a name such as package:id/tv_price for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

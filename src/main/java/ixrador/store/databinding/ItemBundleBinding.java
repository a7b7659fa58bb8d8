/*
 * Holds typed references to the views of a bundle card: price and discount texts, two images,
 * badges, a cart counter, a barrier, a ShimmerFrameLayout and a nested binding for the
 * first_shimmer subtree. inflate creates the tree and passes it to bind. bind resolves sixteen
 * children in a fixed order, wrapping first_shimmer in an ItemBundleShimmerBinding as soon as it
 * is found. It then either returns the populated binding or throws naming the first missing id.
 * Each directly looked-up view is null-checked before construction, so the layout must keep all
 * these ids for bind to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bundleBarrierDiscount;

  @NonNull
  public final View divider;

  /**
   * Not a view but a nested binding over the first_shimmer subtree, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ItemBundleShimmerBinding firstShimmer;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvBonusItem;

  @NonNull
  public final TextView tvBundleCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountBundle;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CounterSelectorView viewCartCounter;

  private ItemBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bundleBarrierDiscount, @NonNull View divider,
      @NonNull ItemBundleShimmerBinding firstShimmer, @NonNull ImageView ivIxradorLogo,
      @NonNull ImageView ivImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvBonusItem, @NonNull TextView tvBundleCount, @NonNull TextView tvBundleName,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountBundle,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull CounterSelectorView viewCartCounter) {
    this.rootView = rootView;
    this.bundleBarrierDiscount = bundleBarrierDiscount;
    this.divider = divider;
    this.firstShimmer = firstShimmer;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
    this.shimmerLayout = shimmerLayout;
    this.tvBonusItem = tvBonusItem;
    this.tvBundleCount = tvBundleCount;
    this.tvBundleName = tvBundleName;
    this.tvDiscount = tvDiscount;
    this.tvDiscountBundle = tvDiscountBundle;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.viewCartCounter = viewCartCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind casts; when
    // attachToParent is true the root is added with addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The barrier is required like any other child; its absence throws just as a missing text
      // view would.
      id = R.id.bundle_barrier_discount;
      Barrier bundleBarrierDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bundleBarrierDiscount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_shimmer;
      // Looked up as a plain View because its contents are bound separately; this step only checks
      // that the subtree root exists, so a missing container is reported under first_shimmer.
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // Runs before the remaining lookups; nothing here catches what it throws, so any exception
      // from the nested bind propagates unchanged and later children are never checked.
      ItemBundleShimmerBinding binding_firstShimmer = ItemBundleShimmerBinding.bind(firstShimmer);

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

      id = R.id.tv_bonus_item;
      TextView tvBonusItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusItem == null) {
        break missingId;
      }

      id = R.id.tv_bundle_count;
      TextView tvBundleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleCount == null) {
        break missingId;
      }

      id = R.id.tv_bundle_name;
      TextView tvBundleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_bundle;
      TextView tvDiscountBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBundle == null) {
        break missingId;
      }

      id = R.id.tv_fulfilled_by_ixrador;
      TextView tvFulfilledByIxrador = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfilledByIxrador == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      // The typed assignment requires the view under tv_old_price to be a StrikethroughTextView,
      // otherwise it throws ClassCastException.
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_cart_counter;
      CounterSelectorView viewCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewCartCounter == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; many arguments are
      // TextViews of the same type, so swapping two would compile and bind the wrong view to a
      // field.
      return new ItemBundleBinding((ConstraintLayout) rootView, bundleBarrierDiscount, divider,
          binding_firstShimmer, ivIxradorLogo, ivImage, shimmerLayout, tvBonusItem, tvBundleCount,
          tvBundleName, tvDiscount, tvDiscountBundle, tvFulfilledByIxrador, tvMarketplaceBadge,
          tvOldPrice, tvPrice, viewCartCounter);
    }
    // Reached only through break, so id still holds the lookup that returned null; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

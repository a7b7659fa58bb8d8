/*
 * Binds the item_promoted layout to typed final fields: a ConstraintLayout root with a product
 * image, price and discount texts, a cart counter and a shimmer container. inflate always goes
 * through bind, which resolves the children in a set order and calls the private constructor only
 * after every one is found. The first_shimmer child is an included layout, so bind wraps it in its
 * own ItemBundleListShimmerBinding and exposes that nested binding instead of the raw view.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemPromotedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included first_shimmer layout. Its own fields give access to the
   * children inside that include.
   */
  @NonNull
  public final ItemBundleListShimmerBinding firstShimmer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final CounterSelectorView viewCartCounter;

  private ItemPromotedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBundleListShimmerBinding firstShimmer, @NonNull ImageView ivImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvDiscount,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull CounterSelectorView viewCartCounter) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.ivImage = ivImage;
    this.shimmerLayout = shimmerLayout;
    this.tvDiscount = tvDiscount;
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
  public static ItemPromotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout root for bind. A
    // non-null parent still provides its layout parameters. Attaching is done below only on
    // request, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_promoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the first missing child in this order.
    missingId: {
      id = R.id.first_shimmer;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A child missing inside the included
      // layout therefore throws from there with its own id, even if later ids here are also
      // missing.
      ItemBundleListShimmerBinding binding_firstShimmer = ItemBundleListShimmerBinding.bind(firstShimmer);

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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      // The typed assignment casts the found view. If the layout declares tv_old_price with
      // another class, this line throws ClassCastException rather than a missing-view error.
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view_cart_counter;
      CounterSelectorView viewCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewCartCounter == null) {
        break missingId;
      }

      return new ItemPromotedBinding((ConstraintLayout) rootView, binding_firstShimmer, ivImage,
          shimmerLayout, tvDiscount, tvOldPrice, tvPrice, tvProductName, viewCartCounter);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

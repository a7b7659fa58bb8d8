/*
 * Binds a list-style bundle row: an image, name, count, price and discount texts, a cart counter,
 * a ShimmerFrameLayout and a nested binding for the first_shimmer subtree. inflate creates the
 * tree and hands it to bind. bind resolves ten children in a fixed order, building the
 * ItemBundleListShimmerBinding as soon as its container is found. It then either returns the full
 * binding or throws naming the first missing id.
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

public final class ItemBundleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the first_shimmer subtree; the views inside it are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final ItemBundleListShimmerBinding firstShimmer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvBundleCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountBundle;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CounterSelectorView viewCartCounter;

  private ItemBundleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBundleListShimmerBinding firstShimmer, @NonNull ImageView ivImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvBundleCount,
      @NonNull TextView tvBundleName, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountBundle, @NonNull StrikethroughTextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull CounterSelectorView viewCartCounter) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.ivImage = ivImage;
    this.shimmerLayout = shimmerLayout;
    this.tvBundleCount = tvBundleCount;
    this.tvBundleName = tvBundleName;
    this.tvDiscount = tvDiscount;
    this.tvDiscountBundle = tvDiscountBundle;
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
  public static ItemBundleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent; attaching
    // is done separately with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bundle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.first_shimmer;
      // Found as a plain View first so a missing container goes through the missingId path and is
      // reported under its own id.
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws, the exception propagates
      // unchanged and later children are never checked.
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

      id = R.id.tv_old_price;
      // Must be a StrikethroughTextView, or the typed assignment throws ClassCastException.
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

      // The cast to ConstraintLayout runs only after all ten lookups succeed; several TextView
      // arguments share a type, so their order must follow the constructor's parameters.
      return new ItemBundleListBinding((ConstraintLayout) rootView, binding_firstShimmer, ivImage,
          shimmerLayout, tvBundleCount, tvBundleName, tvDiscount, tvDiscountBundle, tvOldPrice,
          tvPrice, viewCartCounter);
    }
    // id holds the failing lookup, for example tv_price when everything before it was found, and
    // getResourceName turns it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

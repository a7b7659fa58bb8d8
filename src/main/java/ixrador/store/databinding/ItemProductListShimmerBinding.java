/*
 * Binds the three child views of the product list shimmer layout; ItemProductListOutOfStockBinding
 * also uses it to wrap that row's included first_shimmer view. Inflate passes
 * R.layout.item_product_list_shimmer to bind. Bind checks iv_image, tv_bundle_name and tv_discount
 * in that order, and throws a NullPointerException naming the first one that is absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemProductListShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Held as a plain View, so any view class under tv_bundle_name passes the lookup; callers that
   * need text methods must cast it themselves.
   */
  @NonNull
  public final View tvBundleName;

  @NonNull
  public final View tvDiscount;

  private ItemProductListShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull View tvBundleName, @NonNull View tvDiscount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBundleName = tvBundleName;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's own root; a non-null parent only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_product_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListShimmerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_bundle_name;
      View tvBundleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      View tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // When this is bound from the out-of-stock row, rootView is the first_shimmer view, so that
      // view must itself be a ConstraintLayout or this cast throws.
      return new ItemProductListShimmerBinding((ConstraintLayout) rootView, ivImage, tvBundleName,
          tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

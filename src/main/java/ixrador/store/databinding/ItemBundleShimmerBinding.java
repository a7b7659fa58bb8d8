/*
 * Binds one inflated item_bundle_shimmer layout to nine child references, eight of them kept as
 * plain View and one as ImageView. Either inflate overload leads to bind, which looks up every
 * child by id in a fixed order and returns a binding only when all are present; the first one
 * missing causes a NullPointerException that names its id.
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

public final class ItemBundleShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods on these children, whatever widget
   * the layout puts there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View tvBundleName;

  @NonNull
  public final View tvDiscount;

  @NonNull
  public final View tvDiscountBundle;

  @NonNull
  public final View tvOldPrice;

  @NonNull
  public final View tvPrice;

  @NonNull
  public final View viewCartCounter;

  private ItemBundleShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View ivIxradorLogo, @NonNull ImageView ivImage, @NonNull View tvBundleName,
      @NonNull View tvDiscount, @NonNull View tvDiscountBundle, @NonNull View tvOldPrice,
      @NonNull View tvPrice, @NonNull View viewCartCounter) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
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
  public static ItemBundleShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as inflating with a null parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets parent shape the layout params; when
    // requested, adding happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bundle_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Breaking out of this block jumps to the throw below, with id still set to the lookup that
    // just failed.
    missingId: {
      // Lookups run in this order, so if both divider and tv_price are missing, only divider is
      // reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      View ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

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

      id = R.id.tv_discount_bundle;
      View tvDiscountBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBundle == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      View tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Final lookup; passing it means all nine children were found.
      id = R.id.view_cart_counter;
      View viewCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewCartCounter == null) {
        break missingId;
      }

      // The root is cast directly and must be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ItemBundleShimmerBinding((ConstraintLayout) rootView, divider, ivIxradorLogo,
          ivImage, tvBundleName, tvDiscount, tvDiscountBundle, tvOldPrice, tvPrice,
          viewCartCounter);
    }
    // Converts the failing id to its resource name, so the error names the missing view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

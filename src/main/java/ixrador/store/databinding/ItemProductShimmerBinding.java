/*
 * Binds the item_product_shimmer layout to typed final fields: a ConstraintLayout root holding one
 * ImageView and eight plain Views, so callers reach each child without their own lookups. Both
 * inflate overloads funnel into bind. bind looks the children up in a fixed order and calls the
 * private constructor only when all nine are found. A missing child aborts binding with a
 * NullPointerException naming its resource, so a caller never holds a binding with an absent view.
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

public final class ItemProductShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View viewAddToCart;

  @NonNull
  public final View viewCategory;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewOldPrice;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewSupplierName;

  private ItemProductShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivImage, @NonNull View viewAddToCart, @NonNull View viewCategory,
      @NonNull View viewDiscount, @NonNull View viewName, @NonNull View viewOldPrice,
      @NonNull View viewPrice, @NonNull View viewSupplierName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.viewAddToCart = viewAddToCart;
    this.viewCategory = viewCategory;
    this.viewDiscount = viewDiscount;
    this.viewName = viewName;
    this.viewOldPrice = viewOldPrice;
    this.viewPrice = viewPrice;
    this.viewSupplierName = viewSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container. Use the three-argument form when the item goes into a list or another parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root rather than the
    // parent, which bind needs. A non-null parent still supplies layout parameters for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product_shimmer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before the lookup, so breaking out of this block
    // leaves id holding the first child that was not found. For example, with divider present but
    // iv_image absent, the error names iv_image.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_add_to_cart;
      View viewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewAddToCart == null) {
        break missingId;
      }

      id = R.id.view_category;
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.view_discount;
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_old_price;
      View viewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPrice == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_supplier_name;
      View viewSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplierName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemProductShimmerBinding((ConstraintLayout) rootView, divider, ivImage,
          viewAddToCart, viewCategory, viewDiscount, viewName, viewOldPrice, viewPrice,
          viewSupplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a bundle-details row: two images, company and item names, an item count,
 * price and discount texts, and two StrikethroughTextView fields. bind treats the root view itself
 * as clRoot. It then resolves nine children in a fixed order and builds the binding, or throws
 * naming the first missing id. inflate only produces the tree and forwards it to bind.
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

import ixrador.store.R;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemBundleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the cast root twice, once for each.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final StrikethroughTextView tvOldDiscount;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemBundleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDivisionThumbnail,
      @NonNull ImageView ivImage, @NonNull TextView tvCompanyName, @NonNull TextView tvDiscount,
      @NonNull TextView tvItemName, @NonNull TextView tvItemsCount,
      @NonNull StrikethroughTextView tvOldDiscount, @NonNull StrikethroughTextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivImage = ivImage;
    this.tvCompanyName = tvCompanyName;
    this.tvDiscount = tvDiscount;
    this.tvItemName = tvItemName;
    this.tvItemsCount = tvItemsCount;
    this.tvOldDiscount = tvOldDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is the view bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_bundle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException first, never with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_division_thumbnail;
      ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // tv_discount is looked up before tv_item_name, so if both are missing the error names
      // tv_discount.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_old_discount;
      // tv_old_discount and tv_old_price must both be StrikethroughTextView instances, or the
      // typed assignment throws ClassCastException.
      StrikethroughTextView tvOldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDiscount == null) {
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

      // rootView and clRoot are the same object passed as two arguments; the TextView arguments
      // share a type, so their order must match the constructor's exactly.
      return new ItemBundleDetailsBinding((ConstraintLayout) rootView, clRoot, ivDivisionThumbnail,
          ivImage, tvCompanyName, tvDiscount, tvItemName, tvItemsCount, tvOldDiscount, tvOldPrice,
          tvPrice);
    }
    // id holds the lookup that returned null, for example tv_items_count when the five children
    // before it were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

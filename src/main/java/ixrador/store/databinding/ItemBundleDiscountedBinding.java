/*
 * Binds a reduced bundle row of two images and three text views, with the root itself exposed as
 * clRoot. inflate creates the tree and passes it to bind. bind casts the root, looks up five
 * children in order, and either builds the binding or throws a NullPointerException naming the
 * first missing id.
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

public final class ItemBundleDiscountedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the cast root view itself, so it is the same object that getRoot returns.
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
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemsCount;

  private ItemBundleDiscountedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDivisionThumbnail,
      @NonNull ImageView ivImage, @NonNull TextView tvCompanyName, @NonNull TextView tvItemName,
      @NonNull TextView tvItemsCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivImage = ivImage;
    this.tvCompanyName = tvCompanyName;
    this.tvItemName = tvItemName;
    this.tvItemsCount = tvItemsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDiscountedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleDiscountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind can cast; a
    // true value would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.item_bundle_discounted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDiscountedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present.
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

      // The root appears twice, as rootView and clRoot; the three TextViews share a type, so
      // reordering them would still compile but put views in the wrong fields.
      return new ItemBundleDiscountedBinding((ConstraintLayout) rootView, clRoot, ivDivisionThumbnail,
          ivImage, tvCompanyName, tvItemName, tvItemsCount);
    }
    // Reports the first id in lookup order that was not found, such as iv_image when
    // iv_division_thumbnail exists but iv_image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

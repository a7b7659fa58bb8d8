/*
 * Gives typed access to the children of the cart item layout. Either inflate method creates the
 * view tree and hands it to bind, or a caller passes an already inflated view to bind directly.
 * bind looks up each required child by id and fails with the name of the first one it cannot find.
 * Otherwise it builds an instance whose public final fields point at those views, with getRoot
 * returning the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, this view applies visibility changes to all of the views it
   * references, so they show or hide together.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final ImageView ivDeleteItem1;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvItemOffers;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHotDeal;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * is ever null.
   */
  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCompany,
      @NonNull ImageView ivDeleteItem1, @NonNull ImageView ivDivisionThumbnail,
      @NonNull ImageView ivImage, @NonNull RecyclerView rvItemOffers,
      @NonNull TextView tvCompanyName, @NonNull TextView tvHotDeal,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupCompany = groupCompany;
    this.ivDeleteItem1 = ivDeleteItem1;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivImage = ivImage;
    this.rvItemOffers = rvItemOffers;
    this.tvCompanyName = tvCompanyName;
    this.tvHotDeal = tvHotDeal;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params. The root is added
    // by hand below, which keeps bind receiving the layout root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // and the remaining lookups are skipped. If iv_image is absent, the three lookups before it
    // pass, id becomes R.id.iv_image and the block exits.
    missingId: {
      id = R.id.group_company;
      Group groupCompany = ViewBindings.findChildViewById(rootView, id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.iv_delete_item_1;
      ImageView ivDeleteItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem1 == null) {
        break missingId;
      }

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

      id = R.id.rv_item_offers;
      RecyclerView rvItemOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvItemOffers == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_hot_deal;
      TextView tvHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDeal == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though
      // every child was found.
      return new ItemCartBinding((ConstraintLayout) rootView, groupCompany, ivDeleteItem1,
          ivDivisionThumbnail, ivImage, rvItemOffers, tvCompanyName, tvHotDeal, tvOldPrice,
          tvProductName);
    }
    // getResourceName yields the full package:id/entry form, such as one ending in id/iv_image,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

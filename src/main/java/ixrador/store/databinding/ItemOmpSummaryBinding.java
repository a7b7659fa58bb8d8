/*
 * Binds the views of the item_omp_summary layout to typed fields so callers can reach them without
 * their own id lookups. The two inflate methods build the view tree from that layout and hand its
 * root to bind, and callers that already hold an inflated view can call bind directly. bind looks
 * up each required child by id and passes all of them to the private constructor, so every
 * instance comes from one successful bind call. Its fields are final and set once, and the binding
 * keeps no other state. If any child is absent, bind throws instead of returning a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOmpSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those views together rather than one by one.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOneUnitPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  private ItemOmpSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCompany,
      @NonNull ImageView ivDivisionThumbnail, @NonNull ImageView ivProductImage,
      @NonNull TextView supplierName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDiscount, @NonNull TextView tvOneUnitPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupCompany = groupCompany;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivProductImage = ivProductImage;
    this.supplierName = supplierName;
    this.tvCompanyName = tvCompanyName;
    this.tvDiscount = tvDiscount;
    this.tvOneUnitPrice = tvOneUnitPrice;
    this.tvPrice = tvPrice;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOmpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOmpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always left to the addView below; when attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.item_omp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOmpSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return inside it means all ten views were found.
    missingId: {
      id = R.id.group_company;
      // findChildViewById is generic, so a view that has this id but is not a Group fails with
      // ClassCastException at this assignment rather than returning null.
      Group groupCompany = ViewBindings.findChildViewById(rootView, id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.iv_division_thumbnail;
      ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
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

      id = R.id.tv_one_unit_price;
      TextView tvOneUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new ItemOmpSummaryBinding((ConstraintLayout) rootView, groupCompany,
          ivDivisionThumbnail, ivProductImage, supplierName, tvCompanyName, tvDiscount,
          tvOneUnitPrice, tvPrice, tvProductAmount, tvProductName);
    }
    // id still holds the id of the first lookup that failed. For example, if tv_discount is
    // absent, the five lookups before it succeed, the four after it never run, and the message
    // ends with the resource name of tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sixteen child views of the product return row layout R.layout.item_product_return to
 * typed fields. Inflate builds the row without attaching it, attaches it through addView when
 * asked, and hands the root to bind. Bind checks each id in a fixed order and calls the private
 * constructor only once all are found, so every field is non-null. A missing id ends bind with a
 * NullPointerException naming the first absent id. No child here is an included layout, so unlike
 * the out-of-stock bindings no nested binding is built.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemProductReturnBinding implements ViewBinding {
  /**
   * The inflated row, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnMinus and btnPlus are typed only as View, so any view class under btn_minus and btn_plus is
   * accepted, and callers get only the plain View API.
   */
  @NonNull
  public final View btnMinus;

  @NonNull
  public final View btnPlus;

  @NonNull
  public final CheckBox cbProductCheck;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as TextView, so the view under et_return_reason may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView etReturnReason;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * groupCheck shows or hides them together.
   */
  @NonNull
  public final Group groupCheck;

  /**
   * Typed FrameLayout, so the view under is_returnable_item must be a FrameLayout or a subclass,
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout isReturnableItem;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView nonReturnableItem;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRequestNumber;

  /**
   * Private; bind calls it only after all sixteen lookups have returned non-null views.
   */
  private ItemProductReturnBinding(@NonNull ConstraintLayout rootView, @NonNull View btnMinus,
      @NonNull View btnPlus, @NonNull CheckBox cbProductCheck,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView etReturnReason,
      @NonNull Group groupCheck, @NonNull FrameLayout isReturnableItem,
      @NonNull ImageView ivProductImage, @NonNull TextView nonReturnableItem,
      @NonNull TextView supplierName, @NonNull TextView tvCounter, @NonNull TextView tvDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvProductAmount,
      @NonNull TextView tvProductName, @NonNull TextView tvRequestNumber) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cbProductCheck = cbProductCheck;
    this.constraintLayout2 = constraintLayout2;
    this.etReturnReason = etReturnReason;
    this.groupCheck = groupCheck;
    this.isReturnableItem = isReturnableItem;
    this.ivProductImage = ivProductImage;
    this.nonReturnableItem = nonReturnableItem;
    this.supplierName = supplierName;
    this.tvCounter = tvCounter;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvRequestNumber = tvRequestNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemProductReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself rather than the parent, and a
    // non-null parent only supplies layout params. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_product_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReturnBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so the first failure in this order is the one reported.
    // For example, if cb_product_check and tv_price are both absent, the message names
    // cb_product_check.
    missingId: {
      id = R.id.btn_minus;
      View btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      View btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.cb_product_check;
      CheckBox cbProductCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbProductCheck == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_return_reason;
      TextView etReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (etReturnReason == null) {
        break missingId;
      }

      id = R.id.group_check;
      Group groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      id = R.id.is_returnable_item;
      FrameLayout isReturnableItem = ViewBindings.findChildViewById(rootView, id);
      if (isReturnableItem == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.non_returnable_item;
      TextView nonReturnableItem = ViewBindings.findChildViewById(rootView, id);
      if (nonReturnableItem == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_request_number;
      TextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumber == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException
      // after every child was found.
      return new ItemProductReturnBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
          cbProductCheck, constraintLayout2, etReturnReason, groupCheck, isReturnableItem,
          ivProductImage, nonReturnableItem, supplierName, tvCounter, tvDiscount, tvPrice,
          tvProductAmount, tvProductName, tvRequestNumber);
    }
    // Reached only through a break. getResourceName renders the missing id as package:type/name,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

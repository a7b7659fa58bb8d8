/*
 * Holds typed references to every named view in one inflated item_bundle_return layout, including
 * a nested RecyclerView and a ConstraintLayout Group. Both inflate overloads funnel into bind,
 * which is also usable on a view inflated elsewhere. bind checks seventeen ids one after another,
 * in the fixed order below, and reaches the private constructor only if all are found. Otherwise
 * it throws at the first missing id. As a result, no instance ever exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * A view binding class for the root layout of R.layout.item_bundle_return.
 *
 */
public final class ItemBundleReturnBinding implements ViewBinding {
  /**
   *  The root view of this binding class.
   *
   */
  @NonNull
  private final ConstraintLayout rootView;
  public final View btnMinus;
  public final View btnPlus;
  public final CheckBox cbProductCheck;
  public final ConstraintLayout constraintLayout2;
  public final TextView etReturnReason;
  /**
   * A ConstraintLayout Group sets visibility for the views it references, so changing it can hide
   * or show several views at once.
   */
  public final Group groupCheck;
  public final FrameLayout isReturnableItem;
  public final ImageView ivProductImage;
  public final TextView nonReturnableItem;
  /**
   * The nested list is bound here, but its adapter and layout manager are left for the caller to
   * set.
   */
  public final RecyclerView rvBundleProductReturn;
  public final TextView supplierName;
  public final TextView tvBundleCount;
  public final TextView tvCounter;
  public final TextView tvPrice;
  public final TextView tvProductAmount;
  public final TextView tvProductName;
  public final TextView tvRequestNumber;
  /**
   * The argument order must match the order bind passes values in; several parameters share a
   * type, so a swap would still compile.
   */
  private ItemBundleReturnBinding(@NonNull ConstraintLayout rootView, View btnMinus, View btnPlus,
      CheckBox cbProductCheck, ConstraintLayout constraintLayout2, TextView etReturnReason,
      Group groupCheck, FrameLayout isReturnableItem, ImageView ivProductImage,
      TextView nonReturnableItem, RecyclerView rvBundleProductReturn, TextView supplierName,
      TextView tvBundleCount, TextView tvCounter, TextView tvPrice, TextView tvProductAmount,
      TextView tvProductName, TextView tvRequestNumber) {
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
    this.rvBundleProductReturn = rvBundleProductReturn;
    this.supplierName = supplierName;
    this.tvBundleCount = tvBundleCount;
    this.tvCounter = tvCounter;
    this.tvPrice = tvPrice;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvRequestNumber = tvRequestNumber;
  }
  /**
   *  Returns the root layout of this binding class,
   *  which is also the one associated to the actual xml layout file.
   *
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  /**
   *  Inflates a new {@code ItemBundleReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   *  Inflates a new {@code ItemBundleReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so parent can supply
    // layout params; the view is added by hand after that.
    View root = inflater.inflate(R.layout.item_bundle_return, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   *  Binds the views inside a layout
   *  that was inflated by {@link ItemBundleReturnBinding#inflate(android.view.LayoutInflater)}
   *  by a {@link ItemBundleReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A break lands after this block, on the throw, with id left at the lookup that failed.
    // Example: if btn_minus is found but btn_plus is not, id is R.id.btn_plus, and the message
    // names btn_plus even if later views are missing too.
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

    // The generic lookup infers the target type from the variable, so a view with this id that is
    // not a ConstraintLayout throws ClassCastException instead of returning null.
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

    // A missing list stops the bind here, even though earlier views were found; none of them are
    // kept.
    id = R.id.rv_bundle_product_return;
    RecyclerView rvBundleProductReturn = ViewBindings.findChildViewById(rootView, id);
    if (rvBundleProductReturn == null) {
    break missingId;
    }

    id = R.id.supplierName;
    TextView supplierName = ViewBindings.findChildViewById(rootView, id);
    if (supplierName == null) {
    break missingId;
    }

    id = R.id.tv_bundle_count;
    TextView tvBundleCount = ViewBindings.findChildViewById(rootView, id);
    if (tvBundleCount == null) {
    break missingId;
    }

    id = R.id.tv_counter;
    TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
    if (tvCounter == null) {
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

    // Last lookup; once it succeeds, every id has been checked and the break cannot fire.
    id = R.id.tv_request_number;
    TextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvRequestNumber == null) {
    break missingId;
    }

    // The root itself is cast rather than looked up, so it must be a ConstraintLayout.
    return new ItemBundleReturnBinding((ConstraintLayout) rootView, btnMinus, btnPlus, cbProductCheck,
        constraintLayout2, etReturnReason, groupCheck, isReturnableItem, ivProductImage,
        nonReturnableItem, rvBundleProductReturn, supplierName, tvBundleCount, tvCounter, tvPrice,
        tvProductAmount, tvProductName, tvRequestNumber);
    }
    // Reached only through a break; getResourceName gives the full resource name of the last id
    // tried, so the message names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_order_details_bundle layout, including a RecyclerView, to typed
 * fields. Both inflate overloads create the view tree from that layout and pass its root to bind.
 * bind finds ten required children by id, one after another, and gives them to the private
 * constructor together with the root cast to ConstraintLayout. The only state is the set of final
 * view references fixed at construction. Any absent id ends bind with a NullPointerException that
 * names the first such id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderDetailsBundleBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, which is why it is stored
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  /**
   * Only located here. Nothing in the binding sets an adapter or a layout manager on it, so the
   * code that uses the binding has to configure the list itself.
   */
  @NonNull
  public final RecyclerView rvBundleItems;

  @NonNull
  public final TextView tvAmountBundle;

  @NonNull
  public final TextView tvBundleCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSupplierName;

  private ItemOrderDetailsBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIxradorLogo, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvBundleItems, @NonNull TextView tvAmountBundle,
      @NonNull TextView tvBundleCount, @NonNull TextView tvBundleName, @NonNull TextView tvCount,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvPrice,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
    this.rvBundleItems = rvBundleItems;
    this.tvAmountBundle = tvAmountBundle;
    this.tvBundleCount = tvBundleCount;
    this.tvBundleName = tvBundleName;
    this.tvCount = tvCount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvPrice = tvPrice;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so it only uses parent to
    // create layout parameters; attaching happens in the next step. That step calls addView on
    // parent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block early and skips the return, so control reaches the
    // throw only with id set to a view that was not found.
    missingId: {
      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_bundle_items;
      // The generic result is assigned to RecyclerView, so a view that has this id but a different
      // class throws ClassCastException at this line instead of breaking out.
      RecyclerView rvBundleItems = ViewBindings.findChildViewById(rootView, id);
      // If rv_bundle_items is missing, only iv_ixrador_logo and iv_image have been found so far,
      // and the error names rv_bundle_items. The seven later lookups are not attempted.
      if (rvBundleItems == null) {
        break missingId;
      }

      id = R.id.tv_amount_bundle;
      TextView tvAmountBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBundle == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fulfilled_by_ixrador;
      TextView tvFulfilledByIxrador = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfilledByIxrador == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; a different root
      // class throws ClassCastException here.
      return new ItemOrderDetailsBundleBinding((ConstraintLayout) rootView, ivIxradorLogo, ivImage,
          rvBundleItems, tvAmountBundle, tvBundleCount, tvBundleName, tvCount, tvFulfilledByIxrador,
          tvPrice, tvSupplierName);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

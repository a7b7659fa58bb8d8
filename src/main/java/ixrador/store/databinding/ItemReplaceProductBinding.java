/*
 * Binds the item_replace_product layout to typed final fields: a ConstraintLayout root holding a
 * logo ImageView and five TextViews for discount, fulfilment, marketplace badge, quantity units
 * and supplier name. The inflate overloads inflate the layout detached and hand the root to bind.
 * bind looks up the six children in a fixed order and constructs the binding only when all are
 * present. Any absent child ends binding with a NullPointerException that names its resource.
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

public final class ItemReplaceProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvQuantityUnits;

  @NonNull
  public final TextView tvSupplierName;

  private ItemReplaceProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIxradorLogo, @NonNull TextView tvDiscount,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvQuantityUnits, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvDiscount = tvDiscount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvQuantityUnits = tvQuantityUnits;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the layout root, not the parent, comes back
    // for bind. Adding to parent happens only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_replace_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplaceProductBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned right before each lookup, a break out of this block carries the id
    // of the failing child. For instance, with the logo and tv_discount found but
    // tv_fulfilled_by_ixrador missing, the message names that third id.
    missingId: {
      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fulfilled_by_ixrador;
      TextView tvFulfilledByIxrador = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfilledByIxrador == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_quantity_units;
      TextView tvQuantityUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnits == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ItemReplaceProductBinding((ConstraintLayout) rootView, ivIxradorLogo, tvDiscount,
          tvFulfilledByIxrador, tvMarketplaceBadge, tvQuantityUnits, tvSupplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

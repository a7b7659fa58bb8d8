/*
 * Wraps the checkout order supplier row so callers reach its guideline, logo image and four text
 * views through typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree from the layout resource and hand it to bind. bind looks up each required child by id in a
 * fixed order, then either returns a fully populated instance or throws, naming the first child it
 * could not find. Because the constructor is private and only bind calls it, after checking every
 * lookup, no field of an instance is ever null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemCheckoutOrderSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvSupplier;

  private ItemCheckoutOrderSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivIxradorLogo,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvProductAmount, @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvProductAmount = tvProductAmount;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOrderSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutOrderSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and done separately below, so the returned view is the inflated root
    // itself, never the parent.
    View root = inflater.inflate(R.layout.item_checkout_order_supplier, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutOrderSupplierBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block and skips the rest, so reaching the return
    // means all six children were found. For example, a missing tv_marketplace_badge exits after
    // the fourth lookup with id set to it, and tv_product_amount and tv_supplier are never
    // searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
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

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      return new ItemCheckoutOrderSupplierBinding((ConstraintLayout) rootView, guideline,
          ivIxradorLogo, tvFulfilledByIxrador, tvMarketplaceBadge, tvProductAmount, tvSupplier);
    }
    // id still holds the view that failed, so the message carries its resource name, e.g.
    // "ixrador.store:id/tv_supplier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

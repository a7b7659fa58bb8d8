/*
 * Binds the cart bundle layout, whose ConstraintLayout root holds a supplier-name barrier, a
 * counter selector, a marketplace badge frame and text, delete, logo and product images, a
 * sub-item RecyclerView, and bundle, fulfilment, price and supplier texts. Both inflate methods
 * end in bind, which can also be called on a view inflated elsewhere. bind resolves fourteen
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. Otherwise it returns an instance whose public final fields hold those views.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemCartBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is itself a View, so it is required and looked up like the visible children,
   * although it only positions other views.
   */
  @NonNull
  public final Barrier barrierSupplierNameTop;

  @NonNull
  public final CounterSelectorView csvCounter;

  @NonNull
  public final FrameLayout flMarketplaceBadge;

  @NonNull
  public final ImageView ivDeleteBundle;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvItemSubItems;

  @NonNull
  public final TextView tvBundleCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Reached only from bind once all fourteen lookups have succeeded, so every field refers to a
   * real view under rootView.
   */
  private ItemCartBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSupplierNameTop, @NonNull CounterSelectorView csvCounter,
      @NonNull FrameLayout flMarketplaceBadge, @NonNull ImageView ivDeleteBundle,
      @NonNull ImageView ivIxradorLogo, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvItemSubItems, @NonNull TextView tvBundleCount,
      @NonNull TextView tvBundleName, @NonNull TextView tvFulfilledByIxrador,
      @NonNull TextView tvMarketplaceBadge, @NonNull StrikethroughTextView tvOldPrice,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.barrierSupplierNameTop = barrierSupplierNameTop;
    this.csvCounter = csvCounter;
    this.flMarketplaceBadge = flMarketplaceBadge;
    this.ivDeleteBundle = ivDeleteBundle;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivImage = ivImage;
    this.rvItemSubItems = rvItemSubItems;
    this.tvBundleCount = tvBundleCount;
    this.tvBundleName = tvBundleName;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvOldPrice = tvOldPrice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only supplies layout params. The manual
    // addView below does the attaching, so bind is always handed the bundle root itself.
    View root = inflater.inflate(R.layout.item_cart_bundle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBundleBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup means a break leaves the offending id in place. With both
    // csv_counter and tv_price_total absent, the barrier lookup passes, the counter lookup fails,
    // and only csv_counter is reported.
    missingId: {
      id = R.id.barrier_supplier_name_top;
      Barrier barrierSupplierNameTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierSupplierNameTop == null) {
        break missingId;
      }

      id = R.id.csv_counter;
      // findChildViewById searches beneath the root rather than the root itself. A view whose
      // class differs from the declared type fails with ClassCastException at this assignment, not
      // by taking the missing-id path.
      CounterSelectorView csvCounter = ViewBindings.findChildViewById(rootView, id);
      if (csvCounter == null) {
        break missingId;
      }

      id = R.id.fl_marketplace_badge;
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.iv_delete_bundle;
      ImageView ivDeleteBundle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBundle == null) {
        break missingId;
      }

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

      id = R.id.rv_item_sub_items;
      RecyclerView rvItemSubItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSubItems == null) {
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

      id = R.id.tv_old_price;
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; getRoot returns this
      // same object.
      return new ItemCartBundleBinding((ConstraintLayout) rootView, barrierSupplierNameTop,
          csvCounter, flMarketplaceBadge, ivDeleteBundle, ivIxradorLogo, ivImage, rvItemSubItems,
          tvBundleCount, tvBundleName, tvFulfilledByIxrador, tvMarketplaceBadge, tvOldPrice,
          tvPriceTotal, tvSupplierName);
    }
    // Converts the integer id left by the break into its package:id/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

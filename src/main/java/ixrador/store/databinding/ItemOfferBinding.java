/*
 * Gives typed access to the offer card: a MaterialCardView root with a CounterSelectorView, two
 * plain views, two frame layouts, two images, a Barrier and six text views. inflate creates the
 * card from the layout resource and passes it to bind. bind resolves fourteen children in a fixed
 * order, and any missing one ends binding with a NullPointerException naming it. Instances come
 * only from bind, so every field is non-null once a binding exists. The card cast happens last,
 * after all lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;

public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CounterSelectorView csvCounter;

  @NonNull
  public final View divderView;

  @NonNull
  public final FrameLayout flMarketplaceBadge;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Barrier tvPriceBarrier;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final FrameLayout tvSupplierContainer;

  /**
   * Private, so construction only follows the fourteen checked lookups in bind, and field order
   * here matches the argument order bind uses.
   */
  private ItemOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull CounterSelectorView csvCounter, @NonNull View divderView,
      @NonNull FrameLayout flMarketplaceBadge, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIxradorLogo, @NonNull View seperator, @NonNull TextView tvDiscount,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvPrice, @NonNull Barrier tvPriceBarrier, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvSupplier, @NonNull FrameLayout tvSupplierContainer) {
    this.rootView = rootView;
    this.csvCounter = csvCounter;
    this.divderView = divderView;
    this.flMarketplaceBadge = flMarketplaceBadge;
    this.ivDelete = ivDelete;
    this.ivIxradorLogo = ivIxradorLogo;
    this.seperator = seperator;
    this.tvDiscount = tvDiscount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvPrice = tvPrice;
    this.tvPriceBarrier = tvPriceBarrier;
    this.tvPriceTotal = tvPriceTotal;
    this.tvSupplier = tvSupplier;
    this.tvSupplierContainer = tvSupplierContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned. A non-null parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run csv_counter, divderView, fl_marketplace_badge, iv_delete, iv_ixrador_logo,
    // seperator, tv_discount, tv_fulfilled_by_ixrador, tv_marketplace_badge, tv_price,
    // tv_price_barrier, tv_price_total, tv_supplier, tv_supplier_container. For example, with
    // tv_price_total absent the block exits on the twelfth lookup, and the last two ids are never
    // searched. Reordering these steps changes which view is reported when several are missing.
    missingId: {
      id = R.id.csv_counter;
      CounterSelectorView csvCounter = ViewBindings.findChildViewById(rootView, id);
      if (csvCounter == null) {
        break missingId;
      }

      id = R.id.divderView;
      View divderView = ViewBindings.findChildViewById(rootView, id);
      if (divderView == null) {
        break missingId;
      }

      id = R.id.fl_marketplace_badge;
      FrameLayout flMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_barrier;
      // The Barrier is found by id like any other child, so it must carry this id in the layout.
      Barrier tvPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBarrier == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_supplier_container;
      // This is the final lookup, so reaching the return below means all fourteen children were
      // found.
      FrameLayout tvSupplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierContainer == null) {
        break missingId;
      }

      // A root of any type other than MaterialCardView fails here with a ClassCastException, not
      // with the missing-view message.
      return new ItemOfferBinding((MaterialCardView) rootView, csvCounter, divderView,
          flMarketplaceBadge, ivDelete, ivIxradorLogo, seperator, tvDiscount, tvFulfilledByIxrador,
          tvMarketplaceBadge, tvPrice, tvPriceBarrier, tvPriceTotal, tvSupplier, tvSupplierContainer);
    }
    // id holds the failed lookup, so the message names exactly one view, the first absent one in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

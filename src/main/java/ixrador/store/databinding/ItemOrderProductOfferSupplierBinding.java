/*
 * Binds the item_order_product_offer_supplier layout to nine final view fields under a
 * ConstraintLayout root. It has the same field names, view types and lookup order as
 * ItemOrderProductOfferBinding but inflates a different layout resource, so both layouts must keep
 * these ids and types for their bindings to succeed. inflate creates and optionally attaches the
 * tree, then bind resolves every view or throws naming the first one missing.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderProductOfferSupplierBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final ImageView ivSupplier;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  /**
   * Declared as AppCompatTextView, so the view with id tv_price in this layout must be that class
   * or a subclass; the other text fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ItemOrderProductOfferSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIxradorLogo, @NonNull ImageView ivSupplier, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvFulfilledByIxrador,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvPriceBeforeDiscount,
      @NonNull TextView tvStatus, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.ivIxradorLogo = ivIxradorLogo;
    this.ivSupplier = ivSupplier;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvPrice = tvPrice;
    this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
    this.tvStatus = tvStatus;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ItemOrderProductOfferSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root gets layout params of the parent's type, yet keeps attachToRoot
   * false so the returned view is the new root; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemOrderProductOfferSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product_offer_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break out of the labeled block leaves id on the
   * first view not found and no later lookup runs. For example, if tv_status were absent, the
   * first seven lookups succeed, id stays R.id.tv_status, tv_supplier_name is never searched for,
   * and the exception names tv_status.
   */
  @NonNull
  public static ItemOrderProductOfferSupplierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.iv_supplier;
      ImageView ivSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplier == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_price;
      // Assignment to AppCompatTextView checks the found view's class, so another view class at
      // this id throws ClassCastException before the null check.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_before_discount;
      TextView tvPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root view must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemOrderProductOfferSupplierBinding((ConstraintLayout) rootView, ivIxradorLogo,
          ivSupplier, tvCount, tvDiscount, tvFulfilledByIxrador, tvPrice, tvPriceBeforeDiscount,
          tvStatus, tvSupplierName);
    }
    // Turns the numeric id left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, which callers must catch if a
    // mismatched layout should not end the current operation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

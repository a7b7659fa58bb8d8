/*
 * Binds the item_order_product_offer layout: two images and seven text views under a
 * ConstraintLayout root, exposed as final fields. inflate builds the tree and passes its root to
 * bind; bind finds all nine children in a fixed order and either returns a complete binding or
 * throws with the name of the first one missing. Nothing is configured on the views; callers fill
 * text and images through the fields.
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

public final class ItemOrderProductOfferBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the bind argument cast to ConstraintLayout.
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
   * Typed AppCompatTextView, so the view at tv_price in this layout must be that class or a
   * subclass; tvPriceBeforeDiscount and tvDiscount, by contrast, accept any TextView.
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
   * Private, so the only instances are those bind builds after its nine null checks pass.
   */
  private ItemOrderProductOfferBinding(@NonNull ConstraintLayout rootView,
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
   * Convenience form with no parent and no attaching; the root's layout_ attributes are dropped
   * because no container builds layout params for it.
   */
  @NonNull
  public static ItemOrderProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but with attachToRoot false, so the new root is
   * what gets bound; when attachToParent is true, parent must be non-null since addView is called
   * on it.
   */
  @NonNull
  public static ItemOrderProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_ixrador_logo, iv_supplier, tv_count, tv_discount, tv_fulfilled_by_ixrador,
   * tv_price, tv_price_before_discount, tv_status and tv_supplier_name in that order. Because id
   * is set before each lookup, a break leaves it on the first view not found: if tv_discount were
   * absent, three lookups succeed, id stays R.id.tv_discount, and the remaining five are skipped.
   */
  @NonNull
  public static ItemOrderProductOfferBinding bind(@NonNull View rootView) {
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
      // The generic result is checked against AppCompatTextView on assignment, so a view of
      // another class here throws ClassCastException rather than reaching the null check.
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

      // Only reached with all nine views non-null; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new ItemOrderProductOfferBinding((ConstraintLayout) rootView, ivIxradorLogo, ivSupplier,
          tvCount, tvDiscount, tvFulfilledByIxrador, tvPrice, tvPriceBeforeDiscount, tvStatus,
          tvSupplierName);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

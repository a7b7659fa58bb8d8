/*
 * Binds eight views of the item_order_summary layout to typed, final fields: a constraint Group,
 * two images, a nested RecyclerView and four text views. Each inflate overload inflates that
 * layout and passes the root to bind. bind resolves the ids in a fixed order and stops at the
 * first one missing, throwing with its resource name. Otherwise it wraps the root and the found
 * views in a new instance. getRoot returns the same ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so company-related views can be shown or hidden together.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, and without
   * a layout manager the list shows no rows.
   */
  @NonNull
  public final RecyclerView rvSuppliers;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  private ItemOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCompany, @NonNull ImageView ivDivisionThumbnail,
      @NonNull ImageView ivProductImage, @NonNull RecyclerView rvSuppliers,
      @NonNull TextView tvCompanyName, @NonNull TextView tvPrice,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupCompany = groupCompany;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivProductImage = ivProductImage;
    this.rvSuppliers = rvSuppliers;
    this.tvCompanyName = tvCompanyName;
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
  public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not applied as layout params, so
    // the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind casts; when parent
    // is given it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_order_summary, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Group is looked up like any other view, so it must sit in the tree below rootView; a Group
      // on rootView itself would not be matched.
      id = R.id.group_company;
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

      id = R.id.rv_suppliers;
      // Views nested at any depth are found, so the RecyclerView need not be a direct child of the
      // root.
      RecyclerView rvSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (rvSuppliers == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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

      // All eight lookups succeeded to get here; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemOrderSummaryBinding((ConstraintLayout) rootView, groupCompany,
          ivDivisionThumbnail, ivProductImage, rvSuppliers, tvCompanyName, tvPrice,
          tvProductAmount, tvProductName);
    }
    // id still holds the value from the lookup that broke out, so only the first missing view is
    // reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_supplier_list layout: a delivery header with
 * an image and government region text, a paginating nested scroll view, the supplier RecyclerView,
 * a hint, a no-result message and a loader. Both inflate overloads create the tree and pass its
 * root to bind. bind resolves the nine child ids one by one and constructs the holder only when
 * all are present; otherwise it throws, naming the first missing id. getRoot returns the top-level
 * ConstraintLayout.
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
import ixrador.store.common.NestedScrollPaginationView;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class FragmentSupplierListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliverImage;

  @NonNull
  public final ConstraintLayout lnDeliver;

  @NonNull
  public final ProgressImageView loader;

  /**
   * nestedScroll is a project widget; bind requires the nestedScroll id to resolve to a
   * NestedScrollPaginationView, or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final NestedScrollPaginationView nestedScroll;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView supplierHint;

  @NonNull
  public final RecyclerView supplierList;

  @NonNull
  public final TextView tvDeliveryHeaderDelivery;

  @NonNull
  public final TextView tvGovernmentRegion;

  private FragmentSupplierListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliverImage, @NonNull ConstraintLayout lnDeliver,
      @NonNull ProgressImageView loader, @NonNull NestedScrollPaginationView nestedScroll,
      @NonNull TextView noResult, @NonNull TextView supplierHint,
      @NonNull RecyclerView supplierList, @NonNull TextView tvDeliveryHeaderDelivery,
      @NonNull TextView tvGovernmentRegion) {
    this.rootView = rootView;
    this.ivDeliverImage = ivDeliverImage;
    this.lnDeliver = lnDeliver;
    this.loader = loader;
    this.nestedScroll = nestedScroll;
    this.noResult = noResult;
    this.supplierHint = supplierHint;
    this.supplierList = supplierList;
    this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
    this.tvGovernmentRegion = tvGovernmentRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, so the parent only lends layout
    // parameters; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_supplier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // A failed lookup breaks out of this block, which skips the return and leaves id set to the
    // view that failed, for the throw below.
    missingId: {
      id = R.id.iv_deliver_image;
      ImageView ivDeliverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverImage == null) {
        break missingId;
      }

      id = R.id.ln_deliver;
      ConstraintLayout lnDeliver = ViewBindings.findChildViewById(rootView, id);
      if (lnDeliver == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Ids from here on are mostly camelCase (nestedScroll, noResult) while earlier ones are
      // snake_case, and each constant must match the layout exactly.
      id = R.id.nestedScroll;
      NestedScrollPaginationView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.supplierHint;
      TextView supplierHint = ViewBindings.findChildViewById(rootView, id);
      if (supplierHint == null) {
        break missingId;
      }

      id = R.id.supplierList;
      RecyclerView supplierList = ViewBindings.findChildViewById(rootView, id);
      if (supplierList == null) {
        break missingId;
      }

      id = R.id.tv_delivery_header_delivery;
      TextView tvDeliveryHeaderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHeaderDelivery == null) {
        break missingId;
      }

      id = R.id.tvGovernmentRegion;
      TextView tvGovernmentRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvGovernmentRegion == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; the remaining
      // arguments follow the constructor's parameter order.
      return new FragmentSupplierListBinding((ConstraintLayout) rootView, ivDeliverImage, lnDeliver,
          loader, nestedScroll, noResult, supplierHint, supplierList, tvDeliveryHeaderDelivery,
          tvGovernmentRegion);
    }
    // For example, if noResult is missing, the lookups for supplierHint, supplierList and the two
    // text views never run, and the exception reports the resource name for noResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

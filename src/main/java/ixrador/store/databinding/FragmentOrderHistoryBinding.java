/*
 * Binds the order-history layout's five required views to final fields, following the same
 * inflate-then-bind path as the order-details binding. inflate builds
 * R.layout.fragment_order_history without attaching it, optionally adds the root to parent, and
 * passes it to bind. bind resolves each id in turn and throws a NullPointerException that names
 * the first missing view. The root must be a CoordinatorLayout, because bind casts it once all
 * lookups have succeeded.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvTitle;

  private FragmentOrderHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvOrders, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvOrders = rvOrders;
    this.tvOrders = tvOrders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind casts. A given
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each id is set before its lookup, so a break leaves id on the absent view; with rv_orders
    // missing, id stays R.id.rv_orders.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root class throws a ClassCastException only when every id
      // was found.
      return new FragmentOrderHistoryBinding((CoordinatorLayout) rootView, ivBack, llToolbar,
          rvOrders, tvOrders, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

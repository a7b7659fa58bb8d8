package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * A view binding class for the root layout of R.layout.item_bundle_product_return.
 *
 */
public final class ItemBundleProductReturnBinding implements ViewBinding {
  /**
   *  The root view of this binding class.
   *
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * These two fields lack NonNull, but bind only builds an instance after both lookups succeed, so
   * they are never null there.
   */
  public final TextView tvBundleUnitCount;
  public final TextView tvProductName;
  private ItemBundleProductReturnBinding(@NonNull ConstraintLayout rootView,
      TextView tvBundleUnitCount, TextView tvProductName) {
    this.rootView = rootView;
    this.tvBundleUnitCount = tvBundleUnitCount;
    this.tvProductName = tvProductName;
  }
  /**
   *  Returns the root layout of this binding class,
   *  which is also the one associated to the actual xml layout file.
   *
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  /**
   *  Inflates a new {@code ItemBundleProductReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleProductReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   *  Inflates a new {@code ItemBundleProductReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleProductReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false to the inflater so bind gets the layout root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_bundle_product_return, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   *  Binds the views inside a layout
   *  that was inflated by {@link ItemBundleProductReturnBinding#inflate(android.view.LayoutInflater)}
   *  by a {@link ItemBundleProductReturnBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleProductReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
    id = R.id.tv_bundle_unit_count;
    TextView tvBundleUnitCount = ViewBindings.findChildViewById(rootView, id);
    if (tvBundleUnitCount == null) {
    break missingId;
    }

    id = R.id.tv_product_name;
    TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
    if (tvProductName == null) {
    break missingId;
    }

    // The root is cast to ConstraintLayout only after both child views are found, so a wrong root
    // type surfaces after the id checks.
    return new ItemBundleProductReturnBinding((ConstraintLayout) rootView, tvBundleUnitCount,
        tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, in lookup order: tv_bundle_unit_count before
    // tv_product_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

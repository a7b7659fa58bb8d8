/*
 * Binds the child views of the out-of-stock product list row to typed fields, so callers reach
 * each child without their own id lookups. Both inflate overloads inflate
 * R.layout.item_product_list_out_of_stock and pass the root to bind. Bind looks up fourteen child
 * ids in a fixed order. It also wraps the included first_shimmer view in an
 * ItemProductListShimmerBinding. Instances are built only through bind, so every public field is
 * set once and is non-null. A missing id ends bind with a NullPointerException that names that id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemProductListOutOfStockBinding implements ViewBinding {
  /**
   * The inflated row itself, returned by getRoot; it is private so the root is reached through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlternative;

  @NonNull
  public final ConstraintLayout clSimilar;

  @NonNull
  public final MaterialCardView containerNotifyMe;

  /**
   * This field holds the nested binding of the included first_shimmer layout rather than a view,
   * so its children are reached as firstShimmer.ivImage, firstShimmer.tvBundleName and
   * firstShimmer.tvDiscount.
   */
  @NonNull
  public final ItemProductListShimmerBinding firstShimmer;

  @NonNull
  public final ImageView ivAlternative;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSimilar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAlternative;

  /**
   * Typed as the app's StrikethroughTextView, so the view under tv_old_price must be that class or
   * a subclass, or bind throws a ClassCastException at the assignment.
   */
  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSimilar;

  /**
   * Private, so only bind calls it, and only after every lookup has succeeded; no field can be
   * left null.
   */
  private ItemProductListOutOfStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlternative, @NonNull ConstraintLayout clSimilar,
      @NonNull MaterialCardView containerNotifyMe,
      @NonNull ItemProductListShimmerBinding firstShimmer, @NonNull ImageView ivAlternative,
      @NonNull ImageView ivImage, @NonNull ImageView ivSimilar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAlternative,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvSimilar) {
    this.rootView = rootView;
    this.clAlternative = clAlternative;
    this.clSimilar = clSimilar;
    this.containerNotifyMe = containerNotifyMe;
    this.firstShimmer = firstShimmer;
    this.ivAlternative = ivAlternative;
    this.ivImage = ivImage;
    this.ivSimilar = ivSimilar;
    this.shimmerLayout = shimmerLayout;
    this.tvAlternative = tvAlternative;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSimilar = tvSimilar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the interface's
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemProductListOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching happens separately through addView, so bind always gets the row's own root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_product_list_out_of_stock, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListOutOfStockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // id in this order. For example, if both cl_similar and tv_price are absent, the message names
    // cl_similar.
    missingId: {
      id = R.id.cl_alternative;
      ConstraintLayout clAlternative = ViewBindings.findChildViewById(rootView, id);
      if (clAlternative == null) {
        break missingId;
      }

      id = R.id.cl_similar;
      ConstraintLayout clSimilar = ViewBindings.findChildViewById(rootView, id);
      if (clSimilar == null) {
        break missingId;
      }

      id = R.id.containerNotifyMe;
      MaterialCardView containerNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifyMe == null) {
        break missingId;
      }

      id = R.id.first_shimmer;
      // The view is found as a plain View and then bound as a nested binding. If the include lacks
      // one of its own views, the nested bind throws and names that inner id rather than
      // first_shimmer.
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_firstShimmer = ItemProductListShimmerBinding.bind(firstShimmer);

      id = R.id.iv_alternative;
      ImageView ivAlternative = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternative == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_similar;
      ImageView ivSimilar = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_alternative;
      TextView tvAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternative == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_similar;
      TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // a ClassCastException here, after all lookups have succeeded.
      return new ItemProductListOutOfStockBinding((ConstraintLayout) rootView, clAlternative,
          clSimilar, containerNotifyMe, binding_firstShimmer, ivAlternative, ivImage, ivSimilar,
          shimmerLayout, tvAlternative, tvOldPrice, tvOutOfStock, tvPrice, tvProductName, tvSimilar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

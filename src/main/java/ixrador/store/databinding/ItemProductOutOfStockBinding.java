/*
 * Binds the out-of-stock product row layout R.layout.item_product_out_of_stock to typed fields for
 * its twenty child views. Both inflate overloads end in bind, which looks up each id in a fixed
 * order and turns the included first_shimmer view into an ItemProductShimmerBinding. Only after
 * that does bind build the instance through the private constructor. Compared with
 * ItemProductListOutOfStockBinding, this row adds two dividers, a company group, extra images, a
 * company name and a public price text, and it has no tv_price. A missing id stops bind with a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

public final class ItemProductOutOfStockBinding implements ViewBinding {
  /**
   * The inflated row, returned by getRoot; the cast in bind guarantees it is a ConstraintLayout.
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
   * A Guideline is a layout helper rather than a drawn view, yet the lookup still requires it. A
   * view of any other class under divider throws a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Guideline divider;

  /**
   * Unlike divider, this is typed only as View, so any view class under divider2 is accepted.
   */
  @NonNull
  public final View divider2;

  /**
   * The nested binding of the included first_shimmer layout. It is a different class from the
   * ItemProductListShimmerBinding that the list row uses.
   */
  @NonNull
  public final ItemProductShimmerBinding firstShimmer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it on
   * groupCompany shows or hides those views together.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final ImageView ivAddShortage;

  @NonNull
  public final ImageView ivAlternative;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSimilar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAlternative;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * The view under tv_old_price must be the app's StrikethroughTextView or a subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPublicPrice;

  @NonNull
  public final TextView tvSimilar;

  /**
   * Private, so bind is the only caller, and only after all twenty lookups and the nested bind
   * have succeeded.
   */
  private ItemProductOutOfStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlternative, @NonNull ConstraintLayout clSimilar,
      @NonNull MaterialCardView containerNotifyMe, @NonNull Guideline divider,
      @NonNull View divider2, @NonNull ItemProductShimmerBinding firstShimmer,
      @NonNull Group groupCompany, @NonNull ImageView ivAddShortage, @NonNull ImageView ivAlternative,
      @NonNull ImageView ivDivisionThumbnail, @NonNull ImageView ivImage,
      @NonNull ImageView ivSimilar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvAlternative, @NonNull TextView tvCompanyName,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvProductName, @NonNull TextView tvPublicPrice,
      @NonNull TextView tvSimilar) {
    this.rootView = rootView;
    this.clAlternative = clAlternative;
    this.clSimilar = clSimilar;
    this.containerNotifyMe = containerNotifyMe;
    this.divider = divider;
    this.divider2 = divider2;
    this.firstShimmer = firstShimmer;
    this.groupCompany = groupCompany;
    this.ivAddShortage = ivAddShortage;
    this.ivAlternative = ivAlternative;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivImage = ivImage;
    this.ivSimilar = ivSimilar;
    this.shimmerLayout = shimmerLayout;
    this.tvAlternative = tvAlternative;
    this.tvCompanyName = tvCompanyName;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProductName = tvProductName;
    this.tvPublicPrice = tvPublicPrice;
    this.tvSimilar = tvSimilar;
  }

  /**
   * Returns the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself and a non-null parent only
    // lends layout params. Attaching is left to addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOutOfStockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The check order decides which id is reported. For example, if both divider and
    // tv_company_name are absent, id still holds divider at the break, so the message names
    // divider.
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

      id = R.id.divider;
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.first_shimmer;
      // Whatever ItemProductShimmerBinding.bind throws propagates out of this method unchanged,
      // because nothing here catches it. In that case the message does not come from the break
      // below.
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_firstShimmer = ItemProductShimmerBinding.bind(firstShimmer);

      id = R.id.group_company;
      Group groupCompany = ViewBindings.findChildViewById(rootView, id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.iv_add_shortage;
      ImageView ivAddShortage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShortage == null) {
        break missingId;
      }

      id = R.id.iv_alternative;
      ImageView ivAlternative = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternative == null) {
        break missingId;
      }

      id = R.id.iv_division_thumbnail;
      ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionThumbnail == null) {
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

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_public_price;
      TextView tvPublicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicPrice == null) {
        break missingId;
      }

      id = R.id.tv_similar;
      TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new ItemProductOutOfStockBinding((ConstraintLayout) rootView, clAlternative, clSimilar,
          containerNotifyMe, divider, divider2, binding_firstShimmer, groupCompany, ivAddShortage,
          ivAlternative, ivDivisionThumbnail, ivImage, ivSimilar, shimmerLayout, tvAlternative,
          tvCompanyName, tvOldPrice, tvOutOfStock, tvProductName, tvPublicPrice, tvSimilar);
    }
    // Reached only through a break, with id set to the first missing child. getResourceName
    // renders that id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated bundle-details layout, whose root is a MotionLayout, and exposes each
 * required child view as a final field so callers skip repeated lookups. Both inflate overloads
 * build the view tree from R.layout.fragment_bundle_details and hand the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind looks up the children one at a time
 * in a fixed order and stops at the first missing one, throwing with that view's resource name. As
 * a result, a binding either holds every view or is never created. The root is stored twice, as
 * rootView and as bundleMotionLayout, and both refer to the same object.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.CounterSelectorView;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

/**
 * Instances only hold view references captured at bind time. Because the fields are final, a view
 * swapped into the tree later is not reflected here.
 */
public final class FragmentBundleDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as bundleMotionLayout, because bind passes the
   * cast root for both constructor arguments.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * This field is not looked up by ID: bind casts the root view itself to MotionLayout to fill it.
   */
  @NonNull
  public final MotionLayout bundleMotionLayout;

  @NonNull
  public final ConstraintLayout clBundleDetailsContainer;

  @NonNull
  public final ConstraintLayout clBundleName;

  @NonNull
  public final ConstraintLayout containerPublicPrice;

  @NonNull
  public final CounterSelectorView csvCounter;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBundleImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvDiscountedItems;

  @NonNull
  public final RecyclerView rvRequiredItems;

  @NonNull
  public final LinearLayoutCompat scrollViewContent;

  @NonNull
  public final TextView tvBonusItem;

  @NonNull
  public final TextView tvBundleCount;

  @NonNull
  public final TextView tvBundleName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountBundle;

  @NonNull
  public final TextView tvDiscountedBonusItems;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final StrikethroughTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final StrikethroughTextView tvRetailPrice;

  @NonNull
  public final TextView tvRetailPriceTitle;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final View vDetailsSeparator;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found. The constructor only stores references and does no checking of its own.
   */
  private FragmentBundleDetailsBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout bundleMotionLayout, @NonNull ConstraintLayout clBundleDetailsContainer,
      @NonNull ConstraintLayout clBundleName, @NonNull ConstraintLayout containerPublicPrice,
      @NonNull CounterSelectorView csvCounter, @NonNull EditText etSearchQuery,
      @NonNull ImageView ivBack, @NonNull ImageView ivBundleImage, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIxradorLogo, @NonNull LinearLayoutCompat llToolbar,
      @NonNull RecyclerView rvDiscountedItems, @NonNull RecyclerView rvRequiredItems,
      @NonNull LinearLayoutCompat scrollViewContent, @NonNull TextView tvBonusItem,
      @NonNull TextView tvBundleCount, @NonNull TextView tvBundleName, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountBundle, @NonNull TextView tvDiscountedBonusItems,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull StrikethroughTextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull StrikethroughTextView tvRetailPrice, @NonNull TextView tvRetailPriceTitle,
      @NonNull TextView tvSupplierName, @NonNull View vDetailsSeparator) {
    this.rootView = rootView;
    this.bundleMotionLayout = bundleMotionLayout;
    this.clBundleDetailsContainer = clBundleDetailsContainer;
    this.clBundleName = clBundleName;
    this.containerPublicPrice = containerPublicPrice;
    this.csvCounter = csvCounter;
    this.etSearchQuery = etSearchQuery;
    this.ivBack = ivBack;
    this.ivBundleImage = ivBundleImage;
    this.ivDelete = ivDelete;
    this.ivIxradorLogo = ivIxradorLogo;
    this.llToolbar = llToolbar;
    this.rvDiscountedItems = rvDiscountedItems;
    this.rvRequiredItems = rvRequiredItems;
    this.scrollViewContent = scrollViewContent;
    this.tvBonusItem = tvBonusItem;
    this.tvBundleCount = tvBundleCount;
    this.tvBundleName = tvBundleName;
    this.tvDiscount = tvDiscount;
    this.tvDiscountBundle = tvDiscountBundle;
    this.tvDiscountedBonusItems = tvDiscountedBonusItems;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceTitle = tvRetailPriceTitle;
    this.tvSupplierName = tvSupplierName;
    this.vDetailsSeparator = vDetailsSeparator;
  }

  /**
   * Satisfies ViewBinding with a covariant MotionLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentBundleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent. A non-null parent is still used to build matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_bundle_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at the MotionLayout that bind needs.
    // With attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the MotionLayout from this layout, or the cast in the first step throws
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static FragmentBundleDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below. Reaching the return means every lookup succeeded.
    missingId: {
      MotionLayout bundleMotionLayout = (MotionLayout) rootView;

      id = R.id.cl_bundle_details_container;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. For example, if cl_bundle_name were absent, id would equal R.id.cl_bundle_name at the
      // break, and the exception message would carry that resource's name.
      ConstraintLayout clBundleDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBundleDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cl_bundle_name;
      ConstraintLayout clBundleName = ViewBindings.findChildViewById(rootView, id);
      if (clBundleName == null) {
        break missingId;
      }

      id = R.id.containerPublicPrice;
      ConstraintLayout containerPublicPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPublicPrice == null) {
        break missingId;
      }

      id = R.id.csv_counter;
      CounterSelectorView csvCounter = ViewBindings.findChildViewById(rootView, id);
      if (csvCounter == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bundle_image;
      ImageView ivBundleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBundleImage == null) {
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

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_discounted_items;
      RecyclerView rvDiscountedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountedItems == null) {
        break missingId;
      }

      id = R.id.rv_required_items;
      RecyclerView rvRequiredItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRequiredItems == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      LinearLayoutCompat scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_bonus_item;
      TextView tvBonusItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusItem == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_bundle;
      TextView tvDiscountBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBundle == null) {
        break missingId;
      }

      id = R.id.tv_discounted_bonus_items;
      TextView tvDiscountedBonusItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedBonusItems == null) {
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
      // The generic lookup is cast to StrikethroughTextView at this assignment. If the view with
      // this ID has a different class, the failure is a ClassCastException, not the missing-view
      // exception.
      StrikethroughTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      StrikethroughTextView tvRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_retail_price_title;
      TextView tvRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class at this ID binds without a cast failure.
      id = R.id.v_details_separator;
      View vDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDetailsSeparator == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the run of TextViews, so a swap would still compile but
      // bind the wrong views.
      return new FragmentBundleDetailsBinding((MotionLayout) rootView, bundleMotionLayout,
          clBundleDetailsContainer, clBundleName, containerPublicPrice, csvCounter, etSearchQuery,
          ivBack, ivBundleImage, ivDelete, ivIxradorLogo, llToolbar, rvDiscountedItems,
          rvRequiredItems, scrollViewContent, tvBonusItem, tvBundleCount, tvBundleName, tvDiscount,
          tvDiscountBundle, tvDiscountedBonusItems, tvFulfilledByIxrador, tvMarketplaceBadge,
          tvOldPrice, tvPrice, tvRetailPrice, tvRetailPriceTitle, tvSupplierName, vDetailsSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_search_results_bundle_header layout to typed final fields. Its ConstraintLayout
 * root holds two FrameLayouts, three ImageViews, two linear containers, two RecyclerViews, a
 * SwitchMaterial and three TextViews. Both inflate overloads delegate to bind, which resolves
 * these thirteen children one after another and only then calls the private constructor, so every
 * field of a returned binding is set. The first child not found stops the process with a
 * NullPointerException carrying its resource name, and later children are not looked up.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixrador.store.R;

public final class ItemSearchResultsBundleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdvancedSearch;

  @NonNull
  public final FrameLayout flChangeRvSpanCount;

  @NonNull
  public final ImageView ivAdvancedSearch;

  @NonNull
  public final ImageView ivChangeRvSpanCount;

  @NonNull
  public final ImageView ivHasFiltersIndicator;

  /**
   * Declared as LinearLayoutCompat, unlike llExpress, which is a plain LinearLayout. The layout
   * must use matching classes or bind throws ClassCastException when assigning the found view.
   */
  @NonNull
  public final LinearLayoutCompat llBundles;

  @NonNull
  public final LinearLayout llExpress;

  /**
   * The two RecyclerViews are only located here. This class sets no adapter or layout manager on
   * them, so the caller has to attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView rvBundles;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final SwitchMaterial switchExpress;

  @NonNull
  public final TextView tvBundles;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchResultsBundleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdvancedSearch, @NonNull FrameLayout flChangeRvSpanCount,
      @NonNull ImageView ivAdvancedSearch, @NonNull ImageView ivChangeRvSpanCount,
      @NonNull ImageView ivHasFiltersIndicator, @NonNull LinearLayoutCompat llBundles,
      @NonNull LinearLayout llExpress, @NonNull RecyclerView rvBundles,
      @NonNull RecyclerView rvFilters, @NonNull SwitchMaterial switchExpress,
      @NonNull TextView tvBundles, @NonNull TextView tvMarketplaceBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdvancedSearch = flAdvancedSearch;
    this.flChangeRvSpanCount = flChangeRvSpanCount;
    this.ivAdvancedSearch = ivAdvancedSearch;
    this.ivChangeRvSpanCount = ivChangeRvSpanCount;
    this.ivHasFiltersIndicator = ivHasFiltersIndicator;
    this.llBundles = llBundles;
    this.llExpress = llExpress;
    this.rvBundles = rvBundles;
    this.rvFilters = rvFilters;
    this.switchExpress = switchExpress;
    this.tvBundles = tvBundles;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsBundleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultsBundleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root, which bind needs. The
    // parent, when given, still shapes the root's layout parameters. The root is added to it below
    // only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_results_bundle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsBundleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the thirteen lookups, so after a break it identifies the first
    // missing child in this sequence. For example, with both FrameLayouts present but
    // iv_advanced_search absent, the message names iv_advanced_search and none of the later ids
    // are checked.
    missingId: {
      id = R.id.fl_advanced_search;
      FrameLayout flAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (flAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.fl_change_rv_span_count;
      FrameLayout flChangeRvSpanCount = ViewBindings.findChildViewById(rootView, id);
      if (flChangeRvSpanCount == null) {
        break missingId;
      }

      id = R.id.iv_advanced_search;
      ImageView ivAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.iv_change_rv_span_count;
      ImageView ivChangeRvSpanCount = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRvSpanCount == null) {
        break missingId;
      }

      id = R.id.iv_has_filters_indicator;
      ImageView ivHasFiltersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivHasFiltersIndicator == null) {
        break missingId;
      }

      id = R.id.ll_bundles;
      LinearLayoutCompat llBundles = ViewBindings.findChildViewById(rootView, id);
      if (llBundles == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.rv_bundles;
      RecyclerView rvBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvBundles == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.switch_express;
      // The typed assignment casts the found view, so a switch_express element of another class
      // throws ClassCastException here rather than breaking out.
      SwitchMaterial switchExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchExpress == null) {
        break missingId;
      }

      id = R.id.tv_bundles;
      TextView tvBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvBundles == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSearchResultsBundleHeaderBinding((ConstraintLayout) rootView, flAdvancedSearch,
          flChangeRvSpanCount, ivAdvancedSearch, ivChangeRvSpanCount, ivHasFiltersIndicator,
          llBundles, llExpress, rvBundles, rvFilters, switchExpress, tvBundles, tvMarketplaceBadge,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

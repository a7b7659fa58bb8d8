/*
 * Binds the bundles-list layout, rooted at a ConstraintLayout, to typed fields for its toolbar,
 * search field, list, empty-state and minimum-order texts, and a shimmer placeholder. inflate
 * creates the tree and delegates to bind, which resolves each child by ID in a fixed order and
 * throws on the first one missing. The four placeholder rows are each found as a view and passed
 * to ItemProductShimmerBinding.bind. This nests a child binding for every row inside this one.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ixrador.store.R;

public final class FragmentBundlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchQuery;

  /**
   * A nested binding rather than a view: reach the row's own views through it, and the row's root
   * through its getRoot.
   */
  @NonNull
  public final ItemProductShimmerBinding firstShimmer;

  @NonNull
  public final ItemProductShimmerBinding fourthShimmer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMinOrder;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvBundles;

  @NonNull
  public final ItemProductShimmerBinding secondShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ItemProductShimmerBinding thirdShimmer;

  @NonNull
  public final TextView tvEmptyBundle;

  @NonNull
  public final TextView tvMinPriceInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind supplies the arguments, and it has already checked that each one was found.
   */
  private FragmentBundlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchQuery, @NonNull ItemProductShimmerBinding firstShimmer,
      @NonNull ItemProductShimmerBinding fourthShimmer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMinOrder, @NonNull LinearLayoutCompat llToolbar,
      @NonNull RecyclerView rvBundles, @NonNull ItemProductShimmerBinding secondShimmer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ItemProductShimmerBinding thirdShimmer,
      @NonNull TextView tvEmptyBundle, @NonNull TextView tvMinPriceInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.firstShimmer = firstShimmer;
    this.fourthShimmer = fourthShimmer;
    this.ivBack = ivBack;
    this.llMinOrder = llMinOrder;
    this.llToolbar = llToolbar;
    this.rvBundles = rvBundles;
    this.secondShimmer = secondShimmer;
    this.shimmerLayout = shimmerLayout;
    this.thirdShimmer = thirdShimmer;
    this.tvEmptyBundle = tvEmptyBundle;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so root is this layout's ConstraintLayout, which bind
    // later casts. Attaching happens afterwards, and with attachToParent true a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bundles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but this is checked only by the cast at the final step,
   * after all children have been found.
   */
  @NonNull
  public static FragmentBundlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.first_shimmer;
      // The included row is found as a plain View. If it is missing, the break happens before its
      // nested bind runs.
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // The row's root view is handed to ItemProductShimmerBinding.bind, so the field holds a
      // binding for that row rather than the View found above.
      ItemProductShimmerBinding binding_firstShimmer = ItemProductShimmerBinding.bind(firstShimmer);

      id = R.id.fourth_shimmer;
      View fourthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fourthShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_fourthShimmer = ItemProductShimmerBinding.bind(fourthShimmer);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_min_order;
      LinearLayout llMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMinOrder == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_bundles;
      RecyclerView rvBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvBundles == null) {
        break missingId;
      }

      id = R.id.second_shimmer;
      View secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_secondShimmer = ItemProductShimmerBinding.bind(secondShimmer);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.third_shimmer;
      View thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_thirdShimmer = ItemProductShimmerBinding.bind(thirdShimmer);

      id = R.id.tv_empty_bundle;
      TextView tvEmptyBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBundle == null) {
        break missingId;
      }

      id = R.id.tv_min_price_info;
      TextView tvMinPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here. The four shimmer bindings are not adjacent in the parameter
      // list, so reordering them would still compile but swap the rows.
      return new FragmentBundlesBinding((ConstraintLayout) rootView, etSearchQuery,
          binding_firstShimmer, binding_fourthShimmer, ivBack, llMinOrder, llToolbar, rvBundles,
          binding_secondShimmer, shimmerLayout, binding_thirdShimmer, tvEmptyBundle, tvMinPriceInfo,
          tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null. For
    // example, it would hold R.id.rv_bundles if the list were absent, and the resolved resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

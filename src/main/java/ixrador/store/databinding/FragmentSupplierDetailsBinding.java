/*
 * Gives typed access to every view of the fragment_supplier_details layout. These include supplier
 * info cards, delivery and minimum-order text, a search box with clear and no-results views, a
 * results RecyclerView, a loader and a shimmer placeholder holding nine product-row stubs. Both
 * inflate overloads create the tree and pass its root to bind, which resolves each id in a fixed
 * order and throws on the first one missing. bind wraps each of the nine stubs in its own
 * ItemProductListShimmerBinding, and this class stores those nested bindings instead of raw views.
 * The holder never changes after construction, and getRoot returns the top-level ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class FragmentSupplierDetailsBinding implements ViewBinding {
  /**
   * The top-level view is exposed only through getRoot; the cast at the end of bind decides that
   * it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView clInfo;

  @NonNull
  public final ConstraintLayout clSupplierInfo;

  @NonNull
  public final MaterialCardView containerMinOrder;

  @NonNull
  public final ConstraintLayout containerShimmer;

  @NonNull
  public final ConstraintLayout containerTotalMinOrder;

  /**
   * The divider is kept as a plain View because bind assigns it without narrowing, so callers get
   * no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  /**
   * This is the first of nine nested bindings for the placeholder product rows; the views inside
   * each row are reached through that binding object, not through fields of this class.
   */
  @NonNull
  public final ItemProductListShimmerBinding eightListShimmer;

  @NonNull
  public final EditText etSupplierSearchQuery;

  @NonNull
  public final ItemProductListShimmerBinding firstListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding fiveListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding fourthListShimmer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDeliverImage;

  @NonNull
  public final ImageView ivNoResults;

  @NonNull
  public final ConstraintLayout lnDeliver;

  /**
   * loader is a project widget rather than a framework view; bind requires the view with id loader
   * to be a ProgressImageView, or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressImageView loader;

  @NonNull
  public final ItemProductListShimmerBinding nineListShimmer;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ItemProductListShimmerBinding secondListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding sevenListShimmer;

  /**
   * The shimmer effect container is looked up separately from containerShimmer and from the nine
   * row bindings, and each must exist on its own for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutList;

  @NonNull
  public final ItemProductListShimmerBinding sixListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding thirdListShimmer;

  @NonNull
  public final TextView tvDeliveryGovRegion;

  @NonNull
  public final TextView tvDeliveryHeaderDelivery;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvMinPriceInfo;

  @NonNull
  public final TextView tvNoResultsFor;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierRegion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHint;

  /**
   * The constructor is private, so instances come only from bind once every view has been found;
   * it stores the references as given and checks nothing.
   */
  private FragmentSupplierDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clInfo, @NonNull ConstraintLayout clSupplierInfo,
      @NonNull MaterialCardView containerMinOrder, @NonNull ConstraintLayout containerShimmer,
      @NonNull ConstraintLayout containerTotalMinOrder, @NonNull View divider,
      @NonNull ItemProductListShimmerBinding eightListShimmer,
      @NonNull EditText etSupplierSearchQuery,
      @NonNull ItemProductListShimmerBinding firstListShimmer,
      @NonNull ItemProductListShimmerBinding fiveListShimmer,
      @NonNull ItemProductListShimmerBinding fourthListShimmer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivDeliverImage,
      @NonNull ImageView ivNoResults, @NonNull ConstraintLayout lnDeliver,
      @NonNull ProgressImageView loader, @NonNull ItemProductListShimmerBinding nineListShimmer,
      @NonNull RecyclerView rvSearchResults, @NonNull ItemProductListShimmerBinding secondListShimmer,
      @NonNull ItemProductListShimmerBinding sevenListShimmer,
      @NonNull ShimmerFrameLayout shimmerLayoutList,
      @NonNull ItemProductListShimmerBinding sixListShimmer,
      @NonNull ItemProductListShimmerBinding thirdListShimmer,
      @NonNull TextView tvDeliveryGovRegion, @NonNull TextView tvDeliveryHeaderDelivery,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvKeyword,
      @NonNull TextView tvMinPriceInfo, @NonNull TextView tvNoResultsFor,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierRegion,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalHint) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clSupplierInfo = clSupplierInfo;
    this.containerMinOrder = containerMinOrder;
    this.containerShimmer = containerShimmer;
    this.containerTotalMinOrder = containerTotalMinOrder;
    this.divider = divider;
    this.eightListShimmer = eightListShimmer;
    this.etSupplierSearchQuery = etSupplierSearchQuery;
    this.firstListShimmer = firstListShimmer;
    this.fiveListShimmer = fiveListShimmer;
    this.fourthListShimmer = fourthListShimmer;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivDeliverImage = ivDeliverImage;
    this.ivNoResults = ivNoResults;
    this.lnDeliver = lnDeliver;
    this.loader = loader;
    this.nineListShimmer = nineListShimmer;
    this.rvSearchResults = rvSearchResults;
    this.secondListShimmer = secondListShimmer;
    this.sevenListShimmer = sevenListShimmer;
    this.shimmerLayoutList = shimmerLayoutList;
    this.sixListShimmer = sixListShimmer;
    this.thirdListShimmer = thirdListShimmer;
    this.tvDeliveryGovRegion = tvDeliveryGovRegion;
    this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvKeyword = tvKeyword;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvNoResultsFor = tvNoResultsFor;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierRegion = tvSupplierRegion;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalHint = tvTotalHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller owns placing the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_supplier_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // In this labelled block, every failed lookup breaks out and skips the return, so control
    // falls to the throw below with id left on the view that failed.
    missingId: {
      // Lookups run in alphabetical order of field name (cl_info, cl_supplier_info,
      // containerMinOrder, and so on), not in layout order; the first missing view stops the scan,
      // and later ids are never checked.
      id = R.id.cl_info;
      MaterialCardView clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_supplier_info;
      ConstraintLayout clSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSupplierInfo == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case (containerMinOrder next to cl_supplier_info), so
      // each R.id constant must match the layout's own spelling.
      id = R.id.containerMinOrder;
      MaterialCardView containerMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerMinOrder == null) {
        break missingId;
      }

      id = R.id.containerShimmer;
      ConstraintLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      id = R.id.containerTotalMinOrder;
      ConstraintLayout containerTotalMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalMinOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eight_list_shimmer;
      // The stub is fetched as a generic View because only the nested binding's bind does typed
      // lookups inside it.
      View eightListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eightListShimmer == null) {
        break missingId;
      }
      // The nested bind runs before the scan moves on, so anything it throws escapes this method
      // at once and the ids after eight_list_shimmer go unchecked.
      ItemProductListShimmerBinding binding_eightListShimmer = ItemProductListShimmerBinding.bind(eightListShimmer);

      id = R.id.et_supplier_search_query;
      EditText etSupplierSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSupplierSearchQuery == null) {
        break missingId;
      }

      id = R.id.first_list_shimmer;
      View firstListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstListShimmer == null) {
        break missingId;
      }
      // The row stubs are bound in alphabetical name order, so first_list_shimmer comes after
      // eight_list_shimmer and et_supplier_search_query.
      ItemProductListShimmerBinding binding_firstListShimmer = ItemProductListShimmerBinding.bind(firstListShimmer);

      id = R.id.five_list_shimmer;
      View fiveListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fiveListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_fiveListShimmer = ItemProductListShimmerBinding.bind(fiveListShimmer);

      id = R.id.fourth_list_shimmer;
      View fourthListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fourthListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_fourthListShimmer = ItemProductListShimmerBinding.bind(fourthListShimmer);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_deliver_image;
      ImageView ivDeliverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverImage == null) {
        break missingId;
      }

      id = R.id.iv_no_results;
      ImageView ivNoResults = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResults == null) {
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

      id = R.id.nine_list_shimmer;
      View nineListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nineListShimmer == null) {
        break missingId;
      }
      // The same pattern binds the ninth stub; because of the name ordering, nine_list_shimmer
      // falls between loader and rv_search_results, far from its numeric neighbours.
      ItemProductListShimmerBinding binding_nineListShimmer = ItemProductListShimmerBinding.bind(nineListShimmer);

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.second_list_shimmer;
      View secondListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_secondListShimmer = ItemProductListShimmerBinding.bind(secondListShimmer);

      id = R.id.seven_list_shimmer;
      View sevenListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sevenListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_sevenListShimmer = ItemProductListShimmerBinding.bind(sevenListShimmer);

      // The resource name has a capital L, shimmer_layout_List, while the field is
      // shimmerLayoutList; the constant must match the layout's exact spelling.
      id = R.id.shimmer_layout_List;
      ShimmerFrameLayout shimmerLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutList == null) {
        break missingId;
      }

      id = R.id.six_list_shimmer;
      View sixListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sixListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_sixListShimmer = ItemProductListShimmerBinding.bind(sixListShimmer);

      id = R.id.third_list_shimmer;
      View thirdListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdListShimmer == null) {
        break missingId;
      }
      // third_list_shimmer is the last of the nine stubs to be bound, and the remaining lookups
      // are all TextViews.
      ItemProductListShimmerBinding binding_thirdListShimmer = ItemProductListShimmerBinding.bind(thirdListShimmer);

      id = R.id.tv_delivery_gov_region;
      TextView tvDeliveryGovRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryGovRegion == null) {
        break missingId;
      }

      id = R.id.tv_delivery_header_delivery;
      TextView tvDeliveryHeaderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHeaderDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_min_price_info;
      TextView tvMinPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_results_for;
      TextView tvNoResultsFor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsFor == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_region;
      TextView tvSupplierRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // tv_total_hint is the final lookup, and reaching past it means all thirty-five child views
      // were found.
      id = R.id.tv_total_hint;
      TextView tvTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the stubs go in as their binding_
      // wrappers, not raw views, and the root cast requires a ConstraintLayout top-level element.
      return new FragmentSupplierDetailsBinding((ConstraintLayout) rootView, clInfo,
          clSupplierInfo, containerMinOrder, containerShimmer, containerTotalMinOrder, divider,
          binding_eightListShimmer, etSupplierSearchQuery, binding_firstListShimmer,
          binding_fiveListShimmer, binding_fourthListShimmer, ivBack, ivClearSearch, ivDeliverImage,
          ivNoResults, lnDeliver, loader, binding_nineListShimmer, rvSearchResults,
          binding_secondListShimmer, binding_sevenListShimmer, shimmerLayoutList,
          binding_sixListShimmer, binding_thirdListShimmer, tvDeliveryGovRegion,
          tvDeliveryHeaderDelivery, tvDeliveryTime, tvKeyword, tvMinPriceInfo, tvNoResultsFor,
          tvSupplierName, tvSupplierRegion, tvTitle, tvTotal, tvTotalHint);
    }
    // For example, if iv_no_results is absent, the scan stops right after iv_deliver_image
    // succeeds, id holds R.id.iv_no_results, and the exception carries the package-qualified name
    // that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_search_results layout, so callers reach them
 * through fields instead of repeated id lookups. A binding is made either by inflate, which builds
 * the layout, optionally attaches it, and hands its root to bind, or by calling bind directly on
 * an already inflated root. bind looks up each required id under the root in a fixed order and
 * stops at the first one that is absent, reporting its resource name. Only when all are found does
 * it call the private constructor, so every public field of a returned binding is non-null.
 * Several found views are passed to the bind method of another binding class, and the fields hold
 * those wrapper objects rather than the raw views.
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
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class FragmentSearchResultsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind obtains it by casting the
   * very view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHotDeals;

  @NonNull
  public final LinearLayout containerShimmer;

  @NonNull
  public final LinearLayout containerShimmerHasMore;

  /**
   * Nine fields of type ItemProductListShimmerBinding and four of type ItemProductShimmerBinding
   * hold wrappers rather than raw views; each one was made in bind from the child view found under
   * its own id.
   */
  @NonNull
  public final ItemProductListShimmerBinding eightListShimmer;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final ItemProductListShimmerBinding firstListShimmer;

  @NonNull
  public final ItemProductShimmerBinding firstShimmer;

  @NonNull
  public final ItemProductListShimmerBinding fiveListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding fourthListShimmer;

  @NonNull
  public final ItemProductShimmerBinding fourthShimmer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeliverImage;

  @NonNull
  public final ImageView ivNoResults;

  @NonNull
  public final LinearLayout llMinOrder;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final ConstraintLayout lnDeliver;

  /**
   * loader and loaderHasMore are separate ProgressImageView instances found under distinct ids;
   * this class only stores them and sets no state on either.
   */
  @NonNull
  public final ProgressImageView loader;

  @NonNull
  public final ProgressImageView loaderHasMore;

  @NonNull
  public final ItemProductListShimmerBinding nineListShimmer;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ItemProductListShimmerBinding secondListShimmer;

  @NonNull
  public final ItemProductShimmerBinding secondShimmer;

  @NonNull
  public final ItemProductListShimmerBinding sevenListShimmer;

  /**
   * shimmerLayout and shimmerLayoutList are separate views looked up under distinct ids; this
   * class only stores them and never starts or stops either one.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutList;

  @NonNull
  public final ItemProductListShimmerBinding sixListShimmer;

  @NonNull
  public final ItemProductListShimmerBinding thirdListShimmer;

  @NonNull
  public final ItemProductShimmerBinding thirdShimmer;

  @NonNull
  public final TextView tvDeliveryGovRegion;

  @NonNull
  public final TextView tvDeliveryHeaderDelivery;

  @NonNull
  public final TextView tvHotDealsInfo;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvMinPriceInfo;

  @NonNull
  public final TextView tvNoResultsFor;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; it stores the arguments unchanged and makes no checks of its own.
   */
  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHotDeals, @NonNull LinearLayout containerShimmer,
      @NonNull LinearLayout containerShimmerHasMore,
      @NonNull ItemProductListShimmerBinding eightListShimmer, @NonNull EditText etSearchQuery,
      @NonNull ItemProductListShimmerBinding firstListShimmer,
      @NonNull ItemProductShimmerBinding firstShimmer,
      @NonNull ItemProductListShimmerBinding fiveListShimmer,
      @NonNull ItemProductListShimmerBinding fourthListShimmer,
      @NonNull ItemProductShimmerBinding fourthShimmer, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeliverImage, @NonNull ImageView ivNoResults,
      @NonNull LinearLayout llMinOrder, @NonNull LinearLayoutCompat llToolbar,
      @NonNull ConstraintLayout lnDeliver, @NonNull ProgressImageView loader,
      @NonNull ProgressImageView loaderHasMore,
      @NonNull ItemProductListShimmerBinding nineListShimmer,
      @NonNull RecyclerView rvSearchResults,
      @NonNull ItemProductListShimmerBinding secondListShimmer,
      @NonNull ItemProductShimmerBinding secondShimmer,
      @NonNull ItemProductListShimmerBinding sevenListShimmer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayoutList,
      @NonNull ItemProductListShimmerBinding sixListShimmer,
      @NonNull ItemProductListShimmerBinding thirdListShimmer,
      @NonNull ItemProductShimmerBinding thirdShimmer, @NonNull TextView tvDeliveryGovRegion,
      @NonNull TextView tvDeliveryHeaderDelivery, @NonNull TextView tvHotDealsInfo,
      @NonNull TextView tvKeyword, @NonNull TextView tvMinPriceInfo,
      @NonNull TextView tvNoResultsFor) {
    this.rootView = rootView;
    this.cardHotDeals = cardHotDeals;
    this.containerShimmer = containerShimmer;
    this.containerShimmerHasMore = containerShimmerHasMore;
    this.eightListShimmer = eightListShimmer;
    this.etSearchQuery = etSearchQuery;
    this.firstListShimmer = firstListShimmer;
    this.firstShimmer = firstShimmer;
    this.fiveListShimmer = fiveListShimmer;
    this.fourthListShimmer = fourthListShimmer;
    this.fourthShimmer = fourthShimmer;
    this.ivBack = ivBack;
    this.ivDeliverImage = ivDeliverImage;
    this.ivNoResults = ivNoResults;
    this.llMinOrder = llMinOrder;
    this.llToolbar = llToolbar;
    this.lnDeliver = lnDeliver;
    this.loader = loader;
    this.loaderHasMore = loaderHasMore;
    this.nineListShimmer = nineListShimmer;
    this.rvSearchResults = rvSearchResults;
    this.secondListShimmer = secondListShimmer;
    this.secondShimmer = secondShimmer;
    this.sevenListShimmer = sevenListShimmer;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutList = shimmerLayoutList;
    this.sixListShimmer = sixListShimmer;
    this.thirdListShimmer = thirdListShimmer;
    this.thirdShimmer = thirdShimmer;
    this.tvDeliveryGovRegion = tvDeliveryGovRegion;
    this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
    this.tvHotDealsInfo = tvHotDealsInfo;
    this.tvKeyword = tvKeyword;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvNoResultsFor = tvNoResultsFor;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; since the inflater gets
   * no parent, the layout_ attributes on the XML root are not turned into layout parameters, and
   * the returned root has no parent.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so the root gets layout parameters suited to
   * that parent; attaching happens afterwards through addView. A true attachToParent with a null
   * parent fails at addView with a NullPointerException, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested, because with true the inflater
    // returns the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. For example, if R.id.loader is absent, the lookups
   * before it succeed, id holds R.id.loader when the lookup returns null, and the exception names
   * that resource; later ids are never looked up.
   */
  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // The id of each view is recorded before its lookup so a missing view can be reported.
    int id;
    // The labelled block lets each failed lookup leave with a single break, so all failures share
    // the one error path below the block, while success returns from inside it.
    missingId: {
      id = R.id.cardHotDeals;
      MaterialCardView cardHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (cardHotDeals == null) {
        break missingId;
      }

      id = R.id.containerShimmer;
      LinearLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      id = R.id.container_shimmer_has_more;
      LinearLayout containerShimmerHasMore = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmerHasMore == null) {
        break missingId;
      }

      id = R.id.eight_list_shimmer;
      View eightListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eightListShimmer == null) {
        break missingId;
      }
      // The wrapper is made only after the null check, so the other class's bind never receives
      // null here; whatever that call checks is checked inside it, not by the error path below.
      ItemProductListShimmerBinding binding_eightListShimmer = ItemProductListShimmerBinding.bind(eightListShimmer);

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.first_list_shimmer;
      View firstListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_firstListShimmer = ItemProductListShimmerBinding.bind(firstListShimmer);

      id = R.id.first_shimmer;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }
      // The view under first_shimmer goes to ItemProductShimmerBinding rather than the list
      // variant, so this field's type differs from firstListShimmer's even though both are found
      // the same way.
      ItemProductShimmerBinding binding_firstShimmer = ItemProductShimmerBinding.bind(firstShimmer);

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

      id = R.id.loaderHasMore;
      ProgressImageView loaderHasMore = ViewBindings.findChildViewById(rootView, id);
      if (loaderHasMore == null) {
        break missingId;
      }

      id = R.id.nine_list_shimmer;
      View nineListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nineListShimmer == null) {
        break missingId;
      }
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

      id = R.id.second_shimmer;
      View secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_secondShimmer = ItemProductShimmerBinding.bind(secondShimmer);

      id = R.id.seven_list_shimmer;
      View sevenListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sevenListShimmer == null) {
        break missingId;
      }
      ItemProductListShimmerBinding binding_sevenListShimmer = ItemProductListShimmerBinding.bind(sevenListShimmer);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This id is spelled shimmer_layout_List with a capital letter, and resource ids are
      // case-sensitive, so the layout must declare it with exactly this spelling.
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
      ItemProductListShimmerBinding binding_thirdListShimmer = ItemProductListShimmerBinding.bind(thirdListShimmer);

      id = R.id.third_shimmer;
      View thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_thirdShimmer = ItemProductShimmerBinding.bind(thirdShimmer);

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

      id = R.id.tv_hot_deals_info;
      TextView tvHotDealsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDealsInfo == null) {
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

      // Reached only when every lookup above found its view; the cast to ConstraintLayout still
      // throws a ClassCastException if the root given to bind is of another type, even though all
      // children were found.
      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, cardHotDeals,
          containerShimmer, containerShimmerHasMore, binding_eightListShimmer, etSearchQuery,
          binding_firstListShimmer, binding_firstShimmer, binding_fiveListShimmer,
          binding_fourthListShimmer, binding_fourthShimmer, ivBack, ivDeliverImage, ivNoResults,
          llMinOrder, llToolbar, lnDeliver, loader, loaderHasMore, binding_nineListShimmer,
          rvSearchResults, binding_secondListShimmer, binding_secondShimmer, binding_sevenListShimmer,
          shimmerLayout, shimmerLayoutList, binding_sixListShimmer, binding_thirdListShimmer,
          binding_thirdShimmer, tvDeliveryGovRegion, tvDeliveryHeaderDelivery, tvHotDealsInfo,
          tvKeyword, tvMinPriceInfo, tvNoResultsFor);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form, so for a layout lacking
    // tv_keyword the message ends in id/tv_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

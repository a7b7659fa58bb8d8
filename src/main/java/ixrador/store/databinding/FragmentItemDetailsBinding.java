/*
 * Gives typed references to views of the item-details layout, so callers reach them without
 * searching the tree by hand. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_item_details and passes it to bind, or by calling bind on a tree they already
 * have. bind looks up each required child by id in a fixed order and wraps the four shimmer
 * placeholders in nested ItemProductShimmerBinding objects. It then passes every result to the
 * private constructor. If a required view is absent, bind stops at the first gap and throws
 * NullPointerException naming that id, so an instance exists only when all lookups succeeded. The
 * root MotionLayout is shared: getRoot and itemMotionLayout return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.StrikethroughTextView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls. A holder can therefore read any field without a null check for the lifetime of
 * the view tree.
 */
public final class FragmentItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The same object is also published as
   * itemMotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cardItemImage;

  @NonNull
  public final ConstraintLayout clAlternative;

  @NonNull
  public final ConstraintLayout clOfferViewLayout;

  @NonNull
  public final ConstraintLayout clProductDetailsContainer;

  @NonNull
  public final ConstraintLayout clPromotedViewLayout;

  @NonNull
  public final ConstraintLayout clSimilar;

  @NonNull
  public final ConstraintLayout clViewLayout;

  @NonNull
  public final ConstraintLayout clViewOutOfStock;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView containerNotifyMe;

  @NonNull
  public final EditText etSearchQuery;

  /**
   * Holds a nested binding for an included placeholder layout rather than a raw View, so callers
   * reach the placeholder's own children through this object's fields.
   */
  @NonNull
  public final ItemProductShimmerBinding firstShimmerAlternative;

  @NonNull
  public final ItemProductShimmerBinding firstShimmerSimilar;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so hiding or
   * showing this one field changes that whole set at once.
   */
  @NonNull
  public final Group groupAlternative;

  @NonNull
  public final Group groupSimilar;

  /**
   * Refers to the same MotionLayout as rootView, not to a child, because bind casts the root into
   * this field instead of looking it up.
   */
  @NonNull
  public final MotionLayout itemMotionLayout;

  @NonNull
  public final ImageView ivAlternative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeliverImage;

  @NonNull
  public final ImageView ivDivisionThumbnail;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivSimilar;

  @NonNull
  public final ImageView ivSponsored;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final ConstraintLayout lnDeliver;

  @NonNull
  public final TextView notifyButton;

  @NonNull
  public final RecyclerView rvAlternative;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvPromoted;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final ConstraintLayout scrollViewContent;

  @NonNull
  public final NestedScrollView scrollViewContentSimilarAlternative;

  @NonNull
  public final NestedScrollView scrollViewContentSuppliers;

  /**
   * Built by bind from a second placeholder View, in the same way as firstShimmerAlternative.
   */
  @NonNull
  public final ItemProductShimmerBinding secondShimmerAlternative;

  @NonNull
  public final ItemProductShimmerBinding secondShimmerSimilar;

  /**
   * Declared as ShimmerFrameLayout, so callers can use that type's methods on this container
   * without casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAlternative;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSimilar;

  @NonNull
  public final TextView tvAddShortage;

  @NonNull
  public final TextView tvAlternative;

  @NonNull
  public final TextView tvAlternativeTitle;

  @NonNull
  public final TextView tvAlternativeViewAll;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeliveryGovRegion;

  @NonNull
  public final TextView tvDeliveryHeaderDelivery;

  @NonNull
  public final TextView tvHotDeal;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvProductDetailsItemType;

  @NonNull
  public final TextView tvPromoted;

  /**
   * Typed as the project's StrikethroughTextView subclass rather than TextView, so callers use its
   * own methods directly.
   */
  @NonNull
  public final StrikethroughTextView tvRetailPrice;

  @NonNull
  public final TextView tvRetailPriceTitle;

  @NonNull
  public final TextView tvSimilar;

  @NonNull
  public final TextView tvSimilarTitle;

  @NonNull
  public final TextView tvSimilarViewAll;

  @NonNull
  public final TextView tvSponsored;

  /**
   * Only a plain View is needed here, so bind looks it up with no narrower type.
   */
  @NonNull
  public final View vSeparatorTwoSides;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked each
   * argument for null. The parameter order must match the argument list in bind exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private FragmentItemDetailsBinding(@NonNull MotionLayout rootView,
      @NonNull CardView cardItemImage, @NonNull ConstraintLayout clAlternative,
      @NonNull ConstraintLayout clOfferViewLayout,
      @NonNull ConstraintLayout clProductDetailsContainer,
      @NonNull ConstraintLayout clPromotedViewLayout, @NonNull ConstraintLayout clSimilar,
      @NonNull ConstraintLayout clViewLayout, @NonNull ConstraintLayout clViewOutOfStock,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView containerNotifyMe,
      @NonNull EditText etSearchQuery, @NonNull ItemProductShimmerBinding firstShimmerAlternative,
      @NonNull ItemProductShimmerBinding firstShimmerSimilar, @NonNull Group groupAlternative,
      @NonNull Group groupSimilar, @NonNull MotionLayout itemMotionLayout,
      @NonNull ImageView ivAlternative, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeliverImage, @NonNull ImageView ivDivisionThumbnail,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivSimilar, @NonNull ImageView ivSponsored,
      @NonNull LinearLayoutCompat llToolbar, @NonNull ConstraintLayout lnDeliver,
      @NonNull TextView notifyButton, @NonNull RecyclerView rvAlternative,
      @NonNull RecyclerView rvOffers, @NonNull RecyclerView rvPromoted,
      @NonNull RecyclerView rvSimilar, @NonNull ConstraintLayout scrollViewContent,
      @NonNull NestedScrollView scrollViewContentSimilarAlternative,
      @NonNull NestedScrollView scrollViewContentSuppliers,
      @NonNull ItemProductShimmerBinding secondShimmerAlternative,
      @NonNull ItemProductShimmerBinding secondShimmerSimilar,
      @NonNull ShimmerFrameLayout shimmerLayoutAlternative,
      @NonNull ShimmerFrameLayout shimmerLayoutSimilar, @NonNull TextView tvAddShortage,
      @NonNull TextView tvAlternative, @NonNull TextView tvAlternativeTitle,
      @NonNull TextView tvAlternativeViewAll, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDeliveryGovRegion, @NonNull TextView tvDeliveryHeaderDelivery,
      @NonNull TextView tvHotDeal, @NonNull TextView tvItemDescription, @NonNull TextView tvItemName,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvProductDetailsItemType,
      @NonNull TextView tvPromoted, @NonNull StrikethroughTextView tvRetailPrice,
      @NonNull TextView tvRetailPriceTitle, @NonNull TextView tvSimilar,
      @NonNull TextView tvSimilarTitle, @NonNull TextView tvSimilarViewAll,
      @NonNull TextView tvSponsored, @NonNull View vSeparatorTwoSides) {
    // Plain field assignments with no further checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.cardItemImage = cardItemImage;
    this.clAlternative = clAlternative;
    this.clOfferViewLayout = clOfferViewLayout;
    this.clProductDetailsContainer = clProductDetailsContainer;
    this.clPromotedViewLayout = clPromotedViewLayout;
    this.clSimilar = clSimilar;
    this.clViewLayout = clViewLayout;
    this.clViewOutOfStock = clViewOutOfStock;
    this.constraintLayout = constraintLayout;
    this.containerNotifyMe = containerNotifyMe;
    this.etSearchQuery = etSearchQuery;
    this.firstShimmerAlternative = firstShimmerAlternative;
    this.firstShimmerSimilar = firstShimmerSimilar;
    this.groupAlternative = groupAlternative;
    this.groupSimilar = groupSimilar;
    this.itemMotionLayout = itemMotionLayout;
    this.ivAlternative = ivAlternative;
    this.ivBack = ivBack;
    this.ivDeliverImage = ivDeliverImage;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivItemImage = ivItemImage;
    this.ivSimilar = ivSimilar;
    this.ivSponsored = ivSponsored;
    this.llToolbar = llToolbar;
    this.lnDeliver = lnDeliver;
    this.notifyButton = notifyButton;
    this.rvAlternative = rvAlternative;
    this.rvOffers = rvOffers;
    this.rvPromoted = rvPromoted;
    this.rvSimilar = rvSimilar;
    this.scrollViewContent = scrollViewContent;
    this.scrollViewContentSimilarAlternative = scrollViewContentSimilarAlternative;
    this.scrollViewContentSuppliers = scrollViewContentSuppliers;
    this.secondShimmerAlternative = secondShimmerAlternative;
    this.secondShimmerSimilar = secondShimmerSimilar;
    this.shimmerLayoutAlternative = shimmerLayoutAlternative;
    this.shimmerLayoutSimilar = shimmerLayoutSimilar;
    this.tvAddShortage = tvAddShortage;
    this.tvAlternative = tvAlternative;
    this.tvAlternativeTitle = tvAlternativeTitle;
    this.tvAlternativeViewAll = tvAlternativeViewAll;
    this.tvCompanyName = tvCompanyName;
    this.tvDeliveryGovRegion = tvDeliveryGovRegion;
    this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
    this.tvHotDeal = tvHotDeal;
    this.tvItemDescription = tvItemDescription;
    this.tvItemName = tvItemName;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProductDetailsItemType = tvProductDetailsItemType;
    this.tvPromoted = tvPromoted;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceTitle = tvRetailPriceTitle;
    this.tvSimilar = tvSimilar;
    this.tvSimilarTitle = tvSimilarTitle;
    this.tvSimilarViewAll = tvSimilarViewAll;
    this.tvSponsored = tvSponsored;
    this.vSeparatorTwoSides = vSeparatorTwoSides;
  }

  /**
   * Returns MotionLayout rather than View, which the ViewBinding contract allows, so callers can
   * drive transitions on the root without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, LayoutInflater cannot resolve the
   * root's layout_* attributes against a container, so those attributes are dropped. Use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the code calls addView on it
   * directly. If parent is null in that case, a NullPointerException is thrown before bind runs.
   */
  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when a parent is given. The parent still lets the
    // inflater build proper layout params for the root. The return value is then the new root
    // itself rather than the parent, which bind needs, because bind casts its argument to
    // MotionLayout.
    View root = inflater.inflate(R.layout.fragment_item_details, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // keeping root pointed at the inflated MotionLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves inflated and pre-existing trees, so a view missing from the
    // layout surfaces here as the bind exception.
    return bind(root);
  }

  /**
   * rootView must be the MotionLayout root of this layout. Each lookup searches below the root,
   * and the final cast fails with ClassCastException if the root has another type.
   */
  @NonNull
  public static FragmentItemDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it therefore names exactly the
    // view that was not found, and the code below reports that id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // skipping the constructor call. Reaching the end of the block means every lookup succeeded,
    // and the method returns from inside it.
    missingId: {
      id = R.id.card_item_image;
      // findChildViewById returns null when no descendant has the id. The result is assigned to a
      // concrete type, so a view with the right id but a different class throws ClassCastException
      // here rather than the missing-id error.
      CardView cardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardItemImage == null) {
        break missingId;
      }

      id = R.id.cl_alternative;
      ConstraintLayout clAlternative = ViewBindings.findChildViewById(rootView, id);
      if (clAlternative == null) {
        break missingId;
      }

      id = R.id.cl_offer_view_layout;
      ConstraintLayout clOfferViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOfferViewLayout == null) {
        break missingId;
      }

      id = R.id.cl_product_details_container;
      ConstraintLayout clProductDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cl_promoted_view_layout;
      ConstraintLayout clPromotedViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPromotedViewLayout == null) {
        break missingId;
      }

      id = R.id.cl_similar;
      ConstraintLayout clSimilar = ViewBindings.findChildViewById(rootView, id);
      if (clSimilar == null) {
        break missingId;
      }

      id = R.id.cl_view_layout;
      ConstraintLayout clViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clViewLayout == null) {
        break missingId;
      }

      id = R.id.cl_view_out_of_stock;
      ConstraintLayout clViewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (clViewOutOfStock == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.containerNotifyMe;
      MaterialCardView containerNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifyMe == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.first_shimmer_alternative;
      // Taken as a plain View, since its concrete class does not matter here; the following line
      // adapts it into a nested binding.
      View firstShimmerAlternative = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmerAlternative == null) {
        break missingId;
      }
      // Runs only after the null check, so bind on the nested binding always gets a real View. Any
      // failure inside that nested bind propagates out of this method unchanged.
      ItemProductShimmerBinding binding_firstShimmerAlternative = ItemProductShimmerBinding.bind(firstShimmerAlternative);

      id = R.id.first_shimmer_similar;
      View firstShimmerSimilar = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmerSimilar == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_firstShimmerSimilar = ItemProductShimmerBinding.bind(firstShimmerSimilar);

      id = R.id.group_alternative;
      Group groupAlternative = ViewBindings.findChildViewById(rootView, id);
      if (groupAlternative == null) {
        break missingId;
      }

      id = R.id.group_similar;
      Group groupSimilar = ViewBindings.findChildViewById(rootView, id);
      if (groupSimilar == null) {
        break missingId;
      }

      // The root cannot be found through a child lookup, so it is cast directly. No null check
      // applies, and a root of the wrong type fails here with ClassCastException.
      MotionLayout itemMotionLayout = (MotionLayout) rootView;

      id = R.id.iv_alternative;
      ImageView ivAlternative = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternative == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported. For example, if
      // iv_back is absent, every check before it passes and id becomes R.id.iv_back. The lookup
      // returns null and the break fires, and the exception names iv_back even if later views are
      // also missing.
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

      id = R.id.iv_division_thumbnail;
      ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_similar;
      ImageView ivSimilar = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilar == null) {
        break missingId;
      }

      id = R.id.iv_sponsored;
      ImageView ivSponsored = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsored == null) {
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

      id = R.id.notifyButton;
      TextView notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.rv_alternative;
      RecyclerView rvAlternative = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternative == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rv_promoted;
      RecyclerView rvPromoted = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoted == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      ConstraintLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // Checked like the other views, so a scroll container missing from the layout fails binding
      // at this point.
      id = R.id.scroll_view_content_similar_alternative;
      NestedScrollView scrollViewContentSimilarAlternative = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContentSimilarAlternative == null) {
        break missingId;
      }

      id = R.id.scroll_view_content_suppliers;
      NestedScrollView scrollViewContentSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContentSuppliers == null) {
        break missingId;
      }

      id = R.id.second_shimmer_alternative;
      View secondShimmerAlternative = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmerAlternative == null) {
        break missingId;
      }
      // Built like the first alternative placeholder, from its own include found above.
      ItemProductShimmerBinding binding_secondShimmerAlternative = ItemProductShimmerBinding.bind(secondShimmerAlternative);

      id = R.id.second_shimmer_similar;
      View secondShimmerSimilar = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmerSimilar == null) {
        break missingId;
      }
      // The last of the four nested bindings; all four must exist before the constructor is
      // reached.
      ItemProductShimmerBinding binding_secondShimmerSimilar = ItemProductShimmerBinding.bind(secondShimmerSimilar);

      id = R.id.shimmer_layout_alternative;
      ShimmerFrameLayout shimmerLayoutAlternative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAlternative == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_similar;
      ShimmerFrameLayout shimmerLayoutSimilar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSimilar == null) {
        break missingId;
      }

      id = R.id.tv_add_shortage;
      TextView tvAddShortage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShortage == null) {
        break missingId;
      }

      id = R.id.tv_alternative;
      TextView tvAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternative == null) {
        break missingId;
      }

      id = R.id.tv_alternative_title;
      TextView tvAlternativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeTitle == null) {
        break missingId;
      }

      id = R.id.tv_alternative_view_all;
      TextView tvAlternativeViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeViewAll == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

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

      id = R.id.tv_hot_deal;
      TextView tvHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDeal == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_product_details_item_type;
      TextView tvProductDetailsItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemType == null) {
        break missingId;
      }

      id = R.id.tv_promoted;
      TextView tvPromoted = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoted == null) {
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

      id = R.id.tv_similar;
      TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilar == null) {
        break missingId;
      }

      id = R.id.tv_similar_title;
      TextView tvSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTitle == null) {
        break missingId;
      }

      id = R.id.tv_similar_view_all;
      TextView tvSimilarViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarViewAll == null) {
        break missingId;
      }

      id = R.id.tv_sponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // The final check; passing it means every required view was found, so the constructor call
      // below cannot receive a null.
      id = R.id.v_separator_two_sides;
      View vSeparatorTwoSides = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorTwoSides == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, and the same object fills
      // itemMotionLayout, so both fields refer to one instance.
      return new FragmentItemDetailsBinding((MotionLayout) rootView, cardItemImage, clAlternative,
          clOfferViewLayout, clProductDetailsContainer, clPromotedViewLayout, clSimilar,
          clViewLayout, clViewOutOfStock, constraintLayout, containerNotifyMe, etSearchQuery,
          binding_firstShimmerAlternative, binding_firstShimmerSimilar, groupAlternative,
          groupSimilar, itemMotionLayout, ivAlternative, ivBack, ivDeliverImage, ivDivisionThumbnail,
          ivItemImage, ivSimilar, ivSponsored, llToolbar, lnDeliver, notifyButton, rvAlternative,
          rvOffers, rvPromoted, rvSimilar, scrollViewContent, scrollViewContentSimilarAlternative,
          scrollViewContentSuppliers, binding_secondShimmerAlternative, binding_secondShimmerSimilar,
          shimmerLayoutAlternative, shimmerLayoutSimilar, tvAddShortage, tvAlternative,
          tvAlternativeTitle, tvAlternativeViewAll, tvCompanyName, tvDeliveryGovRegion,
          tvDeliveryHeaderDelivery, tvHotDeal, tvItemDescription, tvItemName, tvOutOfStock,
          tvProductDetailsItemType, tvPromoted, tvRetailPrice, tvRetailPriceTitle, tvSimilar,
          tvSimilarTitle, tvSimilarViewAll, tvSponsored, vSeparatorTwoSides);
    }
    // Reached only through a break, when id names the missing view. getResourceName turns the
    // numeric id into its package:type/entry name. It throws Resources.NotFoundException for an
    // unknown id, but id always comes from a defined R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a non-null field could not be filled. The message carries
    // the resource name, so the failing view can be found in the layout without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

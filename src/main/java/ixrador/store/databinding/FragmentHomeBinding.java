/*
 * Builds a typed handle over the home screen layout, either by inflating R.layout.fragment_home or
 * by wrapping a root view that has already been inflated. Both inflate overloads end in bind,
 * which looks up every required child by id and is the only place that calls the private
 * constructor. Eight of the children are included placeholder rows; bind wraps each in its own
 * binding object, so their inner views are reached through that object. After construction every
 * field is final and non-null, so a binding can be read freely but never repointed at a new
 * layout.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ixrador.store.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received, cast to LinearLayoutCompat, so
   * the layout's outermost element must be that type or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ShimmerFrameLayout draws an animated shine over its children while its shimmer is running,
   * which suits placeholder rows. The hot deals, most sell and partner sections each have one of
   * these containers too.
   */
  @NonNull
  public final ShimmerFrameLayout bundleShimmerLayout;

  /**
   * Set from the same layout as vpAdvertisements. CircleIndicator3 is the dot indicator meant to
   * be paired with a ViewPager2, but this class only stores the reference and does not connect the
   * two.
   */
  @NonNull
  public final CircleIndicator3 circleAdsIndicator;

  @NonNull
  public final EditText etSearchQuery;

  /**
   * This field is a nested binding rather than a view, because the id points at an included
   * layout. Code reaches the row's inner views through this object, and it reaches the row's own
   * root view through that object's root.
   */
  @NonNull
  public final ItemBundleShimmerBinding firstBundleShimmer;

  /**
   * This nested binding uses the same binding class as a real promoted company item. The
   * placeholder therefore has the same inner views as a real row.
   */
  @NonNull
  public final ItemPromotedCompanyBinding firstIxradorPartnerShimmer;

  /**
   * The hot deals and most sell placeholders share ItemProductShimmerBinding, so all four product
   * placeholder fields expose the same set of inner views.
   */
  @NonNull
  public final ItemProductShimmerBinding firstHotDealsShimmer;

  @NonNull
  public final ItemProductShimmerBinding firstMostSellShimmer;

  /**
   * The declared type is LinearLayoutCompat. Code that changes its layout params or children must
   * use that type's API.
   */
  @NonNull
  public final LinearLayoutCompat flBanner;

  @NonNull
  public final ShimmerFrameLayout ixradorPartnersShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout hotDealsShimmerLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivDeliverImage;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final LinearLayoutCompat llBundles;

  @NonNull
  public final LinearLayoutCompat llHotDeals;

  /**
   * The declared type is FrameLayout, not LinearLayoutCompat. Children added here stack on top of
   * each other instead of lining up.
   */
  @NonNull
  public final FrameLayout llMinOrder;

  @NonNull
  public final LinearLayoutCompat llMostSell;

  @NonNull
  public final LinearLayoutCompat llPromotedCompany;

  @NonNull
  public final LinearLayoutCompat llSupplier;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final ConstraintLayout lnDeliver;

  @NonNull
  public final ShimmerFrameLayout mostSellShimmerLayout;

  @NonNull
  public final RecyclerView rvBundles;

  @NonNull
  public final RecyclerView rvHotDeals;

  @NonNull
  public final RecyclerView rvMostSell;

  @NonNull
  public final RecyclerView rvPromotedCompany;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final ItemBundleShimmerBinding secondBundleShimmer;

  @NonNull
  public final ItemPromotedCompanyBinding secondIxradorPartnerShimmer;

  @NonNull
  public final ItemProductShimmerBinding secondHotDealsShimmer;

  @NonNull
  public final ItemProductShimmerBinding secondMostSellShimmer;

  @NonNull
  public final TextView tvAccountVerify;

  @NonNull
  public final TextView tvBundles;

  @NonNull
  public final TextView tvDeliveryChange;

  @NonNull
  public final TextView tvDeliveryGovRegion;

  @NonNull
  public final TextView tvDeliveryHeaderDelivery;

  @NonNull
  public final TextView tvIxradorPartners;

  @NonNull
  public final TextView tvHotDeals;

  /**
   * The declared type is MaterialTextView. The view in the layout must be that class or a
   * subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final MaterialTextView tvMinPriceInfo;

  @NonNull
  public final TextView tvMostSell;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvViewAllBundles;

  @NonNull
  public final TextView tvViewAllHotDeals;

  @NonNull
  public final TextView tvViewAllMostSell;

  @NonNull
  public final TextView tvViewAllSupplier;

  @NonNull
  public final ViewPager2 vpAdvertisements;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout bundleShimmerLayout,
      @NonNull CircleIndicator3 circleAdsIndicator, @NonNull EditText etSearchQuery,
      @NonNull ItemBundleShimmerBinding firstBundleShimmer,
      @NonNull ItemPromotedCompanyBinding firstIxradorPartnerShimmer,
      @NonNull ItemProductShimmerBinding firstHotDealsShimmer,
      @NonNull ItemProductShimmerBinding firstMostSellShimmer,
      @NonNull LinearLayoutCompat flBanner,
      @NonNull ShimmerFrameLayout ixradorPartnersShimmerLayout,
      @NonNull ShimmerFrameLayout hotDealsShimmerLayout, @NonNull ImageView imageView2,
      @NonNull ImageView ivDeliverImage, @NonNull ImageView ivIxradorLogo,
      @NonNull LinearLayoutCompat llBundles, @NonNull LinearLayoutCompat llHotDeals,
      @NonNull FrameLayout llMinOrder, @NonNull LinearLayoutCompat llMostSell,
      @NonNull LinearLayoutCompat llPromotedCompany, @NonNull LinearLayoutCompat llSupplier,
      @NonNull LinearLayoutCompat llToolbar, @NonNull ConstraintLayout lnDeliver,
      @NonNull ShimmerFrameLayout mostSellShimmerLayout, @NonNull RecyclerView rvBundles,
      @NonNull RecyclerView rvHotDeals, @NonNull RecyclerView rvMostSell,
      @NonNull RecyclerView rvPromotedCompany, @NonNull RecyclerView rvSupplier,
      @NonNull ItemBundleShimmerBinding secondBundleShimmer,
      @NonNull ItemPromotedCompanyBinding secondIxradorPartnerShimmer,
      @NonNull ItemProductShimmerBinding secondHotDealsShimmer,
      @NonNull ItemProductShimmerBinding secondMostSellShimmer,
      @NonNull TextView tvAccountVerify, @NonNull TextView tvBundles,
      @NonNull TextView tvDeliveryChange, @NonNull TextView tvDeliveryGovRegion,
      @NonNull TextView tvDeliveryHeaderDelivery, @NonNull TextView tvIxradorPartners,
      @NonNull TextView tvHotDeals, @NonNull MaterialTextView tvMinPriceInfo,
      @NonNull TextView tvMostSell, @NonNull TextView tvSupplier,
      @NonNull TextView tvViewAllBundles, @NonNull TextView tvViewAllHotDeals,
      @NonNull TextView tvViewAllMostSell, @NonNull TextView tvViewAllSupplier,
      @NonNull ViewPager2 vpAdvertisements) {
    this.rootView = rootView;
    this.bundleShimmerLayout = bundleShimmerLayout;
    this.circleAdsIndicator = circleAdsIndicator;
    this.etSearchQuery = etSearchQuery;
    this.firstBundleShimmer = firstBundleShimmer;
    this.firstIxradorPartnerShimmer = firstIxradorPartnerShimmer;
    this.firstHotDealsShimmer = firstHotDealsShimmer;
    this.firstMostSellShimmer = firstMostSellShimmer;
    this.flBanner = flBanner;
    this.ixradorPartnersShimmerLayout = ixradorPartnersShimmerLayout;
    this.hotDealsShimmerLayout = hotDealsShimmerLayout;
    this.imageView2 = imageView2;
    this.ivDeliverImage = ivDeliverImage;
    this.ivIxradorLogo = ivIxradorLogo;
    this.llBundles = llBundles;
    this.llHotDeals = llHotDeals;
    this.llMinOrder = llMinOrder;
    this.llMostSell = llMostSell;
    this.llPromotedCompany = llPromotedCompany;
    this.llSupplier = llSupplier;
    this.llToolbar = llToolbar;
    this.lnDeliver = lnDeliver;
    this.mostSellShimmerLayout = mostSellShimmerLayout;
    this.rvBundles = rvBundles;
    this.rvHotDeals = rvHotDeals;
    this.rvMostSell = rvMostSell;
    this.rvPromotedCompany = rvPromotedCompany;
    this.rvSupplier = rvSupplier;
    this.secondBundleShimmer = secondBundleShimmer;
    this.secondIxradorPartnerShimmer = secondIxradorPartnerShimmer;
    this.secondHotDealsShimmer = secondHotDealsShimmer;
    this.secondMostSellShimmer = secondMostSellShimmer;
    this.tvAccountVerify = tvAccountVerify;
    this.tvBundles = tvBundles;
    this.tvDeliveryChange = tvDeliveryChange;
    this.tvDeliveryGovRegion = tvDeliveryGovRegion;
    this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
    this.tvIxradorPartners = tvIxradorPartners;
    this.tvHotDeals = tvHotDeals;
    this.tvMinPriceInfo = tvMinPriceInfo;
    this.tvMostSell = tvMostSell;
    this.tvSupplier = tvSupplier;
    this.tvViewAllBundles = tvViewAllBundles;
    this.tvViewAllHotDeals = tvViewAllHotDeals;
    this.tvViewAllMostSell = tvViewAllMostSell;
    this.tvViewAllSupplier = tvViewAllSupplier;
    this.vpAdvertisements = vpAdvertisements;
  }

  /**
   * Returns the exact view that bind wrapped, not a copy. A host that needs the binding's view
   * tree gets it here.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated with no parent to supply layout
   * parameters, so its own layout_ width and height attributes are dropped, and it is returned
   * unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. This way inflate
    // returns the layout's own root instead of the parent, and that root is what bind must
    // receive. The parent is still passed so it can build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The attachment happens here, by hand, before bind runs. If a required child is missing,
      // the root is already inside the parent when bind throws.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as an externally supplied one, so
    // both entry points behave alike.
    return bind(root);
  }

  /**
   * Works with any view whose descendants carry the required ids. It fails fast on the first id it
   * cannot find, and it returns a fully populated binding only when every lookup succeeds.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block acts as a single failure exit. Each break skips the return at the end of
    // the block and falls through to the error code below it. At that point id still holds the
    // last id that was tried, so the error names exactly the view that was not found.
    missingId: {
      id = R.id.bundle_shimmer_layout;
      // findChildViewById is generic, and the result is cast to the declared local type. If a view
      // with this id exists but has an incompatible class, the call fails with ClassCastException
      // rather than returning null.
      ShimmerFrameLayout bundleShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleShimmerLayout == null) {
        break missingId;
      }

      id = R.id.circle_ads_indicator;
      CircleIndicator3 circleAdsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleAdsIndicator == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.first_bundle_shimmer;
      // Included rows are first fetched as plain View, because only their presence is checked
      // here. Their contents are typed by the nested binding created on the following line.
      View firstBundleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstBundleShimmer == null) {
        break missingId;
      }
      // This runs only after the null check above. The nested bind applies whatever checks
      // ItemBundleShimmerBinding defines to the included row's own children.
      ItemBundleShimmerBinding binding_firstBundleShimmer = ItemBundleShimmerBinding.bind(firstBundleShimmer);

      id = R.id.first_ixrador_partner_shimmer;
      View firstIxradorPartnerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstIxradorPartnerShimmer == null) {
        break missingId;
      }
      ItemPromotedCompanyBinding binding_firstIxradorPartnerShimmer = ItemPromotedCompanyBinding.bind(firstIxradorPartnerShimmer);

      id = R.id.first_hot_deals_shimmer;
      View firstHotDealsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstHotDealsShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_firstHotDealsShimmer = ItemProductShimmerBinding.bind(firstHotDealsShimmer);

      id = R.id.first_most_sell_shimmer;
      View firstMostSellShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstMostSellShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_firstMostSellShimmer = ItemProductShimmerBinding.bind(firstMostSellShimmer);

      // Lookups continue in the same fixed order as the fields. Example: if the layout lacks
      // ll_bundles, every lookup before it succeeds, id becomes R.id.ll_bundles, the result is
      // null and the code breaks out. No later id is ever tried.
      id = R.id.fl_banner;
      LinearLayoutCompat flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.ixrador_partners_shimmer_layout;
      ShimmerFrameLayout ixradorPartnersShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixradorPartnersShimmerLayout == null) {
        break missingId;
      }

      id = R.id.hot_deals_shimmer_layout;
      ShimmerFrameLayout hotDealsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotDealsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_deliver_image;
      ImageView ivDeliverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverImage == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.ll_bundles;
      LinearLayoutCompat llBundles = ViewBindings.findChildViewById(rootView, id);
      if (llBundles == null) {
        break missingId;
      }

      id = R.id.ll_hot_deals;
      LinearLayoutCompat llHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (llHotDeals == null) {
        break missingId;
      }

      // The declared local type must agree with the llMinOrder field and the layout. Changing only
      // one of these three breaks either compilation or the runtime cast.
      id = R.id.ll_min_order;
      FrameLayout llMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMinOrder == null) {
        break missingId;
      }

      id = R.id.ll_most_sell;
      LinearLayoutCompat llMostSell = ViewBindings.findChildViewById(rootView, id);
      if (llMostSell == null) {
        break missingId;
      }

      id = R.id.ll_promoted_company;
      LinearLayoutCompat llPromotedCompany = ViewBindings.findChildViewById(rootView, id);
      if (llPromotedCompany == null) {
        break missingId;
      }

      id = R.id.ll_supplier;
      LinearLayoutCompat llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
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

      id = R.id.most_sell_shimmer_layout;
      ShimmerFrameLayout mostSellShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostSellShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_bundles;
      RecyclerView rvBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvBundles == null) {
        break missingId;
      }

      id = R.id.rv_hot_deals;
      RecyclerView rvHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvHotDeals == null) {
        break missingId;
      }

      id = R.id.rv_most_sell;
      RecyclerView rvMostSell = ViewBindings.findChildViewById(rootView, id);
      if (rvMostSell == null) {
        break missingId;
      }

      id = R.id.rv_promoted_company;
      RecyclerView rvPromotedCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotedCompany == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      // The second placeholder of each pair is handled exactly like the first. Removing either
      // include from the layout makes bind throw.
      id = R.id.second_bundle_shimmer;
      View secondBundleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondBundleShimmer == null) {
        break missingId;
      }
      ItemBundleShimmerBinding binding_secondBundleShimmer = ItemBundleShimmerBinding.bind(secondBundleShimmer);

      id = R.id.second_ixrador_partner_shimmer;
      View secondIxradorPartnerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondIxradorPartnerShimmer == null) {
        break missingId;
      }
      ItemPromotedCompanyBinding binding_secondIxradorPartnerShimmer = ItemPromotedCompanyBinding.bind(secondIxradorPartnerShimmer);

      id = R.id.second_hot_deals_shimmer;
      View secondHotDealsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondHotDealsShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_secondHotDealsShimmer = ItemProductShimmerBinding.bind(secondHotDealsShimmer);

      id = R.id.second_most_sell_shimmer;
      View secondMostSellShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondMostSellShimmer == null) {
        break missingId;
      }
      ItemProductShimmerBinding binding_secondMostSellShimmer = ItemProductShimmerBinding.bind(secondMostSellShimmer);

      id = R.id.tv_account_verify;
      TextView tvAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountVerify == null) {
        break missingId;
      }

      id = R.id.tv_bundles;
      TextView tvBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvBundles == null) {
        break missingId;
      }

      id = R.id.tv_delivery_change;
      TextView tvDeliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChange == null) {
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

      id = R.id.tv_ixrador_partners;
      TextView tvIxradorPartners = ViewBindings.findChildViewById(rootView, id);
      if (tvIxradorPartners == null) {
        break missingId;
      }

      id = R.id.tv_hot_deals;
      TextView tvHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDeals == null) {
        break missingId;
      }

      id = R.id.tv_min_price_info;
      MaterialTextView tvMinPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_most_sell;
      TextView tvMostSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMostSell == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_view_all_bundles;
      TextView tvViewAllBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllBundles == null) {
        break missingId;
      }

      id = R.id.tv_view_all_hot_deals;
      TextView tvViewAllHotDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllHotDeals == null) {
        break missingId;
      }

      id = R.id.tv_view_all_most_sell;
      TextView tvViewAllMostSell = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllMostSell == null) {
        break missingId;
      }

      id = R.id.tv_view_all_supplier;
      TextView tvViewAllSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllSupplier == null) {
        break missingId;
      }

      // This is the final required lookup. Reaching the return below means every id from
      // bundle_shimmer_layout through vp_advertisements resolved to a view.
      id = R.id.vp_advertisements;
      ViewPager2 vpAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (vpAdvertisements == null) {
        break missingId;
      }

      // The cast on rootView happens only after all children were found. If the root is not a
      // LinearLayoutCompat, the failure is a ClassCastException, not the missing view error below.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, bundleShimmerLayout,
          circleAdsIndicator, etSearchQuery, binding_firstBundleShimmer,
          binding_firstIxradorPartnerShimmer, binding_firstHotDealsShimmer,
          binding_firstMostSellShimmer, flBanner, ixradorPartnersShimmerLayout,
          hotDealsShimmerLayout, imageView2, ivDeliverImage, ivIxradorLogo, llBundles, llHotDeals,
          llMinOrder, llMostSell, llPromotedCompany, llSupplier, llToolbar, lnDeliver,
          mostSellShimmerLayout, rvBundles, rvHotDeals, rvMostSell, rvPromotedCompany, rvSupplier,
          binding_secondBundleShimmer, binding_secondIxradorPartnerShimmer,
          binding_secondHotDealsShimmer, binding_secondMostSellShimmer, tvAccountVerify, tvBundles,
          tvDeliveryChange, tvDeliveryGovRegion, tvDeliveryHeaderDelivery, tvIxradorPartners,
          tvHotDeals, tvMinPriceInfo, tvMostSell, tvSupplier, tvViewAllBundles, tvViewAllHotDeals,
          tvViewAllMostSell, tvViewAllSupplier, vpAdvertisements);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/et_search_query when the search field is absent. This
    // gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name. Callers see no
    // partially built binding, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

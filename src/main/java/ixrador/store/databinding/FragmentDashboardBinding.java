/*
 * Ties the views of the fragment_dashboard layout to typed, non-null fields so callers reach them
 * without their own lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each required child by id in a fixed order, then calls the private
 * constructor with the root and all of them. A caller gets either a binding whose every field is
 * set, or a NullPointerException naming the first id that could not be found. Instances hold no
 * state beyond these final references.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import ixrador.store.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * each one wraps a single inflated tree.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed or inflate created.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Chart view from the MPAndroidChart library; like every public field here it is final and set
   * once, so a caller cannot swap it for another view.
   */
  @NonNull
  public final BarChart chartInsights;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  /**
   * The LinearLayoutCompat fields below are found by id like the rest; bind checks only that each
   * one exists, not its visibility or contents.
   */
  @NonNull
  public final LinearLayoutCompat llAvgSkuDiscount;

  @NonNull
  public final LinearLayoutCompat llDateChange;

  @NonNull
  public final LinearLayoutCompat llDiscounts;

  @NonNull
  public final LinearLayoutCompat llMostBoughtItems;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final LinearLayoutCompat llTotalOrders;

  @NonNull
  public final LinearLayoutCompat llTotalSkuBought;

  @NonNull
  public final LinearLayoutCompat llTotalUnitsBought;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so those are
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvMostBoughtItems;

  /**
   * Typed as the platform ScrollView, unlike the NestedScrollView root, so the view under
   * sv_orders_placeholder must be a ScrollView or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollView svOrdersPlaceholder;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvFromIxradorPromotions;

  @NonNull
  public final TextView tvIncluding;

  @NonNull
  public final TextView tvIncludingPromotions;

  @NonNull
  public final TextView tvMostBoughtCount;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNoOrders;

  @NonNull
  public final TextView tvPreviousMonth;

  @NonNull
  public final TextView tvSkuDiscount;

  @NonNull
  public final TextView tvSkuDiscountTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDiscounts;

  @NonNull
  public final TextView tvTotalOrders;

  @NonNull
  public final TextView tvTotalOrdersTitle;

  @NonNull
  public final TextView tvTotalSkuBought;

  @NonNull
  public final TextView tvTotalSkuBoughtTitle;

  @NonNull
  public final TextView tvTotalUnitBought;

  @NonNull
  public final TextView tvTotalUnitBoughtTitle;

  @NonNull
  public final TextView tvYourInsights;

  @NonNull
  public final TextView tvYourTotalDiscounts;

  /**
   * Only stores its arguments; the non-null guarantee rests on bind, which throws before reaching
   * this call if any lookup gave null.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView, @NonNull BarChart chartInsights,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull LinearLayoutCompat llAvgSkuDiscount, @NonNull LinearLayoutCompat llDateChange,
      @NonNull LinearLayoutCompat llDiscounts, @NonNull LinearLayoutCompat llMostBoughtItems,
      @NonNull LinearLayoutCompat llToolbar, @NonNull LinearLayoutCompat llTotalOrders,
      @NonNull LinearLayoutCompat llTotalSkuBought, @NonNull LinearLayoutCompat llTotalUnitsBought,
      @NonNull RecyclerView rvMostBoughtItems, @NonNull ScrollView svOrdersPlaceholder,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvFromIxradorPromotions,
      @NonNull TextView tvIncluding, @NonNull TextView tvIncludingPromotions,
      @NonNull TextView tvMostBoughtCount, @NonNull TextView tvNextMonth, @NonNull TextView tvNoOrders,
      @NonNull TextView tvPreviousMonth, @NonNull TextView tvSkuDiscount,
      @NonNull TextView tvSkuDiscountTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalDiscounts, @NonNull TextView tvTotalOrders,
      @NonNull TextView tvTotalOrdersTitle, @NonNull TextView tvTotalSkuBought,
      @NonNull TextView tvTotalSkuBoughtTitle, @NonNull TextView tvTotalUnitBought,
      @NonNull TextView tvTotalUnitBoughtTitle, @NonNull TextView tvYourInsights,
      @NonNull TextView tvYourTotalDiscounts) {
    this.rootView = rootView;
    this.chartInsights = chartInsights;
    this.ivBack = ivBack;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.llAvgSkuDiscount = llAvgSkuDiscount;
    this.llDateChange = llDateChange;
    this.llDiscounts = llDiscounts;
    this.llMostBoughtItems = llMostBoughtItems;
    this.llToolbar = llToolbar;
    this.llTotalOrders = llTotalOrders;
    this.llTotalSkuBought = llTotalSkuBought;
    this.llTotalUnitsBought = llTotalUnitsBought;
    this.rvMostBoughtItems = rvMostBoughtItems;
    this.svOrdersPlaceholder = svOrdersPlaceholder;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvFromIxradorPromotions = tvFromIxradorPromotions;
    this.tvIncluding = tvIncluding;
    this.tvIncludingPromotions = tvIncludingPromotions;
    this.tvMostBoughtCount = tvMostBoughtCount;
    this.tvNextMonth = tvNextMonth;
    this.tvNoOrders = tvNoOrders;
    this.tvPreviousMonth = tvPreviousMonth;
    this.tvSkuDiscount = tvSkuDiscount;
    this.tvSkuDiscountTitle = tvSkuDiscountTitle;
    this.tvTitle = tvTitle;
    this.tvTotalDiscounts = tvTotalDiscounts;
    this.tvTotalOrders = tvTotalOrders;
    this.tvTotalOrdersTitle = tvTotalOrdersTitle;
    this.tvTotalSkuBought = tvTotalSkuBought;
    this.tvTotalSkuBoughtTitle = tvTotalSkuBoughtTitle;
    this.tvTotalUnitBought = tvTotalUnitBought;
    this.tvTotalUnitBoughtTitle = tvTotalUnitBoughtTitle;
    this.tvYourInsights = tvYourInsights;
    this.tvYourTotalDiscounts = tvYourTotalDiscounts;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and is left detached.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because it is dereferenced to add the
   * root; with a parent and false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; the manual addView below does the attaching, and bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the given tree for every required id before building anything. rootView must itself be
   * a NestedScrollView, or the cast at the end throws ClassCastException. Lookups go through
   * ViewBindings.findChildViewById, whose generic result is cast to the local's declared type. A
   * view of the wrong class under a known id therefore also fails with ClassCastException rather
   * than a null.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each successful lookup falls through to the next; only the final return leaves the block
    // normally, so reaching the code after it means some lookup failed.
    missingId: {
      // id is reassigned just before each lookup, so at any break it holds exactly the id that
      // failed; the lookup order sets which id is reported when several are missing.
      id = R.id.chart_insights;
      // Yields null when no view with this id is found in the tree, which is the only case the
      // check below handles.
      BarChart chartInsights = ViewBindings.findChildViewById(rootView, id);
      if (chartInsights == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.ll_avg_sku_discount;
      LinearLayoutCompat llAvgSkuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llAvgSkuDiscount == null) {
        break missingId;
      }

      id = R.id.ll_date_change;
      LinearLayoutCompat llDateChange = ViewBindings.findChildViewById(rootView, id);
      if (llDateChange == null) {
        break missingId;
      }

      id = R.id.ll_discounts;
      LinearLayoutCompat llDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (llDiscounts == null) {
        break missingId;
      }

      id = R.id.ll_most_bought_items;
      LinearLayoutCompat llMostBoughtItems = ViewBindings.findChildViewById(rootView, id);
      if (llMostBoughtItems == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_total_orders;
      LinearLayoutCompat llTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (llTotalOrders == null) {
        break missingId;
      }

      id = R.id.ll_total_sku_bought;
      LinearLayoutCompat llTotalSkuBought = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSkuBought == null) {
        break missingId;
      }

      id = R.id.ll_total_units_bought;
      LinearLayoutCompat llTotalUnitsBought = ViewBindings.findChildViewById(rootView, id);
      if (llTotalUnitsBought == null) {
        break missingId;
      }

      id = R.id.rv_most_bought_items;
      RecyclerView rvMostBoughtItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMostBoughtItems == null) {
        break missingId;
      }

      id = R.id.sv_orders_placeholder;
      ScrollView svOrdersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (svOrdersPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_from_ixrador_promotions;
      TextView tvFromIxradorPromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvFromIxradorPromotions == null) {
        break missingId;
      }

      id = R.id.tv_including;
      TextView tvIncluding = ViewBindings.findChildViewById(rootView, id);
      if (tvIncluding == null) {
        break missingId;
      }

      id = R.id.tv_including_promotions;
      TextView tvIncludingPromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludingPromotions == null) {
        break missingId;
      }

      id = R.id.tv_most_bought_count;
      TextView tvMostBoughtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMostBoughtCount == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_orders;
      TextView tvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrders == null) {
        break missingId;
      }

      id = R.id.tv_previous_month;
      TextView tvPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tv_sku_discount;
      TextView tvSkuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sku_discount_title;
      TextView tvSkuDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_discounts;
      TextView tvTotalDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_total_orders;
      TextView tvTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrders == null) {
        break missingId;
      }

      id = R.id.tv_total_orders_title;
      TextView tvTotalOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrdersTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_sku_bought;
      TextView tvTotalSkuBought = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSkuBought == null) {
        break missingId;
      }

      id = R.id.tv_total_sku_bought_title;
      TextView tvTotalSkuBoughtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSkuBoughtTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_unit_bought;
      TextView tvTotalUnitBought = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnitBought == null) {
        break missingId;
      }

      id = R.id.tv_total_unit_bought_title;
      TextView tvTotalUnitBoughtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnitBoughtTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_insights;
      TextView tvYourInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvYourInsights == null) {
        break missingId;
      }

      id = R.id.tv_your_total_discounts;
      TextView tvYourTotalDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvYourTotalDiscounts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. Arguments must
      // follow the constructor's parameter order; many share a type, so a swap would still compile
      // but bind fields to the wrong views.
      return new FragmentDashboardBinding((NestedScrollView) rootView, chartInsights, ivBack,
          ivNextMonth, ivPreviousMonth, llAvgSkuDiscount, llDateChange, llDiscounts,
          llMostBoughtItems, llToolbar, llTotalOrders, llTotalSkuBought, llTotalUnitsBought,
          rvMostBoughtItems, svOrdersPlaceholder, tvCurrentMonth, tvFromIxradorPromotions,
          tvIncluding, tvIncludingPromotions, tvMostBoughtCount, tvNextMonth, tvNoOrders,
          tvPreviousMonth, tvSkuDiscount, tvSkuDiscountTitle, tvTitle, tvTotalDiscounts,
          tvTotalOrders, tvTotalOrdersTitle, tvTotalSkuBought, tvTotalSkuBoughtTitle,
          tvTotalUnitBought, tvTotalUnitBoughtTitle, tvYourInsights, tvYourTotalDiscounts);
    }
    // Reached only through a break. For example, if iv_back is absent, chart_insights passes, id
    // is then set to R.id.iv_back, and the break skips the rest. getResourceName yields a name in
    // package:type/entry form ending in id/iv_back. The message then reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned in this case, so a binding with a missing field can never be observed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

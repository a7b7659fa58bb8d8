/*
 * Inflates the fragment_offer_details layout and exposes its NestedScrollView root plus forty
 * required child views as public final fields. These include containers, hint and value TextViews,
 * four RecyclerViews, two MaterialCardViews, a Guideline and a DiscountProgressView. The inflate
 * overloads call the LayoutInflater and pass the root to bind, which looks up all forty ids before
 * calling the private constructor, so a returned binding has no null fields. A missing id aborts
 * with a NullPointerException that names it; no partial binding is returned.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.DiscountProgressView;

/**
 * Holds views only: no listeners, adapters or data are set here, so everything shown in these
 * views is filled in by the code that owns the binding.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as NestedScrollView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * brandContainer, categoriesContainer, manfacturesContainer and supplierContainer are plain
   * LinearLayouts, each bound alongside a hint TextView and a RecyclerView with the same prefix.
   */
  @NonNull
  public final LinearLayout brandContainer;

  @NonNull
  public final TextView brandHint;

  /**
   * brandRecycle is one of four RecyclerViews bound here, with categoryRecycle, manfacturesRecycle
   * and supplierRecycle; none gets an adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView brandRecycle;

  @NonNull
  public final MaterialCardView cardSelectedItem;

  @NonNull
  public final MaterialCardView cardType;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView categoriesHint;

  @NonNull
  public final RecyclerView categoryRecycle;

  /**
   * Four ConstraintLayouts are bound as children: containerDiscount, discountItemContainer,
   * expireContainer and voucherContainer. They are separate from the root, which is a
   * NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout containerDiscount;

  @NonNull
  public final ConstraintLayout discountItemContainer;

  @NonNull
  public final TextView discountOff;

  /**
   * Typed with the project's DiscountProgressView, so the view with id discount_progress in the
   * layout must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final DiscountProgressView discountProgress;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountapplicable;

  @NonNull
  public final ImageView divider;

  /**
   * A ConstraintLayout Guideline is a View, so it is bound and required like any visible child.
   */
  @NonNull
  public final Guideline dividerGuideLine;

  @NonNull
  public final ConstraintLayout expireContainer;

  @NonNull
  public final TextView expireDateValue;

  @NonNull
  public final TextView expireHint;

  @NonNull
  public final TextView hintOrderDes;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as LinearLayoutCompat rather than LinearLayout. Each field type has to match the
   * class used in the layout, since bind assigns lookup results straight to these types.
   */
  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final TextView manfactureHint;

  @NonNull
  public final LinearLayout manfacturesContainer;

  @NonNull
  public final RecyclerView manfacturesRecycle;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView maxCap;

  @NonNull
  public final TextView minimumOrder;

  @NonNull
  public final TextView specifiedItems;

  @NonNull
  public final LinearLayout supplierContainer;

  @NonNull
  public final TextView supplierHint;

  @NonNull
  public final RecyclerView supplierRecycle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView usedAmount;

  @NonNull
  public final TextView validOnOrders;

  @NonNull
  public final TextView voucherCodeHint;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final TextView voucherValue;

  /**
   * Parameter order must match the call at the end of bind exactly. Many neighbouring parameters
   * share the type TextView, so swapping two of them would still compile but wire the wrong views.
   */
  private FragmentOfferDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout brandContainer, @NonNull TextView brandHint,
      @NonNull RecyclerView brandRecycle, @NonNull MaterialCardView cardSelectedItem,
      @NonNull MaterialCardView cardType, @NonNull LinearLayout categoriesContainer,
      @NonNull TextView categoriesHint, @NonNull RecyclerView categoryRecycle,
      @NonNull ConstraintLayout containerDiscount, @NonNull ConstraintLayout discountItemContainer,
      @NonNull TextView discountOff, @NonNull DiscountProgressView discountProgress,
      @NonNull TextView discountText, @NonNull TextView discountapplicable, @NonNull ImageView divider,
      @NonNull Guideline dividerGuideLine, @NonNull ConstraintLayout expireContainer,
      @NonNull TextView expireDateValue, @NonNull TextView expireHint, @NonNull TextView hintOrderDes,
      @NonNull TextView hintText, @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull TextView manfactureHint, @NonNull LinearLayout manfacturesContainer,
      @NonNull RecyclerView manfacturesRecycle, @NonNull TextView maxAmount, @NonNull TextView maxCap,
      @NonNull TextView minimumOrder, @NonNull TextView specifiedItems,
      @NonNull LinearLayout supplierContainer, @NonNull TextView supplierHint,
      @NonNull RecyclerView supplierRecycle, @NonNull TextView tvTitle, @NonNull TextView typeText,
      @NonNull TextView usedAmount, @NonNull TextView validOnOrders, @NonNull TextView voucherCodeHint,
      @NonNull ConstraintLayout voucherContainer, @NonNull TextView voucherValue) {
    // Stores the arguments unchanged; no view is touched or configured, so constructing a binding
    // has no effect on the layout.
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.brandHint = brandHint;
    this.brandRecycle = brandRecycle;
    this.cardSelectedItem = cardSelectedItem;
    this.cardType = cardType;
    this.categoriesContainer = categoriesContainer;
    this.categoriesHint = categoriesHint;
    this.categoryRecycle = categoryRecycle;
    this.containerDiscount = containerDiscount;
    this.discountItemContainer = discountItemContainer;
    this.discountOff = discountOff;
    this.discountProgress = discountProgress;
    this.discountText = discountText;
    this.discountapplicable = discountapplicable;
    this.divider = divider;
    this.dividerGuideLine = dividerGuideLine;
    this.expireContainer = expireContainer;
    this.expireDateValue = expireDateValue;
    this.expireHint = expireHint;
    this.hintOrderDes = hintOrderDes;
    this.hintText = hintText;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.manfactureHint = manfactureHint;
    this.manfacturesContainer = manfacturesContainer;
    this.manfacturesRecycle = manfacturesRecycle;
    this.maxAmount = maxAmount;
    this.maxCap = maxCap;
    this.minimumOrder = minimumOrder;
    this.specifiedItems = specifiedItems;
    this.supplierContainer = supplierContainer;
    this.supplierHint = supplierHint;
    this.supplierRecycle = supplierRecycle;
    this.tvTitle = tvTitle;
    this.typeText = typeText;
    this.usedAmount = usedAmount;
    this.validOnOrders = validOnOrders;
    this.voucherCodeHint = voucherCodeHint;
    this.voucherContainer = voucherContainer;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that bind received; every bound field lies inside it.
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller is left to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // yet still return this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported.
    int id;
    // Each break skips the return and lands at the message code below, with id still set to the
    // lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so if a layout lacks both brandHint and voucherValue,
      // only brandHint is reported.
      id = R.id.brandContainer;
      LinearLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brandHint;
      TextView brandHint = ViewBindings.findChildViewById(rootView, id);
      if (brandHint == null) {
        break missingId;
      }

      id = R.id.brandRecycle;
      RecyclerView brandRecycle = ViewBindings.findChildViewById(rootView, id);
      if (brandRecycle == null) {
        break missingId;
      }

      id = R.id.cardSelectedItem;
      MaterialCardView cardSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedItem == null) {
        break missingId;
      }

      id = R.id.cardType;
      MaterialCardView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      LinearLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesHint;
      TextView categoriesHint = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHint == null) {
        break missingId;
      }

      id = R.id.categoryRecycle;
      RecyclerView categoryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycle == null) {
        break missingId;
      }

      id = R.id.containerDiscount;
      ConstraintLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      // Ids keep their layout spelling while fields are camel-cased, so discount_item_container
      // becomes discountItemContainer; ids already in camel case, like discountOff, keep their
      // form.
      id = R.id.discount_item_container;
      ConstraintLayout discountItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountItemContainer == null) {
        break missingId;
      }

      id = R.id.discountOff;
      TextView discountOff = ViewBindings.findChildViewById(rootView, id);
      if (discountOff == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens on this assignment. A view of
      // another class under discount_progress throws ClassCastException rather than the
      // missing-view error.
      id = R.id.discount_progress;
      DiscountProgressView discountProgress = ViewBindings.findChildViewById(rootView, id);
      if (discountProgress == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountapplicable;
      TextView discountapplicable = ViewBindings.findChildViewById(rootView, id);
      if (discountapplicable == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerGuideLine;
      Guideline dividerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideLine == null) {
        break missingId;
      }

      id = R.id.expireContainer;
      ConstraintLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireContainer == null) {
        break missingId;
      }

      id = R.id.expireDateValue;
      TextView expireDateValue = ViewBindings.findChildViewById(rootView, id);
      if (expireDateValue == null) {
        break missingId;
      }

      id = R.id.expireHint;
      TextView expireHint = ViewBindings.findChildViewById(rootView, id);
      if (expireHint == null) {
        break missingId;
      }

      id = R.id.hintOrderDes;
      TextView hintOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (hintOrderDes == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Five ids here use snake case: discount_item_container, discount_progress, iv_back,
      // ll_toolbar and tv_title. Their fields are camel-cased, as ivBack is here.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.manfactureHint;
      TextView manfactureHint = ViewBindings.findChildViewById(rootView, id);
      if (manfactureHint == null) {
        break missingId;
      }

      id = R.id.manfacturesContainer;
      LinearLayout manfacturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (manfacturesContainer == null) {
        break missingId;
      }

      id = R.id.manfacturesRecycle;
      RecyclerView manfacturesRecycle = ViewBindings.findChildViewById(rootView, id);
      if (manfacturesRecycle == null) {
        break missingId;
      }

      id = R.id.maxAmount;
      TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.maxCap;
      TextView maxCap = ViewBindings.findChildViewById(rootView, id);
      if (maxCap == null) {
        break missingId;
      }

      id = R.id.minimumOrder;
      TextView minimumOrder = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrder == null) {
        break missingId;
      }

      id = R.id.specifiedItems;
      TextView specifiedItems = ViewBindings.findChildViewById(rootView, id);
      if (specifiedItems == null) {
        break missingId;
      }

      id = R.id.supplierContainer;
      LinearLayout supplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierContainer == null) {
        break missingId;
      }

      id = R.id.supplierHint;
      TextView supplierHint = ViewBindings.findChildViewById(rootView, id);
      if (supplierHint == null) {
        break missingId;
      }

      id = R.id.supplierRecycle;
      RecyclerView supplierRecycle = ViewBindings.findChildViewById(rootView, id);
      if (supplierRecycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.usedAmount;
      TextView usedAmount = ViewBindings.findChildViewById(rootView, id);
      if (usedAmount == null) {
        break missingId;
      }

      id = R.id.validOnOrders;
      TextView validOnOrders = ViewBindings.findChildViewById(rootView, id);
      if (validOnOrders == null) {
        break missingId;
      }

      id = R.id.voucherCodeHint;
      TextView voucherCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeHint == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // Last of the forty lookups; falling through past it means every required child was found.
      id = R.id.voucherValue;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another root class throws
      // ClassCastException after all forty lookups have succeeded.
      return new FragmentOfferDetailsBinding((NestedScrollView) rootView, brandContainer, brandHint,
          brandRecycle, cardSelectedItem, cardType, categoriesContainer, categoriesHint,
          categoryRecycle, containerDiscount, discountItemContainer, discountOff, discountProgress,
          discountText, discountapplicable, divider, dividerGuideLine, expireContainer,
          expireDateValue, expireHint, hintOrderDes, hintText, ivBack, llToolbar, manfactureHint,
          manfacturesContainer, manfacturesRecycle, maxAmount, maxCap, minimumOrder, specifiedItems,
          supplierContainer, supplierHint, supplierRecycle, tvTitle, typeText, usedAmount,
          validOnOrders, voucherCodeHint, voucherContainer, voucherValue);
    }
    // Reached only by a break. getResourceName gives the id in package:id/name form, so a missing
    // voucherValue yields a message ending in id/voucherValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

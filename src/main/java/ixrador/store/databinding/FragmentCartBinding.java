/*
 * Maps the cart screen's layout onto typed fields so callers can reach its views without repeated
 * lookups. Callers get an instance from inflate, which builds R.layout.fragment_cart and hands the
 * root to bind, or from bind alone when the view tree already exists. bind looks up each required
 * child by ID in a fixed order and wraps the checkout section in its own nested binding. It then
 * passes all results to the private constructor, so every field of a returned binding is filled.
 * If any child is missing, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.DiscountProgressView;

/**
 * Binding for Fragment Cart.
 */
public final class FragmentCartBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It stays private and is exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnReplaceItems;

    @NonNull
    public final AppCompatButton btnStartNewOrder;

    @NonNull
    public final TextView callSupport;

    /**
     * This is not a view but the nested binding for the included checkout section.
     * CheckoutSectionBinding.bind builds it from the view found under R.id.checkout_section, so
     * that section's children are reached through this object.
     */
    @NonNull
    public final CheckoutSectionBinding checkoutSection;

    @NonNull
    public final LinearLayoutCompat clChangesSection;

    @NonNull
    public final ConstraintLayout containerAccountInactive;

    @NonNull
    public final DiscountProgressView dpvDiscount;

    @NonNull
    public final EditText etSearchQuery;

    /**
     * A ConstraintLayout Group draws nothing itself. It applies its visibility to the views the
     * layout lists for it, so one call shows or hides that whole set together.
     */
    @NonNull
    public final Group groupEmptyCart;

    @NonNull
    public final ImageView ivDeliverImage;

    @NonNull
    public final ImageView ivEmptyCart;

    @NonNull
    public final ImageView ivHideReviewWarnings;

    @NonNull
    public final LinearLayoutCompat llWarnings;

    @NonNull
    public final ConstraintLayout lnDeliver;

    @NonNull
    public final RecyclerView rvCartItems;

    @NonNull
    public final RecyclerView rvWarnings;

    @NonNull
    public final NestedScrollView scrollViewContent;

    @NonNull
    public final TextView tvAccountVerify;

    @NonNull
    public final TextView tvCartItems;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView tvDeliveryGovRegion;

    @NonNull
    public final TextView tvDeliveryHeaderDelivery;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvPromotionNotApplied;

    @NonNull
    public final TextView tvReviewWarningsTitle;

    @NonNull
    public final TextView tvStartAddingProducts;

    @NonNull
    public final TextView tvYourCartIsEmpty;

    /**
     * Private so that bind is the only way to build a binding, which means each argument has been
     * found and checked for null first. The parameter order must match the call at the end of
     * bind.
     */
    private FragmentCartBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnReplaceItems, @NonNull final AppCompatButton btnStartNewOrder,
            @NonNull final TextView callSupport, @NonNull final CheckoutSectionBinding checkoutSection,
            @NonNull final LinearLayoutCompat clChangesSection,
            @NonNull final ConstraintLayout containerAccountInactive, @NonNull final DiscountProgressView dpvDiscount,
            @NonNull final EditText etSearchQuery, @NonNull final Group groupEmptyCart,
            @NonNull final ImageView ivDeliverImage, @NonNull final ImageView ivEmptyCart,
            @NonNull final ImageView ivHideReviewWarnings, @NonNull final LinearLayoutCompat llWarnings,
            @NonNull final ConstraintLayout lnDeliver, @NonNull final RecyclerView rvCartItems,
            @NonNull final RecyclerView rvWarnings, @NonNull final NestedScrollView scrollViewContent,
            @NonNull final TextView tvAccountVerify, @NonNull final TextView tvCartItems,
            @NonNull final TextView tvClearAll, @NonNull final TextView tvDeliveryGovRegion,
            @NonNull final TextView tvDeliveryHeaderDelivery, @NonNull final TextView tvDiscountTitle,
            @NonNull final TextView tvPromotionNotApplied, @NonNull final TextView tvReviewWarningsTitle,
            @NonNull final TextView tvStartAddingProducts, @NonNull final TextView tvYourCartIsEmpty) {
        this.rootView = rootView;
        this.btnReplaceItems = btnReplaceItems;
        this.btnStartNewOrder = btnStartNewOrder;
        this.callSupport = callSupport;
        this.checkoutSection = checkoutSection;
        this.clChangesSection = clChangesSection;
        this.containerAccountInactive = containerAccountInactive;
        this.dpvDiscount = dpvDiscount;
        this.etSearchQuery = etSearchQuery;
        this.groupEmptyCart = groupEmptyCart;
        this.ivDeliverImage = ivDeliverImage;
        this.ivEmptyCart = ivEmptyCart;
        this.ivHideReviewWarnings = ivHideReviewWarnings;
        this.llWarnings = llWarnings;
        this.lnDeliver = lnDeliver;
        this.rvCartItems = rvCartItems;
        this.rvWarnings = rvWarnings;
        this.scrollViewContent = scrollViewContent;
        this.tvAccountVerify = tvAccountVerify;
        this.tvCartItems = tvCartItems;
        this.tvClearAll = tvClearAll;
        this.tvDeliveryGovRegion = tvDeliveryGovRegion;
        this.tvDeliveryHeaderDelivery = tvDeliveryHeaderDelivery;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvPromotionNotApplied = tvPromotionNotApplied;
        this.tvReviewWarningsTitle = tvReviewWarningsTitle;
        this.tvStartAddingProducts = tvStartAddingProducts;
        this.tvYourCartIsEmpty = tvYourCartIsEmpty;
    }

    /**
     * Returns the exact view that bind received, typed as ConstraintLayout because bind casts it
     * to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. With no parent, the
     * inflater cannot build layout parameters for the root from its layout attributes.
     */
    @NonNull
    public static FragmentCartBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static FragmentCartBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asks for it, because
        // with attach set it returns the parent instead of the inflated root, and bind needs the
        // root. Passing parent still lets the inflater create layout parameters that fit it.
        final View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation has the same effect as attaching during
            // inflation, while root stays in hand for bind.
            parent.addView(root);
        }
        // An exception thrown by bind propagates from here, after the view may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any existing view tree whose root is a ConstraintLayout. A root of another type
     * passes every lookup and then fails the cast in the final return with ClassCastException.
     */
    @NonNull
    public static FragmentCartBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so after
        // a break it still names the view that was not found.
        int id;
        // The labeled block acts as a forward jump: any break skips the return and lands on the
        // shared error path below, so there is one failure exit instead of a throw after each
        // lookup. Lookups run in the listed order, so when several views are missing, only the
        // first one in this order is reported.
        missingId: {
            id = R.id.btn_replace_items;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID. Its generic result is cast on assignment, so a view of a different type
            // with this ID throws ClassCastException rather than breaking out.
            final AppCompatButton btnReplaceItems = ViewBindings.findChildViewById(rootView, id);
            if (btnReplaceItems == null) {
                break missingId;
            }

            id = R.id.btn_start_new_order;
            final AppCompatButton btnStartNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnStartNewOrder == null) {
                break missingId;
            }

            id = R.id.callSupport;
            final TextView callSupport = ViewBindings.findChildViewById(rootView, id);
            if (callSupport == null) {
                break missingId;
            }

            id = R.id.checkout_section;
            // Kept as a plain View because it only holds the included layout; its children are
            // bound by the nested binding built from it.
            final View checkoutSection = ViewBindings.findChildViewById(rootView, id);
            if (checkoutSection == null) {
                break missingId;
            }
            // Built in the middle of the lookups, so any exception from the nested bind propagates
            // from here and the IDs after it are never checked.
            final CheckoutSectionBinding checkoutSectionBinding = CheckoutSectionBinding.bind(checkoutSection);

            id = R.id.cl_changes_section;
            final LinearLayoutCompat clChangesSection = ViewBindings.findChildViewById(rootView, id);
            if (clChangesSection == null) {
                break missingId;
            }

            id = R.id.containerAccountInactive;
            final ConstraintLayout containerAccountInactive = ViewBindings.findChildViewById(rootView, id);
            if (containerAccountInactive == null) {
                break missingId;
            }

            id = R.id.dpv_discount;
            final DiscountProgressView dpvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (dpvDiscount == null) {
                break missingId;
            }

            id = R.id.et_search_query;
            final EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (etSearchQuery == null) {
                break missingId;
            }

            id = R.id.group_empty_cart;
            final Group groupEmptyCart = ViewBindings.findChildViewById(rootView, id);
            if (groupEmptyCart == null) {
                break missingId;
            }

            id = R.id.iv_deliver_image;
            final ImageView ivDeliverImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliverImage == null) {
                break missingId;
            }

            id = R.id.iv_empty_cart;
            final ImageView ivEmptyCart = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyCart == null) {
                break missingId;
            }

            id = R.id.iv_hide_review_warnings;
            final ImageView ivHideReviewWarnings = ViewBindings.findChildViewById(rootView, id);
            if (ivHideReviewWarnings == null) {
                break missingId;
            }

            id = R.id.ll_warnings;
            final LinearLayoutCompat llWarnings = ViewBindings.findChildViewById(rootView, id);
            if (llWarnings == null) {
                break missingId;
            }

            id = R.id.ln_deliver;
            final ConstraintLayout lnDeliver = ViewBindings.findChildViewById(rootView, id);
            if (lnDeliver == null) {
                break missingId;
            }

            id = R.id.rv_cart_items;
            final RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
            if (rvCartItems == null) {
                break missingId;
            }

            id = R.id.rv_warnings;
            final RecyclerView rvWarnings = ViewBindings.findChildViewById(rootView, id);
            if (rvWarnings == null) {
                break missingId;
            }

            id = R.id.scroll_view_content;
            final NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = R.id.tv_account_verify;
            final TextView tvAccountVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountVerify == null) {
                break missingId;
            }

            id = R.id.tv_cart_items;
            final TextView tvCartItems = ViewBindings.findChildViewById(rootView, id);
            if (tvCartItems == null) {
                break missingId;
            }

            id = R.id.tv_clear_all;
            final TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.tv_delivery_gov_region;
            final TextView tvDeliveryGovRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryGovRegion == null) {
                break missingId;
            }

            id = R.id.tv_delivery_header_delivery;
            final TextView tvDeliveryHeaderDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryHeaderDelivery == null) {
                break missingId;
            }

            id = R.id.tv_discount_title;
            final TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tv_promotion_not_applied;
            final TextView tvPromotionNotApplied = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionNotApplied == null) {
                break missingId;
            }

            id = R.id.tv_review_warnings_title;
            final TextView tvReviewWarningsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewWarningsTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_adding_products;
            final TextView tvStartAddingProducts = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddingProducts == null) {
                break missingId;
            }

            id = R.id.tv_your_cart_is_empty;
            final TextView tvYourCartIsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvYourCartIsEmpty == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. Argument order must follow the
            // constructor's parameter list exactly, because many neighbouring parameters share a
            // type and a swap would still compile.
            return new FragmentCartBinding((ConstraintLayout) rootView, btnReplaceItems, btnStartNewOrder, callSupport,
                    checkoutSectionBinding, clChangesSection, containerAccountInactive, dpvDiscount, etSearchQuery,
                    groupEmptyCart, ivDeliverImage, ivEmptyCart, ivHideReviewWarnings, llWarnings, lnDeliver,
                    rvCartItems, rvWarnings, scrollViewContent, tvAccountVerify, tvCartItems, tvClearAll,
                    tvDeliveryGovRegion, tvDeliveryHeaderDelivery, tvDiscountTitle, tvPromotionNotApplied,
                    tvReviewWarningsTitle, tvStartAddingProducts, tvYourCartIsEmpty);
        }
        // Turns the numeric ID into its resource name so the message is readable. For example, if
        // tv_clear_all were absent, id would still hold R.id.tv_clear_all and the name would take
        // the form package:id/tv_clear_all. The local missingId does not clash with the label,
        // because labels live in their own namespace.
        final String missingId = rootView.getResources().getResourceName(id);
        // Callers never receive a binding with empty fields: a missing view ends the call with
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_replace_items layout: a ConstraintLayout root with twenty-one required child
 * views, including four buttons, two nested ConstraintLayout sections, a RecyclerView and a row of
 * indicators. Callers get an instance either through inflate, which inflates the layout and
 * delegates, or through bind on an existing view. bind looks up every child in a fixed order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first absent id. Nothing here sets adapters, listeners, text or visibility, so every view
 * keeps the state the layout gives it.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class DialogReplaceItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the child views below are public final fields
   * that callers use directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToShortageList;

  @NonNull
  public final AppCompatButton btnReplace;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnSkipItem;

  /**
   * Both product sections are required, so the layout must contain them together; bind throws if
   * either is removed.
   */
  @NonNull
  public final ConstraintLayout clProductAvailable;

  @NonNull
  public final ConstraintLayout clProductNoAvailable;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final LinearLayoutCompat llIndicators;

  /**
   * Only the reference is taken here; any adapter must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvReplaceItems;

  @NonNull
  public final TextView tvConfirmReplace;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final TextView tvFulfilledByIxrador;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNoAvailable;

  @NonNull
  public final AppCompatTextView tvQuantityUnits;

  @NonNull
  public final TextView tvReplaceFrom;

  @NonNull
  public final TextView tvReplacementCause;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Takes the root plus twenty-one views by position. Many adjacent parameters share the TextView
   * type, so a mismatch between this order and the call at the end of bind would still compile and
   * silently swap fields.
   */
  private DialogReplaceItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToShortageList, @NonNull AppCompatButton btnReplace,
      @NonNull AppCompatButton btnSkip, @NonNull AppCompatButton btnSkipItem,
      @NonNull ConstraintLayout clProductAvailable, @NonNull ConstraintLayout clProductNoAvailable,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivIxradorLogo,
      @NonNull LinearLayoutCompat llIndicators, @NonNull RecyclerView rvReplaceItems,
      @NonNull TextView tvConfirmReplace, @NonNull AppCompatTextView tvDiscount,
      @NonNull TextView tvFulfilledByIxrador, @NonNull TextView tvMarketplaceBadge,
      @NonNull TextView tvPageNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNoAvailable, @NonNull AppCompatTextView tvQuantityUnits,
      @NonNull TextView tvReplaceFrom, @NonNull TextView tvReplacementCause,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.btnAddToShortageList = btnAddToShortageList;
    this.btnReplace = btnReplace;
    this.btnSkip = btnSkip;
    this.btnSkipItem = btnSkipItem;
    this.clProductAvailable = clProductAvailable;
    this.clProductNoAvailable = clProductNoAvailable;
    this.ivClose = ivClose;
    this.ivIxradorLogo = ivIxradorLogo;
    this.llIndicators = llIndicators;
    this.rvReplaceItems = rvReplaceItems;
    this.tvConfirmReplace = tvConfirmReplace;
    this.tvDiscount = tvDiscount;
    this.tvFulfilledByIxrador = tvFulfilledByIxrador;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvPageNumber = tvPageNumber;
    this.tvProductName = tvProductName;
    this.tvProductNoAvailable = tvProductNoAvailable;
    this.tvQuantityUnits = tvQuantityUnits;
    this.tvReplaceFrom = tvReplaceFrom;
    this.tvReplacementCause = tvReplacementCause;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // a non-null parent still supplies layout params. Adding the root by hand gives the same tree,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_replace_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceItemsBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, which is what lets the code after the block report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and only the first gap is reported, so fixing
      // one missing id can reveal the next one on the following run.
      id = R.id.btn_add_to_shortage_list;
      AppCompatButton btnAddToShortageList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToShortageList == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      AppCompatButton btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_skip_item;
      AppCompatButton btnSkipItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipItem == null) {
        break missingId;
      }

      id = R.id.cl_product_available;
      ConstraintLayout clProductAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clProductAvailable == null) {
        break missingId;
      }

      id = R.id.cl_product_no_available;
      ConstraintLayout clProductNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clProductNoAvailable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayoutCompat llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.rv_replace_items;
      RecyclerView rvReplaceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaceItems == null) {
        break missingId;
      }

      id = R.id.tv_confirm_replace;
      TextView tvConfirmReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReplace == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      // The declared AppCompatTextView type is the cast target, so the view at this id must be
      // that class or a subclass. A plain TextView would throw ClassCastException, not the
      // missing-view error.
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_no_available;
      TextView tvProductNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNoAvailable == null) {
        break missingId;
      }

      id = R.id.tv_quantity_units;
      AppCompatTextView tvQuantityUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnits == null) {
        break missingId;
      }

      id = R.id.tv_replace_from;
      TextView tvReplaceFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceFrom == null) {
        break missingId;
      }

      id = R.id.tv_replacement_cause;
      TextView tvReplacementCause = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacementCause == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast requires a
      // ConstraintLayout.
      return new DialogReplaceItemsBinding((ConstraintLayout) rootView, btnAddToShortageList,
          btnReplace, btnSkip, btnSkipItem, clProductAvailable, clProductNoAvailable, ivClose,
          ivIxradorLogo, llIndicators, rvReplaceItems, tvConfirmReplace, tvDiscount,
          tvFulfilledByIxrador, tvMarketplaceBadge, tvPageNumber, tvProductName, tvProductNoAvailable,
          tvQuantityUnits, tvReplaceFrom, tvReplacementCause, tvSupplierName);
    }
    // For example, if tv_page_number is absent, the first fourteen lookups succeed, id is set to
    // R.id.tv_page_number, its lookup returns null and the break lands here. getResourceName then
    // yields its full name in package:id/tv_page_number form, which is appended to the message.
    // The exception is a NullPointerException, so code catching that type also catches layout
    // mismatches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

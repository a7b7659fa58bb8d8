/*
 * Binds the item_voucher_code layout. inflate creates the view tree from the layout resource, and
 * bind resolves nine required children: a plain divider View, the details LinearLayoutCompat and
 * seven TextViews. It stores them with the LinearLayoutCompat root in final public fields. Lookups
 * run in a fixed order, and the first absent ID aborts binding with a NullPointerException, so
 * callers get either a fully populated holder or none.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * No field is reassigned after construction. The fields hold references to views in the inflated
 * tree, not copies, so text set through tvVoucherName shows in the displayed tree.
 */
public final class ItemVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View because the lookup below needs no subclass, so any view kind carrying
   * R.id.divider satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llVoucherDetails;

  @NonNull
  public final TextView tvCompanyVoucher;

  @NonNull
  public final TextView tvVoucherApply;

  @NonNull
  public final TextView tvVoucherCap;

  @NonNull
  public final TextView tvVoucherDate;

  @NonNull
  public final TextView tvVoucherMinOrder;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherOff;

  private ItemVoucherCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat llVoucherDetails, @NonNull TextView tvCompanyVoucher,
      @NonNull TextView tvVoucherApply, @NonNull TextView tvVoucherCap,
      @NonNull TextView tvVoucherDate, @NonNull TextView tvVoucherMinOrder,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVoucherOff) {
    this.rootView = rootView;
    this.divider = divider;
    this.llVoucherDetails = llVoucherDetails;
    this.tvCompanyVoucher = tvCompanyVoucher;
    this.tvVoucherApply = tvVoucherApply;
    this.tvVoucherCap = tvVoucherCap;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherMinOrder = tvVoucherMinOrder;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherOff = tvVoucherOff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is attached afterwards by
   * addView only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run in declaration order, divider first and tv_voucher_off last. If both
    // tv_voucher_cap and tv_voucher_date were missing, only tv_voucher_cap would be reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_voucher_details;
      LinearLayoutCompat llVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherDetails == null) {
        break missingId;
      }

      id = R.id.tv_company_voucher;
      TextView tvCompanyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyVoucher == null) {
        break missingId;
      }

      id = R.id.tv_voucher_apply;
      TextView tvVoucherApply = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherApply == null) {
        break missingId;
      }

      id = R.id.tv_voucher_cap;
      TextView tvVoucherCap = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCap == null) {
        break missingId;
      }

      id = R.id.tv_voucher_date;
      TextView tvVoucherDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDate == null) {
        break missingId;
      }

      id = R.id.tv_voucher_min_order;
      TextView tvVoucherMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMinOrder == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_off;
      TextView tvVoucherOff = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOff == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a LinearLayoutCompat
      // throws ClassCastException only once every child was found.
      return new ItemVoucherCodeBinding((LinearLayoutCompat) rootView, divider, llVoucherDetails,
          tvCompanyVoucher, tvVoucherApply, tvVoucherCap, tvVoucherDate, tvVoucherMinOrder,
          tvVoucherName, tvVoucherOff);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources,
    // in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

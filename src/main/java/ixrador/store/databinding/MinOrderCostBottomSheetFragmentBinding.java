/*
 * Wraps the min_order_cost_bottom_sheet_fragment layout, a LinearLayoutCompat root holding six
 * text views and a handle view, in an object whose fields point straight at those views. Both
 * inflate overloads end in bind, which looks up each required child by id. It builds the instance
 * only when all seven are present, and otherwise throws with the name of the first id it could not
 * find. Callers then read or set the views through the public final fields and give getRoot to
 * whatever hosts the sheet.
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

public final class MinOrderCostBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as the concrete layout class, so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvMinForExpress;

  @NonNull
  public final TextView tvMinForIxrador;

  @NonNull
  public final TextView tvMinForOtherItems;

  @NonNull
  public final TextView tvMinOrderAmountDescription;

  @NonNull
  public final TextView tvMinOrderAmountTitle;

  @NonNull
  public final TextView tvRoundDescription;

  @NonNull
  public final View viewHandle;

  private MinOrderCostBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvMinForExpress, @NonNull TextView tvMinForIxrador,
      @NonNull TextView tvMinForOtherItems, @NonNull TextView tvMinOrderAmountDescription,
      @NonNull TextView tvMinOrderAmountTitle, @NonNull TextView tvRoundDescription,
      @NonNull View viewHandle) {
    this.rootView = rootView;
    this.tvMinForExpress = tvMinForExpress;
    this.tvMinForIxrador = tvMinForIxrador;
    this.tvMinForOtherItems = tvMinForOtherItems;
    this.tvMinOrderAmountDescription = tvMinOrderAmountDescription;
    this.tvMinOrderAmountTitle = tvMinOrderAmountTitle;
    this.tvRoundDescription = tvRoundDescription;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MinOrderCostBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinOrderCostBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout params and the
    // add happens explicitly below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.min_order_cost_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinOrderCostBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_min_for_express;
      // Returns null when no view with this id is found, which is the case the break below relies
      // on.
      TextView tvMinForExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvMinForExpress == null) {
        // Leaves the block with id still set to this lookup, skipping the remaining lookups and
        // the return.
        break missingId;
      }

      id = R.id.tv_min_for_ixrador;
      TextView tvMinForIxrador = ViewBindings.findChildViewById(rootView, id);
      if (tvMinForIxrador == null) {
        break missingId;
      }

      id = R.id.tv_min_for_other_items;
      TextView tvMinForOtherItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMinForOtherItems == null) {
        break missingId;
      }

      id = R.id.tv_min_order_amount_description;
      TextView tvMinOrderAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrderAmountDescription == null) {
        break missingId;
      }

      id = R.id.tv_min_order_amount_title;
      TextView tvMinOrderAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrderAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_round_description;
      TextView tvRoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundDescription == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the bound view to be a
      // LinearLayoutCompat, so binding a root of any other type throws ClassCastException.
      return new MinOrderCostBottomSheetFragmentBinding((LinearLayoutCompat) rootView,
          tvMinForExpress, tvMinForIxrador, tvMinForOtherItems, tvMinOrderAmountDescription,
          tvMinOrderAmountTitle, tvRoundDescription, viewHandle);
    }
    // Only the first missing view is reported: if tv_min_for_express exists but tv_min_for_ixrador
    // does not, id still holds R.id.tv_min_for_ixrador and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

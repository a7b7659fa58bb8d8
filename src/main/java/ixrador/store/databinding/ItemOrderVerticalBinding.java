/*
 * Binds seven views of the item_order_vertical layout, a divider and six text views, to typed,
 * final fields. inflate creates the tree from that layout and passes its root to bind. bind checks
 * each required id in order, then either returns an instance wrapping the root or throws with the
 * resource name of the first id not found.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any kind carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvMarketplaceBadge;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDate, @NonNull TextView tvId, @NonNull TextView tvItemsCount,
      @NonNull TextView tvMarketplaceBadge, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvItemsCount = tvItemsCount;
    this.tvMarketplaceBadge = tvMarketplaceBadge;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from its layout_ attributes until the
    // caller supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; parent, when non-null, is used
    // only to derive that root's layout params.
    View root = inflater.inflate(R.layout.item_order_vertical, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A lookup whose view is absent breaks out of the block with id left at that view's id; for
      // example, a missing tv_items_count skips tv_marketplace_badge, tv_price and tv_status
      // entirely.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      // Each typed lookup casts on assignment, so a view with this id that is not a TextView
      // throws ClassCastException rather than being reported as missing.
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_badge;
      TextView tvMarketplaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceBadge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is checked only after all seven
      // children were found.
      return new ItemOrderVerticalBinding((ConstraintLayout) rootView, divider, tvDate, tvId,
          tvItemsCount, tvMarketplaceBadge, tvPrice, tvStatus);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

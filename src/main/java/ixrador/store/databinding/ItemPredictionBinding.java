/*
 * Holds typed references to the views of the item_prediction layout: an ImageView, a
 * MaterialCardView and a TextView inside a ConstraintLayout root. Both inflate overloads funnel
 * into bind. bind either returns a binding with all three views found or throws naming the first
 * missing id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class ItemPredictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApplyText;

  /**
   * A MaterialCardView rather than a plain view, so callers can use card-specific methods on it.
   */
  @NonNull
  public final MaterialCardView outOfStock;

  @NonNull
  public final TextView tvPrediction;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ItemPredictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApplyText, @NonNull MaterialCardView outOfStock,
      @NonNull TextView tvPrediction) {
    this.rootView = rootView;
    this.ivApplyText = ivApplyText;
    this.outOfStock = outOfStock;
    this.tvPrediction = tvPrediction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. A non-null parent only supplies layout params, and the
    // real attach happens on the next lines, which need parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredictionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go iv_apply_text, outOfStock, then tv_prediction. Only the first missing one in that
    // order appears in the error.
    missingId: {
      id = R.id.iv_apply_text;
      ImageView ivApplyText = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyText == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      MaterialCardView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.tv_prediction;
      TextView tvPrediction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrediction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemPredictionBinding((ConstraintLayout) rootView, ivApplyText, outOfStock,
          tvPrediction);
    }
    // Only hit via a break. The resource name looks like package:id/tv_prediction when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

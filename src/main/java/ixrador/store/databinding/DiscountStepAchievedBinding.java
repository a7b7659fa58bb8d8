package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * A view binding class for the layout file R.layout.discount_step_achieved.
 *
 * <p>This class provides direct access to the views defined in the XML layout file.
 */
public final class DiscountStepAchievedBinding implements ViewBinding {
  /**
   * This field represents the root view of the layout file `discount_step_achieved.xml`.
   * The root view of a layout file is the top-level view that contains all the other views in the layout.
   * In this case, the root view is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field represents the TextView with the ID `tv_discount_percentage` in the layout file `discount_step_achieved.xml`.
   */
  @NonNull
  public final TextView tvDiscountPercentage;

  /**
   * This field represents the TextView with the ID `tv_discount_value` in the layout file `discount_step_achieved.xml`.
   */
  @NonNull
  public final TextView tvDiscountValue;

  /**
   * Stores views that bind has already found in the inflated layout; nothing here checks them
   * again.
   */
  private DiscountStepAchievedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDiscountPercentage, @NonNull TextView tvDiscountValue) {
    this.rootView = rootView;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvDiscountValue = tvDiscountValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountStepAchievedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountStepAchievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent supplies
    // layout params but the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.discount_step_achieved, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountStepAchievedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before the null check, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.tv_discount_percentage;
      TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new DiscountStepAchievedBinding((RelativeLayout) rootView, tvDiscountPercentage,
          tvDiscountValue);
    }
    // Only reached through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

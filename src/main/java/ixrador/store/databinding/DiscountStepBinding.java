/*
 * Gives typed access to the discount_step layout's RelativeLayout root and its percentage and
 * value TextViews. inflate inflates the layout, optionally adds it to a parent, then hands the
 * root to bind. bind finds each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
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

public final class DiscountStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvDiscountValue;

  private DiscountStepBinding(@NonNull RelativeLayout rootView,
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
  public static DiscountStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, so bind gets the right view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.discount_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountStepBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id of the absent view, so
    // the error after the block names only the first view that was not found.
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

      return new DiscountStepBinding((RelativeLayout) rootView, tvDiscountPercentage,
          tvDiscountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

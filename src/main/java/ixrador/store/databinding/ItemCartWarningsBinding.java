/*
 * Binds the cart warning row, a ConstraintLayout root with an image and a warning text, either by
 * inflating it through an inflate method or by calling bind on an existing view; bind fails with
 * the name of whichever of the two children it cannot find first.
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

import ixrador.store.R;

public final class ItemCartWarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView builetWarning;

  @NonNull
  public final TextView tvWarning;

  private ItemCartWarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView builetWarning, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.builetWarning = builetWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cart_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartWarningsBinding bind(@NonNull View rootView) {
    int id;
    // If builet_warning is missing, id still holds R.id.builet_warning and tv_warning is never
    // looked up.
    missingId: {
      id = R.id.builet_warning;
      ImageView builetWarning = ViewBindings.findChildViewById(rootView, id);
      if (builetWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ItemCartWarningsBinding((ConstraintLayout) rootView, builetWarning, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

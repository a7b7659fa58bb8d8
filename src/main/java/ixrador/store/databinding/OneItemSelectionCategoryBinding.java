/*
 * Binds the one_item_selection_category layout, a ConstraintLayout root holding one TextView,
 * currentItemView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up that single child and throws if it is absent.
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

public final class OneItemSelectionCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentItemView;

  private OneItemSelectionCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentItemView) {
    this.rootView = rootView;
    this.currentItemView = currentItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneItemSelectionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneItemSelectionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root so bind receives it; the parent
    // only supplies layout params unless attachToParent calls for addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.one_item_selection_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneItemSelectionCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With only one required child, id can only hold the currentItemView ID when the block is
    // left.
    missingId: {
      id = R.id.currentItemView;
      TextView currentItemView = ViewBindings.findChildViewById(rootView, id);
      if (currentItemView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new OneItemSelectionCategoryBinding((ConstraintLayout) rootView, currentItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

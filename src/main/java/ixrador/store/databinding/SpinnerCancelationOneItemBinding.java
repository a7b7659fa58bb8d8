/*
 * Binds the spinner_cancelation_one_item layout, a ConstraintLayout root with a single TextView
 * found by the id itemReason. inflate creates the view tree and passes its root to bind. bind
 * either returns the filled binding or throws a NullPointerException naming the id when that
 * TextView is absent.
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

public final class SpinnerCancelationOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemReason;

  private SpinnerCancelationOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemReason) {
    this.rootView = rootView;
    this.itemReason = itemReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCancelationOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCancelationOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the layout root. When attachToParent is true, a
    // non-null parent must be supplied for addView.
    View root = inflater.inflate(R.layout.spinner_cancelation_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCancelationOneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only id that can reach the error is itemReason.
      id = R.id.itemReason;
      TextView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpinnerCancelationOneItemBinding((ConstraintLayout) rootView, itemReason);
    }
    // The exception message ends with the full resource name of itemReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_discount_progress layout, a CardView root holding a progress filler FrameLayout
 * and a LinearLayout of discount steps. inflate creates the tree without attaching it and calls
 * bind. bind finds both children by id and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming whichever is absent first.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ViewDiscountProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flProgressFiller;

  @NonNull
  public final LinearLayout llDiscountSteps;

  private ViewDiscountProgressBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flProgressFiller, @NonNull LinearLayout llDiscountSteps) {
    this.rootView = rootView;
    this.flProgressFiller = flProgressFiller;
    this.llDiscountSteps = llDiscountSteps;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets the inflated CardView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_discount_progress, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_progress_filler is checked before ll_discount_steps. If both are absent, the error
      // names fl_progress_filler.
      id = R.id.fl_progress_filler;
      FrameLayout flProgressFiller = ViewBindings.findChildViewById(rootView, id);
      if (flProgressFiller == null) {
        break missingId;
      }

      id = R.id.ll_discount_steps;
      LinearLayout llDiscountSteps = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountSteps == null) {
        break missingId;
      }

      // A layout whose root is not a CardView fails this cast with ClassCastException.
      return new ViewDiscountProgressBinding((CardView) rootView, flProgressFiller,
          llDiscountSteps);
    }
    // The resource name of the failing id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

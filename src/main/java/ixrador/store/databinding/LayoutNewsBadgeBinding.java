/*
 * Binds layout_news_badge, whose only bound view is the root MaterialCardView itself. bind
 * therefore needs no child lookups and cannot fail on a missing ID.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class LayoutNewsBadgeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and outOfStock return the same view.
   */
  @NonNull
  public final MaterialCardView outOfStock;

  private LayoutNewsBadgeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView outOfStock) {
    this.rootView = rootView;
    this.outOfStock = outOfStock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBadgeBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time, so null is checked here
    // explicitly and reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MaterialCardView, and no ID is checked.
    MaterialCardView outOfStock = (MaterialCardView) rootView;

    return new LayoutNewsBadgeBinding((MaterialCardView) rootView, outOfStock);
  }
}

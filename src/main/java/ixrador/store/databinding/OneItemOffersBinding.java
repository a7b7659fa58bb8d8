/*
 * Binds the one_item_offers layout, whose root is a MaterialCardView, to typed references for nine
 * descendant views. Callers either use an inflate overload, which ends in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by ID in a fixed order. It then builds
 * the binding from all nine, or throws an exception naming the first ID it could not find. Every
 * field is final, so a binding points at the same views for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class OneItemOffersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the card itself, not one of the
   * looked-up children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardType;

  @NonNull
  public final ConstraintLayout containerDiscount;

  @NonNull
  public final TextView discountOff;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final Guideline dividerGuideLine;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView hintOrderDes;

  @NonNull
  public final TextView typeText;

  private OneItemOffersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardType, @NonNull ConstraintLayout containerDiscount,
      @NonNull TextView discountOff, @NonNull TextView discountText, @NonNull ImageView divider,
      @NonNull Guideline dividerGuideLine, @NonNull TextView expiration,
      @NonNull TextView hintOrderDes, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cardType = cardType;
    this.containerDiscount = containerDiscount;
    this.discountOff = discountOff;
    this.discountText = discountText;
    this.divider = divider;
    this.dividerGuideLine = dividerGuideLine;
    this.expiration = expiration;
    this.hintOrderDes = hintOrderDes;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a given parent still supplies layout params; attaching happens by hand below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.one_item_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneItemOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and the block is
    // left, id names exactly the view that failed; views after it are never checked, so only the
    // first gap in this order is reported.
    missingId: {
      id = R.id.cardType;
      MaterialCardView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.containerDiscount;
      ConstraintLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.discountOff;
      TextView discountOff = ViewBindings.findChildViewById(rootView, id);
      if (discountOff == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerGuideLine;
      Guideline dividerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideLine == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.hintOrderDes;
      TextView hintOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (hintOrderDes == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the layout root to be a MaterialCardView and
      // throws ClassCastException otherwise.
      return new OneItemOffersBinding((MaterialCardView) rootView, cardType, containerDiscount,
          discountOff, discountText, divider, dividerGuideLine, expiration, hintOrderDes, typeText);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing
    // discountOff gives a message ending in id/discountOff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

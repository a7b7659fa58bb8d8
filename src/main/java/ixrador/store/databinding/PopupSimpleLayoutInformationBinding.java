/*
 * Binds the popup_simple_layout_information layout, a ConstraintLayout root with a card, a header
 * text and two images. bind resolves four children by ID and takes containerPopupWindow from the
 * root itself, then builds the binding. A missing child ends in a NullPointerException naming its
 * ID. The inflate overloads create the tree and route it through bind.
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

public final class PopupSimpleLayoutInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout containerPopupWindow;

  @NonNull
  public final TextView headerQuestion;

  @NonNull
  public final ImageView imagePopup;

  @NonNull
  public final ImageView imagePopupExit;

  private PopupSimpleLayoutInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ConstraintLayout containerPopupWindow,
      @NonNull TextView headerQuestion, @NonNull ImageView imagePopup,
      @NonNull ImageView imagePopupExit) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerPopupWindow = containerPopupWindow;
    this.headerQuestion = headerQuestion;
    this.imagePopup = imagePopup;
    this.imagePopupExit = imagePopupExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSimpleLayoutInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimpleLayoutInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; a given parent only shapes
    // layout params until addView attaches the view, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_simple_layout_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimpleLayoutInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in field order, and id is set before each one, so a break carries the failing
    // view's ID and the later views go unchecked.
    missingId: {
      id = R.id.cardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Comes from a cast rather than a lookup, so it needs no null check; a root of another type
      // throws ClassCastException before headerQuestion is searched.
      ConstraintLayout containerPopupWindow = (ConstraintLayout) rootView;

      id = R.id.headerQuestion;
      TextView headerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (headerQuestion == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      // image_popup_exit is a separate ID from image_popup, and both views must exist for bind to
      // succeed.
      id = R.id.image_popup_exit;
      ImageView imagePopupExit = ViewBindings.findChildViewById(rootView, id);
      if (imagePopupExit == null) {
        break missingId;
      }

      return new PopupSimpleLayoutInformationBinding((ConstraintLayout) rootView, cardContainer,
          containerPopupWindow, headerQuestion, imagePopup, imagePopupExit);
    }
    // For example, a missing headerQuestion gives a message ending in id/headerQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

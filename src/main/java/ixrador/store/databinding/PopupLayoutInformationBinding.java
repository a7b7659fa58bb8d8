/*
 * Binds the popup_layout_information layout: a ConstraintLayout root holding a card, a header, an
 * image, a RecyclerView and two text views. The inflate overloads create the tree and hand its
 * root to bind. bind finds all six children by ID in declaration order and builds the binding. If
 * a child is missing, it throws naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class PopupLayoutInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView headerQuestion;

  @NonNull
  public final ImageView imagePopup;

  /**
   * Stored exactly as found; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView informationDescription;

  @NonNull
  public final TextView registerText;

  private PopupLayoutInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull TextView closeText,
      @NonNull TextView headerQuestion, @NonNull ImageView imagePopup,
      @NonNull RecyclerView informationDescription, @NonNull TextView registerText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.closeText = closeText;
    this.headerQuestion = headerQuestion;
    this.imagePopup = imagePopup;
    this.informationDescription = informationDescription;
    this.registerText = registerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the popup root itself; the attach
    // flag is applied afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_layout_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, from cardContainer through registerText; each assignment to id
    // comes before its lookup, so after a break id names the one view that was null, and none
    // after it were tried.
    missingId: {
      id = R.id.cardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.headerQuestion;
      TextView headerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (headerQuestion == null) {
        break missingId;
      }

      // The layout ID is snake case (image_popup) while the field is imagePopup.
      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      id = R.id.informationDescription;
      RecyclerView informationDescription = ViewBindings.findChildViewById(rootView, id);
      if (informationDescription == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even when all six children were found.
      return new PopupLayoutInformationBinding((ConstraintLayout) rootView, cardContainer,
          closeText, headerQuestion, imagePopup, informationDescription, registerText);
    }
    // For example, a missing closeText yields a message ending in id/closeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

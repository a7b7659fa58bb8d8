/*
 * Wraps the bottom_sheet_select layout, a MaterialCardView root holding a scroll view with camera,
 * gallery and document rows plus two divider views. The inflate overloads load the layout and pass
 * it to bind, which looks up twelve children in a fixed order, takes cardBehavior from the root,
 * and builds the binding only when every lookup succeeds. A failed lookup stops the sequence at
 * once and throws with the name of that one id, so later views are not checked.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class BottomSheetSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NestedScrollView bottomsheet;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final MaterialCardView cardBehavior;

  @NonNull
  public final ConstraintLayout documentContainer;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView documentText;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final View reportDivider;

  @NonNull
  public final View unfriendDivider;

  /**
   * Private, so instances come only from bind after every required view has been found; fields
   * keep the references passed in.
   */
  private BottomSheetSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull NestedScrollView bottomsheet, @NonNull ImageView camera,
      @NonNull ConstraintLayout cameraContainer, @NonNull TextView cameraText,
      @NonNull MaterialCardView cardBehavior, @NonNull ConstraintLayout documentContainer,
      @NonNull ImageView documentImage, @NonNull TextView documentText, @NonNull ImageView gallery,
      @NonNull ConstraintLayout galleryContainer, @NonNull TextView galleryText,
      @NonNull View reportDivider, @NonNull View unfriendDivider) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.cameraText = cameraText;
    this.cardBehavior = cardBehavior;
    this.documentContainer = documentContainer;
    this.documentImage = documentImage;
    this.documentText = documentText;
    this.gallery = gallery;
    this.galleryContainer = galleryContainer;
    this.galleryText = galleryText;
    this.reportDivider = reportDivider;
    this.unfriendDivider = unfriendDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated view, not the parent, so bind always receives
    // the card root; parent, if given, only supplies layout parameters, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
      id = R.id.bottomsheet;
      NestedScrollView bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      // cardBehavior is the root itself rather than a child, so no lookup or id update happens
      // here; if a later lookup fails, id still names that later view.
      MaterialCardView cardBehavior = (MaterialCardView) rootView;

      id = R.id.documentContainer;
      ConstraintLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentText;
      TextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryContainer;
      ConstraintLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.reportDivider;
      View reportDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportDivider == null) {
        break missingId;
      }

      id = R.id.unfriendDivider;
      View unfriendDivider = ViewBindings.findChildViewById(rootView, id);
      if (unfriendDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; rootView appears twice because it
      // is both the binding root and the cardBehavior field, so a non-card root throws
      // ClassCastException here or at the earlier cast.
      return new BottomSheetSelectBinding((MaterialCardView) rootView, bottomsheet, camera,
          cameraContainer, cameraText, cardBehavior, documentContainer, documentImage, documentText,
          gallery, galleryContainer, galleryText, reportDivider, unfriendDivider);
    }
    // id holds the lookup that broke out; for example, if bottomsheet and camera are found but
    // cameraContainer is not, the message ends with the resource name of R.id.cameraContainer and
    // the remaining nine views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

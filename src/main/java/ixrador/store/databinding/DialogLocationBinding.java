/*
 * Wraps the dialog_location layout in a typed holder for its root ConstraintLayout and five child
 * views, two of them app-specific view classes. The inflate overloads produce the view tree and
 * pass it to bind. Bind checks each id in turn and calls the constructor only when all five are
 * found. If any is missing, it throws a NullPointerException naming the first one absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class DialogLocationBinding implements ViewBinding {
  /**
   * Stored after bind's cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as ValidationEditText, so the et_area view in the layout must be that class or a
   * subclass of it, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ValidationEditText etArea;

  @NonNull
  public final ValidationEditText etGovernorate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressImageView ivLoadingAnimation;

  private DialogLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ValidationEditText etArea,
      @NonNull ValidationEditText etGovernorate, @NonNull ImageView ivImage,
      @NonNull ProgressImageView ivLoadingAnimation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etArea = etArea;
    this.etGovernorate = etGovernorate;
    this.ivImage = ivImage;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the step below so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The two custom-typed children must also be of their
   * declared classes, or the generic lookups fail with ClassCastException.
   */
  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each null lookup leaves the block with id set to the missing id, which the code after the
    // block reports.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_area;
      ValidationEditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_governorate;
      ValidationEditText etGovernorate = ViewBindings.findChildViewById(rootView, id);
      if (etGovernorate == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLoadingAnimation;
      ProgressImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null views.
      return new DialogLocationBinding((ConstraintLayout) rootView, btnConfirm, etArea,
          etGovernorate, ivImage, ivLoadingAnimation);
    }
    // For example, if et_governorate and ivLoadingAnimation were both missing, the lookups stop at
    // et_governorate, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_scalable_image layout, a FrameLayout root holding a close ImageButton and a
 * ZoomableImageView, to final fields. inflate delegates to bind, which finds both views by id and
 * throws if either is absent, naming the missing id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.details.common.ZoomableImageView;

public final class DialogScalableImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ZoomableImageView imageView;

  private DialogScalableImageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ZoomableImageView imageView) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScalableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScalableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attachToRoot is false; a given parent only supplies
    // layout params until addView attaches the root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scalable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScalableImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ib_close is checked first, so when both views are absent the exception names ib_close.
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new DialogScalableImageBinding((FrameLayout) rootView, ibClose, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

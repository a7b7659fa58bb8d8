/*
 * Binds loader_progress, a FrameLayout root containing one ProgressImageView. bind exposes the
 * root twice, as getRoot and as containerFrame. It finds ivLoadingAnimation by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class LoaderProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, assigned by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ProgressImageView ivLoadingAnimation;

  private LoaderProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerFrame,
      @NonNull ProgressImageView ivLoadingAnimation) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the FrameLayout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loader_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderProgressBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before a missing ivLoadingAnimation could be reported.
    FrameLayout containerFrame = (FrameLayout) rootView;

    // Stops at the first missing child view and reports its resource name.
    int id;
    // With one lookup, a break can only leave id as R.id.ivLoadingAnimation.
    missingId: {
      id = R.id.ivLoadingAnimation;
      ProgressImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      return new LoaderProgressBinding((FrameLayout) rootView, containerFrame, ivLoadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification_fragment layout, a ConstraintLayout root, to an object exposing its
 * loader image, its pagination scroll view, a no-result text view and a recycler view. Both
 * inflate overloads end in bind, which finds the four children in order and throws with the first
 * missing id's name. Otherwise it hands them to the private constructor, and callers toggle and
 * fill them through the fields.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.NestedScrollPaginationView;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressImageView loader;

  @NonNull
  public final NestedScrollPaginationView nestedScroll;

  @NonNull
  public final TextView noResult;

  /**
   * Despite its name this field is the RecyclerView whose id is notificationFragment, not a
   * fragment.
   */
  @NonNull
  public final RecyclerView notificationFragment;

  private NotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressImageView loader, @NonNull NestedScrollPaginationView nestedScroll,
      @NonNull TextView noResult, @NonNull RecyclerView notificationFragment) {
    this.rootView = rootView;
    this.loader = loader;
    this.nestedScroll = nestedScroll;
    this.noResult = noResult;
    this.notificationFragment = notificationFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params, and
    // the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loader;
      // Null here means the id was not found, and it sends control to the throw with id set to
      // R.id.loader.
      ProgressImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollPaginationView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.notificationFragment;
      RecyclerView notificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragment == null) {
        break missingId;
      }

      // All four references are non-null at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new NotificationFragmentBinding((ConstraintLayout) rootView, loader, nestedScroll,
          noResult, notificationFragment);
    }
    // Example: if loader and nestedScroll are found but noResult is not, id holds R.id.noResult,
    // notificationFragment is never looked up, and the message names noResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the one_item_notification layout, a RelativeLayout root holding three text views, so
 * callers can set the date, header and name texts through fields instead of repeated lookups.
 * Inflate creates the root and bind checks the three children in order, building the object only
 * when all exist.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class OneItemNotificationBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDateNew;

  @NonNull
  public final TextView tvHeaderNew;

  @NonNull
  public final TextView tvNameNew;

  private OneItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDateNew, @NonNull TextView tvHeaderNew, @NonNull TextView tvNameNew) {
    this.rootView = rootView;
    this.tvDateNew = tvDateNew;
    this.tvHeaderNew = tvHeaderNew;
    this.tvNameNew = tvNameNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true relies on the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a missing tvDateNew is reported even when tvHeaderNew or tvNameNew is
      // also absent.
      id = R.id.tvDateNew;
      TextView tvDateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNew == null) {
        break missingId;
      }

      id = R.id.tvHeaderNew;
      TextView tvHeaderNew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNew == null) {
        break missingId;
      }

      id = R.id.tvNameNew;
      TextView tvNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNew == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new OneItemNotificationBinding((RelativeLayout) rootView, tvDateNew, tvHeaderNew,
          tvNameNew);
    }
    // The id left from the failing lookup is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the snackbar_shortage_added layout, a LinearLayout root holding an action text and a
 * message text. inflate produces the root and bind resolves both TextViews by id. A missing view
 * makes bind throw a NullPointerException that names it, so a returned binding always has both
 * fields set.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class SnackbarShortageAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvText;

  private SnackbarShortageAddedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarShortageAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarShortageAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root. Manual attachment
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.snackbar_shortage_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarShortageAddedBinding bind(@NonNull View rootView) {
    int id;
    // tv_action is looked up before tv_text, so if both are absent, only tv_action appears in the
    // error.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SnackbarShortageAddedBinding((LinearLayout) rootView, tvAction, tvText);
    }
    // The id left in id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_delete_shortage layout in a typed holder for its root ConstraintLayout and five
 * child views. The inflate overloads create the view tree and pass it to bind. Bind looks up the
 * children in a fixed order, builds the holder only when every one is found, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class DialogDeleteShortageBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after the cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteItems;

  @NonNull
  public final AppCompatButton btnGoBack;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteShortageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteItems, @NonNull AppCompatButton btnGoBack,
      @NonNull ImageView ivWarning, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeleteItems = btnDeleteItems;
    this.btnGoBack = btnGoBack;
    this.ivWarning = ivWarning;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteShortageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteShortageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; attachment happens below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_delete_shortage, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree carrying these five ids, provided the root is a ConstraintLayout;
   * otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogDeleteShortageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each null lookup breaks out with id left at the failing id, skipping the constructor call.
    missingId: {
      id = R.id.btn_delete_items;
      AppCompatButton btnDeleteItems = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItems == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      AppCompatButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // tv_message and tv_title are name-based ids, so they have the same R.id values as the
      // identically named views in the other dialog layouts here.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check.
      return new DialogDeleteShortageBinding((ConstraintLayout) rootView, btnDeleteItems, btnGoBack,
          ivWarning, tvMessage, tvTitle);
    }
    // For example, with both iv_warning and tv_title missing, the lookups stop at iv_warning, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

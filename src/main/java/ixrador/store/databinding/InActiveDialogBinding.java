/*
 * Inflates or wraps a dialog layout and exposes its two buttons, image and two text views as
 * fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed order. It
 * then either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The root must be a ConstraintLayout.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls after each lookup has returned a non-null view.
 */
public final class InActiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnCallSupport;

  @NonNull
  public final ImageView ivNoResults;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private InActiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnCallSupport,
      @NonNull ImageView ivNoResults, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCallSupport = btnCallSupport;
    this.ivNoResults = ivNoResults;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InActiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent, so the root is returned detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InActiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself for bind to cast;
    // attaching is done explicitly by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.in_active_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InActiveDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if tv_message and tv_title are both
      // absent, only tv_message is named.
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCallSupport;
      AppCompatButton btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.iv_no_results;
      ImageView ivNoResults = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResults == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all five child lookups have succeeded.
      return new InActiveDialogBinding((ConstraintLayout) rootView, btnAction, btnCallSupport,
          ivNoResults, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

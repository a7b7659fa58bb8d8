/*
 * Binds the text_hear_one_item layout, whose ConstraintLayout root is exposed both as the root and
 * as containerItem. Its one TextView is found by the id currentHearAbout. inflate creates the tree
 * and calls bind. bind builds the binding when that TextView exists and otherwise throws a
 * NullPointerException naming its id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class TextHearOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView currentHearAbout;

  private TextHearOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull TextView currentHearAbout) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.currentHearAbout = currentHearAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextHearOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextHearOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind receives its root. Attaching happens
    // afterwards, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.text_hear_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHearOneItemBinding bind(@NonNull View rootView) {
    // containerItem is the root view itself, cast without any lookup, so it can never be reported
    // as missing. It and rootView refer to the same object.
    ConstraintLayout containerItem = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // findChildViewById does not match the root itself, so only this child can cause the
      // missing-id error.
      id = R.id.currentHearAbout;
      TextView currentHearAbout = ViewBindings.findChildViewById(rootView, id);
      if (currentHearAbout == null) {
        break missingId;
      }

      return new TextHearOneItemBinding((ConstraintLayout) rootView, containerItem,
          currentHearAbout);
    }
    // The message ends with the full resource name of currentHearAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

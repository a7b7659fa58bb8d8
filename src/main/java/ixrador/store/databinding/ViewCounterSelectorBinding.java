/*
 * Binds the view_counter_selector layout, a FrameLayout root with a count input, add and clear
 * buttons, and separate empty and non-empty count containers. inflate builds the tree and passes
 * the root to bind. bind resolves all six children by id before constructing the binding. The
 * first one absent stops the lookups and becomes the id in a NullPointerException, so a returned
 * binding never has a null field. Five of the children are FrameLayouts and fl_count_non_empty is
 * a MaterialCardView.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class ViewCounterSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etItemCount;

  @NonNull
  public final FrameLayout flButtonAdd;

  @NonNull
  public final FrameLayout flButtonClear;

  @NonNull
  public final FrameLayout flCountEmpty;

  @NonNull
  public final MaterialCardView flCountNonEmpty;

  @NonNull
  public final FrameLayout flCountNonEmptyIi;

  private ViewCounterSelectorBinding(@NonNull FrameLayout rootView, @NonNull EditText etItemCount,
      @NonNull FrameLayout flButtonAdd, @NonNull FrameLayout flButtonClear,
      @NonNull FrameLayout flCountEmpty, @NonNull MaterialCardView flCountNonEmpty,
      @NonNull FrameLayout flCountNonEmptyIi) {
    this.rootView = rootView;
    this.etItemCount = etItemCount;
    this.flButtonAdd = flButtonAdd;
    this.flButtonClear = flButtonClear;
    this.flCountEmpty = flCountEmpty;
    this.flCountNonEmpty = flCountNonEmpty;
    this.flCountNonEmptyIi = flCountNonEmptyIi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned binding always wraps this layout's root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_counter_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: et_item_count, fl_button_add, fl_button_clear,
    // fl_count_empty, fl_count_non_empty, fl_count_non_empty_ii. For example, if only the last two
    // are missing, id holds fl_count_non_empty when the break happens, and that is the id
    // reported.
    missingId: {
      id = R.id.et_item_count;
      EditText etItemCount = ViewBindings.findChildViewById(rootView, id);
      if (etItemCount == null) {
        break missingId;
      }

      id = R.id.fl_button_add;
      FrameLayout flButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (flButtonAdd == null) {
        break missingId;
      }

      id = R.id.fl_button_clear;
      FrameLayout flButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (flButtonClear == null) {
        break missingId;
      }

      id = R.id.fl_count_empty;
      FrameLayout flCountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flCountEmpty == null) {
        break missingId;
      }

      id = R.id.fl_count_non_empty;
      // findChildViewById is generic and takes its type from this assignment. A view of another
      // class under this id therefore fails with ClassCastException here, not with the missing-id
      // error.
      MaterialCardView flCountNonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flCountNonEmpty == null) {
        break missingId;
      }

      id = R.id.fl_count_non_empty_ii;
      FrameLayout flCountNonEmptyIi = ViewBindings.findChildViewById(rootView, id);
      if (flCountNonEmptyIi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ViewCounterSelectorBinding((FrameLayout) rootView, etItemCount, flButtonAdd,
          flButtonClear, flCountEmpty, flCountNonEmpty, flCountNonEmptyIi);
    }
    // The id reached before the break is resolved to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

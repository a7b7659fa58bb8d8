/*
 * Binds the nine required children of the multi-select dialog layout, which has a ConstraintLayout
 * root, to typed final fields. inflate inflates R.layout.dialog_search_multi_select, optionally
 * adds the result to a parent, then delegates to bind. bind performs every lookup and either
 * returns a fully populated binding or throws, naming the first missing view.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ImeListenerEditText;

public final class DialogSearchMultiSelectBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the given root to that type before constructing
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveSelection;

  @NonNull
  public final ImeListenerEditText etSearchQuery;

  @NonNull
  public final FrameLayout flSaveSelectionContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearSelection;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; only bind calls it, after confirming that each of the nine views exists.
   */
  private DialogSearchMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveSelection, @NonNull ImeListenerEditText etSearchQuery,
      @NonNull FrameLayout flSaveSelectionContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llToolbar, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCancel, @NonNull TextView tvClearSelection,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSaveSelection = btnSaveSelection;
    this.etSearchQuery = etSearchQuery;
    this.flSaveSelectionContainer = flSaveSelectionContainer;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvClearSelection = tvClearSelection;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the inflated root itself. Attaching
    // happens only in the next step and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_save_selection, et_search_query, fl_save_selection_container,
   * iv_back, ll_toolbar, rv_items, tv_cancel, tv_clear_selection, tv_toolbar_title. When several
   * views are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static DialogSearchMultiSelectBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the error path can report it after a break.
    int id;
    missingId: {
      id = R.id.btn_save_selection;
      AppCompatButton btnSaveSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelection == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      ImeListenerEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.fl_save_selection_container;
      FrameLayout flSaveSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSaveSelectionContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_selection;
      TextView tvClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelection == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; a root view that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogSearchMultiSelectBinding((ConstraintLayout) rootView, btnSaveSelection,
          etSearchQuery, flSaveSelectionContainer, ivBack, llToolbar, rvItems, tvCancel,
          tvClearSelection, tvToolbarTitle);
    }
    // Runs only after a break, when id holds the first ID whose view was absent. For example, if
    // the list was the first missing view, id is R.id.rv_items, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

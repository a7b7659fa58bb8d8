/*
 * Binds the search_multi_select_list_bottom_sheet_fragment layout, whose root is a
 * LinearLayoutCompat, to six child views. These are a button, a search EditText, a RecyclerView,
 * two text views and a plain View. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each child by ID and returns the binding only when all six exist; otherwise
 * it throws naming the first absent ID.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class SearchMultiSelectListBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvClearSelection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts a view of any class that carries this ID.
   */
  @NonNull
  public final View viewHandle;

  private SearchMultiSelectListBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDone, @NonNull EditText etSearchQuery,
      @NonNull RecyclerView rvItems, @NonNull TextView tvClearSelection, @NonNull TextView tvTitle,
      @NonNull View viewHandle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etSearchQuery = etSearchQuery;
    this.rvItems = rvItems;
    this.tvClearSelection = tvClearSelection;
    this.tvTitle = tvTitle;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMultiSelectListBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the view is built detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMultiSelectListBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the bottom sheet's own root for bind; attaching happens only
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_multi_select_list_bottom_sheet_fragment, parent,
            false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMultiSelectListBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs here are snake case (btn_done, rv_items and so on) while the fields are camel case; id
    // is set before each lookup, so after a break it holds the first ID that was not found.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_clear_selection;
      TextView tvClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new SearchMultiSelectListBottomSheetFragmentBinding((LinearLayoutCompat) rootView,
          btnDone, etSearchQuery, rvItems, tvClearSelection, tvTitle, viewHandle);
    }
    // For example, a missing rv_items produces a message ending in id/rv_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

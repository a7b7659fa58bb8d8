/*
 * Gives typed access to the views of the search_single_select_list_bottom_sheet_fragment layout.
 * The inflate overloads load the layout and pass its root to bind. bind looks up the search field,
 * item list, clear-selection text, title and handle view by id and stores them in final fields. If
 * any one is absent it throws a NullPointerException naming that id, so a binding that is returned
 * has all five set. The layout's root must be a LinearLayoutCompat, because bind casts it to that
 * type.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class SearchSingleSelectListBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvClearSelection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHandle;

  private SearchSingleSelectListBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearchQuery, @NonNull RecyclerView rvItems,
      @NonNull TextView tvClearSelection, @NonNull TextView tvTitle, @NonNull View viewHandle) {
    this.rootView = rootView;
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
  public static SearchSingleSelectListBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no container to be resolved
    // against. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSingleSelectListBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent. The parent is still passed so that the root gets layout parameters built
    // for that container.
    View root = inflater.inflate(R.layout.search_single_select_list_bottom_sheet_fragment, parent,
        false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSingleSelectListBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first view not
    // found. ViewBindings.findChildViewById searches the root's children and their descendants,
    // but not the root itself. The lookups run in this order, so if both et_search_query and
    // rv_items are absent, only et_search_query is reported.
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat. That
      // exception is separate from the missing-id error.
      return new SearchSingleSelectListBottomSheetFragmentBinding((LinearLayoutCompat) rootView,
          etSearchQuery, rvItems, tvClearSelection, tvTitle, viewHandle);
    }
    // getResourceName returns the full package:type/entry form, so a missing list gives a message
    // ending in "id/rv_items".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

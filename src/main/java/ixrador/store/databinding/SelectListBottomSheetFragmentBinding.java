/*
 * Gives typed access to the views of the select_list_bottom_sheet_fragment layout: an item list, a
 * title and a handle view, under a LinearLayoutCompat root. inflate loads the layout and hands the
 * root to bind. bind resolves each view by id and builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class SelectListBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHandle;

  private SelectListBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvTitle, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectListBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectListBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the value passed to bind is the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.select_list_bottom_sheet_fragment, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectListBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rv_items, tv_title, view_handle. id always holds the id last tried,
    // which is the one reported after a break.
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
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

      // The root is cast to LinearLayoutCompat, so a layout with a different root type fails here
      // with ClassCastException.
      return new SelectListBottomSheetFragmentBinding((LinearLayoutCompat) rootView, rvItems,
          tvTitle, viewHandle);
    }
    // The message carries the resolved resource name, for example one ending in "id/tv_title" when
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_dropdown_menu layout, a FrameLayout root holding an item RecyclerView and a
 * no-results TextView. inflate builds the layout and passes its root to bind. bind resolves both
 * children by id and returns a binding holding them. If either is absent it throws a
 * NullPointerException that names the first one not found.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ViewDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNoResultsFound;

  private ViewDropdownMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull TextView tvNoResultsFound) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvNoResultsFound = tvNoResultsFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value handed to bind. The parent
    // argument only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_dropdown_menu, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropdownMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_items is looked up first, so it is the id reported when both children are absent.
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_no_results_found;
      TextView tvNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsFound == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws ClassCastException.
      return new ViewDropdownMenuBinding((FrameLayout) rootView, rvItems, tvNoResultsFound);
    }
    // The message ends with the full resource name, for example "id/tv_no_results_found" when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

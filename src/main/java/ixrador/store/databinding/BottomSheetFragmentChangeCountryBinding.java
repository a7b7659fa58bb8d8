/*
 * Wraps the bottom_sheet_fragment_change_country layout: a LinearLayoutCompat root holding a list,
 * a title and a handle view. The inflate overloads load the layout and delegate to bind, which
 * looks up three children in a fixed order and builds the binding only if all are found, otherwise
 * reporting the first missing one.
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

public final class BottomSheetFragmentChangeCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHandle;

  private BottomSheetFragmentChangeCountryBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BottomSheetFragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated view rather than the parent, so bind receives
    // the layout root; parent only supplies layout parameters here, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_change_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentChangeCountryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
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

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new BottomSheetFragmentChangeCountryBinding((LinearLayoutCompat) rootView, rvItems,
          tvTitle, viewHandle);
    }
    // A break leaves id at the failed lookup; for example, if rv_items is found but tv_title is
    // not, id is R.id.tv_title and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the multi_select_bottom_sheet_fragment layout, a ConstraintLayout root with a done button,
 * a recycler view, two text views and a handle view, to one object with a field for each. The
 * inflate overloads create the root and pass it to bind, which checks the five children in a fixed
 * order and either builds the instance or throws for the first one that is absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class MultiSelectBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Exposed as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvClearSelection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHandle;

  private MultiSelectBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull RecyclerView rvItems,
      @NonNull TextView tvClearSelection, @NonNull TextView tvTitle, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvItems = rvItems;
    this.tvClearSelection = tvClearSelection;
    this.tvTitle = tvTitle;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when asked to attach, the explicit addView does
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_select_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides the error message: btn_done is checked first, so if both btn_done
      // and tv_title are missing, the exception names btn_done.
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MultiSelectBottomSheetFragmentBinding((ConstraintLayout) rootView, btnDone, rvItems,
          tvClearSelection, tvTitle, viewHandle);
    }
    // getResourceName turns the int id held at the failing step into its full resource name, so
    // the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the search-product dialog layout, whose root is itself the SearchViewWithPredictions, so
 * no child lookups are needed. inflate inflates R.layout.dialog_search_product and passes the root
 * to bind, which casts it and stores it twice.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.SearchViewWithPredictions;

public final class DialogSearchProductBinding implements ViewBinding {
  @NonNull
  private final SearchViewWithPredictions rootView;

  @NonNull
  public final SearchViewWithPredictions searchView;

  private DialogSearchProductBinding(@NonNull SearchViewWithPredictions rootView,
      @NonNull SearchViewWithPredictions searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SearchViewWithPredictions getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchProductBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SearchViewWithPredictions; the same object
    // then becomes both rootView and searchView.
    SearchViewWithPredictions searchView = (SearchViewWithPredictions) rootView;

    return new DialogSearchProductBinding((SearchViewWithPredictions) rootView, searchView);
  }
}

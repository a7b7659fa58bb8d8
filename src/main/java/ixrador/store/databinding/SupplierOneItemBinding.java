/*
 * Binds the supplier_one_item layout, a ConstraintLayout root with one TextView under the id
 * supplierName. inflate builds the tree without attaching it, adds it to the parent only on
 * request, then calls bind. bind returns a binding holding the root and that TextView, or throws a
 * NullPointerException naming supplierName if it is missing.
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

public final class SupplierOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView supplierName;

  private SupplierOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView supplierName) {
    this.rootView = rootView;
    this.supplierName = supplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout parameters match the container,
    // while bind still gets the root itself.
    View root = inflater.inflate(R.layout.supplier_one_item, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierOneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failed lookup always reports supplierName.
      id = R.id.supplierName;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new SupplierOneItemBinding((ConstraintLayout) rootView, supplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

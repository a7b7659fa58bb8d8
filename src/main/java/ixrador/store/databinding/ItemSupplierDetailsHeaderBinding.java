/*
 * Wraps the item_supplier_details_header layout, whose root is a ConstraintLayout, with no child
 * references at all. The inflate overloads create the tree and hand it to bind, which only checks
 * for null and casts the root.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixrador.store.R;

public final class ItemSupplierDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSupplierDetailsHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSupplierDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupplierDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout itself, while a given parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_supplier_details_header, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupplierDetailsHeaderBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException for a null root, since the annotation is not enforced
        // at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to find, so the cast is the only check. It throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new ItemSupplierDetailsHeaderBinding((ConstraintLayout) rootView);
    }
}

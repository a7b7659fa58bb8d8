/*
 * Wraps the item_supplier layout, whose root is a LinearLayoutCompat, in an object holding a
 * reference to the root under a second name, llRoot, and to the supplier name text view. The
 * inflate overloads create the tree and pass it to bind. bind searches only for the text view,
 * since llRoot needs no lookup.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemSupplierBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llRoot;

    @NonNull
    public final TextView tvSupplierName;

    /**
     * Private, so instances come only from bind, once the name view has been found.
     */
    private ItemSupplierBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvSupplierName) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvSupplierName = tvSupplierName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout. A given parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_supplier, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupplierBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so a break reports it. tv_supplier_name is the only ID
        // here, so any failure names that view.
        int id;
        missingId: {
            // llRoot is the root itself, so it and getRoot return the same object. A root of
            // another type throws ClassCastException here.
            LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

            id = R.id.tv_supplier_name;
            TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplierName == null) {
                break missingId;
            }

            return new ItemSupplierBinding((LinearLayoutCompat) rootView, llRoot, tvSupplierName);
        }
        // Maps the ID to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

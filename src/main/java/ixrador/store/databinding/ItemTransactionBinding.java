/*
 * Wraps the item_transaction layout, whose root is a LinearLayoutCompat, in an object holding
 * typed references to its date, description and money text views. The inflate overloads build the
 * tree and pass it to bind, which finds each view by ID in that order and throws on the first one
 * missing. All references are fixed in the private constructor.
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

public final class ItemTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMoney;

    /**
     * Private, so a binding exists only after all three text views have been found non-null.
     */
    private ItemTransactionBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root the inflated layout rather than the parent, and the parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.item_transaction, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the missing view.
        int id;
        // For example, if tv_date is found but tv_description is not, id holds R.id.tv_description
        // at the break, and tv_money is never searched.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
            return new ItemTransactionBinding((LinearLayoutCompat) rootView, tvDate, tvDescription, tvMoney);
        }
        // Converts the int ID to its resource name so the exception names the missing view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_single_select layout, whose root is a single TextView that is also its only bound
 * view. The inflate overloads build it and call bind, which skips any child lookup, so getRoot and
 * tvItem return the same object.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixrador.store.R;

public final class ItemSingleSelectBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvItem;

    private ItemSingleSelectBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_single_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleSelectBinding bind(@NonNull View rootView) {
        // Fails with a named NullPointerException before the cast. The annotation does not block a
        // null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // tvItem is the root view itself, not a child, so both references change the same text.
        TextView tvItem = (TextView) rootView;

        return new ItemSingleSelectBinding((TextView) rootView, tvItem);
    }
}

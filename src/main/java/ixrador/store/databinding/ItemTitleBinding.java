/*
 * Wraps the item_title layout, whose root is a single TextView that is also its only bound view.
 * The inflate overloads create it and call bind, which needs no lookup, so getRoot and tvTitle are
 * the same object.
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

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Throws a named NullPointerException before the cast, because the annotation alone does
        // not stop a null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // tvTitle is the root itself, so text set through either reference lands in one view.
        TextView tvTitle = (TextView) rootView;

        return new ItemTitleBinding((TextView) rootView, tvTitle);
    }
}

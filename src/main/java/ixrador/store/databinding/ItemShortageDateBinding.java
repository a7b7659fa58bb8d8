/*
 * Wraps the item_shortage_date layout, whose root view is itself its only bound view, a TextView.
 * The inflate overloads create that view and pass it to bind, which does no child lookup and
 * returns a binding where getRoot and tvDate are the same object.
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

public final class ItemShortageDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDate;

    private ItemShortageDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortageDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortageDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shortage_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortageDateBinding bind(@NonNull View rootView) {
        // This explicit check fails with a named NullPointerException before the cast; the
        // annotation alone does not stop a null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // tvDate is the root itself, so text set through either reference shows in the same view.
        TextView tvDate = (TextView) rootView;

        return new ItemShortageDateBinding((TextView) rootView, tvDate);
    }
}

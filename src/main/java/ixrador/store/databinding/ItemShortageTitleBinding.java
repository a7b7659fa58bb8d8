/*
 * Wraps the item_shortage_title layout, whose root is a LinearLayoutCompat, in an object holding
 * typed references to its two buttons, an inner title layout and several text actions. The inflate
 * overloads create the tree and pass it to bind, which looks each child up by ID in a set order
 * and throws on the first miss. References are assigned only in the private constructor and never
 * change afterwards.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemShortageTitleBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. It is the view given to bind, cast to
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnMakeOrder;

    @NonNull
    public final AppCompatButton btnSaveEdits;

    @NonNull
    public final LinearLayoutCompat llShortageTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDeleteItems;

    @NonNull
    public final TextView tvDiscard;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvShortageListTitle;

    /**
     * Private, so a binding is only built once bind has found all of its children.
     */
    private ItemShortageTitleBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnMakeOrder, @NonNull AppCompatButton btnSaveEdits,
            @NonNull LinearLayoutCompat llShortageTitle, @NonNull TextView tvCancel,
            @NonNull TextView tvDeleteItems, @NonNull TextView tvDiscard,
            @NonNull TextView tvSelectAll, @NonNull TextView tvShortageListTitle) {
        this.rootView = rootView;
        this.btnMakeOrder = btnMakeOrder;
        this.btnSaveEdits = btnSaveEdits;
        this.llShortageTitle = llShortageTitle;
        this.tvCancel = tvCancel;
        this.tvDeleteItems = tvDeleteItems;
        this.tvDiscard = tvDiscard;
        this.tvSelectAll = tvSelectAll;
        this.tvShortageListTitle = tvShortageListTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated layout, and lets the parent lend
        // layout params without adding the view yet.
        View root = inflater.inflate(R.layout.item_shortage_title, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortageTitleBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break leaves it naming the first view that could not
        // be found.
        int id;
        // For example, if btn_make_order and btn_save_edits are found but ll_shortage_title is
        // missing, id equals R.id.ll_shortage_title at the break, and that name goes into the
        // exception.
        missingId: {
            id = R.id.btn_make_order;
            AppCompatButton btnMakeOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnMakeOrder == null) {
                break missingId;
            }

            id = R.id.btn_save_edits;
            AppCompatButton btnSaveEdits = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveEdits == null) {
                break missingId;
            }

            // Searched only below the root, so llShortageTitle is a nested layout separate from
            // rootView, even though both are LinearLayoutCompat.
            id = R.id.ll_shortage_title;
            LinearLayoutCompat llShortageTitle = ViewBindings.findChildViewById(rootView, id);
            if (llShortageTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete_items;
            TextView tvDeleteItems = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteItems == null) {
                break missingId;
            }

            id = R.id.tv_discard;
            TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_shortage_list_title;
            TextView tvShortageListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShortageListTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayoutCompat.
            return new ItemShortageTitleBinding((LinearLayoutCompat) rootView, btnMakeOrder,
                    btnSaveEdits, llShortageTitle, tvCancel, tvDeleteItems, tvDiscard, tvSelectAll,
                    tvShortageListTitle);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_shortage_search layout, whose root is a ConstraintLayout, in an object holding
 * typed references to its search field, clear icon, counter buttons, express switch and action
 * texts. The inflate overloads build the tree and hand it to bind, which finds each child by ID
 * and stops at the first one missing. All references are fixed in the private constructor, so the
 * same view objects stay bound for the binding's whole life.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixrador.store.R;

public final class ItemShortageSearchBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View btnMinus;

    @NonNull
    public final View btnPlus;

    @NonNull
    public final AppCompatEditText etShortageSearch;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final SwitchMaterial switchExpress;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvDiscard;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so instances exist only after bind has found every child non-null.
     */
    private ItemShortageSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View btnMinus,
            @NonNull View btnPlus, @NonNull AppCompatEditText etShortageSearch,
            @NonNull ImageView ivClearSearch, @NonNull SwitchMaterial switchExpress,
            @NonNull TextView tvCounter, @NonNull TextView tvDiscard, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.etShortageSearch = etShortageSearch;
        this.ivClearSearch = ivClearSearch;
        this.switchExpress = switchExpress;
        this.tvCounter = tvCounter;
        this.tvDiscard = tvDiscard;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout itself rather than the parent.
        // The parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_shortage_search, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortageSearchBinding bind(@NonNull View rootView) {
        // Holds whichever ID is being looked up. After a break it names the first view that was
        // not found.
        int id;
        // Order matters for the error: if et_shortage_search is absent, id stops at
        // R.id.et_shortage_search, and later views such as tv_save are never searched.
        missingId: {
            id = R.id.btn_minus;
            View btnMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.btn_plus;
            View btnPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.et_shortage_search;
            AppCompatEditText etShortageSearch = ViewBindings.findChildViewById(rootView, id);
            if (etShortageSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear_search;
            ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.switch_express;
            SwitchMaterial switchExpress = ViewBindings.findChildViewById(rootView, id);
            if (switchExpress == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_discard;
            TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root of the tree is not a
            // ConstraintLayout.
            return new ItemShortageSearchBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
                    etShortageSearch, ivClearSearch, switchExpress, tvCounter, tvDiscard, tvSave);
        }
        // The ID is converted to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

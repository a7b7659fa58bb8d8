/*
 * Wraps the item_shortage layout, whose root is a LinearLayoutCompat, in an object that holds
 * typed references to its named child views. Both inflate overloads build the view tree and then
 * pass it to bind, which is the only place the references are looked up. bind can also be called
 * on its own with a tree that was inflated elsewhere. Every field is set once in the private
 * constructor and never reassigned, so callers see the same view objects for the whole life of the
 * binding.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixrador.store.R;

public final class ItemShortageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view that bind received, cast to
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View btnMinus;

    @NonNull
    public final View btnPlus;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ConstraintLayout clItemBackground;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivShortagePreview;

    @NonNull
    public final SwitchMaterial switchExpress;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvCreationTime;

    @NonNull
    public final TextView tvItemName;

    /**
     * Private, so an instance can only come from bind, after every child view has been found
     * non-null.
     */
    private ItemShortageBinding(@NonNull LinearLayoutCompat rootView, @NonNull View btnMinus,
            @NonNull View btnPlus, @NonNull CheckBox checkbox, @NonNull ConstraintLayout clItemBackground,
            @NonNull View divider, @NonNull ImageView ivShortagePreview,
            @NonNull SwitchMaterial switchExpress, @NonNull TextView tvCounter,
            @NonNull TextView tvCreationTime, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.checkbox = checkbox;
        this.clItemBackground = clItemBackground;
        this.divider = divider;
        this.ivShortagePreview = ivShortagePreview;
        this.switchExpress = switchExpress;
        this.tvCounter = tvCounter;
        this.tvCreationTime = tvCreationTime;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, so the caller
        // must add it to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent is used
        // here only for layout params. Inflating this way keeps root pointing at the inflated
        // layout instead of the parent, and the view is then added by hand below.
        View root = inflater.inflate(R.layout.item_shortage, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortageBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when the labeled block is left early it still
        // holds the ID of the first view that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if btn_minus and
        // btn_plus are found but checkbox is not, the break leaves id equal to R.id.checkbox, and
        // the exception names that view only.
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

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.cl_item_background;
            ConstraintLayout clItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (clItemBackground == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_shortage_preview;
            ImageView ivShortagePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivShortagePreview == null) {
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

            id = R.id.tv_creation_time;
            TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationTime == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayoutCompat,
            // even when every child was found.
            return new ItemShortageBinding((LinearLayoutCompat) rootView, btnMinus, btnPlus,
                    checkbox, clItemBackground, divider, ivShortagePreview, switchExpress,
                    tvCounter, tvCreationTime, tvItemName);
        }
        // getResourceName turns the int ID into its full resource name, so the message names the
        // missing view instead of printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the change-password layout onto typed fields in the same way as the cart binding. inflate
 * builds R.layout.fragment_change_password and passes the root to bind, which looks up eight
 * required children by ID, in a fixed order, before handing them to the private constructor. The
 * three password inputs are typed as ValidationEditText, so callers use that type without casting.
 * A missing child makes bind throw rather than return a partial binding.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

/**
 * Binding for Fragment Change Password.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSavePassword;

    @NonNull
    public final ValidationEditText etConfirmPassword;

    @NonNull
    public final ValidationEditText etNewPassword;

    @NonNull
    public final ValidationEditText etOldPassword;

    @NonNull
    public final ImageView ivIxradorLogo;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChangePasswordTitle;

    @NonNull
    public final TextView tvLanguage;

    /**
     * Private so that only bind creates instances, after every view has been found. The parameter
     * order matches the call in bind.
     */
    private FragmentChangePasswordBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnSavePassword, @NonNull final ValidationEditText etConfirmPassword,
            @NonNull final ValidationEditText etNewPassword, @NonNull final ValidationEditText etOldPassword,
            @NonNull final ImageView ivIxradorLogo, @NonNull final TextView tvCancel,
            @NonNull final TextView tvChangePasswordTitle, @NonNull final TextView tvLanguage) {
        this.rootView = rootView;
        this.btnSavePassword = btnSavePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.ivIxradorLogo = ivIxradorLogo;
        this.tvCancel = tvCancel;
        this.tvChangePasswordTitle = tvChangePasswordTitle;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflated without attaching so that root, not parent, is returned for bind. A true
        // attachToParent then needs a non-null parent for the addView call.
        final View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull final View rootView) {
        int id;
        // Any break jumps past the return to the shared throw below, with id still naming the
        // lookup that failed. Only the first missing view in this order is reported.
        missingId: {
            id = R.id.btn_save_password;
            final AppCompatButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            // The generic lookup is cast to ValidationEditText on assignment, so a plain EditText
            // carrying this ID would throw ClassCastException instead of reaching the missing-ID
            // path.
            final ValidationEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            final ValidationEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            final ValidationEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.iv_ixrador_logo;
            final ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivIxradorLogo == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change_password_title;
            final TextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePasswordTitle == null) {
                break missingId;
            }

            id = R.id.tv_language;
            final TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed. The cast requires the layout's root to be
            // a ConstraintLayout.
            return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSavePassword, etConfirmPassword,
                    etNewPassword, etOldPassword, ivIxradorLogo, tvCancel, tvChangePasswordTitle, tvLanguage);
        }
        // For example, without tv_language in the layout, id keeps R.id.tv_language and the
        // message ends with a name of the form package:id/tv_language.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the terms dialog layout: a LinearLayout root with an agree button, a
 * checkbox and a description text. inflate inflates R.layout.dialog_terms and hands the result to
 * bind. bind finds the three children in order and either returns the binding or throws, naming
 * the first one missing.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ixrador.store.R;

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final MaterialCheckBox cbIAgree;

  @NonNull
  public final TextView tvIAgreeDescription;

  private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAgree,
      @NonNull MaterialCheckBox cbIAgree, @NonNull TextView tvIAgreeDescription) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.cbIAgree = cbIAgree;
    this.tvIAgreeDescription = tvIAgreeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated LinearLayout is returned rather than the parent;
    // a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID among btn_agree, cb_i_agree and tv_i_agree_description, which
   * are checked in that order.
   */
  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.cb_i_agree;
      MaterialCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.tv_i_agree_description;
      TextView tvIAgreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIAgreeDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTermsBinding((LinearLayout) rootView, btnAgree, cbIAgree,
          tvIAgreeDescription);
    }
    // id still holds the ID of the failed lookup, for example R.id.cb_i_agree when the button was
    // found but the checkbox was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

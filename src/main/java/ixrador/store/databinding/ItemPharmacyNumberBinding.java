/*
 * Holds typed references to the views of the item_pharmacy_number layout under a LinearLayout
 * root: a button, an ImeListenerEditText for the number, and description and error-message text
 * views. The inflate overloads create the view tree and hand it to bind. bind checks each required
 * child in turn and builds the binding only when all four are found; otherwise it throws with the
 * resource name of the first absent one.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ImeListenerEditText;

public final class ItemPharmacyNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRemove;

  /**
   * Typed as the app's own ImeListenerEditText, so the layout must declare that class for this id,
   * not a plain EditText.
   */
  @NonNull
  public final ImeListenerEditText etNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Only bind calls this, after every child lookup has returned a view.
   */
  private ItemPharmacyNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddRemove,
      @NonNull ImeListenerEditText etNumber, @NonNull TextView tvDescription,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnAddRemove = btnAddRemove;
    this.etNumber = etNumber;
    this.tvDescription = tvDescription;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pharmacy_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacyNumberBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run from btn_add_remove to tv_error_message. When a view is absent, the break skips
    // the constructor, and id still names that view.
    missingId: {
      id = R.id.btn_add_remove;
      Button btnAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRemove == null) {
        break missingId;
      }

      id = R.id.et_number;
      ImeListenerEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout. A different root type throws a
      // ClassCastException here.
      return new ItemPharmacyNumberBinding((LinearLayout) rootView, btnAddRemove, etNumber,
          tvDescription, tvErrorMessage);
    }
    // Only reachable by a break. The id is converted to its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

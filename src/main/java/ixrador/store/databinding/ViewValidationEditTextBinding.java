/*
 * Binds the views of the validation edit-text layout: an ImeListenerEditText, an ImageView and two
 * TextViews. inflate builds R.layout.view_validation_edit_text and hands its root to bind. bind
 * finds the four children in order and throws NullPointerException naming the first one missing.
 * The root must be a LinearLayoutCompat, because bind casts it.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ImeListenerEditText;

public final class ViewValidationEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImeListenerEditText editText;

  @NonNull
  public final ImageView ivShowHideText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorMessage;

  private ViewValidationEditTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImeListenerEditText editText, @NonNull ImageView ivShowHideText,
      @NonNull TextView tvDescription, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivShowHideText = ivShowHideText;
    this.tvDescription = tvDescription;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValidationEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewValidationEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters but never attaches here. With
    // attachToParent true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_validation_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValidationEditTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A break skips straight to the error path below; only the return inside lets a call finish
    // normally.
    missingId: {
      id = R.id.edit_text;
      ImeListenerEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_text;
      ImageView ivShowHideText = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideText == null) {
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

      // Reached only when all four lookups succeed; a root that is not a LinearLayoutCompat fails
      // the cast with ClassCastException.
      return new ViewValidationEditTextBinding((LinearLayoutCompat) rootView, editText,
          ivShowHideText, tvDescription, tvErrorMessage);
    }
    // For example, if tv_error_message is absent, the first three lookups pass and the message
    // ends in id/tv_error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

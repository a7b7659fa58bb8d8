/*
 * Binds the dropdown menu item layout, a lone TextView that serves as both root and tvText.
 * inflate builds it from the layout resource, optionally attaches it to a parent, and then calls
 * bind.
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

public final class ItemDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private ItemDropdownMenuBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownMenuBinding bind(@NonNull View rootView) {
    // This guards against null explicitly, because the cast below would let null through silently
    // and produce a binding whose references are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and the root are the same object. Text set through either field shows in the one
    // view.
    TextView tvText = (TextView) rootView;

    return new ItemDropdownMenuBinding((TextView) rootView, tvText);
  }
}

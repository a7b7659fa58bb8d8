/*
 * Binds the division row layout, whose root is itself the only text view, so getRoot and
 * tvDivision return the same TextView object. The inflate overloads create the view and pass it to
 * bind, which only checks for null and casts.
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

public final class ItemDivisionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDivision;

  private ItemDivisionBinding(@NonNull TextView rootView, @NonNull TextView tvDivision) {
    this.rootView = rootView;
    this.tvDivision = tvDivision;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDivisionBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single view, so no child lookup is done. A root of any other type throws a
    // ClassCastException here.
    TextView tvDivision = (TextView) rootView;

    return new ItemDivisionBinding((TextView) rootView, tvDivision);
  }
}

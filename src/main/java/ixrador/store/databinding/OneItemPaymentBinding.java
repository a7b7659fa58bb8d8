/*
 * Binds the one_item_payment layout, whose only view is a TextView that serves as both the root
 * and the instruction field; the inflate overloads create it and bind wraps it.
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

public final class OneItemPaymentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView instruction;

  private OneItemPaymentBinding(@NonNull TextView rootView, @NonNull TextView instruction) {
    this.rootView = rootView;
    this.instruction = instruction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneItemPaymentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up: instruction is the root itself cast to TextView, so
    // getRoot and instruction return the same object, and a root of any other type throws
    // ClassCastException.
    TextView instruction = (TextView) rootView;

    return new OneItemPaymentBinding((TextView) rootView, instruction);
  }
}

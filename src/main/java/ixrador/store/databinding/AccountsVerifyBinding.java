/*
 * Wraps the inflated accounts_verify layout, whose root view is itself the only bound view. Both
 * inflate overloads load the layout and pass it to bind, which casts the root to build the
 * binding.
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

public final class AccountsVerifyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAccountVerifyMessage;

  private AccountsVerifyBinding(@NonNull TextView rootView,
      @NonNull TextView tvAccountVerifyMessage) {
    this.rootView = rootView;
    this.tvAccountVerifyMessage = tvAccountVerifyMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while parent still supplies layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.accounts_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsVerifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message field and the root are the same object; a root that is not a TextView fails here
    // with ClassCastException.
    TextView tvAccountVerifyMessage = (TextView) rootView;

    return new AccountsVerifyBinding((TextView) rootView, tvAccountVerifyMessage);
  }
}

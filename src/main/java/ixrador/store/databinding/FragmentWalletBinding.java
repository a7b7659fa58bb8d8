/*
 * Holds typed references to the views of fragment_wallet: a toolbar with a back icon and title,
 * the credit title and value texts, a transaction-history text and a ProgressImageView loader.
 * inflate builds the tree and hands it to bind, which checks the seven child ids in order and
 * throws on the first absent one. So every public field is non-null once an instance exists. The
 * fields are final and are set only by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  /**
   * The only field whose class comes from this app rather than a library. The view with id loader
   * must be a ProgressImageView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressImageView loader;

  @NonNull
  public final TextView tvIxradorCreditTitle;

  @NonNull
  public final TextView tvIxradorCreditValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionHistory;

  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llToolbar, @NonNull ProgressImageView loader,
      @NonNull TextView tvIxradorCreditTitle, @NonNull TextView tvIxradorCreditValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.loader = loader;
    this.tvIxradorCreditTitle = tvIxradorCreditTitle;
    this.tvIxradorCreditValue = tvIxradorCreditValue;
    this.tvTitle = tvTitle;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching waits for the flag; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run iv_back, ll_toolbar, loader, then the four texts, with id set before each one.
    // So a break reports the first missing view: a layout lacking tv_title reports that id even if
    // tv_transaction_history is also gone.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_ixrador_credit_title;
      TextView tvIxradorCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIxradorCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_ixrador_credit_value;
      TextView tvIxradorCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIxradorCreditValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // Runs only after all seven views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentWalletBinding((ConstraintLayout) rootView, ivBack, llToolbar, loader,
          tvIxradorCreditTitle, tvIxradorCreditValue, tvTitle, tvTransactionHistory);
    }
    // The message uses the resource name, not the raw integer, so it points at a readable id such
    // as tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

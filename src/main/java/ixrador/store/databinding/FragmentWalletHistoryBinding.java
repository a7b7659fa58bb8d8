/*
 * Binds fragment_wallet_history, exposing its toolbar, an empty-state container, a
 * transaction-history container, a NestedScrollPaginationView and the RecyclerView for history
 * rows. Both inflate overloads lead to bind, which checks the seven ids in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so both containers must exist
 * in the layout for binding to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.NestedScrollPaginationView;

public final class FragmentWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llEmptyWalletState;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final LinearLayoutCompat llTransactionHistory;

  /**
   * Typed as the app's own NestedScrollPaginationView; a view with id nestedScroll of any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollPaginationView nestedScroll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitle;

  private FragmentWalletHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llEmptyWalletState,
      @NonNull LinearLayoutCompat llToolbar, @NonNull LinearLayoutCompat llTransactionHistory,
      @NonNull NestedScrollPaginationView nestedScroll, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmptyWalletState = llEmptyWalletState;
    this.llToolbar = llToolbar;
    this.llTransactionHistory = llTransactionHistory;
    this.nestedScroll = nestedScroll;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other bindings: the parent shapes layout params only, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Shares the ids iv_back, ll_toolbar and tv_title with the wallet binding. Each binding
    // searches only inside its own root, so the same id in two layouts does not clash.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_wallet_state;
      LinearLayoutCompat llEmptyWalletState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWalletState == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_transaction_history;
      LinearLayoutCompat llTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistory == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollPaginationView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentWalletHistoryBinding((ConstraintLayout) rootView, ivBack, llEmptyWalletState,
          llToolbar, llTransactionHistory, nestedScroll, rvHistory, tvTitle);
    }
    // If rv_history is missing, the five earlier lookups pass and id is left at R.id.rv_history,
    // so its name goes into the message and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

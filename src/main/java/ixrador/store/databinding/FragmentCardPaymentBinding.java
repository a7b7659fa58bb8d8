/*
 * Binds a layout whose only view is a WebView, so the root and webViewPayment are the same object
 * and bind does no child lookup.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixrador.store.R;

public final class FragmentCardPaymentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webViewPayment;

  private FragmentCardPaymentBinding(@NonNull WebView rootView, @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so root stays the WebView that bind casts.
    View root = inflater.inflate(R.layout.fragment_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPaymentBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no ID lookup here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView fails here with ClassCastException, not with a missing-view
    // exception.
    WebView webViewPayment = (WebView) rootView;

    return new FragmentCardPaymentBinding((WebView) rootView, webViewPayment);
  }
}

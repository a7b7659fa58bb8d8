/*
 * Holds typed references to the views of the fragment_successful_order_request layout, so callers
 * reach its back-to-orders button, two icons, toolbar and title without looking up ids themselves.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by id and then constructs the holder, and it can also wrap a tree that is already
 * inflated. All references are fixed at construction, and getRoot returns the top-level
 * LinearLayoutCompat.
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

import com.google.android.material.button.MaterialButton;

import ixrador.store.R;

public final class FragmentSuccessfulOrderRequestBinding implements ViewBinding {
  /**
   * The top-level view is private, so callers reach it only through getRoot; its type is enforced
   * by the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnBackToOrders;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUploadFile;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSuccessfulOrderRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnBackToOrders, @NonNull ImageView ivBack,
      @NonNull ImageView ivUploadFile, @NonNull LinearLayoutCompat llToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackToOrders = btnBackToOrders;
    this.ivBack = ivBack;
    this.ivUploadFile = ivUploadFile;
    this.llToolbar = llToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfulOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfulOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters and the attach happens by hand below; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_successful_order_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulOrderRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_back_to_orders;
      MaterialButton btnBackToOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToOrders == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload_file;
      ImageView ivUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFile == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayoutCompat; any other
      // root type throws ClassCastException here.
      return new FragmentSuccessfulOrderRequestBinding((LinearLayoutCompat) rootView,
          btnBackToOrders, ivBack, ivUploadFile, llToolbar, tvTitle);
    }
    // This is reached only by a break, and id still holds the last id tried: if iv_back is
    // missing, the message names iv_back, and iv_upload_file, ll_toolbar and tv_title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

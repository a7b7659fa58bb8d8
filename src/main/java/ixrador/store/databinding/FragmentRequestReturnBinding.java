/*
 * Binds the return-request screen's layout, R.layout.fragment_request_return, to nine typed view
 * fields rooted in a NestedScrollView. The inflate overloads create the tree and call bind, which
 * checks each id in turn and builds the binding only when all nine are present. A missing view
 * ends bind with an exception naming that id. The RecyclerView is only located here; no adapter or
 * layout manager is set, so the caller must configure it.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class FragmentRequestReturnBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmitRequest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvReturnShipment;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which guarantees every argument is non-null before
   * this runs.
   */
  private FragmentRequestReturnBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmitRequest, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llToolbar,
      @NonNull RecyclerView rvReturnShipment, @NonNull TextView tvCancel, @NonNull TextView tvReturn,
      @NonNull TextView tvReturnHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.llToolbar = llToolbar;
    this.rvReturnShipment = rvReturnShipment;
    this.tvCancel = tvCancel;
    this.tvReturn = tvReturn;
    this.tvReturnHint = tvReturnHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned, then adds it to parent
    // only on request; parent must be non-null when attachToParent is true, and the add happens
    // before bind can fail.
    View root = inflater.inflate(R.layout.fragment_request_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestReturnBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup, so breaking out leaves it pointing at the first view not
    // found, in field order from btn_submit_Request to tv_title.
    missingId: {
      id = R.id.btn_submit_Request;
      AppCompatButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_return_shipment;
      RecyclerView rvReturnShipment = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnShipment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_return_hint;
      TextView tvReturnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a NestedScrollView, since getRoot is typed to it;
      // another root type throws ClassCastException here.
      return new FragmentRequestReturnBinding((NestedScrollView) rootView, btnSubmitRequest, ivBack,
          llMain, llToolbar, rvReturnShipment, tvCancel, tvReturn, tvReturnHint, tvTitle);
    }
    // Example: if ll_toolbar is absent, the earlier three lookups succeed, id is R.id.ll_toolbar,
    // and the message ends with a name of the form package:id/ll_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fragment_upload_order_request layout: a LinearLayoutCompat root,
 * two buttons, an image, three nested LinearLayoutCompat containers, a RecyclerView and four
 * TextViews. inflate creates the tree from the layout and forwards it to bind. bind checks the
 * eleven child ids one after another and builds the binding only when all of them resolve. The
 * first id that does not resolve stops the checks, and its resource name is put into the thrown
 * exception. Once built, every reference is final and fixed to the view found during bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class FragmentUploadOrderRequestBinding implements ViewBinding {
  /**
   * Private root; getRoot returns this exact reference, which is the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final AppCompatButton btnUploadFile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final LinearLayoutCompat llUploadOrder;

  @NonNull
  public final LinearLayoutCompat llUploadOrderRequest;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvOrderRequest;

  @NonNull
  public final TextView tvRequestOrderDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and several share a type (three LinearLayoutCompat and four
   * TextView), so the order here must match the order used in bind, or the views end up in the
   * wrong fields with no compile error.
   */
  private FragmentUploadOrderRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmitOrder, @NonNull AppCompatButton btnUploadFile,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull LinearLayoutCompat llUploadOrder, @NonNull LinearLayoutCompat llUploadOrderRequest,
      @NonNull RecyclerView rvFiles, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvOrderRequest, @NonNull TextView tvRequestOrderDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.btnUploadFile = btnUploadFile;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.llUploadOrder = llUploadOrder;
    this.llUploadOrderRequest = llUploadOrderRequest;
    this.rvFiles = rvFiles;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderRequest = tvOrderRequest;
    this.tvRequestOrderDescription = tvRequestOrderDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_order_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadOrderRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id holding the failed one;
      // btn_submit_order is checked first and tv_title last.
      id = R.id.btn_submit_order;
      AppCompatButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.btn_upload_file;
      AppCompatButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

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

      // ll_upload_order and ll_upload_order_request are separate ids and each is checked on its
      // own, so a layout that has only one of them still fails at the other.
      id = R.id.ll_upload_order;
      LinearLayoutCompat llUploadOrder = ViewBindings.findChildViewById(rootView, id);
      if (llUploadOrder == null) {
        break missingId;
      }

      id = R.id.ll_upload_order_request;
      LinearLayoutCompat llUploadOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (llUploadOrderRequest == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_request;
      TextView tvOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRequest == null) {
        break missingId;
      }

      id = R.id.tv_request_order_description;
      TextView tvRequestOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; a root of any other type throws
      // ClassCastException here after all eleven lookups have passed.
      return new FragmentUploadOrderRequestBinding((LinearLayoutCompat) rootView, btnSubmitOrder,
          btnUploadFile, ivBack, llToolbar, llUploadOrder, llUploadOrderRequest, rvFiles,
          tvCancelOrder, tvOrderRequest, tvRequestOrderDescription, tvTitle);
    }
    // Produces a full name such as ixrador.store:id/rv_files, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

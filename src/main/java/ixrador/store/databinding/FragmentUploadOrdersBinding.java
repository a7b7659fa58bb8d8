/*
 * Wraps the fragment_upload_orders layout in a binding with its LinearLayoutCompat root and ten
 * typed children, including a RecyclerView and an empty-state container of type LinearLayout.
 * Calls run from inflate, which builds the tree, to bind, which looks up each child by id and only
 * then calls the private constructor. The lookups run in a fixed order, and the first id that does
 * not resolve ends them with an exception. Because every field is final and non-null, code using
 * the binding can read any view without a null check.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ixrador.store.R;

public final class FragmentUploadOrdersBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; bind's cast sets its type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOrderRequest;

  @NonNull
  public final MaterialButton btnUploadFileEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUploadFile;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final LinearLayoutCompat llUploadOrder;

  @NonNull
  public final RecyclerView rvUploadedOrders;

  @NonNull
  public final TextView tvOrderRequest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eleven positional arguments; the three LinearLayoutCompat and two ImageView parameters have
   * the same types, so swapping them compiles but puts the wrong view in a field.
   */
  private FragmentUploadOrdersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnOrderRequest,
      @NonNull MaterialButton btnUploadFileEmptyState, @NonNull ImageView ivBack,
      @NonNull ImageView ivUploadFile, @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayoutCompat llToolbar, @NonNull LinearLayoutCompat llUploadOrder,
      @NonNull RecyclerView rvUploadedOrders, @NonNull TextView tvOrderRequest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOrderRequest = btnOrderRequest;
    this.btnUploadFileEmptyState = btnUploadFileEmptyState;
    this.ivBack = ivBack;
    this.ivUploadFile = ivUploadFile;
    this.llEmptyState = llEmptyState;
    this.llToolbar = llToolbar;
    this.llUploadOrder = llUploadOrder;
    this.rvUploadedOrders = rvUploadedOrders;
    this.tvOrderRequest = tvOrderRequest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use its layout params; the root is added to
    // it only when attachToParent is true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.fragment_upload_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a break reports the first failure in this order;
      // with both btn_order_request and tv_title missing, btn_order_request is named.
      id = R.id.btn_order_request;
      AppCompatButton btnOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRequest == null) {
        break missingId;
      }

      id = R.id.btn_upload_file_empty_state;
      MaterialButton btnUploadFileEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFileEmptyState == null) {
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

      id = R.id.ll_empty_state;
      // The result is cast to the declared type on assignment, so if the layout uses a different
      // class for ll_empty_state, this line throws ClassCastException rather than breaking with a
      // missing id.
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_upload_order;
      LinearLayoutCompat llUploadOrder = ViewBindings.findChildViewById(rootView, id);
      if (llUploadOrder == null) {
        break missingId;
      }

      id = R.id.rv_uploaded_orders;
      RecyclerView rvUploadedOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadedOrders == null) {
        break missingId;
      }

      id = R.id.tv_order_request;
      TextView tvOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRequest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for the binding to be built; any other root type
      // fails on this cast.
      return new FragmentUploadOrdersBinding((LinearLayoutCompat) rootView, btnOrderRequest,
          btnUploadFileEmptyState, ivBack, ivUploadFile, llEmptyState, llToolbar, llUploadOrder,
          rvUploadedOrders, tvOrderRequest, tvTitle);
    }
    // getResourceName gives a full name, for example ixrador.store:id/ll_empty_state, and the
    // message includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

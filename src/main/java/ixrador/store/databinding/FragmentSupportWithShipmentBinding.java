/*
 * Turns the fragment_support_with_shipment layout into one object holding typed references to its
 * root and nine child views. Both inflate overloads build the view tree from that layout and pass
 * it to bind, which looks up each child by id and calls the private constructor only once every
 * lookup has succeeded. All fields are final, so each one refers to the same view for as long as
 * the binding lives. If any listed id is absent, bind throws instead of returning a partly filled
 * binding.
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

import ixrador.store.R;

public final class FragmentSupportWithShipmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever root it is given to this
   * type before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRequestNumber;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnHint;

  @NonNull
  public final TextView tvReturnItems;

  @NonNull
  public final TextView tvReturnPolicy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked for null.
   */
  private FragmentSupportWithShipmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvRequestNumber, @NonNull TextView tvReturn,
      @NonNull TextView tvReturnHint, @NonNull TextView tvReturnItems,
      @NonNull TextView tvReturnPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.tvCancel = tvCancel;
    this.tvRequestNumber = tvRequestNumber;
    this.tvReturn = tvReturn;
    this.tvReturnHint = tvReturnHint;
    this.tvReturnItems = tvReturnItems;
    this.tvReturnPolicy = tvReturnPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportWithShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportWithShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while attaching waits for the next step; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_with_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportWithShipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names the view that failed; if
      // both tv_cancel and tv_title are absent, the exception names tv_cancel, which is checked
      // first.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_request_number;
      TextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumber == null) {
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

      id = R.id.tv_return_items;
      TextView tvReturnItems = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnItems == null) {
        break missingId;
      }

      id = R.id.tv_return_policy;
      TextView tvReturnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after every child has been found.
      return new FragmentSupportWithShipmentBinding((LinearLayoutCompat) rootView, ivBack,
          llToolbar, tvCancel, tvRequestNumber, tvReturn, tvReturnHint, tvReturnItems,
          tvReturnPolicy, tvTitle);
    }
    // getResourceName returns the full resource name, for example ixrador.store:id/tv_return when
    // tv_return is missing, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

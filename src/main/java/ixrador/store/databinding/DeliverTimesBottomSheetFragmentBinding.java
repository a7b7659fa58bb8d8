/*
 * Gives typed access to the four child views of the deliver_times_bottom_sheet_fragment layout,
 * whose root is a LinearLayoutCompat. inflate builds the layout and passes its root to bind; bind
 * looks up each child by id in order and throws a NullPointerException naming the first one
 * absent, so every field is non-null once an instance exists.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class DeliverTimesBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimesDescription;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final View viewHandle;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private DeliverTimesBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTimesDescription,
      @NonNull TextView tvSupplierName, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimesDescription = tvDeliveryTimesDescription;
    this.tvSupplierName = tvSupplierName;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverTimesBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverTimesBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.deliver_times_bottom_sheet_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverTimesBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so a break leaves it on the id of the missing view.
    missingId: {
      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_times_description;
      TextView tvDeliveryTimesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimesDescription == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after all four children were found.
      return new DeliverTimesBottomSheetFragmentBinding((LinearLayoutCompat) rootView, tvDeliveryTime,
          tvDeliveryTimesDescription, tvSupplierName, viewHandle);
    }
    // For example, a layout without view_handle passes three checks, breaks with id set to
    // R.id.view_handle, and the message ends in id/view_handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the file order row: a ConstraintLayout holding a reason divider, a reason
 * Group and five text views. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves the seven children by id in declaration order and stops at the first absent
 * one, reporting it by resource name through a NullPointerException. A returned binding therefore
 * holds non-null references for every child, and the root cast happens last.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemFileOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerReason;

  @NonNull
  public final Group groupReason;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRequestId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmittedDay;

  private ItemFileOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerReason,
      @NonNull Group groupReason, @NonNull TextView tvFileCount, @NonNull TextView tvReason,
      @NonNull TextView tvRequestId, @NonNull TextView tvStatus, @NonNull TextView tvSubmittedDay) {
    this.rootView = rootView;
    this.dividerReason = dividerReason;
    this.groupReason = groupReason;
    this.tvFileCount = tvFileCount;
    this.tvReason = tvReason;
    this.tvRequestId = tvRequestId;
    this.tvStatus = tvStatus;
    this.tvSubmittedDay = tvSubmittedDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_file_order, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Seven lookups run in order: divider_reason, group_reason, tv_file_count, tv_reason,
    // tv_request_id, tv_status, tv_submitted_day. If tv_reason is missing, the block exits on the
    // fourth lookup, and the message below names tv_reason even when later views are also absent.
    missingId: {
      id = R.id.divider_reason;
      View dividerReason = ViewBindings.findChildViewById(rootView, id);
      if (dividerReason == null) {
        break missingId;
      }

      id = R.id.group_reason;
      // The Group is looked up like any other child view, so the layout must give it this id for
      // binding to succeed.
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_request_id;
      TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submitted_day;
      TextView tvSubmittedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedDay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new ItemFileOrderBinding((ConstraintLayout) rootView, dividerReason, groupReason,
          tvFileCount, tvReason, tvRequestId, tvStatus, tvSubmittedDay);
    }
    // Only the first missing id is reported, so fixing one absent view may reveal the next one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_upload_preview layout for typed access to its views. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up six child views by ID and
 * stores them in final fields next to the LinearLayoutCompat root. Callers then reach the children
 * through the public fields and the root through getRoot. A missing child makes binding fail with
 * a NullPointerException.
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

/**
 * Every field is set once by the private constructor, so an instance exists only after bind has
 * found all six children.
 */
public final class ItemUploadPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final LinearLayoutCompat llUploadContent;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUploadFailed;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup returned
   * non-null.
   */
  private ItemUploadPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDeleteFile, @NonNull ImageView ivFileImage,
      @NonNull LinearLayoutCompat llUploadContent, @NonNull TextView tvFileName,
      @NonNull TextView tvRetry, @NonNull TextView tvUploadFailed) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileImage = ivFileImage;
    this.llUploadContent = llUploadContent;
    this.tvFileName = tvFileName;
    this.tvRetry = tvRetry;
    this.tvUploadFailed = tvUploadFailed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no parent to turn them into
   * layout params.
   */
  @NonNull
  public static ItemUploadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching with true would return parent instead, so it is done by hand below and
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_upload_preview, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has these IDs beneath it. The root must be a LinearLayoutCompat, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ItemUploadPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that was not found. For example, if only tv_retry is absent, the first four lookups pass and
    // id ends as R.id.tv_retry.
    missingId: {
      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_image;
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.ll_upload_content;
      LinearLayoutCompat llUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (llUploadContent == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_upload_failed;
      TextView tvUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFailed == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast runs last, so a missing child
      // is reported before a wrong root type.
      return new ItemUploadPreviewBinding((LinearLayoutCompat) rootView, ivDeleteFile, ivFileImage,
          llUploadContent, tvFileName, tvRetry, tvUploadFailed);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

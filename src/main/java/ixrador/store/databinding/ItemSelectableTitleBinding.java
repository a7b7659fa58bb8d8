/*
 * Binds the item_selectable_title layout, a LinearLayoutCompat root with a mark ImageView and a
 * title TextView, to typed final fields. Both inflate overloads pass the inflated root to bind,
 * which looks up iv_mark, then tv_title, and builds the binding only when both are found.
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

public final class ItemSelectableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectableTitleBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivMark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the layout root the return value for bind. parent must be non-null
    // when attachToParent is true, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.item_selectable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing child, so with neither view present the error names
    // iv_mark.
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSelectableTitleBinding((LinearLayoutCompat) rootView, ivMark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

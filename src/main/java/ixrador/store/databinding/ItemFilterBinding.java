/*
 * Binds the filter item, a LinearLayoutCompat root containing a cross image and a category name
 * text. The root is also exposed as llRoot, so getRoot and llRoot refer to the same object. bind
 * finds the two children by id and throws, naming the first missing one, if either is absent.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Receives the root twice, once as rootView and once as llRoot, because bind passes the same
   * cast view for both.
   */
  private ItemFilterBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivCross,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.llRoot = llRoot;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Only iv_cross and tv_category_name are searched; the root needs no search, so at most two
    // lookups run before a return or a break.
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // No lookup and no id change happen here, so id still holds iv_cross and a later failure on
      // the next lookup reports tv_category_name. A root that is not a LinearLayoutCompat throws a
      // ClassCastException at this line, before tv_category_name is searched.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayoutCompat) rootView, ivCross, llRoot, tvCategoryName);
    }
    // For example, a missing tv_category_name gives a message ending in that resource's name,
    // because id was set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

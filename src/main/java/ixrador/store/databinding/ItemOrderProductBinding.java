/*
 * Binds the item_order_product layout, a ConstraintLayout holding a divider, an image, a
 * RecyclerView and four text views, into final fields. inflate creates the view tree, optionally
 * adds it to a parent, and passes the root to bind, which finds all seven children or throws
 * naming the first one missing. The binding stores nothing beyond these references.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * bind only confirms this RecyclerView is present; adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed AppCompatTextView rather than TextView, so the view at tv_price in this layout must be
   * that class or a subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ImageView ivProductImage, @NonNull RecyclerView rvItems, @NonNull TextView tvCount,
      @NonNull TextView tvInfo, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivProductImage = ivProductImage;
    this.rvItems = rvItems;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn into
   * layout params.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the new root, not parent, is returned; attaching is done
   * afterwards with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves divider1, iv_product_image, rv_items, tv_count, tv_info, tv_price and tv_product_name
   * in that order, storing each id before its lookup so a break leaves id on the first missing
   * one. For example, if rv_items were missing, divider1 and iv_product_image are found, id stays
   * R.id.rv_items, and the later four are never looked up.
   */
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The assignment to AppCompatTextView checks the found view's class, so a plain TextView at
      // this id throws ClassCastException before the null check runs.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root itself must be a ConstraintLayout for
      // the cast to pass.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, divider1, ivProductImage,
          rvItems, tvCount, tvInfo, tvPrice, tvProductName);
    }
    // Builds the exception message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

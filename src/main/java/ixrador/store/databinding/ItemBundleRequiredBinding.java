package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

/**
 * A view binding class for the root layout of R.layout.item_bundle_required.
 *
 */
public final class ItemBundleRequiredBinding implements ViewBinding {
  /**
   *  The root view of this binding class.
   *
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clRoot;
  public final ImageView ivDivisionThumbnail;
  public final ImageView ivImage;
  public final TextView tvCompanyName;
  public final TextView tvItemName;
  public final TextView tvItemsCount;
  /**
   * rootView and clRoot always refer to the same view, since bind passes the root for both.
   */
  private ItemBundleRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, ImageView ivDivisionThumbnail, ImageView ivImage,
      TextView tvCompanyName, TextView tvItemName, TextView tvItemsCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDivisionThumbnail = ivDivisionThumbnail;
    this.ivImage = ivImage;
    this.tvCompanyName = tvCompanyName;
    this.tvItemName = tvItemName;
    this.tvItemsCount = tvItemsCount;
  }
  /**
   *  Returns the root layout of this binding class,
   *  which is also the one associated to the actual xml layout file.
   *
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  /**
   *  Inflates a new {@code ItemBundleRequiredBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   *  Inflates a new {@code ItemBundleRequiredBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root, not the parent, reaches bind; attaching
    // happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_bundle_required, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   *  Binds the views inside a layout
   *  that was inflated by {@link ItemBundleRequiredBinding#inflate(android.view.LayoutInflater)}
   *  by a {@link ItemBundleRequiredBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
    // clRoot is the root itself rather than a child found by id, so the root must be a
    // ConstraintLayout; this cast runs first, before any child lookup.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    id = R.id.iv_division_thumbnail;
    ImageView ivDivisionThumbnail = ViewBindings.findChildViewById(rootView, id);
    if (ivDivisionThumbnail == null) {
    break missingId;
    }

    id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
    break missingId;
    }

    id = R.id.tv_company_name;
    TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
    if (tvCompanyName == null) {
    break missingId;
    }

    id = R.id.tv_item_name;
    TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemName == null) {
    break missingId;
    }

    id = R.id.tv_items_count;
    TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
    if (tvItemsCount == null) {
    break missingId;
    }

    // Reached only when all five child lookups succeed, so none of the nullable-looking fields are
    // null in a bound instance.
    return new ItemBundleRequiredBinding((ConstraintLayout) rootView, clRoot, ivDivisionThumbnail,
        ivImage, tvCompanyName, tvItemName, tvItemsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; later ids are never checked once one lookup returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

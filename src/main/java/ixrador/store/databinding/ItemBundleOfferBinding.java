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
 * A view binding class for the root layout of R.layout.item_bundle_offer.
 *
 */
public final class ItemBundleOfferBinding implements ViewBinding {
  /**
   *  The root view of this binding class.
   *
   */
  @NonNull
  private final LinearLayoutCompat rootView;
  /**
   * Not marked NonNull like llRoot, yet bind never leaves it null: a missing iv_image throws
   * instead.
   */
  public final ImageView ivImage;
  @NonNull
  public final LinearLayoutCompat llRoot;
  public final TextView tvProductName;
  public final TextView tvTotalCount;
  /**
   * rootView and llRoot are the same object, because bind passes the root for both.
   */
  private ItemBundleOfferBinding(@NonNull LinearLayoutCompat rootView, ImageView ivImage,
      @NonNull LinearLayoutCompat llRoot, TextView tvProductName, TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
    this.tvProductName = tvProductName;
    this.tvTotalCount = tvTotalCount;
  }
  /**
   *  Returns the root layout of this binding class,
   *  which is also the one associated to the actual xml layout file.
   *
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
  /**
   *  Inflates a new {@code ItemBundleOfferBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   *  Inflates a new {@code ItemBundleOfferBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_bundle_offer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   *  Binds the views inside a layout
   *  that was inflated by {@link ItemBundleOfferBinding#inflate(android.view.LayoutInflater)}
   *  by a {@link ItemBundleOfferBinding} instance.
   *
   */
  @NonNull        
  public static ItemBundleOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
    id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
    break missingId;
    }

    // llRoot is not looked up by id: it is the root view itself, so this cast can only fail if the
    // layout root stops being a LinearLayoutCompat, and it runs before the later lookups.
    LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

    id = R.id.tv_product_name;
    TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
    if (tvProductName == null) {
    break missingId;
    }

    id = R.id.tv_total_count;
    TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
    if (tvTotalCount == null) {
    break missingId;
    }

    return new ItemBundleOfferBinding((LinearLayoutCompat) rootView, ivImage, llRoot,
        tvProductName, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id still holds whichever lookup returned null, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_promoted_company layout, a LinearLayoutCompat root with one AppCompatImageView
 * and one TextView, to typed final fields. Both inflate overloads end in bind, which checks the
 * image first and the text second and builds the object only when both exist.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ItemPromotedCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPartnerImage;

  @NonNull
  public final TextView tvCompanyName;

  private ItemPromotedCompanyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPartnerImage, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivPartnerImage = ivPartnerImage;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root for bind. When attachToParent is true the
    // root is added afterwards, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_promoted_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotedCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the error reports iv_partner_image because it is looked up
      // first.
      id = R.id.iv_partner_image;
      AppCompatImageView ivPartnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerImage == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayoutCompat.
      return new ItemPromotedCompanyBinding((LinearLayoutCompat) rootView, ivPartnerImage,
          tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

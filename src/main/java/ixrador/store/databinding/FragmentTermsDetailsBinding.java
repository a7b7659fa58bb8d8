/*
 * Connects the fragment_terms_details layout to a binding that holds its LinearLayoutCompat root
 * and seven typed children. The inflate overloads build the tree and hand it to bind; bind finds
 * each child by id in a fixed order and creates the binding only when none of them is null. A root
 * that lacks any listed id produces an exception that names the first one found missing.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ixrador.store.R;

public final class FragmentTermsDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its static type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final MaterialCheckBox cbIAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TextView tvAboutUs;

  /**
   * Stores its arguments without checks; bind is its only caller and has already confirmed that
   * each view is non-null.
   */
  private FragmentTermsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAgree, @NonNull MaterialCheckBox cbIAgree,
      @NonNull ImageView ivBack, @NonNull ImageView ivIxradorLogo,
      @NonNull LinearLayoutCompat llToolbar, @NonNull NestedScrollView scrollViewContent,
      @NonNull TextView tvAboutUs) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.cbIAgree = cbIAgree;
    this.ivBack = ivBack;
    this.ivIxradorLogo = ivIxradorLogo;
    this.llToolbar = llToolbar;
    this.scrollViewContent = scrollViewContent;
    this.tvAboutUs = tvAboutUs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params without
    // attaching the root; addView runs only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_terms_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: a layout missing both btn_agree and
      // tv_about_us reports btn_agree.
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.cb_i_agree;
      MaterialCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; otherwise it throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentTermsDetailsBinding((LinearLayoutCompat) rootView, btnAgree, cbIAgree,
          ivBack, ivIxradorLogo, llToolbar, scrollViewContent, tvAboutUs);
    }
    // Only reached through a break, so id still holds the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

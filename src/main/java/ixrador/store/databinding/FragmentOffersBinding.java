/*
 * Binds the views of the fragment_offers layout to typed fields so callers need no id lookups of
 * their own. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up thirteen child
 * views by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * missing view stops the process with a NullPointerException that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.NestedScrollPaginationView;
import ixrador.store.common.presentation.widget.ProgressImageView;

public final class FragmentOffersBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ConstraintLayout containerLoginButtons;

  @NonNull
  public final ConstraintLayout containerNoResult;

  @NonNull
  public final ImageView emptyOffer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final ProgressImageView loader;

  @NonNull
  public final NestedScrollPaginationView nestedScroll;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final TextView titlePromotion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull ConstraintLayout containerLoginButtons,
      @NonNull ConstraintLayout containerNoResult, @NonNull ImageView emptyOffer,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull ProgressImageView loader, @NonNull NestedScrollPaginationView nestedScroll,
      @NonNull TextView noResult, @NonNull RecyclerView offersList,
      @NonNull TextView titlePromotion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.containerLoginButtons = containerLoginButtons;
    this.containerNoResult = containerNoResult;
    this.emptyOffer = emptyOffer;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.loader = loader;
    this.nestedScroll = nestedScroll;
    this.noResult = noResult;
    this.offersList = offersList;
    this.titlePromotion = titlePromotion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, so repeated calls give one view.
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // unattached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, skipping
    // the return.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.containerLoginButtons;
      ConstraintLayout containerLoginButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerLoginButtons == null) {
        break missingId;
      }

      id = R.id.containerNoResult;
      ConstraintLayout containerNoResult = ViewBindings.findChildViewById(rootView, id);
      if (containerNoResult == null) {
        break missingId;
      }

      id = R.id.emptyOffer;
      ImageView emptyOffer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOffer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollPaginationView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.offersList;
      RecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.title_promotion;
      TextView titlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind requires the given root to be a ConstraintLayout; any other view type
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentOffersBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          containerLoginButtons, containerNoResult, emptyOffer, ivBack, llToolbar, loader,
          nestedScroll, noResult, offersList, titlePromotion, tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null;
    // getResourceName turns it into a readable name such as "ixrador.store:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_login and tv_title were both absent, only btn_login is reported, because
    // the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

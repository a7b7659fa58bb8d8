/*
 * Holds typed references to the views of the fragment_shortage_list layout, whose root is a
 * CoordinatorLayout. inflate builds the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind looks up each required id under that root in order and either
 * returns a fully populated binding or throws, naming the first id it could not find. None of its
 * fields wrap other bindings, so every lookup ends in a plain view.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ixrador.store.R;

public final class FragmentShortageListBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to CoordinatorLayout; a root of another type fails that
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddNewItemEmpty;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final FloatingActionButton fabOpenSearch;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShortageEmpty;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final RecyclerView rvShortageContent;

  @NonNull
  public final TextView tvShortageListEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores its
   * arguments as given.
   */
  private FragmentShortageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddNewItemEmpty, @NonNull AppCompatButton btnBottom,
      @NonNull FloatingActionButton fabOpenSearch, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivShortageEmpty,
      @NonNull LinearLayoutCompat llToolbar, @NonNull RecyclerView rvShortageContent,
      @NonNull TextView tvShortageListEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNewItemEmpty = btnAddNewItemEmpty;
    this.btnBottom = btnBottom;
    this.fabOpenSearch = fabOpenSearch;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivShortageEmpty = ivShortageEmpty;
    this.llToolbar = llToolbar;
    this.rvShortageContent = rvShortageContent;
    this.tvShortageListEmpty = tvShortageListEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its XML layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns the parent
    // instead of this layout's root; attaching is then done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shortage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortageListBinding bind(@NonNull View rootView) {
    // The id of each view is recorded before its lookup so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, leaving id set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_add_new_item_empty;
      Button btnAddNewItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewItemEmpty == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.fab_open_search;
      FloatingActionButton fabOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabOpenSearch == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shortage_empty;
      ImageView ivShortageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivShortageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_shortage_content;
      RecyclerView rvShortageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvShortageContent == null) {
        break missingId;
      }

      id = R.id.tv_shortage_list_empty;
      TextView tvShortageListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortageListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws a ClassCastException if bind
      // was given a root that is not a CoordinatorLayout.
      return new FragmentShortageListBinding((CoordinatorLayout) rootView, btnAddNewItemEmpty,
          btnBottom, fabOpenSearch, flBottom, ivBack, ivShortageEmpty, llToolbar, rvShortageContent,
          tvShortageListEmpty, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name, for example one ending in
    // id/tv_title, so the thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

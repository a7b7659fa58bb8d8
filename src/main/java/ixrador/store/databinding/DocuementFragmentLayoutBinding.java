/*
 * Gives typed access to the docuement_fragment_layout screen: a ConstraintLayout root with a
 * loader, a RecyclerView, a back ImageView, a toolbar and three TextViews. inflate inflates the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind resolves the seven
 * children by id in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first missing id. The loader is wrapped in its own LoaderProgressBinding
 * rather than kept as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class DocuementFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the loader sub-layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LoaderProgressBinding containerLoader;

  @NonNull
  public final RecyclerView docsRecycle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final TextView tvAccountVerify;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvTitle;

  private DocuementFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderProgressBinding containerLoader, @NonNull RecyclerView docsRecycle,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llToolbar,
      @NonNull TextView tvAccountVerify, @NonNull TextView tvDocument, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerLoader = containerLoader;
    this.docsRecycle = docsRecycle;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.tvAccountVerify = tvAccountVerify;
    this.tvDocument = tvDocument;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocuementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocuementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.docuement_fragment_layout, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws, so a
    // parent is required whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocuementFragmentLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so reordering them changes which id appears in the error when
    // several views are absent.
    missingId: {
      id = R.id.containerLoader;
      View containerLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerLoader == null) {
        break missingId;
      }
      // The found view is bound as a LoaderProgressBinding before the remaining lookups run, so
      // any error from that nested bind is thrown from that call and is not turned into the
      // missing-id error below.
      LoaderProgressBinding _containerLoader = LoaderProgressBinding.bind(containerLoader);

      id = R.id.docsRecycle;
      RecyclerView docsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (docsRecycle == null) {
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

      id = R.id.tv_account_verify;
      TextView tvAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountVerify == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here.
      return new DocuementFragmentLayoutBinding((ConstraintLayout) rootView, _containerLoader,
          docsRecycle, ivBack, llToolbar, tvAccountVerify, tvDocument, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

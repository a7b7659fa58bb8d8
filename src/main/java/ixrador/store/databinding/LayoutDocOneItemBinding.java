/*
 * Binds layout_doc_one_item, a MaterialCardView root holding a ConstraintLayout container, a
 * nested MaterialCardView and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves all four children by ID in order and builds the holder, or throws a
 * NullPointerException naming the first missing one.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

/**
 * The root and docStatusCard share the MaterialCardView type but are distinct views. The root is
 * the view passed to bind, while docStatusCard is found by ID beneath it.
 */
public final class LayoutDocOneItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout docContainer;

  @NonNull
  public final MaterialCardView docStatusCard;

  @NonNull
  public final TextView documents;

  @NonNull
  public final TextView statusOfDoc;

  private LayoutDocOneItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout docContainer, @NonNull MaterialCardView docStatusCard,
      @NonNull TextView documents, @NonNull TextView statusOfDoc) {
    this.rootView = rootView;
    this.docContainer = docContainer;
    this.docStatusCard = docStatusCard;
    this.documents = documents;
    this.statusOfDoc = statusOfDoc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the card itself. Passing true
    // here would return parent instead, and the MaterialCardView cast in bind would then depend on
    // parent's type.
    View root = inflater.inflate(R.layout.layout_doc_one_item, parent, false);
    // When attaching is requested, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocOneItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still set. For example, a missing statusOfDoc leaves
    // id equal to R.id.statusOfDoc after three successful lookups.
    missingId: {
      id = R.id.docContainer;
      ConstraintLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = R.id.docStatusCard;
      MaterialCardView docStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (docStatusCard == null) {
        break missingId;
      }

      id = R.id.documents;
      TextView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.statusOfDoc;
      TextView statusOfDoc = ViewBindings.findChildViewById(rootView, id);
      if (statusOfDoc == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a wrong root type.
      return new LayoutDocOneItemBinding((MaterialCardView) rootView, docContainer, docStatusCard,
          documents, statusOfDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

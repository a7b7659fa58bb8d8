/*
 * Wraps the bottom_sheet_how_did_know layout, a MaterialCardView root containing one RecyclerView.
 * The inflate overloads load the layout and delegate to bind, which takes the card from the root,
 * finds the list by id, and throws if the list is absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class BottomSheetHowDidKnowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardBehavior;

  @NonNull
  public final RecyclerView recycleViewItems;

  private BottomSheetHowDidKnowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardBehavior, @NonNull RecyclerView recycleViewItems) {
    this.rootView = rootView;
    this.cardBehavior = cardBehavior;
    this.recycleViewItems = recycleViewItems;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowDidKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowDidKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated view rather than the parent, so bind gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_how_did_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowDidKnowBinding bind(@NonNull View rootView) {
    // cardBehavior is the root itself, so it needs no lookup; a root of another type fails with
    // ClassCastException.
    MaterialCardView cardBehavior = (MaterialCardView) rootView;

    RecyclerView recycleViewItems = ViewBindings.findChildViewById(rootView,R.id.recycleViewItems);

    if (recycleViewItems == null) {
      // The resource name of the missing id is put into the exception message so the failure names
      // the view.
      String missingId = rootView.getResources().getResourceName(R.id.recycleViewItems);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetHowDidKnowBinding((MaterialCardView)rootView, cardBehavior, recycleViewItems);
  }
}

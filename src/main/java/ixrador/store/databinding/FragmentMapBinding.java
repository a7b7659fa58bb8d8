/*
 * Gives typed access to the seven child views of the fragment_map layout, whose root is a
 * ConstraintLayout. Callers reach the binding either through inflate, which inflates fragment_map
 * and then delegates to bind, or by calling bind on a root they already have. bind checks the ids
 * in a fixed order and stops at the first missing one, throwing a NullPointerException that names
 * it. Once every view is found, the private constructor stores them in final fields, so a binding
 * never changes after creation.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view passed to bind, after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLater;

  @NonNull
  public final MaterialCardView cardMaps;

  @NonNull
  public final ConstraintLayout containerLocation;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final MaterialButton doneMap;

  @NonNull
  public final TextView pharmacyLocation;

  @NonNull
  public final TextView pharmacyLocationIi;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addLater,
      @NonNull MaterialCardView cardMaps, @NonNull ConstraintLayout containerLocation,
      @NonNull TextView currentLocation, @NonNull MaterialButton doneMap,
      @NonNull TextView pharmacyLocation, @NonNull TextView pharmacyLocationIi) {
    this.rootView = rootView;
    this.addLater = addLater;
    this.cardMaps = cardMaps;
    this.containerLocation = containerLocation;
    this.currentLocation = currentLocation;
    this.doneMap = doneMap;
    this.pharmacyLocation = pharmacyLocation;
    this.pharmacyLocationIi = pharmacyLocationIi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below so that bind
    // gets the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the view that was not found.
    // The order is add_later, cardMaps, containerLocation, current_location, doneMap,
    // pharmacy_location, pharmacy_location_ii; if cardMaps and doneMap are both missing, the error
    // names cardMaps.
    missingId: {
      id = R.id.add_later;
      TextView addLater = ViewBindings.findChildViewById(rootView, id);
      if (addLater == null) {
        break missingId;
      }

      id = R.id.cardMaps;
      // The assignment casts the found view to MaterialCardView; a view of another class under
      // cardMaps throws ClassCastException, not the missing-id error.
      MaterialCardView cardMaps = ViewBindings.findChildViewById(rootView, id);
      if (cardMaps == null) {
        break missingId;
      }

      id = R.id.containerLocation;
      ConstraintLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.current_location;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.doneMap;
      MaterialButton doneMap = ViewBindings.findChildViewById(rootView, id);
      if (doneMap == null) {
        break missingId;
      }

      id = R.id.pharmacy_location;
      TextView pharmacyLocation = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocation == null) {
        break missingId;
      }

      id = R.id.pharmacy_location_ii;
      TextView pharmacyLocationIi = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocationIi == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout fails
      // at this cast, after the children were already found.
      return new FragmentMapBinding((ConstraintLayout) rootView, addLater, cardMaps,
          containerLocation, currentLocation, doneMap, pharmacyLocation, pharmacyLocationIi);
    }
    // Reached only via a break. getResourceName gives the full package:type/entry name of the
    // missing id, for example one ending in id/doneMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of the item_payment_method layout to typed, final fields: a radio button,
 * an image and a plain view. inflate builds the tree from that layout and passes its root to bind.
 * bind resolves the three ids in order, then returns an instance wrapping the ConstraintLayout
 * root or throws naming the first id not found.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ixrador.store.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View clickMoreWhenDisable;

  /**
   * Must be a MaterialRadioButton or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialRadioButton rbPaymentMethod;

  @NonNull
  public final ImageView tellMore;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickMoreWhenDisable, @NonNull MaterialRadioButton rbPaymentMethod,
      @NonNull ImageView tellMore) {
    this.rootView = rootView;
    this.clickMoreWhenDisable = clickMoreWhenDisable;
    this.rbPaymentMethod = rbPaymentMethod;
    this.tellMore = tellMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent, if given, only
    // contributes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.click_more_when_disable;
      View clickMoreWhenDisable = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreWhenDisable == null) {
        break missingId;
      }

      id = R.id.rb_payment_method;
      MaterialRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      // This id is spelled in camel case, so the R.id field name matches that spelling exactly.
      id = R.id.tellMore;
      ImageView tellMore = ViewBindings.findChildViewById(rootView, id);
      if (tellMore == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root must be a ConstraintLayout
      // for the cast.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, clickMoreWhenDisable,
          rbPaymentMethod, tellMore);
    }
    // Only the first absent view is named, since the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

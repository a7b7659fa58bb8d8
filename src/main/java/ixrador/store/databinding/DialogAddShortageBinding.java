/*
 * Gives typed access to the eleven child views of the dialog_add_shortage layout under its
 * ConstraintLayout root: two buttons, an EditText, three FrameLayouts, two ImageViews, a
 * SwitchMaterial and two TextViews. Instances come from inflate, which builds the layout and
 * forwards its root, or from bind on a root built elsewhere. bind resolves the children one by one
 * in a fixed order and throws a NullPointerException naming the first missing id, so no field of a
 * returned binding is null.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixrador.store.R;

public final class DialogAddShortageBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnGoBack;

  @NonNull
  public final EditText etItemCount;

  @NonNull
  public final FrameLayout flButtonAdd;

  @NonNull
  public final FrameLayout flButtonMinus;

  @NonNull
  public final FrameLayout flCount;

  @NonNull
  public final ImageView ivExpress;

  @NonNull
  public final ImageView ivNoResults;

  /**
   * Switch from the Material Components library; the lookup fails with ClassCastException if the
   * layout declares a different view type under switch_express.
   */
  @NonNull
  public final SwitchMaterial switchExpress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once each of the eleven lookups has returned a view.
   */
  private DialogAddShortageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnGoBack,
      @NonNull EditText etItemCount, @NonNull FrameLayout flButtonAdd,
      @NonNull FrameLayout flButtonMinus, @NonNull FrameLayout flCount, @NonNull ImageView ivExpress,
      @NonNull ImageView ivNoResults, @NonNull SwitchMaterial switchExpress,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnGoBack = btnGoBack;
    this.etItemCount = etItemCount;
    this.flButtonAdd = flButtonAdd;
    this.flButtonMinus = flButtonMinus;
    this.flCount = flCount;
    this.ivExpress = ivExpress;
    this.ivNoResults = ivNoResults;
    this.switchExpress = switchExpress;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShortageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShortageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the dialog's own root, which bind
    // needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_shortage, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShortageBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // Each check records its id before searching, so after a break id identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      AppCompatButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.et_item_count;
      EditText etItemCount = ViewBindings.findChildViewById(rootView, id);
      if (etItemCount == null) {
        break missingId;
      }

      id = R.id.fl_button_add;
      FrameLayout flButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (flButtonAdd == null) {
        break missingId;
      }

      id = R.id.fl_button_minus;
      FrameLayout flButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (flButtonMinus == null) {
        break missingId;
      }

      id = R.id.fl_count;
      FrameLayout flCount = ViewBindings.findChildViewById(rootView, id);
      if (flCount == null) {
        break missingId;
      }

      id = R.id.iv_express;
      ImageView ivExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivExpress == null) {
        break missingId;
      }

      id = R.id.iv_no_results;
      ImageView ivNoResults = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResults == null) {
        break missingId;
      }

      id = R.id.switch_express;
      SwitchMaterial switchExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchExpress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new DialogAddShortageBinding((ConstraintLayout) rootView, btnAdd, btnGoBack,
          etItemCount, flButtonAdd, flButtonMinus, flCount, ivExpress, ivNoResults, switchExpress,
          tvMessage, tvTitle);
    }
    // For example, a layout lacking tv_title passes ten checks, breaks with id equal to
    // R.id.tv_title, and the thrown message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

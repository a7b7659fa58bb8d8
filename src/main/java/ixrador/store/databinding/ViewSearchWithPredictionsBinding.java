/*
 * Binds the views of the search-with-predictions layout to typed fields, so callers skip repeated
 * id lookups. inflate builds R.layout.view_search_with_predictions and passes its root to bind.
 * bind looks up ten required children in a fixed order and builds the binding only when every one
 * is found. The first absent child ends the lookup, and a NullPointerException names its resource.
 * The root must be a FrameLayout, since bind casts it to one.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;

public final class ViewSearchWithPredictionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final CardView flDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llPredictionSection;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ContentLoadingProgressBar predictionProgressBar;

  @NonNull
  public final RecyclerView rvPredictions;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoResultsFound;

  private ViewSearchWithPredictionsBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView containerScroll, @NonNull EditText etSearchQuery,
      @NonNull CardView flDone, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llPredictionSection, @NonNull LinearLayout llToolbar,
      @NonNull ContentLoadingProgressBar predictionProgressBar, @NonNull RecyclerView rvPredictions,
      @NonNull TextView tvDone, @NonNull TextView tvNoResultsFound) {
    this.rootView = rootView;
    this.containerScroll = containerScroll;
    this.etSearchQuery = etSearchQuery;
    this.flDone = flDone;
    this.ivBack = ivBack;
    this.llPredictionSection = llPredictionSection;
    this.llToolbar = llToolbar;
    this.predictionProgressBar = predictionProgressBar;
    this.rvPredictions = rvPredictions;
    this.tvDone = tvDone;
    this.tvNoResultsFound = tvNoResultsFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchWithPredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchWithPredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it. False makes inflate
    // return the layout root itself rather than the parent, and attaching is done on the next
    // lines instead.
    View root = inflater.inflate(R.layout.view_search_with_predictions, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchWithPredictionsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. A
    // full pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.containerScroll;
      // findChildViewById returns null when no view with this id is found below rootView, and that
      // null is the signal checked next.
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.fl_done;
      CardView flDone = ViewBindings.findChildViewById(rootView, id);
      if (flDone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_prediction_section;
      ConstraintLayout llPredictionSection = ViewBindings.findChildViewById(rootView, id);
      if (llPredictionSection == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.prediction_progress_bar;
      ContentLoadingProgressBar predictionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (predictionProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_predictions;
      RecyclerView rvPredictions = ViewBindings.findChildViewById(rootView, id);
      if (rvPredictions == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_no_results_found;
      TextView tvNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsFound == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new ViewSearchWithPredictionsBinding((FrameLayout) rootView, containerScroll,
          etSearchQuery, flDone, ivBack, llPredictionSection, llToolbar, predictionProgressBar,
          rvPredictions, tvDone, tvNoResultsFound);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only tv_done
    // is absent, the first nine lookups pass and the message ends in id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

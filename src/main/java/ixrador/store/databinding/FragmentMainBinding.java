/*
 * Binds the fragment_main layout: a ConstraintLayout root holding a bottom navigation view, a
 * guideline and a fragment container. Construction always goes through bind, reached either
 * directly or after inflate. bind checks three child ids in order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it wraps the root and the
 * views it found in a binding whose fields never change.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixrador.store.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The same object as rootView, so clRoot and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline customGuide;

  @NonNull
  public final FragmentContainerView mainFragmentContainerView;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline customGuide, @NonNull FragmentContainerView mainFragmentContainerView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.clRoot = clRoot;
    this.customGuide = customGuide;
    this.mainFragmentContainerView = mainFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and is done by hand below, so the returned root is the layout's own root;
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, since a search among descendants
      // would not find the root. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.customGuide;
      // Even though a Guideline only positions other views, it is still required, so a layout
      // without customGuide makes bind throw.
      Guideline customGuide = ViewBindings.findChildViewById(rootView, id);
      if (customGuide == null) {
        break missingId;
      }

      id = R.id.main_fragment_container_view;
      FragmentContainerView mainFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainerView == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigationView, clRoot,
          customGuide, mainFragmentContainerView);
    }
    // id holds the id tried last, which is the missing one; if only main_fragment_container_view
    // is absent, the message ends with id/main_fragment_container_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

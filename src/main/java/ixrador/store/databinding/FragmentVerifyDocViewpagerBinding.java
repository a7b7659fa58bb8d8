/*
 * Binds fragment_verify_doc_viewpager, a ConstraintLayout root holding a single ViewPager2. Both
 * inflate overloads end in bind, which throws a NullPointerException naming viewPagerVerify if the
 * pager is absent.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ixrador.store.R;

public final class FragmentVerifyDocViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerVerify;

  private FragmentVerifyDocViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPagerVerify) {
    this.rootView = rootView;
    this.viewPagerVerify = viewPagerVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyDocViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyDocViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params and is not attached here; with attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_doc_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyDocViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewPagerVerify;
      ViewPager2 viewPagerVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVerify == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of this layout, or this cast throws
      // ClassCastException.
      return new FragmentVerifyDocViewpagerBinding((ConstraintLayout) rootView, viewPagerVerify);
    }
    // id can only hold R.id.viewPagerVerify here, since that is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

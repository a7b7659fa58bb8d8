/*
 * Binds the filter chip layout, whose root is a Material Chip also exposed as chFilter. inflate
 * builds it and optionally attaches it, then bind null-checks and casts the view.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ixrador.store.R;

public final class ItemFilterChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chFilter;

  private ItemFilterChipBinding(@NonNull Chip rootView, @NonNull Chip chFilter) {
    this.rootView = rootView;
    this.chFilter = chFilter;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChipBinding bind(@NonNull View rootView) {
    // The explicit null check matters because casting null succeeds and would otherwise leave both
    // references null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed; the root is the chip. A view of another type fails here with a
    // ClassCastException.
    Chip chFilter = (Chip) rootView;

    return new ItemFilterChipBinding((Chip) rootView, chFilter);
  }
}

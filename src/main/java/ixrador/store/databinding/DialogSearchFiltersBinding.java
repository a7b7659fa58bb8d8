/*
 * Holds typed references to the views of the search-filters dialog layout, so callers can reach
 * each widget without repeated lookups. A caller gets an instance through inflate, which inflates
 * R.layout.dialog_search_filters and hands the root to bind. A caller can also call bind directly
 * on a view already inflated from that layout. bind looks up each required child by ID in a fixed
 * order, then either builds the binding with all of them or throws on the first one it cannot
 * find. Every field is final and set once in the private constructor.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ImeListenerEditText;
import ixrador.store.common.presentation.custom.MultiSelectView;

/**
 * Each public field is a view found under the root, and none can be null once an instance exists,
 * because bind refuses to construct one while any lookup fails.
 */
public final class DialogSearchFiltersBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts the passed
   * view to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnClearFilters;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final ConstraintLayout clManufacturer;

  @NonNull
  public final ConstraintLayout clPharmaceuticalForm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImeListenerEditText etActiveSubstance;

  @NonNull
  public final ImageView ivBrandArrowRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivManufacturerArrowRight;

  @NonNull
  public final ImageView ivPharmaceuticalFormArrowRight;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final MultiSelectView multiSelectCategories;

  @NonNull
  public final TextView tvActiveSubstance;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandCount;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDosageForm;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvManufacturerCount;

  @NonNull
  public final TextView tvPharmaceuticalFormCount;

  @NonNull
  public final TextView tvSelectedBrand;

  @NonNull
  public final TextView tvSelectedDosageForm;

  @NonNull
  public final TextView tvSelectedManufacturer;

  @NonNull
  public final TextView tvSortFilterTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no lookups of its own.
   */
  private DialogSearchFiltersBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnClearFilters,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout clBrand,
      @NonNull ConstraintLayout clManufacturer, @NonNull ConstraintLayout clPharmaceuticalForm,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull ImeListenerEditText etActiveSubstance,
      @NonNull ImageView ivBrandArrowRight, @NonNull ImageView ivClose,
      @NonNull ImageView ivManufacturerArrowRight,
      @NonNull ImageView ivPharmaceuticalFormArrowRight, @NonNull LinearLayoutCompat llToolbar,
      @NonNull MultiSelectView multiSelectCategories, @NonNull TextView tvActiveSubstance,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandCount, @NonNull TextView tvCategories,
      @NonNull TextView tvDosageForm, @NonNull TextView tvManufacturer,
      @NonNull TextView tvManufacturerCount, @NonNull TextView tvPharmaceuticalFormCount,
      @NonNull TextView tvSelectedBrand, @NonNull TextView tvSelectedDosageForm,
      @NonNull TextView tvSelectedManufacturer, @NonNull TextView tvSortFilterTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClearFilters = btnClearFilters;
    this.chipGroup = chipGroup;
    this.clBrand = clBrand;
    this.clManufacturer = clManufacturer;
    this.clPharmaceuticalForm = clPharmaceuticalForm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.etActiveSubstance = etActiveSubstance;
    this.ivBrandArrowRight = ivBrandArrowRight;
    this.ivClose = ivClose;
    this.ivManufacturerArrowRight = ivManufacturerArrowRight;
    this.ivPharmaceuticalFormArrowRight = ivPharmaceuticalFormArrowRight;
    this.llToolbar = llToolbar;
    this.multiSelectCategories = multiSelectCategories;
    this.tvActiveSubstance = tvActiveSubstance;
    this.tvBrand = tvBrand;
    this.tvBrandCount = tvBrandCount;
    this.tvCategories = tvCategories;
    this.tvDosageForm = tvDosageForm;
    this.tvManufacturer = tvManufacturer;
    this.tvManufacturerCount = tvManufacturerCount;
    this.tvPharmaceuticalFormCount = tvPharmaceuticalFormCount;
    this.tvSelectedBrand = tvSelectedBrand;
    this.tvSelectedDosageForm = tvSelectedDosageForm;
    this.tvSelectedManufacturer = tvSelectedManufacturer;
    this.tvSortFilterTitle = tvSortFilterTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same ScrollView given to bind, narrowing the ViewBinding return type so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no layout params from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static DialogSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is fixed at false: the parent only supplies
    // LayoutParams for the root. Attaching is done separately below, so root stays the inflated
    // layout's own top view; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_search_filters, parent, false);
    // When attachToParent is true, parent must not be null, since a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 31 required children under rootView in declaration order. Each must exist, so a
   * layout variant that drops or renames any of these IDs makes bind throw instead of returning a
   * partly filled binding.
   */
  @NonNull
  public static DialogSearchFiltersBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out to the error path
    // below, while the success path returns from inside the block. The code after the block
    // therefore runs only when a view is missing.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no match exists. The result is cast to the local variable's type, so a
      // view of an incompatible type under this ID causes a ClassCastException here rather than a
      // null.
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear_filters;
      AppCompatButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cl_brand;
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.cl_manufacturer;
      ConstraintLayout clManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (clManufacturer == null) {
        break missingId;
      }

      id = R.id.cl_pharmaceutical_form;
      ConstraintLayout clPharmaceuticalForm = ViewBindings.findChildViewById(rootView, id);
      if (clPharmaceuticalForm == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.et_active_substance;
      // ImeListenerEditText is a class of this app's own package, so the layout must declare this
      // class or a subclass under et_active_substance for the assignment to succeed.
      ImeListenerEditText etActiveSubstance = ViewBindings.findChildViewById(rootView, id);
      if (etActiveSubstance == null) {
        break missingId;
      }

      id = R.id.iv_brand_arrow_right;
      ImageView ivBrandArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_manufacturer_arrow_right;
      ImageView ivManufacturerArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivManufacturerArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_pharmaceutical_form_arrow_right;
      ImageView ivPharmaceuticalFormArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmaceuticalFormArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.multi_select_categories;
      MultiSelectView multiSelectCategories = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectCategories == null) {
        break missingId;
      }

      id = R.id.tv_active_substance;
      TextView tvActiveSubstance = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSubstance == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_count;
      TextView tvBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_dosage_form;
      TextView tvDosageForm = ViewBindings.findChildViewById(rootView, id);
      if (tvDosageForm == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer_count;
      TextView tvManufacturerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturerCount == null) {
        break missingId;
      }

      id = R.id.tv_pharmaceutical_form_count;
      TextView tvPharmaceuticalFormCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmaceuticalFormCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_brand;
      TextView tvSelectedBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBrand == null) {
        break missingId;
      }

      id = R.id.tv_selected_dosage_form;
      TextView tvSelectedDosageForm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDosageForm == null) {
        break missingId;
      }

      id = R.id.tv_selected_manufacturer;
      TextView tvSelectedManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter_title;
      TextView tvSortFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast throws ClassCastException if bind is
      // given a view whose type is not ScrollView, such as the root of a different layout.
      return new DialogSearchFiltersBinding((ScrollView) rootView,
          btnApply, btnClearFilters, chipGroup, clBrand, clManufacturer, clPharmaceuticalForm,
          divider1, divider2, divider3, divider4, divider5, etActiveSubstance, ivBrandArrowRight,
          ivClose, ivManufacturerArrowRight, ivPharmaceuticalFormArrowRight, llToolbar,
          multiSelectCategories, tvActiveSubstance, tvBrand, tvBrandCount, tvCategories,
          tvDosageForm, tvManufacturer, tvManufacturerCount, tvPharmaceuticalFormCount,
          tvSelectedBrand, tvSelectedDosageForm, tvSelectedManufacturer, tvSortFilterTitle,
          tvToolbarTitle);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the missing view. For instance, if every view up to chip_group was found but cl_brand
    // was not, id still holds R.id.cl_brand and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a required non-null view is absent, so a mismatched layout fails at bind time
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

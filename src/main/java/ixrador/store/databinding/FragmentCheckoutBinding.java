/*
 * Inflates the fragment_checkout layout and resolves each required child view by id into a public
 * final field, so callers reach the checkout screen's views without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which looks up every id in a fixed order. The
 * two included sections are wrapped in their own binding classes through their bind methods. The
 * first id that cannot be found stops the search and throws a NullPointerException naming that
 * id's resource, so a caller either gets a fully wired binding or none at all. getRoot then
 * exposes the top FrameLayout of the tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ValidationEditText;

/**
 * Every field is final, so a binding keeps pointing at the views found when it was built, even if
 * the view tree is later changed.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Holds the same view object that bind searched, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once by the private constructor, and only bind calls that
   * constructor after checking every lookup for null, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final MaterialCardView accountCopy;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final MaterialCardView accountNumberCard;

  @NonNull
  public final EditText accountNumberText;

  /**
   * Nested binding produced by PaymentMethodDetailsBankAccountBinding.bind on the view with id
   * bankAccountTnz. That section's children are reached through this object, not through fields of
   * this class.
   */
  @NonNull
  public final PaymentMethodDetailsBankAccountBinding bankAccountTnz;

  @NonNull
  public final AppCompatButton btnApplyVoucher;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final TextView changeAddress;

  /**
   * Nested binding produced by CheckoutSectionBinding.bind on the view with id checkout_section,
   * following the same pattern as bankAccountTnz.
   */
  @NonNull
  public final CheckoutSectionBinding checkoutSection;

  @NonNull
  public final ConstraintLayout clPaymentLater;

  @NonNull
  public final AppCompatEditText etNote;

  /**
   * Typed as the app's ValidationEditText, so the view with id et_voucher in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ValidationEditText etVoucher;

  @NonNull
  public final TextView grintleHeader;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final LinearLayoutCompat llIxradorCredit;

  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final LinearLayoutCompat llVoucherList;

  @NonNull
  public final LinearLayoutCompat llVoucherText;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final MaterialCardView paymentMethodDetails;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final RecyclerView rvPaymentLaterMethods;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final SwitchCompat switchUseCredit;

  @NonNull
  public final TextView tvAdditionalNote;

  @NonNull
  public final TextView tvAvailableCredits;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeaderLocation;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvNewVoucher;

  @NonNull
  public final TextView tvOrderItems;

  @NonNull
  public final TextView tvPayNowPayLayerMethod;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRestOfCredits;

  @NonNull
  public final TextView tvSeeAvailableVouchers;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingAddressLabel;

  @NonNull
  public final TextView tvVoucherTitle;

  /**
   * Private, so instances come only from bind, either directly or through inflate. Many parameters
   * share a type, TextView above all, so an argument swapped in the call inside bind would still
   * compile but wire the wrong view; the two lists must stay in the same order.
   */
  private FragmentCheckoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView accountCopy,
      @NonNull TextView accountNumber, @NonNull MaterialCardView accountNumberCard,
      @NonNull EditText accountNumberText, @NonNull PaymentMethodDetailsBankAccountBinding bankAccountTnz,
      @NonNull AppCompatButton btnApplyVoucher, @NonNull MaterialButton btnCopy,
      @NonNull TextView changeAddress, @NonNull CheckoutSectionBinding checkoutSection,
      @NonNull ConstraintLayout clPaymentLater, @NonNull AppCompatEditText etNote,
      @NonNull ValidationEditText etVoucher, @NonNull TextView grintleHeader,
      @NonNull TextView hintMessage, @NonNull ImageView ivDropdownArrow,
      @NonNull ImageView ivPaymentMethod, @NonNull LinearLayoutCompat llIxradorCredit,
      @NonNull FrameLayout llToolbar, @NonNull LinearLayoutCompat llVoucherList,
      @NonNull LinearLayoutCompat llVoucherText, @NonNull TextView paymentHeader,
      @NonNull MaterialCardView paymentMethodDetails, @NonNull RecyclerView rvOrders,
      @NonNull RecyclerView rvPaymentLaterMethods, @NonNull RecyclerView rvPaymentMethods,
      @NonNull RecyclerView rvVoucher, @NonNull SwitchCompat switchUseCredit,
      @NonNull TextView tvAdditionalNote, @NonNull TextView tvAvailableCredits,
      @NonNull TextView tvCancel, @NonNull TextView tvHeaderLocation,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvNewVoucher,
      @NonNull TextView tvOrderItems, @NonNull TextView tvPayNowPayLayerMethod,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvRestOfCredits,
      @NonNull TextView tvSeeAvailableVouchers, @NonNull TextView tvShippingAddress,
      @NonNull TextView tvShippingAddressLabel, @NonNull TextView tvVoucherTitle) {
    // The constructor only assigns fields and performs no lookup or validation, because bind has
    // already resolved and null-checked every argument before calling it.
    this.rootView = rootView;
    this.accountCopy = accountCopy;
    this.accountNumber = accountNumber;
    this.accountNumberCard = accountNumberCard;
    this.accountNumberText = accountNumberText;
    this.bankAccountTnz = bankAccountTnz;
    this.btnApplyVoucher = btnApplyVoucher;
    this.btnCopy = btnCopy;
    this.changeAddress = changeAddress;
    this.checkoutSection = checkoutSection;
    this.clPaymentLater = clPaymentLater;
    this.etNote = etNote;
    this.etVoucher = etVoucher;
    this.grintleHeader = grintleHeader;
    this.hintMessage = hintMessage;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llIxradorCredit = llIxradorCredit;
    this.llToolbar = llToolbar;
    this.llVoucherList = llVoucherList;
    this.llVoucherText = llVoucherText;
    this.paymentHeader = paymentHeader;
    this.paymentMethodDetails = paymentMethodDetails;
    this.rvOrders = rvOrders;
    this.rvPaymentLaterMethods = rvPaymentLaterMethods;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvVoucher = rvVoucher;
    this.switchUseCredit = switchUseCredit;
    this.tvAdditionalNote = tvAdditionalNote;
    this.tvAvailableCredits = tvAvailableCredits;
    this.tvCancel = tvCancel;
    this.tvHeaderLocation = tvHeaderLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvNewVoucher = tvNewVoucher;
    this.tvOrderItems = tvOrderItems;
    this.tvPayNowPayLayerMethod = tvPayNowPayLayerMethod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRestOfCredits = tvRestOfCredits;
    this.tvSeeAvailableVouchers = tvSeeAvailableVouchers;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingAddressLabel = tvShippingAddressLabel;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object bind searched, so the root
   * and every field belong to one view tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root element gets no layout params generated from any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is dereferenced only when attachToParent is true, so passing true with a null
   * parent throws a NullPointerException at addView. With false, a null parent is allowed.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag while still supplying parent. The parent is therefore
    // used only to generate layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root equal to the inflated layout root. Letting the inflater
      // attach would make it return the parent instead, and bind would then search and cast the
      // wrong view.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * A labeled block gives every failed lookup one shared exit. Each break skips the return and
   * falls through to the exception code below, with id still holding the id that failed.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The label and the String local declared after the block share the name missingId. Java keeps
    // labels and variables in separate namespaces, so they don't clash.
    missingId: {
      id = R.id.accountCopy;
      // findChildViewById is generic, and the result is cast to the declared local's type. If a
      // view exists under the id but has a different class, the failure is a ClassCastException
      // here, not the missing-view exception.
      MaterialCardView accountCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountCopy == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountNumberCard;
      MaterialCardView accountNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberCard == null) {
        break missingId;
      }

      id = R.id.accountNumberText;
      EditText accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.bankAccountTnz;
      // Fetched as a plain View because it is an included section; the check here only proves that
      // the section's root exists.
      View bankAccountTnz = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTnz == null) {
        break missingId;
      }
      // The nested bind runs immediately after its root is found, so any failure it raises happens
      // before the later ids in this method are checked.
      PaymentMethodDetailsBankAccountBinding binding_bankAccountTnz = PaymentMethodDetailsBankAccountBinding.bind(bankAccountTnz);

      // Ids keep the layout's own spellings, snake_case here and camelCase elsewhere, while fields
      // are camelCase. Renaming an id in the layout breaks this lookup until the reference here
      // changes to match.
      id = R.id.btn_apply_voucher;
      AppCompatButton btnApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVoucher == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.checkout_section;
      View checkoutSection = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSection == null) {
        break missingId;
      }
      // Same pattern as bankAccountTnz: the included checkout_section root is found as a View,
      // then its children are resolved by CheckoutSectionBinding.bind.
      CheckoutSectionBinding binding_checkoutSection = CheckoutSectionBinding.bind(checkoutSection);

      id = R.id.cl_payment_later;
      ConstraintLayout clPaymentLater = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentLater == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_voucher;
      // The view with id et_voucher must be a ValidationEditText or a subclass; a plain EditText
      // there would fail the cast.
      ValidationEditText etVoucher = ViewBindings.findChildViewById(rootView, id);
      if (etVoucher == null) {
        break missingId;
      }

      id = R.id.grintleHeader;
      TextView grintleHeader = ViewBindings.findChildViewById(rootView, id);
      if (grintleHeader == null) {
        break missingId;
      }

      id = R.id.hintMessage;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_ixrador_credit;
      LinearLayoutCompat llIxradorCredit = ViewBindings.findChildViewById(rootView, id);
      if (llIxradorCredit == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      FrameLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_voucher_list;
      LinearLayoutCompat llVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherList == null) {
        break missingId;
      }

      id = R.id.ll_voucher_text;
      LinearLayoutCompat llVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherText == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.payment_method_details;
      MaterialCardView paymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDetails == null) {
        break missingId;
      }

      // The RecyclerViews are only located here. No adapter or layout manager is set on them
      // anywhere in this class, so that setup falls to whatever uses the binding.
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.rv_payment_later_methods;
      RecyclerView rvPaymentLaterMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentLaterMethods == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      // Only the reference is stored. Neither the switch's checked state nor any listener is read
      // or set while binding.
      id = R.id.switch_use_credit;
      SwitchCompat switchUseCredit = ViewBindings.findChildViewById(rootView, id);
      if (switchUseCredit == null) {
        break missingId;
      }

      id = R.id.tv_additional_note;
      TextView tvAdditionalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNote == null) {
        break missingId;
      }

      id = R.id.tv_available_credits;
      TextView tvAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCredits == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHeaderLocation;
      TextView tvHeaderLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_new_voucher;
      TextView tvNewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVoucher == null) {
        break missingId;
      }

      id = R.id.tv_order_items;
      TextView tvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItems == null) {
        break missingId;
      }

      id = R.id.tv_pay_now_pay_layer_method;
      TextView tvPayNowPayLayerMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowPayLayerMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_rest_of_credits;
      TextView tvRestOfCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvRestOfCredits == null) {
        break missingId;
      }

      id = R.id.tv_see_available_vouchers;
      TextView tvSeeAvailableVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAvailableVouchers == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_label;
      TextView tvShippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressLabel == null) {
        break missingId;
      }

      // This is the last required id. Getting past this check means every lookup succeeded and the
      // return below is reached.
      id = R.id.tv_voucher_title;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout. A root of another class can pass every lookup and still
      // fail here with ClassCastException. The argument order mirrors the constructor's parameter
      // list exactly.
      return new FragmentCheckoutBinding((FrameLayout) rootView, accountCopy, accountNumber,
          accountNumberCard, accountNumberText, binding_bankAccountTnz, btnApplyVoucher, btnCopy,
          changeAddress, binding_checkoutSection, clPaymentLater, etNote, etVoucher, grintleHeader,
          hintMessage, ivDropdownArrow, ivPaymentMethod, llIxradorCredit, llToolbar, llVoucherList,
          llVoucherText, paymentHeader, paymentMethodDetails, rvOrders, rvPaymentLaterMethods,
          rvPaymentMethods, rvVoucher, switchUseCredit, tvAdditionalNote, tvAvailableCredits,
          tvCancel, tvHeaderLocation, tvLocationAddress, tvNewVoucher, tvOrderItems,
          tvPayNowPayLayerMethod, tvPaymentMethod, tvRestOfCredits, tvSeeAvailableVouchers,
          tvShippingAddress, tvShippingAddressLabel, tvVoucherTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so an absent tv_cancel view gives a name ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partly wired binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package ixrador.store.checkout.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixrador.store.R

/**
 * The payment methods the app can show. type is the method's number on the server (the payment
 * lookups' and an order payment's type), which is the constant's position here, so the order of
 * the constants must not change. paymentName is the label, uniqueName the method's own name used
 * in the "what is" popup, eventName the analytics value; icon and iconEnd are drawables (0 for
 * none).
 *
 * The fields below the constructor come from the payment lookups (LoadPaymentLookupsUseCase) or
 * an order's payments (OrderDetails), written onto the shared constants.
 */
enum class PaymentType(
    @StringRes val paymentName: Int,
    @StringRes val uniqueName: Int,
    @StringRes val eventName: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val iconEnd: Int = 0,
) {
    CASH(R.string.cash, R.string.cash, R.string.cash_event, R.drawable.ic_cash_24dp),
    DIGITAL_WALLET(
        R.string.digital_wallet, R.string.ixrador_credit, R.string.digital_wallet_event,
        R.drawable.ic_wallet_15dp
    ),
    CARD_ON_DELIVERY(
        R.string.card_on_delivery, R.string.card_on_delivery, R.string.card_on_delivery_event,
        R.drawable.ic_card_on_delivery_14dp
    ),
    /**
     * This is the only method with an iconEnd; the others keep the default 0.
     */
    DEBIT_CREDIT_CARD(
        R.string.debit_credit_card, R.string.debit_credit_card, R.string.debit_credit_card_event,
        R.drawable.ic_debit_card_24dp, R.drawable.icons_debit_credit_cards
    ),
    VALU_ON_DELIVERY(
        R.string.valu_on_delivery, R.string.valu_payment, R.string.valu_on_delivery_event,
        R.drawable.ic_valu_on_delivery_24dp
    ),
    VALU_PAYMENT(
        R.string.valu_payment, R.string.valu_payment, R.string.valu_payment_event,
        R.drawable.ic_valu_payment_24
    ),
    CONTACT(R.string.contact, R.string.contact, R.string.contact_event, R.drawable.ic_contact),
    STRYVE_PAYMENT(
        R.string.stryve_payment, R.string.stryve_payment, R.string.stryve_payment_event,
        R.drawable.ic_stryve
    ),
    STRYVE_PAYMENT_ON_DELIVERY(
        R.string.stryve_payment_on_delivery, R.string.stryve_payment,
        R.string.stryve_payment_on_delivery_event, R.drawable.stryve_on_delivery
    ),
    SELECOM_WALLET(
        R.string.SELECOM_WALLET, R.string.SELECOM_WALLET, R.string.SELECOM_WALLET_event,
        R.drawable.selcom_wallet
    ),
    MPESA(R.string.mpesa, R.string.mpesa, R.string.mpesa, R.drawable.ic_mpesa),
    Airtel(R.string.airtel, R.string.airtel, R.string.airtel, R.drawable.ic_mobile_wallet),
    BankTransfer(
        R.string.bank_transfer, R.string.bank_transfer, R.string.bank_transfer,
        R.drawable.ic_bank_transfer
    );

    /**
     * type is the ordinal: CASH is 0, DIGITAL_WALLET 1 and so on to BankTransfer at 12. Inserting,
     * removing or moving a constant shifts the type of every constant after it, so new methods go
     * at the end.
     */
    val type: Int
        get() = ordinal

    /** Smallest order total for which the method can be chosen; null means no minimum. */
    var minOrderAmount: Double? = null

    /** Lines of the "what is" popup; the popup is offered only when there are some. */
    var description: ArrayList<String>? = null

    /**
     * These fields live on the enum constants, so the whole process shares them. A value written
     * for one screen is seen everywhere until something overwrites it, and it stays null until the
     * lookups or an order set it.
     */
    var registerationLink: String? = null

    /** Pay-later methods (buy now, pay later) are listed apart from the others. */
    var isSupportingBnpl: Boolean? = null

    /**
     * Null here means not set yet, which is not the same as false.
     */
    var isUserRegisterationRequired: Boolean? = null

    /** Phone number an order was paid from, for mobile-wallet payments. */
    var accountNumber: String? = null
}

package ixrador.store.checkout.model

/**
 * Error codes of the place-order call that checkout answers itself instead of showing the
 * server's message; code is the response's error_code.
 */
enum class CheckoutErrorCodes(val code: Int) {
    /**
     * The numbers must equal the server's error_code values; any other code falls back to the
     * server's message.
     */
    NOT_ENOUGH_BALANCE_ERROR_CODE(1001),
    DIGITAL_WALLET_EXCEEDS_ORDER_TOTAL_DUE_ERROR_CODE(1002),
}

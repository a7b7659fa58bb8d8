/*
 * Pairs each backend notification type string (typeName) with the link opened for it
 * (deeplinkUrl). Both values are fixed per constant and cannot change at runtime.
 */
package ixrador.store.common.model.notification

/**
 * Backend notification types, each with the deeplink it opens.
 */

enum class NotificationType(
    val typeName: String,
    val deeplinkUrl: String,
) {
    /**
     * The six order and shipment entries all share the same orders dashboard link, ending in a
     * trailing slash.
     */
    ORDER_PACKED("ORDER-PACKED-SHOPPER", "https://shop.example/#/home/dashboard/orders/"),
    ORDER_CREATED(
        "ORDER-CREATED-SHOPPER",
        "https://shop.example/#/home/dashboard/orders/"
    ),
    ORDER_OUT_FOR_DELIVERY(
        "ORDER-OUTFORDELIVERY-SHOPPER",
        "https://shop.example/#/home/dashboard/orders/"
    ),
    SHIPMENT_CANCELED(
        "Shipment-CANCELLED-SHOPPER",
        "https://shop.example/#/home/dashboard/orders/"
    ),
    ORDER_DELIVERED(
        "ORDER-DELIVERED-SHOPPER",
        "https://shop.example/#/home/dashboard/orders/"
    ),
    ORDER_CANCELLED(
        "ORDER-CANCELLED-SHOPPER",
        "https://shop.example/#/home/dashboard/orders/"
    ),
    ACCOUNT_VERIFIED("PHARMACY-ACCOUNT-VERIFIED", "Reload shop"),
    /**
     * This link points at item details rather than orders, and also ends in a slash.
     */
    NOTIFY_ME_WHEN_AVAILABLE(
        "ITEMS-AVAILABLE-NOTIFICATION",
        "https://shop.example/#/home/items/details/"
    );

}

/*
 * Shared string keys and fixed values for analytics event properties, kept as top-level constants
 * so every caller sends the same spelling. Several constant names hold one string: both
 * active-ingredient names, both manufacturer names, and the see-all and single search keyword
 * names. Any of these names therefore reports the same property. The strings are case-sensitive,
 * so near matches such as "Product details" and "product details" stay separate.
 */
package ixrador.store.analytics

const val ATTRIBUTE_PAGE_TITLE = "PageTitle"
/**
 * AmplitudeAnalyticsExecutor.identify always sets this, using the capitalized short language code.
 */
const val ATTRIBUTE_LANGUAGE = "Lang"
const val ATTRIBUTE_EXPRESS_FILTER_VALUE = "Express_Filter_value"
/**
 * Values for ATTRIBUTE_EXPRESS_FILTER_VALUE, sent as upper-case text rather than as a boolean.
 */
const val ATTRIBUTE_EXPRESS_FILTER_VALUE_ON = "ON"
const val ATTRIBUTE_EXPRESS_FILTER_VALUE_OFF = "OFF"
const val ATTRIBUTE_SHIPMENT_COUNT = "ShipmentsCount"


const val ATTRIBUTE_USER_ID = "UserId"
/**
 * These four keys contain spaces, and identify sets each of them, like ATTRIBUTE_COUNTRY, only
 * when the session has a value.
 */
const val ATTRIBUTE_USER_NAME = "Pharmacist Name"
const val ATTRIBUTE_USER_NUMBER = "Pharmacist Number"
const val ATTRIBUTE_USER_EMAIL = "Pharmacist Email"
const val ATTRIBUTE_VERIFIED = "Verified"

const val ATTRIBUTE_CATEGORY: String = "Cat"
/**
 * These hold short codes rather than readable names, so change them only together with whatever
 * reads them.
 */
const val ATTRIBUTE_MEDICAL_SUPPLIES = "M1"
const val ATTRIBUTE_COSMETICS = "N0"
const val ATTRIBUTE_DRUGS = "P1"

const val ATTRIBUTE_ACTIVE_INGREDIENT = "ActiveIn"
const val ATTRIBUTE_FORM = "Form"
const val ATTRIBUTE_MANUFACTURE = "Manfu"

const val ATTRIBUTE_ALTERNATIVE = "Alternatives"
const val ATTRIBUTE_SIMILARS = "Similars"

const val ATTRIBUTE_ORDER_ID = "orderId"
const val ATTRIBUTE_PARENT_ORDER_ID = "ParentOrderId"
const val ATTRIBUTE_PAYMENT_TYPE = "paymentType"
const val ATTRIBUTE_PAYMENT_METHOD = "PaymentMethod"

const val ATTRIBUTE_PRODUCT_LIST = "Productslist"
const val ATTRIBUTE_PRODUCT_NAME = "ProductName"
const val ATTRIBUTE_PRODUCT_ID = "ProductID"
const val ATTRIBUTE_PRODUCT_PRICE = "ProductPrice"
const val ATTRIBUTE_QUANTITY = "Quantity"
const val ATTRIBUTE_PRODUCT_DISCOUNT = "ProductDiscount"
const val ATTRIBUTE_PROMOTION_ON_DISCOUNT = "PromotionDiscount"
/**
 * Differs from ATTRIBUTE_ORDER_VALUE_TWO only by the underscore, so the two produce separate
 * properties.
 */
const val ATTRIBUTE_ORDER_VALUE = "Order_Value"
const val ATTRIBUTE_ORDER_VALUE_TWO = "OrderValue"
const val ATTRIBUTE_ORDER_NOTE = "Added Note"
/**
 * These out-of-stock values differ from the add-to-cart ones below in case or in plural form, so
 * the two sources report as distinct strings.
 */
const val ATTRIBUTE_PRODUCT_DETAILS_OUT_OF_STOCK = "Product details"
const val ATTRIBUTE_PRODUCT_LIST_OUT_OF_STOCK = "product list"

const val ATTRIBUTE_SORT_DIRCETION = "SortDirection"
const val ATTRIBUTE_SORT_BY = "SortBy"

const val ATTRIBUTE_SEARCH_KEYWORDS = "SearchKeywords"
/**
 * ATTRIBUTE_SEARCH_KEYWORDS just above is a separate plural key, so pick the one the event
 * expects.
 */
const val ATTRIBUTE_SEARCH_KEY_WORD = "SearchKeyword"

const val ATTRIBUTE_TYPE = "Type"
const val ATTRIBUTE_NAME = "Name"

const val ATTRIBUTE_CHANNEL = "Channel"
const val ATTRIBUTE_CHANNEL_MOB = "Mob"
const val ATTRIBUTE_EMAIL = "Email"
const val ATTRIBUTE_PHONE = "Phone"

const val ATTRIBUTE_PRODUCT_LIST_SORT_SELECTED = "SORT_SELECTED"
// section name
const val ATTRIBUTE_SECTION_TITLE = "SectionTitle"

const val ATTRIBUTE_SECTION_ITEM_DETAILS = "ItemDetails"
const val ATTRIBUTE_SECTION_MOST_SELLING = "most selling"
const val ATTRIBUTE_SECTION_HOT_DEALS = "hot deals"
const val ATTRIBUTE_SECTION_ITEM_DETAILS_ALTERNATIVE = "ItemDetails_Alternative"
const val ATTRIBUTE_SECTION_ITEM_DETAILS_SIMILAR = "ItemDetails_Similar"
// return attributes
const val ATTRIBUTE_RETURN_REQUEST_ID = "Return Request ID"
/**
 * ATTRIBUTE_RETURN_ORDER_ID below is "Order ID" with a space, unlike ATTRIBUTE_ORDER_ID's
 * "orderId", so return events use their own key.
 */
const val ATTRIBUTE_COUNT_OF_RETURNED_ITEMS = "Count Of Returned Items"
const val ATTRIBUTE_RETURN_ORDER_ID = "Order ID"
//// add to cart
const val ATTRIBUTE_PRODUCT_ADD_TO_CART_PRODUCT_LIST = "products list"
const val ATTRIBUTE_PRODUCT_ADD_TO_CART_PRODUCT_DETAILS = "product details"
const val ATTRIBUTE_PRODUCT_ADD_TO_CART_CART = "Cart"
const val ATTRIBUTE_PRODUCT_ADD_TO_CART_Home = "home"
const val ATTRIBUTE_SUPPLY_ID = "SupplyID"
const val ATTRIBUTE_TYPE_BUNDLES = "bundles"
const val ATTRIBUTE_TYPE_ITEMS = "items"

const val ATTRIBUTE_IDENTITY: String = "Identity"
const val ATTRIBUTE_GOVERNMENT: String = "Government"
const val ATTRIBUTE_AREA: String = "Area"
const val ATTRIBUTE_MANUFACTURER: String = "Manfu"
const val ATTRIBUTE_COMPANY: String = "Company"
const val ATTRIBUTE_COUNT_SKIS: String = "CountSKUs"
const val ATTRIBUTE_BRANDS: String = "BRANDS"

const val ATTRIBUTE_FILTER_CATEGORY_CHOSEN_CATEGORY: String = "ChoosenCategory"
const val ATTRIBUTE_ACTIVE_SUBSTANCE: String = "ActiveIn"
const val ATTRIBUTE_PRICE: String = "Price"
const val ATTRIBUTE_FILTER_ACTIVE_INGREDIENT_TEXT: String = "Active Ingredient"
/**
 * The short "DForm" key is separate from the readable "Dosage Form" in
 * ATTRIBUTE_FILTER_DOSAGE_FROM_SELECTED below.
 */
const val ATTRIBUTE_DOSAGE_FORM: String = "DForm"

const val ATTRIBUTE_FILTER_MANUFACTURE_SELECTED: String = "Manufacturer"
const val ATTRIBUTE_FILTER_DOSAGE_FROM_SELECTED: String = "Dosage Form"

const val ATTRIBUTE_SHIPMENT_ID = "Shipment ID"

const val ATTRIBUTE_COUNTRY = "Country"

/**
 * Holds the same string as ATTRIBUTE_SEARCH_KEY_WORD, so see-all events report under the single
 * search keyword property.
 */
const val ATTRIBUTE_SEE_ALL = "SearchKeyword"

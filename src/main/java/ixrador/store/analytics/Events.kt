package ixrador.store.analytics

//Events
const val FAILED_PAYMENT = "FailedPayment"

/**
 * The string value, not the constant name, is what identifies the event. Renaming the constant is
 * harmless, but editing the value starts a new event name and splits its history from the old one.
 */
const val PROMOTION_DETAILS_CLICKED = "Promotion_Details"
/**
 * The value names the tab, so a click on the tab and the clicked event are recorded under the same
 * name.
 */
const val PROMOTION_EVENT_CLICKED = "Promotion_Tab"

/**
 * Names are compared exactly, including case and underscores, so "Search_Typing" and
 * "search_typing" would count as two separate events.
 */
const val SEARCH_TYPING = "Search_Typing"

/**
 * These two values carry no screen prefix, so the same name is used wherever the grid or list
 * layout is chosen.
 */
const val GRIDVIEW = "GridView"
const val LISTVIEW = "ListView"
/**
 * This differs from SEARCH_TYPING; typing and submitted input are recorded under separate names.
 */
const val SEARCH_INPUT = "Search_Input"

/**
 * The list and details variants use different screen prefixes, so reports can tell which screen
 * the request came from.
 */
const val PRODUCT_LIST_NOTIFY_ME = "ProductList_NotifyMe"
const val PRODUCT_DETAILS_NOTIFY_ME = "ProductDetails_NotifyMe"

//Header
const val EVENT_HEADER_CART = "Header_Cart"
/**
 * Header values share the "Header_" prefix, which groups them together in reports. A new header
 * event should keep that prefix.
 */
const val EVENT_HEADER_NAV_LOGIN = "Header_Login"
const val EVENT_HEADER_INACTIVE_ICON = "Header_InactiveIcon"
const val EVENT_HEADER_MED_SUPPLY = "Header_MedSupply"
const val EVENT_HEADER_COSMETICS = "Header_Cosmetics"
const val EVENT_HEADER_PHARMA = "Header_Pharma"
const val EVENT_HEADER_MEDS = "Header_Meds"
const val EVENT_HEADER_MEDICAL_SUPPLIERS = "Header_MedicalSupplies"
const val EVENT_HEADER_SEARCH = "Header_Search"
const val EVENT_HEADER_CLOSE = "Header_CloseSM"
const val EVENT_HEADER_NAV_PROFILE = "Header_Profile"
/**
 * The value uses the "Nav_" prefix rather than "Header_", so this event is recorded under the
 * navigation name even though it sits with the header constants.
 */
const val EVENT_HEADER_NAV_HOME = "Nav_Home"

//Nav
const val EVENT_NAV_HOME = "Nav_Home"
/**
 * Navigation values use the "Nav_" prefix.
 */
const val EVENT_NAV_MORE = "Nav_More"

//Login
const val EVENT_LOGIN_BUTTON = "Login_LoginButton"
/**
 * "RP" and "FP" are kept exactly as they appear in the values. Each back action has its own name,
 * so the two flows are counted apart.
 */
const val EVENT_LOGIN_RP_BACK_TO_LOGIN = "Login_RPBackToLogin"
const val EVENT_LOGIN_CONTINUE_GUEST = "Login_ContinueGuest"
const val EVENT_LOGIN_FP_BACK_TO_LOGIN = "Login_FPBackToLogin"
const val EVENT_LOGIN_FP_HAVE_OTP_SKIP = "Login_FPHaveOTPSkip"
/**
 * The constant has no "LOGIN" in its name, but the value still carries the "Login_" prefix.
 */
const val EVENT_FORGET_PASSWORD = "Login_ForgetPassword"

//Login FP
const val EVENT_FP_SEND_OTP = "Login_FPSendOTP"
/**
 * The hyphen joins the step to the action it follows. Later values in this group keep that hyphen,
 * so new ones should match it.
 */
const val EVENT_FP_SEND_OTP_CONTINUE = "Login_FPSendOTP-Continue"
const val EVENT_FP_SEND_OTP_RESEND = "Login_FPSendOTP-Resend"
/**
 * Unlike its neighbours, this value uses lower case after the hyphen. Matching is exact, so the
 * casing must stay as it is.
 */
const val EVENT_FP_SEND_OTP_CHANGE_PASSWORD = "Login_FP-changepassword"

//Sign up
const val EVENT_SIGNUP_POPUP_EXIT = "Signup_PopupExit"
const val EVENT_SIGNUP_POPUP_BACK = "Signup_PopupBack"
const val EVENT_SIGNUP_BACK = "Signup_Back"
const val EVENT_SIGNUP_CANCEL = "Signup_Cancel"
const val EVENT_SIGNUP_NEXT = "Signup_Next"
const val EVENT_SIGNUP_SUCCESS = "Signup_Success"
const val EVENT_SIGNUP_HAVE_ACCOUNT_LOGIN = "Signup_HaveAccountLogin"
const val EVENT_SIGNUP_ADD_ANOTHER_PHONE = "Signup_AddAnotherPhone"
const val EVENT_SIGNUP_CREATE_ACCOUNT = "Signup_CreateAccount"
const val EVENT_SIGNUP_DISMISS_POPUP = "Signup_DismissPopup"
/**
 * This constant sits with the sign-up events but its value uses the "Login_" prefix, so it is
 * grouped with login in reports.
 */
const val EVENT_SIGNUP = "Login_Signup"

//Home
const val EVENT_HOME_SEARCH = "Home_Search"
const val EVENT_HOME_MEDS = "Home_Meds"
const val EVENT_HOME_COSMETICS = "Home_Cosmetics"
const val EVENT_HOME_MED_SUPPLY = "Home_MedSupply"
const val EVENT_HOME_PRODUCT = "Home_Product"
const val EVENT_HOME_CART = "Home_Cart"
const val EVENT_HOME_LOGIN = "Home_Login"
const val EVENT_HOME_ORDERS = "Home_Orders"
const val EVENT_HOME_BUNDLES = "Home_Bundles"
/**
 * The popup values have no "Home_" prefix even though they are listed under Home.
 */
const val EVENT_POPUP_CANCEL = "Popup_Cancel"
const val EVENT_POPUP_LOGIN_BUTTON = "Popup_LoginButton"
const val EVENT_POPUP_REGISTER = "Popup_Register"

//Home footer
const val EVENT_FOOTER_CALL_US = "Home_FooterCallUs"
const val EVENT_FOOTER_CART = "Home_FooterCart"
const val EVENT_FOOTER_CHECKOUT = "Home_FooterCheckout"

//Ads
const val EVENT_HOME_AD_NAVIGATION = "Home_ADNavigation"
const val EVENT_HOME_AD_CLICKS = "Home_ADclicks"

//Hot deals
const val EVENT_HOME_HOT_DEALS_INCREMENT = "Home_HotDealsIncrement"
const val EVENT_HOME_HOT_DEALS_DECREMENT = "Home_HotDealsDecrement"
/**
 * The value joins the pop-up action onto the end of the name. The constant name is shorter than
 * the value it holds.
 */
const val EVENT_HOME_HOT_DEALS_REMOVE = "Home_HotDealsRemovePURemove"
const val EVENT_HOME_HOT_DEALS_ADD_TO_CART = "Home_HotDealsAddToCart"

/**
 * This name has no screen prefix, so it cannot show which screen it came from.
 */
const val EVENT_OUT_OF_STOCK = "OutOfStock"

//Product list
const val EVENT_PRODUCT_LIST_DECREMENT_CART = "Productslist_DecrementCart"
const val EVENT_PRODUCT_LIST_INCREMENT_CART = "Productslist_IncrementCart"
/**
 * The value reads "AddPUBack"; the constant name does not match it. Only the value reaches
 * analytics.
 */
const val EVENT_PRODUCT_LIST_ADD_PU_BLACK = "Productslist_AddPUBack"
const val EVENT_PRODUCT_LIST_REMOVE_CART = "Productslist_RemoveCart"
/**
 * Product list values use the "Productslist_" prefix, with an "s". This differs from the
 * "ProductList_" spelling used for the sort events further down.
 */
const val EVENT_PRODUCT_LIST_ADD_TO_CART = "Productslist_Addtocart"
const val EVENT_PRODUCT_LIST_ADD_TO_SL = "Productslist_AddToSL"
const val EVENT_PRODUCT_LIST_NOTIFY_ME = "Productslist_NotifyMe"
const val EVENT_PRODUCT_LIST_NO_RESULT = "Productslist_NoResult"
const val EVENT_PRODUCT_LIST_OUT_OF_STOCK = "Productslist_OutOfStock"

/**
 * The value nests the filter under the list screen's prefix. EVENT_FILTER_HOT_DEALS records a
 * similar action under a different name.
 */
const val EVENT_PRODUCT_LIST_HOT_DEALS = "Productslist_FiltersHotDeals"
const val EVENT_PRODUCT_LIST_PRODUCT = "Productslist_Product"

//Cart
const val EVENT_CART_TAB = "Cart"
/**
 * This group mixes "Cart_" and "Checkout_" prefixes. The prefix names the screen the action
 * happens on, not the section it is listed under.
 */
const val EVENT_CHECKOUT_VOUCHER_APPLY = "Checkout_VoucherApply"
const val EVENT_CHECKOUT_PAYMENT_METHOD = "Checkout_PaymentMethod"
const val EVENT_CHECKOUT_BACK_TO_CART = "Checkout_BackToCart"
const val EVENT_CART_EDIT_ORDER = "Cart_EditOrder"
const val EVENT_CHECKOUT_CE_SHIPMENTS = "Checkout_CEShipments"
const val EVENT_CHECKOUT_ADD_NOTE = "Checkout_AddNote"
/**
 * Casing inside the value ("Placeorder") must be kept exactly as written for events to keep
 * matching.
 */
const val EVENT_CART_PLACE_ORDER = "Cart_Placeorder"
const val EVENT_CART_START_NEW_ORDER = "Cart_StartNewOrder"

const val EVENT_CHECKOUT_VOUCHER_NEW_VOUCHER = "Checkout_NewVoucher"
const val EVENT_CART_DECREMENT = "Cart_Decrement"
const val EVENT_CART_INCREMENT = "Cart_Increment"
const val EVENT_CART_DELETE_ITEM = "Cart_DeleteItem"
const val EVENT_CART_DELETE_SUPPLIER = "Cart_DeleteSupplier"
const val EVENT_CART_CE_SUMMARY = "Cart_CESummary"
const val EVENT_CART_REVIEW_ORDER = "Cart_ReviewOrder"
const val EVENT_CART_REGISTER = "Cart_Register"
const val EVENT_CART_LOGIN_BUTTON = "Cart_LoginButton"

//Orders
const val EVENT_ORDER_LIST_CANCEL = "OrderList_Cancel"
/**
 * The value is "Reorder"; the constant name spells it differently. Only the value is sent.
 */
const val EVENT_ORDER_LIST_RECORDER = "OrderList_Reorder"
const val EVENT_ORDER_DETAILS_REORDER = "OrderDetails_Reorder"
/**
 * The "Orders_" prefix differs from "OrderList_", so cancelling from the orders screen and from
 * the order list are counted separately.
 */
const val EVENT_ORDER_CANCEL = "Orders_Cancel"

//Profile
const val EVENT_PROFILE_DASHBOARD = "Profile_Dashboard"
/**
 * This value has no screen prefix, so it is shared by every place the language can be changed.
 */
const val EVENT_CHANGE_LANGUAGE = "ChangeLang"
const val EVENT_PROFILE_LOGOUT = "Profile_LogOut"
const val EVENT_CHANGE_PASSWORD_SAVE_PASSWORD = "ChangePassword_SavePassword"
const val EVENT_PROFILE_DETAILS = "Profile_Details"
const val EVENT_PROFILE_WALLET = "Profile_Wallet"
const val EVENT_PROFILE_REFERRAL_PROGRAM = "Profile_ReferralProgram"
/**
 * The brand name inside the value is part of the event name. Changing it would start a new event.
 */
const val EVENT_PROFILE_SELL_ON_IXRADOR = "Profile_SellOnIxrador"
const val EVENT_PROFILE_SHORTAGE_LIST = "Profile_ShortageList"
const val EVENT_PROFILE_RETURN_REQUEST = "Profile_ReturnRequest"
const val EVENT_PROFILE_UPLOAD_ORDER = "Profile_UploadOrder"

//return support
const val EVENT_SHIPMENT_SUPPORT = "Shipmentsupport"
/**
 * Here the action comes before the screen, which is the reverse of the usual "Screen_Action"
 * order.
 */
const val EVENT_SUBMIT_RETURN_SUPPORT = "Submit_ReturnRequest"

//Dashboard
const val EVENT_DASHBOARD_DATE_RANGE = "Dashboard_DateRange"

//OutOfStock

/**Alternatives*/
const val EVENT_PRODUCT_LIST_OUT_OF_STOCK_ALTERNATIVE = "Alternatives"

/**Alternatives_See ALL*/
const val EVENT_PRODUCT_LIST_OUT_OF_STOCK_ALTERNATIVE_SEE_ALL = "Alternatives_SeeAll"

/**Similars*/
const val EVENT_PRODUCT_LIST_OUT_OF_STOCK_SIMILAR = "Similars"

/**Similars_See ALL*/
const val EVENT_PRODUCT_LIST_OUT_OF_STOCK_SIMILAR_SEE_ALL = "Similars_SeeAll"

/**Header Bar Search*/
const val EVENT_SEARCH_SUGGESTION_SEARCH_ICON = "SearchSuggestions_SearchIcon"

/**Header Bar Search Done*/
const val EVENT_SEARCH_SUGGESTION_DONE = "SearchSuggestions_Done"

/**Header Bar Search Fill Suggested*/
const val EVENT_SEARCH_SUGGESTION_FILL_FILLED = "SearchSuggestions_FillSuggested"

/**Header Bar Search Delete Filled*/
const val EVENT_SEARCH_SUGGESTION_DELETE_FILLED = "SearchSuggestions_DeleteFilled"

/**Header Bar Search See All Results*/
const val EVENT_SEARCH_SUGGESTION_RESULT = "SearchSuggestions_SeeAllResults"

/**Cart Upload order*/
const val EVENT_CART_UPLOADER = "Cart_UploadOrder"

/**Cart Min Order icon*/
const val EVENT_CART_MIN_ORDER_ICON = "Cart_MinOrderIcon"

/**Product Details Add cart clicked */
const val EVENT_PRODUCT_DETAILS_ADD_CART = "ProductDetails_Addtocart"

/**Product Details Add Pick up back clicked */
const val EVENT_PRODUCT_DETAILS_ADD_PU_BACK = "ProductDetails_AddPUBack"

/**Product Details Remove Pick up remove clicked */
const val EVENT_PRODUCT_DETAILS_REMOVE_PU_REMOVE = "ProductDetails_RemovePURemove"

/**Product Details Remove Pick up back clicked */
const val EVENT_PRODUCT_DETAILS_REMOVE_PU_BACK = "ProductDetails_RemovePUBack"

/** Product Details Increment cart*/
const val EVENT_PRODUCT_DETAILS_INCREMENT_CART = "ProductDetails_IncrementCart"

/**Product Details Decrement cart*/
const val EVENT_PRODUCT_DETAILS_DECREMENT_CART = "ProductDetails_DecrementCart"

/**Product Details Remove cart*/
const val EVENT_PRODUCT_DETAILS_REMOVE_CART = "ProductDetails_RemoveCart"

/** Product Details Add To SL*/
const val EVENT_PRODUCT_DETAILS_ADD_TO_SL = "ProductDetails_AddToSL"

/** Product Details Notify Me*/
const val EVENT_PRODUCT_DETAILS_NOTIFY_ME = "ProductDetails_NotifyMe"

/** Product Details Product image*/
const val EVENT_PRODUCT_DETAILS_PRODUCT_IMAGE = "ProductDetails_ProductImage"

/** Bundles see all*/
const val EVENT_BUNDLES_SEE_ALL = "Bundles_Seeall"

/** Hot deals see all*/
const val EVENT_HOT_DEALS_SEE_ALL = "Hotdeals_Seeall"

/** Trending see all*/
const val EVENT_TRENDING_SEE_ALL = "Trending_Seeall"

/** Bottom Navigation Hot Deals*/
const val EVENT_MENU_HOT_DEALS = "Menu_Hotdeals"

/** Static Content Home*/
const val EVENT_STATIC_CONTENT_Home = "StaticContent_Home"

/** Static Content Down Load App*/
const val EVENT_STATIC_CONTENT_DOWNLOAD_APP = "StaticContent_DownloadApp"

/** Static Content Change Country*/
const val EVENT_STATIC_CONTENT_CHANGE_COUNTRY = "StaticContent_changecountry"

/** Static Content Facebook*/
const val EVENT_STATIC_CONTENT_FACEBOOK = "StaticContent_Facebook"

/** Static Content IN Stagram*/
const val EVENT_STATIC_CONTENT_INSTAGRAM = "StaticContent_Instagram"

/** Static Content Linked IN*/
const val EVENT_STATIC_CONTENT_LINKEDIN = "StaticContent_LinkedIn"

/** Static Content Call Us*/
const val EVENT_STATIC_CONTENT_CALLUS = "StaticContent_CallUs"

/** Static Content Privacy Policy*/
const val EVENT_STATIC_CONTENT_PRIVACY_POLICY = "StaticContent_PrivacyPolicy"

/** Static Content Return Policy*/
const val EVENT_STATIC_CONTENT_RETURN_POLICY = "StaticContent_ReturnPolicy"

/** Static Content T&C*/
const val EVENT_STATIC_CONTENT_T_C = "StaticContent_T&C"

/** Static Content About US*/
const val EVENT_STATIC_CONTENT_ABOUT_US = "StaticContent_AboutUs"

/** Order Confirmation View Order Details*/
const val EVENT_CONFIRMATION_VIEW_ORDER_DETAILS = "Confirmation_ViewOrderDetails"

/** Order Confirmation New Order*/
const val EVENT_CONFIRMATION_NEW_ORDER = "Confirmation_NewOrder"

/** Order Popup Back*/
const val EVENT_ORDERS_POPUP_BACK = "Orders_PopUpBack"

/** Order Popup Cancel*/
const val EVENT_ORDERS_POPUP_CANCEL = "Orders_PopUpCancel"

/** Order Shipment Details*/
const val EVENT_ORDERS_SHIPMENT_DETAILS = "Orders_ShipmentDetails"

/** Shipment Details CE Summery*/
const val EVENT_SHIPMENT_DETAILS_CE_SUMMARY = "ShipmentDetails_CESummary"

/** Shipment Details Back to Orders*/
const val EVENT_SHIPMENT_DETAILS_BACK_TO_ORDERS = "ShipmentDetails_BackToOrders"


/** Shipment Details Cancel*/
const val EVENT_SHIPMENT_DETAILS_CANCEL = "ShipmentDetails_Cancel"


/** Upload Order New Request*/
const val EVENT_UO_NEW_REQUEST = "UO_NewRequest"

/** Upload Order cancel Request*/
const val EVENT_UO_CANCEL_REQUEST = "UO_CancelRequest"

/** Upload Order Request Click*/
const val EVENT_UO_REQUEST_CLICK = "UO_RequestClick"

/** Upload Order Submit Order*/
const val EVENT_UO_SUBMIT_ORDER = "UO_SubmitOrder"

/** Upload Order Upload*/
const val EVENT_UO_UPLOAD = "UO_Upload"

/** Upload Order File Retry*/
const val EVENT_UO_FILE_RETRY = "UO_FileRetry"


/** Upload Order File Remove*/
const val EVENT_UO_FILE_REMOVE = "UO_FileRemove"


/** Upload Order RD File Remove*/
const val EVENT_UO_RD_FILE_REMOVE = "UO_RDFileRemove"


/** Upload Order Back to Request*/
const val EVENT_UO__BACK_TO_REQUEST = "UO_BackToRequests"

/** List grid View*/
const val EVENT_LIST_GRID_VIEW = "ListGrid_View"

/** Product List Sort*/
const val EVENT_PRODUCT_LIST_SORT = "ProductList_Sort"

/** Product List Sort Click*/
const val EVENT_PRODUCT_LIST_SORT_CLICK = "ProductList_SortClick"

/**Product Filters Express Filter*/
const val EVENT_FILTER_EXPRESS_FILTER = "Express_Filter"



/** Product Filters*/
const val EVENT_PRODUCT_LIST_FILTERS = "Productslist_Filters"

/** Product Filters Category*/
const val EVENT_FILTER_CATEGORY = "Filters_Category"

/** Product Filters Manufacturer*/
const val EVENT_FILTER_MANUFACTURE = "Filters_Manufacturer"


/** Product Filters Dosage Form*/
const val EVENT_FILTER_DOSAGE_FROM = "Filters_DosageForm"

/** Product Filters Dosage Active Ingredient*/
const val EVENT_FILTER_ACTIVE_INGREDIENT = "Filters_ActiveIngredient"

/** Product Filters Apply*/
const val EVENT_FILTER_APPLY = "Filters_Apply"

/** Product Filters Clear*/
const val EVENT_FILTER_CLEAR_FILTER = "Filters_ClearFilters"

/** Product Filters Hot Deals Filter*/
const val EVENT_FILTER_HOT_DEALS = "HotDeals_Filter"



/** AutoReplace*/
const val AUTO_REPLACE = "AutoReplace"

/** AutoReplace Replace*/
const val AUTO_REPLACE_REPLACE = "AutoReplace_Replace"

/** AutoReplace Skip*/
const val AUTO_REPLACE_SKIP = "AutoReplace_Skip"

/** Cart Cancel*/
const val EVENT_CART_CANCEL = "Cart_Cancel"


/** SL AddItem*/
const val EVENT_SL_ADD_ITEM = "SL_AddItem"


/** SL Add Item Discard */
const val EVENT_SL_ADD_ITEM_DISCARD = "SL_AddItemDiscard"


/** SL Toast Close */
const val EVENT_SL_TOAST_CLOSE = "SL_ToastClose"


/** SL Item Save */
const val EVENT_SL_ITEM_SAVE = "SL_ItemSave"

/** Cart Item */
const val EVENT_CART_ITEM = "Cart_Item"




/** SL Make An Order */
const val EVENT_SL_MARK_AN_ORDER = "SL_MakeAnOrder"



/** SL Urgent toggle */
const val EVENT_SL_URGENT_TOGGLE = "SL_UrgentToggle"


/** SL Increment Quantity */
const val EVENT_SL_INCREMENT_QUANTITY = "SL_IncrementQuantity"


/** SL Item Decrement Quantity */
const val EVENT_SL_ITEM_DECREMENT_QUANTITY = "SL_DecrementQuantity"




/** SL mo Item select */
const val EVENT_SL_MO_ITEM_SELECT = "SL_MOItemSelect"


/** SL mo Item unSelect */
const val EVENT_SL_MO_ITEM_UNSELECTED = "SL_MOItemUnSelect"


/** SL mo AllSelect */
const val EVENT_SL_MO_SELECT_ALL = "SL_MOSelectAll"


/** SL mo All unSelect */
const val EVENT_SL_MO_UNSELECT_ALL = "SL_MOUnSelectAll"

/** SL mo add to cart*/
const val EVENT_SL_MO_ADD_TO_CART = "SL_MOAddToCart"

/** SL mo cancel*/
const val EVENT_SL_MO_CANCEL = "SL_MOCancel"

/** SL View Cart*/
const val EVENT_SL_MOATC_VIEW_CART = "SL_MOATCViewCart"

/** SL Archive*/
const val EVENT_SL_ARCHIVE = "SL_archiveL"


/** SL Select All*/
const val EVENT_SL_AI_SELECT_ALL = "SL_ALSelectAll"

/** SL Un Select All*/
const val EVENT_SL_AI_UNSELECT_ALL = "SL_ALUnSelectAll"

/** SL select Items*/
const val EVENT_SL_AI_ITEMS_SELECT = "SL_ALItemSelect"

/**SL  Unselect Items*/
const val EVENT_SL_AI_ITEMS_UNSELECT = "SL_ALItemUnSelect"

/** SL Archive Items*/
const val EVENT_SL_ARCHIVE_ITEMS = "SL_ArchiveItems"

/** SL Restore Items*/
const val EVENT_SL_AI_RESTORE_ITEMS = "SL_ALRestoreItems"

/** SL Back*/
const val EVENT_SL_AI_BACK = "SL_ALBack"


/** Add Item Archive Selected*/
const val EVENT_SL_AI_ARCHIVE_SELECTED= "SL_AIArchiveSelected"

/** Add Item Restore Selected*/
const val EVENT_SL_AI_RESTORE_SELECTED = "SL_ALRestoreSelected"

/** Add Item Cancel*/
const val EVENT_SL_AI_CANCEL = "SL_AICancel"

/** Add Item Item Select*/
const val EVENT_SL_AI_ITEM_SELECT = "SL_AIItemSelect"

/** Add Item Item Un Select*/
const val EVENT_SL_AI_ITEM_UN_SELECT = "SL_AIItemUnSelect"

/** Add Item Select All*/
const val EVENT_SL_AI_SELECTED_ALL = "SL_AISelectAll"

/** Add Item UnSelect All*/
const val EVENT_SL_AI_UNSELECTED_ALL = "SL_AIUnSelectAll"


/** DP PopUp discard*/
const val EVENT_SL_DP_POPUP_DISCARD = "SL_DPopUpDiscard"
/** DP PopUp keep*/
const val EVENT_SL_POPUP_KEEP = "SL_DPopUpKeep"


/** Account Channel*/
const val EVENT_ACCOUNT_TAB= "Account"


/** Add to Cart Event*/
const val EVENT_ADD_TO_CART = "AddToCart"

/** AM page back*/
const val EVENT_AM_PAGE_BACK = "AMPage_Back"

/** AM page Checkbox*/
const val EVENT_AM_PAGE_CHECKBOX = "AMPage_Checkbox"

/** AM page Agree*/
const val EVENT_AM_PAGE_AGREE = "AMPage_Agree"

/** AM popup Checkbox*/
const val EVENT_AM_POPUP_CHECKBOX = "AMPopup_Checkbox"

/** AM popup T&C*/
const val EVENT_AM_POPUP_TC = "AMPopup_T&C"

/** AM popup Agree */
const val EVENT_AM_POPUP_AGREE = "AMPopup_Agree"

/** Register New Account Button */
const val EVENT_REGISTER_NEW_ACCOUNT_BUTTON = "RegisterNewAccountButton"

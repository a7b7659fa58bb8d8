/*
 * Registers the app's use cases and mappers with the Koin container as singletons, so other code
 * can request them by type instead of constructing them. Each `single` block runs only the first
 * time its type is requested, and each `get()` inside it is resolved at that moment from whatever
 * definitions are loaded. Because of this, the order of the blocks does not matter, but every type
 * that is asked for must be defined in some loaded module.
 */
package ixrador.store.di

import ixrador.store.account.wallet.wallet_history.domain.GetWalletHistoryUseCase
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.cart.domain.GetSupplierItemsReplacements
import ixrador.store.cart.domain.LoadCartItemsCountUseCase
import ixrador.store.cart.domain.SaveReplacedItemsUseCase
import ixrador.store.cart.domain.SyncCartDeliveryZonesUseCase
import ixrador.store.cart.domain.SyncCartIfNeededUseCase
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.cart.domain.SyncCartUseCase
import ixrador.store.common.domain.RegisterForPushUseCase
import ixrador.store.common.domain.UnregisterFromPushUseCase
import ixrador.store.dashboard.domain.GetMyMostBoughtItemsUseCase
import ixrador.store.dashboard.domain.GetMyOrdersSummaryUseCase
import ixrador.store.dashboard.domain.LoadPagedMostBoughtItemsUseCase
import ixrador.store.domain.BundleDetailsMapper
import ixrador.store.domain.ChangePasswordUseCase
import ixrador.store.domain.ChangePaymentMethodUseCase
import ixrador.store.domain.ConfigurationUseCase
import ixrador.store.domain.GetAdsUseCase
import ixrador.store.domain.GetBundleDetailsUseCase
import ixrador.store.domain.GetDeliveryTimeUseCase
import ixrador.store.domain.GetShopperItemDetailsUseCase
import ixrador.store.domain.GetTimezoneUseCase
import ixrador.store.domain.GetUtcOffsetUseCase
import ixrador.store.domain.ImageLookupsMapper
import ixrador.store.domain.IncreaseAdCountUseCase
import ixrador.store.domain.LoadCreditBalanceUseCase
import ixrador.store.domain.LoadItemsForReorderingUseCase
import ixrador.store.domain.LoadLookupsUseCase
import ixrador.store.domain.LoadOrderSummaryUseCase
import ixrador.store.domain.LoadPagedBundlesUseCase
import ixrador.store.domain.LoadPagedProductsUseCase
import ixrador.store.domain.LoadPaymentLookupsUseCase
import ixrador.store.domain.LoadProductsUseCase
import ixrador.store.domain.LocationUserCase
import ixrador.store.domain.LoginAndLoadMyShopUseCase
import ixrador.store.domain.LoginAndSyncCartUseCase
import ixrador.store.domain.LoginUseCase
import ixrador.store.domain.LogoutUseCase
import ixrador.store.domain.OrderUseCase
import ixrador.store.domain.ProductDetailsMapper
import ixrador.store.domain.ProductMapper
import ixrador.store.domain.RefreshTokenUseCase
import ixrador.store.domain.RegisterUseCase
import ixrador.store.domain.RequestOTPUseCase
import ixrador.store.domain.ResetPasswordUseCase
import ixrador.store.domain.SignImageUseCase
import ixrador.store.domain.UpdateLocalCartWithValidItemsUseCase
import ixrador.store.domain.ValidateOTPUseCase
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import ixrador.store.domain.ValidateOrderUseCase
import ixrador.store.domain.ValidateVoucherUseCase
import ixrador.store.domain.geolocation.GetUserCountryUseCase
import ixrador.store.domain.ordering.LoadRoundOrderAmountUseCase
import ixrador.store.orders.domain.CancelOrderUseCase
import ixrador.store.orders.domain.GetMyPromotionUseCase
import ixrador.store.orders.domain.GetOrderDetailsUseCase
import ixrador.store.orders.domain.GetVouchersUseCase
import ixrador.store.orders.domain.LoadOrderingLookupsUseCase
import ixrador.store.orders.domain.LoadPagedOrdersUseCase
import ixrador.store.shortage_list.domain.AddShortageToCartUseCase
import ixrador.store.shortage_list.domain.DeleteShortageUseCase
import ixrador.store.shortage_list.domain.EditShortagesUseCase
import ixrador.store.shortage_list.domain.LoadPagedShortageListUseCase
import ixrador.store.shortage_list.domain.LoadShortageListUseCase
import ixrador.store.shortage_list.domain.PostShortageUseCase
import ixrador.store.upload_order.domain.GetFileFromUriUseCase
import ixrador.store.upload_order.domain.GetUploadOrderListUseCase
import ixrador.store.upload_order.domain.PostOrderRequestsUseCase
import ixrador.store.upload_order.domain.UploadFileUseCase

import org.koin.dsl.module

/**
 * Every type these get() calls ask for must be defined either in this module or in another module
 * loaded alongside it; if one is missing, Koin throws when the block that needs it first runs, not
 * at startup.
 */
val useCaseModule = module {

    // Each of the four get() calls fills one constructor parameter and is resolved by that
    // parameter's declared type. If two parameters share a type, both receive the same singleton
    // instance.
    single {
        LoadLookupsUseCase (
            get(),
            get(),
            get(),
            get()
        )
    }

    single {
        LoadOrderingLookupsUseCase(get())
    }

    // Because these are `single` definitions, one instance is shared across the whole app. Any
    // state a use case keeps between calls is therefore seen by every caller that injects it.
    single { ChangePaymentMethodUseCase(get()) }

    // The Long value is passed in as the first definition parameter
    single { (value: Long) ->
        GetFileFromUriUseCase(
            get(),
            value,
            get()
        )
    }

    single {
        LoadPaymentLookupsUseCase(
            get(),
            get()
        )
    }

    single { GetUserCountryUseCase(get(), get()) }

    single { GetMyOrdersSummaryUseCase(get()) }

    single { LocationUserCase(get(), get()) }

    single { SaveReplacedItemsUseCase(get()) }

    single { GetSupplierItemsReplacements(get()) }

    single { DeleteShortageUseCase(get()) }

    single { EditShortagesUseCase(get()) }

    single { AddShortageToCartUseCase(get()) }

    single { UploadFileUseCase(get()) }

    single { GetWalletHistoryUseCase(get()) }

    single { RegisterForPushUseCase(get(), get()) }

    single { UnregisterFromPushUseCase(get()) }

    single { PostOrderRequestsUseCase(get()) }

    single { ValidateVoucherUseCase(get()) }

    single { GetDeliveryTimeUseCase(get()) }

    single { LoadCreditBalanceUseCase(get()) }

    single { CancelOrderUseCase(get()) }

    single { PostShortageUseCase(get()) }

    single { LoadShortageListUseCase(get()) }

    single { LoadPagedShortageListUseCase(get()) }

    single { GetUploadOrderListUseCase(get()) }

    // These two take no constructor arguments, so creating them never touches the container and
    // cannot fail on a missing definition.
    single { GetTimezoneUseCase() }

    single { GetUtcOffsetUseCase() }

    single { GetMyMostBoughtItemsUseCase(get()) }

    single { LoadPagedMostBoughtItemsUseCase(get(), get()) }

    single { LoadRoundOrderAmountUseCase(get(), get()) }

    // BASE_URL is passed in directly rather than through get(). It is fixed when this singleton is
    // first created, and no other Koin definition can replace it.
    single { SignImageUseCase(BASE_URL) }

    single {
        ProductMapper(
            get()
        )
    }

    single {
        ProductMapper(
            get()
        )
    }

    // One get() fills the single parameter. Koin infers the requested type from the constructor,
    // so changing the constructor's parameter type changes what gets resolved here without any
    // edit to this line.
    single { ValidateOrderTotalPriceUseCase(get()) }

    single { ImageLookupsMapper(get()) }

    single {
        LoadItemsForReorderingUseCase(
            get(),
            get()
        )
    }

    single {
        RegisterUseCase(
            get(),
            get()
        )
    }

    single {
        ProductDetailsMapper(
            get()
        )
    }

    single {
        LoadProductsUseCase(
            get(),
            get()
        )
    }

    single {
        LoadPagedProductsUseCase(
            get(),
            get(),
            get()
        )
    }

    single { LoadPagedBundlesUseCase(get()) }

    // There are five get() calls, one for each constructor position, and Kotlin infers each call's
    // type from that position. Adding a constructor parameter without adding a get() fails to
    // compile. Adding a get() for a type with no definition compiles, but fails at runtime.
    single { LoginUseCase(get(), get(), get(), get(), get())  }

    single { LoginAndLoadMyShopUseCase(get(), get(), get(), get(), get()) }

    single { LoginAndSyncCartUseCase(get(), get(), get(), get()) }

    single { RequestOTPUseCase(get()) }

    single { ValidateOTPUseCase(get()) }

    single { ResetPasswordUseCase(get()) }

    single {
        RefreshTokenUseCase(
            get(),
            get()
        )
    }

    // LogoutUseCase resolves six collaborators at once. If any one of them lacks a definition, the
    // use case cannot be created, and that only surfaces when it is first injected.
    single { LogoutUseCase(get(), get(), get(), get(), get(), get()) }

    single { ChangePasswordUseCase(get()) }

    single {
        GetOrderDetailsUseCase(
            get()
        )
    }

    single { ConfigurationUseCase(get(), get()) }

    single { LoadPagedOrdersUseCase(get()) }

    single { GetMyPromotionUseCase(get()) }

    single { GetVouchersUseCase(get()) }

    single {
        CalculateOrderSummaryUseCase(
            get()
        )
    }

    single { LoadCartItemsCountUseCase(get()) }

    single { OrderUseCase(get()) }

    single {IncreaseAdCountUseCase(get())}

    single {
        GetAdsUseCase(
            get(),
            get()
        )
    }

    single { ValidateOrderUseCase(get()) }

    single {
        SyncCartUseCase(
            get(),
            get()
        )
    }

    // If one of these three dependencies is a SyncCartUseCase, it receives the same instance
    // defined just above rather than a fresh one, because that definition is a `single`.
    single {
        SyncCartIfNeededUseCase(
            get(),
            get(),
            get()
        )
    }

    // As with every definition here, the three arguments are resolved only when this use case is
    // first requested. A failure in any of them is raised at that call site, not while the module
    // loads.
    single {
        SyncCartItemWithDelayUseCase(
            get(),
            get(),
            get()
        )
    }

    single {
        UpdateLocalCartWithValidItemsUseCase(
            get()
        )
    }

    single {
        SyncCartDeliveryZonesUseCase(
            get(),
            get()
        )
    }

    single {
        GetShopperItemDetailsUseCase(
            get(),
            get()
        )
    }

    single {
        GetBundleDetailsUseCase(
            get(),
            get()
        )
    }

    // If GetBundleDetailsUseCase asks for a BundleDetailsMapper, it gets this instance even though
    // this definition appears after it, because lookup happens at first use rather than in
    // declaration order.
    single { BundleDetailsMapper(get()) }

    // This is the last definition in the block. New definitions can go anywhere inside the module
    // braces, since Koin matches them by type, not by position.
    single { LoadOrderSummaryUseCase(get()) }
}

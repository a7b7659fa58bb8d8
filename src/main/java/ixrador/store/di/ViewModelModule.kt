/*
 * Declares the Koin module that tells the dependency container how to build each screen's view
 * model. Every entry is a viewModel factory, so Koin builds the instance when a screen first asks
 * for it and keeps it for that screen's view-model owner. Each plain get() is resolved from other
 * Koin definitions by the type of the constructor parameter it fills. Where two parameters share a
 * type, a named qualifier picks the binding, as with MainViewModel's two analytics executors.
 * Entries written as "params ->" take some values from the caller when the view model is
 * requested, not from the container.
 */
package ixrador.store.di

import ixrador.store.MainViewModel
import ixrador.store.account.AccountViewModel
import ixrador.store.account.password.ChangePasswordViewModel
import ixrador.store.account.wallet.WalletViewModel
import ixrador.store.account.wallet.wallet_history.WalletHistoryViewModel
import ixrador.store.account.verifydoc.VerifyViewModel
import ixrador.store.account.logout.LogoutViewModel
import ixrador.store.details.bundle_details.BundleDetailsViewModel
import ixrador.store.details.item_details.ItemDetailsViewModel
import ixrador.store.cart.CartViewModel
import ixrador.store.cart.replace_item.ReplaceItemsViewModel
import ixrador.store.checkout.CheckoutViewModel
import ixrador.store.dashboard.DashboardViewModel
import ixrador.store.home.HomeViewModel
import ixrador.store.login.LoginViewModel
import ixrador.store.login.forgot.ForgotPasswordViewModel
import ixrador.store.login.forgot.OTPViewModel
import ixrador.store.login.forgot.ResetPasswordViewModel
import ixrador.store.login.registration.RegistrationViewModel
import ixrador.store.main.MainContainerViewModel
import ixrador.store.search.SearchResultsViewModel
import ixrador.store.search.bundles.BundlesViewModel
import ixrador.store.search.search_dialog.SearchProductViewModel
import ixrador.store.notification.NotificationViewModel
import ixrador.store.offers.OffersViewModel
import ixrador.store.orders.details.OrderDetailsViewModel
import ixrador.store.orders.history.OrderHistoryViewModel
import ixrador.store.shortage_list.ShortageListViewModel
import ixrador.store.shortage_list.presentation.AddShortageViewModel
import ixrador.store.supplier.SupplierViewModel
import ixrador.store.supplier.details.SupplierDetailsViewModel
import ixrador.store.support.supportreqlist.RequestReturnViewModel
import ixrador.store.support.supportshipment.SupportWithShipmentViewModel
import ixrador.store.upload_order.upload_order_request.UploadOrderRequestViewModel
import ixrador.store.upload_order.upload_orders.UploadOrdersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A view model can be injected only if this module is loaded into Koin and the view model has an
 * entry here.
 */
val viewModelModule = module {
    viewModel {
        // The call is positional. The seventh and eighth arguments are picked by qualifier and the
        // rest by type, so a new constructor parameter needs its own get() here or the factory
        // stops compiling.
        MainViewModel(
            get(), get(), get(), get(), get(), get(),
            get(named(AMPLITUDE_ANALYTICS_EXECUTOR)), get(named(CLEVER_TAP_ANALYTICS_EXECUTOR)),
            get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { MainContainerViewModel(get(), get()) }
    // The eleven get() calls match HomeViewModel's eleven constructor parameters one for one.
    // Adding a dependency there means adding a get() here.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AccountViewModel(get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { LogoutViewModel(get(), get()) }
    // item and bundle details, and the search results view model the item details screen uses for notify-me
    viewModel { params -> ItemDetailsViewModel(get(), get(), get(), get(), params.get(), params.get()) }
    // The last argument exists only in the caller's parameters, so a request without parameters
    // cannot build this view model.
    viewModel { params -> BundleDetailsViewModel(get(), get(), get(), params.get()) }
    viewModel { SearchResultsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { CartViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ReplaceItemsViewModel(get(), get(), get()) }
    // checkout
    viewModel { CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // search
    viewModel { SearchProductViewModel(get()) }
    viewModel { BundlesViewModel(get(), get(), get(), get(), get(), get()) }
    // offers, suppliers, notifications
    viewModel { OffersViewModel(get(), get()) }
    viewModel { SupplierViewModel(get()) }
    viewModel { SupplierDetailsViewModel(get(), get(), get(), get(), get()) }
    viewModel { NotificationViewModel(get()) }
    // account: change password, wallet and its history
    viewModel { ChangePasswordViewModel(get(), get(), get(), get()) }
    viewModel { WalletViewModel(get()) }
    viewModel { WalletHistoryViewModel(get()) }
    // orders: history and details
    viewModel { OrderHistoryViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { OrderDetailsViewModel(get(), get(), get(), get(), get()) }
    // support (the return request reads the order details of the activity's OrderDetailsViewModel) and upload orders
    viewModel { SupportWithShipmentViewModel() }
    viewModel { RequestReturnViewModel(get()) }
    viewModel { UploadOrdersViewModel(get()) }
    viewModel { UploadOrderRequestViewModel(get(), get()) }
    // dashboard
    viewModel { DashboardViewModel(get(), get(), get()) }
    // registration, its documents, forgot password
    viewModel { RegistrationViewModel(get(), get(), get(), get()) }
    viewModel { VerifyViewModel(get(), get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get(), get()) }
    // The third argument is again a caller-supplied parameter, not a container binding.
    viewModel { params -> OTPViewModel(get(), get(), params.get()) }
    viewModel { ResetPasswordViewModel(get()) }
    // shortage list, and the dialog that adds an item to it
    viewModel { ShortageListViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddShortageViewModel(get()) }
}

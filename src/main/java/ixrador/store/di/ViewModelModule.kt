package ixrador.store.di

import ixrador.store.MainViewModel
import ixrador.store.account.AccountViewModel
import ixrador.store.account.verifydoc.VerifyViewModel
import ixrador.store.account.logout.LogoutViewModel
import ixrador.store.details.bundle_details.BundleDetailsViewModel
import ixrador.store.details.item_details.ItemDetailsViewModel
import ixrador.store.home.HomeViewModel
import ixrador.store.login.LoginViewModel
import ixrador.store.login.forgot.ForgotPasswordViewModel
import ixrador.store.login.forgot.OTPViewModel
import ixrador.store.login.forgot.ResetPasswordViewModel
import ixrador.store.login.registration.RegistrationViewModel
import ixrador.store.main.MainContainerViewModel
import ixrador.store.search.SearchResultsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        MainViewModel(
            get(), get(), get(), get(), get(), get(),
            get(named(AMPLITUDE_ANALYTICS_EXECUTOR)), get(named(CLEVER_TAP_ANALYTICS_EXECUTOR)),
            get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { MainContainerViewModel(get(), get()) }
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AccountViewModel(get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { LogoutViewModel(get(), get()) }
    // item and bundle details, and the search results view model the item details screen uses for notify-me
    viewModel { params -> ItemDetailsViewModel(get(), get(), get(), get(), params.get(), params.get()) }
    viewModel { params -> BundleDetailsViewModel(get(), get(), get(), params.get()) }
    viewModel { SearchResultsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // registration, its documents, forgot password
    viewModel { RegistrationViewModel(get(), get(), get(), get()) }
    viewModel { VerifyViewModel(get(), get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get(), get()) }
    viewModel { params -> OTPViewModel(get(), get(), params.get()) }
    viewModel { ResetPasswordViewModel(get()) }
}

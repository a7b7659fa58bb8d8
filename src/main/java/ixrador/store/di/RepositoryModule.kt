package ixrador.store.di

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.data.remote.location.LocationRepo
import ixrador.store.common.data.remote.ordering.OrderingRepository
import ixrador.store.common.data.repo.NotificationRepo
import ixrador.store.common.data.repo.NotifyRepository
import ixrador.store.common.data.repo.OffersRepo
import ixrador.store.common.data.repo.SupplierRepo
import ixrador.store.common.data.repo.VerfiyDocRepo
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.support.data.repository.SupportRepository
import org.koin.dsl.module

/**
 * Every definition is a single, so one shared instance serves the whole app. Each get() is
 * resolved by its parameter type from definitions elsewhere in the Koin graph.
 */
val repositoryModule = module {
    // Callers ask for the interface and receive its Base implementation, so a different
    // implementation can be bound here without touching them.
    single<CatalogRepository> { CatalogRepository.Base(get(), get()) }
    single<OrderingRepository> { OrderingRepository.Base(get()) }
    single<SupplierRepo> { SupplierRepo.Base(get()) }
    single<LocationRepo> { LocationRepo.Base(get()) }
    single<NotifyRepository> { NotifyRepository.Base(get()) }
    single<VerfiyDocRepo> { VerfiyDocRepo.Base(get(), get()) }
    single<CartRepository> {
        // The nine get() calls are resolved by type in constructor order. A new dependency needs a
        // matching definition somewhere, or resolution fails when the cart repository is first
        // requested.
        CartRepository.Base(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // offers, supplier details' notify-me, notifications
    single<OffersRepo> { OffersRepo.Base(get()) }
    // For the same type, Koin keeps whichever of the NotifyRepository definitions is applied last.
    single<NotifyRepository> { NotifyRepository.Base(get()) }
    single<NotificationRepo> { NotificationRepo.Base(get()) }
    // support: return requests
    single<SupportRepository> { SupportRepository.Base(get(), get()) }
}

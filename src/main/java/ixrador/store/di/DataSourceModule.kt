/*
 * Registers each data source as a Koin singleton under its interface type, so consumers must ask
 * for the interface, not the concrete Base class. Each definition is built lazily on its first
 * lookup and then shared. Plain get() calls let Koin fill constructor arguments by type from
 * whatever the app graph provides.
 */
package ixrador.store.di

import ixrador.store.account.wallet.wallet_history.domain.WalletHistoryDataSource
import ixrador.store.cart.data.local.CartLocalDataSource
import ixrador.store.cart.data.local.bundle.BundleLocalDataSource
import ixrador.store.cart.data.local.item_message.ItemMessagesDataSource
import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemsDataSource
import ixrador.store.cart.data.remote.CartRemoteDataSource
import ixrador.store.common.data.local.AppDatabase
import ixrador.store.common.data.remote.advertising.AdvertisingDataSource
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.data.remote.geolocation.GeolocationDataSource
import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.data.remote.notification.NotificationDataSource
import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.data.remote.payment.PaymentDataSource
import ixrador.store.common.data.remote.upload.FileUploadDataSource
import ixrador.store.shortage_list.data.remote.ShortageDataSource
import ixrador.store.upload_order.data.model.UploadOrdersDataSource
import org.koin.dsl.module

/**
 * Every get() is resolved by parameter type when the singleton is first created; a missing
 * definition makes that first lookup throw instead of failing at startup.
 */
val dataSourceModule = module {
    single<CatalogDataSource> {
        CatalogDataSource.Base(get(), get())
    }

    single<GeolocationDataSource> {
        GeolocationDataSource.Base(get())
    }

    single<IdentityDataSource> {
        IdentityDataSource.Base(get(), get())
    }

    single<AdvertisingDataSource> {
        AdvertisingDataSource.Base(get(), get())
    }

    single<AggregateDataSource> {
        AggregateDataSource.Base(get(), get(), get())
    }

    single<OrderingDataSource> {
        OrderingDataSource.Base(get(), get(), get())
    }

    single<PaymentDataSource> {
        PaymentDataSource.Base(get())
    }

    single<ShortageDataSource> {
        ShortageDataSource.Base(get())
    }

    single<NotificationDataSource> {
        NotificationDataSource.Base(get())
    }

    // The DAOs are taken from the single AppDatabase instance, so the cart, bundle, message and
    // replaceable-item sources all share one database.
    single<CartLocalDataSource> {
        CartLocalDataSource.Base(get(), get<AppDatabase>().cartDao(), get<AppDatabase>().offerDao(), get())
    }

    single<BundleLocalDataSource> {
        BundleLocalDataSource.Base(get(), get<AppDatabase>().bundleDao(), get())
    }

    single<ItemMessagesDataSource> {
        ItemMessagesDataSource.Base(get(), get<AppDatabase>().itemMessagesDao(), get())
    }

    single<ReplaceableItemsDataSource> {
        // Here the DAO comes first in the argument list, unlike the other local sources, so
        // reordering this constructor means changing the call.
        ReplaceableItemsDataSource.Base(get<AppDatabase>().replaceableItemsDao(), get(), get())
    }

    single<CartRemoteDataSource> {
        CartRemoteDataSource.Base(get(), get())
    }

    single<FileUploadDataSource> {
        FileUploadDataSource.Base(get(), get())
    }

    // These two are built directly rather than through a Base class, yet are still bound under
    // their own type.
    single<UploadOrdersDataSource> {
        UploadOrdersDataSource(get())
    }

    single<WalletHistoryDataSource> {
        WalletHistoryDataSource(get())
    }
}

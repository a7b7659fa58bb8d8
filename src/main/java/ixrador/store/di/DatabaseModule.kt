package ixrador.store.di

import androidx.room.Room
import ixrador.store.common.data.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "ixrador_store.db").build()
    }
}

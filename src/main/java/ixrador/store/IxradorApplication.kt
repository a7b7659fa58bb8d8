/*
 * The application entry point. It keeps the application context in a static field, plants a Timber
 * debug tree, starts Firebase, then starts Koin with the app's seven dependency modules.
 */
package ixrador.store

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import ixrador.store.di.appModule
import ixrador.store.di.dataSourceModule
import ixrador.store.di.databaseModule
import ixrador.store.di.networkModule
import ixrador.store.di.repositoryModule
import ixrador.store.di.useCaseModule
import ixrador.store.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class IxradorApplication : Application() {

    companion object {
        /**
         * Set first in onCreate; reading it before then throws, because it is lateinit.
         */
        lateinit var applicationContextObj: Context
    }

    override fun onCreate() {
        super.onCreate()
        applicationContextObj = applicationContext
        Timber.plant(Timber.DebugTree())
        // Firebase reads its (placeholder) settings from values/firebase.xml.
        FirebaseApp.initializeApp(this)
        startKoin {
            // Must come before modules() so that definitions needing a Context can resolve it.
            androidContext(this@IxradorApplication)
            modules(
                appModule,
                networkModule,
                databaseModule,
                dataSourceModule,
                repositoryModule,
                useCaseModule,
                viewModelModule
            )
        }
    }
}

package ixrador.store

import android.app.Application
import android.content.Context
import timber.log.Timber

class IxradorApplication : Application() {

    companion object {
        lateinit var applicationContextObj: Context
    }

    override fun onCreate() {
        super.onCreate()
        applicationContextObj = applicationContext
        Timber.plant(Timber.DebugTree())
    }
}

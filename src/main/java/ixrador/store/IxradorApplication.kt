package ixrador.store

import android.app.Application
import android.content.Context

class IxradorApplication : Application() {

    companion object {
        lateinit var applicationContextObj: Context
    }

    override fun onCreate() {
        super.onCreate()
        applicationContextObj = applicationContext
    }
}

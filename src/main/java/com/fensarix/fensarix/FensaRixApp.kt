package com.fensarix.fensarix

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.bumptech.glide.signature.ObjectKey
import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.DaggerAppComponent

import java.util.Date

/**
 * Builds the dependency graph that MainActivity.onCreate injects from. The graph must exist before
 * any activity is created, which Application.onCreate guarantees.
 */
class FensaRixApp : Application() {

    companion object {
        lateinit var component: AppComponent
            private set
        /**
         * The value is fixed for each process start. Images cached by an earlier process therefore
         * never match this signature.
         */
        var glideSignature : ObjectKey = ObjectKey(Date().time.toString()); //Create custom signature (based on start time) to use when loading
                                                                           //images... this makes sure that older cached images will not be used.
    }

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder().application(this).build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base);
        // MultiDex installation has to happen in attachBaseContext, before any code from secondary
        // dex files loads.
        MultiDex.install(this);
     }
}

package com.velrotor.reader.base.di

import android.app.Application
import com.velrotor.reader.base.authenticate.AuthenticationProvider

object CoreComponentWrapper {
    /** The app's authentication provider, set by the Application before the first component is made. */
    lateinit var authenticationProvider: AuthenticationProvider
    private var coreComponent: CoreComponent? = null

    /** One component for each application. */
    @JvmStatic
    fun getCoreComponent(application: Application): CoreComponent =
        coreComponent?.takeIf { it.application === application }
            ?: CoreComponent(application, authenticationProvider).also { coreComponent = it }
}

/*
 * Builds the app's shared objects once per component and hands them out through accessor methods
 * that injectors and DaggerSpidComponent reference as providers. Each field is made eagerly in the
 * constructor, so every caller gets the same instance for the component's life. The view model
 * factory maps each view model class to a factory whose lambdas return those same fields, so view
 * models share them too. UserPreferences is the exception: it is not held, but made anew on each
 * call.
 */
package com.velrotor.reader.base.di

import android.app.Application
import com.velrotor.reader.DynamicActivityViewModel
import com.velrotor.reader.DynamicActivityViewModel_Factory
import com.velrotor.reader.audio.universe.AudioUniverseViewModel
import com.velrotor.reader.audio.universe.AudioUniverseViewModel_Factory
import com.velrotor.reader.audio.universe.overview.PodcastOverviewViewModel
import com.velrotor.reader.audio.universe.overview.PodcastOverviewViewModel_Factory
import com.velrotor.reader.audio.universe.queue.AudioQueueViewModel
import com.velrotor.reader.audio.universe.queue.AudioQueueViewModel_Factory
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.audio.AudioPlayerHelper
import com.velrotor.reader.base.audio.AudioRepository
import com.velrotor.reader.base.audio.utils.AudioPlayerManager
import com.velrotor.reader.base.authenticate.AuthenticateApi
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.authenticate.AuthenticationProvider
import com.velrotor.reader.base.database.dao.PodcastDaoHelper
import com.velrotor.reader.base.di.factory.ViewModelFactory
import com.velrotor.reader.base.navigator.Navigator
import com.velrotor.reader.base.network.repository.KioskRepository
import com.velrotor.reader.base.preferences.AppPrefs
import com.velrotor.reader.base.preferences.AudioPreferences
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.login.StandardLoginFragmentViewModel
import com.velrotor.reader.login.StandardLoginFragmentViewModel_Factory

/**
 * The app-wide objects that the screens' injectors and components are given.
 */
class CoreComponent(val application: Application, authenticationProvider: AuthenticationProvider) {
    /**
     * Wraps the application's own Resources; the same object goes to every view model and injector
     * asking for AppResources.
     */
    private val appResources = AppResources(application.resources)
    private val appPrefs = AppPrefs()
    private val audioPreferences = AudioPreferences()
    private val audioRepository = AudioRepository()
    private val audioPlayerHelper = AudioPlayerHelper()
    private val audioPlayerManager = AudioPlayerManager()
    private val podcastDaoHelper = PodcastDaoHelper()
    private val navigator = Navigator()
    private val kioskRepository = KioskRepository()
    /**
     * The constructor's authentication provider is used only here, so the manager is the
     * component's one path to it.
     */
    private val authenticateManager = AuthenticateManager(authenticationProvider, AuthenticateApi())

    /**
     * Kotlin initializes properties in order, so the lambdas capture fields that are already
     * built. StandardLoginFragmentViewModel's lambda calls userPreferences(), which returns a new
     * object each time. A class missing from this map makes ViewModelFactory.create throw
     * IllegalArgumentException.
     */
    private val viewModelFactory = ViewModelFactory(mapOf(
        DynamicActivityViewModel::class.java to DynamicActivityViewModel_Factory.create(
            { audioPlayerManager }, { audioPlayerHelper }),
        AudioUniverseViewModel::class.java to AudioUniverseViewModel_Factory.create(
            { audioRepository }, { audioPreferences }, { appResources }, { navigator }),
        PodcastOverviewViewModel::class.java to PodcastOverviewViewModel_Factory.create(
            { appResources }, { audioPlayerManager }, { audioPlayerHelper }, { podcastDaoHelper }, { navigator },
            { audioPreferences }),
        AudioQueueViewModel::class.java to AudioQueueViewModel_Factory.create(
            { appResources }, { audioPreferences }, { audioRepository }, { audioPlayerHelper }, { audioPlayerManager }),
        StandardLoginFragmentViewModel::class.java to StandardLoginFragmentViewModel_Factory.create(
            { authenticateManager }, { appResources }, { userPreferences() }),
    ))

    /**
     * These accessors return the fields, so repeated calls give the same object.
     */
    fun appResources() = appResources
    fun appPrefs() = appPrefs
    fun audioRepository() = audioRepository
    fun audioPlayerHelper() = audioPlayerHelper
    fun kioskRepository() = kioskRepository
    fun authenticateManager() = authenticateManager
    /**
     * Not cached: each call builds a new UserPreferences over the same file, reached through
     * ContextHolder, which must already be set.
     */
    fun userPreferences(): UserPreferences = UserPreferences.instance()
    fun viewModelFactory() = viewModelFactory
}

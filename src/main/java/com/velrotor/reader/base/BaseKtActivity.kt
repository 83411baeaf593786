/*
 * Base for activities that receive five app-wide objects by field injection; each subclass chooses
 * their source in injectDaggerComponent. Reading a lateinit field before injection throws.
 */
package com.velrotor.reader.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velrotor.reader.base.audio.AudioPlayerHelper
import com.velrotor.reader.base.audio.AudioRepository
import com.velrotor.reader.base.di.factory.ViewModelFactory
import com.velrotor.reader.base.preferences.AppPrefs
import javax.inject.Inject

abstract class BaseKtActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appResources: AppResources

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var audioPlayerHelper: AudioPlayerHelper

    @Inject
    lateinit var audioRepository: AudioRepository

    /** Fills the activity's injected fields; runs first in onCreate. */
    abstract fun injectDaggerComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set while the superclass
        // restores state and fragments that may read them.
        injectDaggerComponent()
        super.onCreate(savedInstanceState)
    }
}

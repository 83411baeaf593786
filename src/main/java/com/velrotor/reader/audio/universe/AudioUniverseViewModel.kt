/*
 * Holds the audio repository, audio preferences, resources and navigator for view code; it has no
 * logic, and CoreComponent's view model factory supplies its shared instances.
 */
package com.velrotor.reader.audio.universe

import androidx.lifecycle.ViewModel
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.audio.AudioRepository
import com.velrotor.reader.base.navigator.Navigator
import com.velrotor.reader.base.preferences.AudioPreferences

class AudioUniverseViewModel(
    val audioRepository: AudioRepository,
    val audioPreferences: AudioPreferences,
    val appResources: AppResources,
    val navigator: Navigator
) : ViewModel()

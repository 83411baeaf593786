/*
 * Holds the shared audio player manager and helper; CoreComponent registers it in its view model
 * factory.
 */
package com.velrotor.reader

import androidx.lifecycle.ViewModel
import com.velrotor.reader.base.audio.AudioPlayerHelper
import com.velrotor.reader.base.audio.utils.AudioPlayerManager

class DynamicActivityViewModel(val audioPlayerManager: AudioPlayerManager, val audioPlayerHelper: AudioPlayerHelper) :
    ViewModel()

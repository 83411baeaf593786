/*
 * Holds resources, audio preferences, repository, player helper and player manager for view code,
 * with no logic of its own; CoreComponent's view model factory supplies these from its shared
 * fields.
 */
package com.velrotor.reader.audio.universe.queue

import androidx.lifecycle.ViewModel
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.audio.AudioPlayerHelper
import com.velrotor.reader.base.audio.AudioRepository
import com.velrotor.reader.base.audio.utils.AudioPlayerManager
import com.velrotor.reader.base.preferences.AudioPreferences

class AudioQueueViewModel(
    val appResources: AppResources,
    val audioPreferences: AudioPreferences,
    val audioRepository: AudioRepository,
    val audioPlayerHelper: AudioPlayerHelper,
    val audioPlayerManager: AudioPlayerManager
) : ViewModel()

/*
 * A fragment that only gets its audio repository and player helper, plus BaseFragment's view model
 * factory and resources, from the app's core component. BaseFragment calls injectDaggerComponent
 * from onAttach, before its superclass runs.
 */
package com.velrotor.reader.audio.universe.queue

import com.velrotor.reader.base.BaseFragment
import com.velrotor.reader.base.audio.AudioPlayerHelper
import com.velrotor.reader.base.audio.AudioRepository
import com.velrotor.reader.base.di.CoreComponentWrapper
import javax.inject.Inject

class AudioQueueFragment : BaseFragment() {
    @Inject
    lateinit var audioRepository: AudioRepository

    @Inject
    lateinit var audioPlayerHelper: AudioPlayerHelper

    override fun injectDaggerComponent() {
        val core = CoreComponentWrapper.getCoreComponent(requireActivity().application)
        // Each provider's type matches exactly one injected field, and all come from the same
        // CoreComponent.
        AudioQueueFragment_MembersInjector.create(core::viewModelFactory, core::appResources, core::audioRepository,
            core::audioPlayerHelper).injectMembers(this)
    }
}

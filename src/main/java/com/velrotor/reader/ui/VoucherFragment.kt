/*
 * Fragment that takes an authentication manager and user preferences from the application's core
 * component. The members injector receives the component's accessors by position: viewModelFactory
 * and appResources first, then this class's two fields in declared order.
 */
package com.velrotor.reader.ui

import com.velrotor.reader.base.BaseFragment
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.di.CoreComponentWrapper
import com.velrotor.reader.base.preferences.UserPreferences
import javax.inject.Inject

class VoucherFragment : BaseFragment() {
    @Inject
    lateinit var authenticateManager: AuthenticateManager

    @Inject
    lateinit var userPrefs: UserPreferences

    override fun injectDaggerComponent() {
        val core = CoreComponentWrapper.getCoreComponent(requireActivity().application)
        VoucherFragment_MembersInjector.create(core::viewModelFactory, core::appResources, core::authenticateManager,
            core::userPreferences).injectMembers(this)
    }
}

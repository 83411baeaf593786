/*
 * Holds the authentication manager, resources and user preferences for view code; CoreComponent's
 * factory gives it a fresh UserPreferences.
 */
package com.velrotor.reader.login

import androidx.lifecycle.ViewModel
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.preferences.UserPreferences

class StandardLoginFragmentViewModel(
    val authenticateManager: AuthenticateManager,
    val appResources: AppResources,
    val userPrefs: UserPreferences
) : ViewModel()

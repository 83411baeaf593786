package com.velrotor.reader.login

import android.app.Activity
import com.velrotor.reader.base.authenticate.AuthenticateApi
import com.velrotor.reader.base.authenticate.AuthenticateResponseKt
import com.velrotor.reader.base.authenticate.AuthenticationProvider
import com.velrotor.reader.base.preferences.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The access check that every provider shares: the access server is asked with the customer, catalog
 * and credentials, and alternativeInput is appended to that request as it is.
 */
abstract class StandardAuthenticationProvider : AuthenticationProvider {

    override suspend fun authenticate(
        authenticateApi: AuthenticateApi,
        customer: String,
        catalog: Int?,
        email: String,
        password: String?,
        subscriptionsNumber: String,
        voucher: String?,
        alternativeInput: String
    ): AuthenticateResponseKt = withContext(Dispatchers.IO) {
        authenticateApi.authenticate(customer, catalog, email, subscriptionsNumber, voucher, alternativeInput)
    }

    override fun composeExtra(alternativeInput: String?): String = alternativeInput.orEmpty()

    override fun onLogout(activity: Activity) {
        UserPreferences.instance().clearCredentials()
    }
}

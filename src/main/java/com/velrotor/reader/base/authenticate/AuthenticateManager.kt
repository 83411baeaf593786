/*
 * Forwards sign-in calls to the chosen provider, always passing the same AuthenticateApi.
 */
package com.velrotor.reader.base.authenticate

import android.app.Activity

/**
 * The app's one way to its authentication provider.
 */
class AuthenticateManager(val provider: AuthenticationProvider, private val authenticateApi: AuthenticateApi) {

    /**
     * Checks access for a customer and catalog alone: email, subscription number and alternative
     * input go empty, while password and voucher go as null.
     */
    suspend fun authenticate(customer: String, catalog: Int?): AuthenticateResponseKt =
        provider.authenticate(authenticateApi, customer, catalog, "", null, "", null, "")

    /**
     * Subscription number, voucher and alternative input are passed as empty texts.
     */
    suspend fun validateUser(email: String, password: String): ValidateUserResponse =
        provider.validateUser(authenticateApi, email, password, "", "", "")

    fun logout(activity: Activity) = provider.onLogout(activity)

    /**
     * SPID is the only provider name, so this is true exactly when the provider reports it.
     */
    fun isSpid() = provider.providerName() == AuthenticationProvider.ProviderName.SPID
}

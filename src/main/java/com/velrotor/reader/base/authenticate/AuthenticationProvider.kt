/*
 * Contract for a sign-in provider: the access check and user validation are suspend calls given
 * the shared AuthenticateApi, and the provider also supplies its login and buy fragments, a logout
 * step and its name.
 */
package com.velrotor.reader.base.authenticate

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * A sign-in and access provider, reached through AuthenticateManager.
 */
interface AuthenticationProvider {

    enum class ProviderName {
        SPID
    }

    suspend fun authenticate(
        authenticateApi: AuthenticateApi,
        customer: String,
        catalog: Int?,
        email: String,
        password: String?,
        subscriptionsNumber: String,
        voucher: String?,
        alternativeInput: String
    ): AuthenticateResponseKt

    suspend fun validateUser(
        authenticateApi: AuthenticateApi,
        email: String,
        password: String,
        subscriptionNumber: String,
        voucher: String,
        alternativeInput: String
    ): ValidateUserResponse

    /**
     * StandardAuthenticationProvider returns the input unchanged, or an empty text for null.
     */
    fun composeExtra(alternativeInput: String?): String

    fun onLogout(activity: Activity)

    fun providerName(): ProviderName

    fun getLoginFragment(): Fragment

    fun getBuyFragment(): Fragment
}

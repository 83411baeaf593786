/*
 * Adapts the standard authentication provider to the account service. Before delegating a login,
 * it refreshes the JWT when it is outdated and appends service-specific query parameters. It then
 * turns the response into a user-facing message stored in SpidPreferences. Validation only checks
 * for a stored user id, and logout clears the account state through UserTools before the base
 * logout runs.
 */
package com.velrotor.reader.spid

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velrotor.reader.Application
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.authenticate.AuthenticateApi
import com.velrotor.reader.base.authenticate.AuthenticateResponseKt
import com.velrotor.reader.base.authenticate.AuthenticationProvider
import com.velrotor.reader.base.authenticate.ValidateUserResponse
import com.velrotor.reader.base.utils.L
import com.velrotor.reader.fragments.WebFragment
import com.velrotor.reader.login.StandardAuthenticationProvider
import com.velrotor.reader.ui.BuyFragment

class SPiDAuthenticate : StandardAuthenticationProvider() {
    private val spidPrefs by lazy { SpidPreferences.instance() }

    override suspend fun authenticate(
        authenticateApi: AuthenticateApi,
        customer: String,
        catalog: Int?,
        email: String,
        password: String?,
        subscriptionsNumber: String,
        voucher: String?,
        alternativeInput: String
    ): AuthenticateResponseKt {

        // Runs before composeExtra, which reads prefs.userJwt when JWT generation is enabled.
        UserTools.reNewJwtIfOutdated()
        val extra = composeExtra(alternativeInput)

        val response: AuthenticateResponseKt = super.authenticate(
            authenticateApi,
            customer,
            catalog,
            email,
            password,
            subscriptionsNumber,
            voucher,
            extra
        )

        with(ContextHolder.getInstance().appResources) {
            // These checks run in order, and later ones overwrite earlier ones: a non-blank
            // message replaces an error, and a logged-out user always ends with an empty message.
            // For example, error "Bad password" with a null message, while logged in, stores "Bad
            // password", a newline and the sub-headline; a "No access!" error is never stored.
            if (!response.error.isNullOrBlank() && response.error != "No access!") {
                spidPrefs.lastMessage = response.error + "\n" + getString(R.string.spid_sub_headline)
            }
            if (!response.message.isNullOrBlank()) {
                spidPrefs.lastMessage = response.message + "\n" + getString(R.string.spid_sub_headline)
            }
            if (!UserTools.isLogin()) spidPrefs.lastMessage = ""
            else {
                if(ClientConfig.spid_jwt_generation) {
                    // The flag is compared through toString, so both a Boolean true and the string
                    // "true" match. When it matches, the JWT is renewed and the message becomes
                    // the marker "session_expired", replacing any text set above.
                    val jwtFail = response.userData?.get("id_jwt_fail")
                    if (jwtFail.toString() == "true") {
                        UserTools.reNewJWT()
                        SpidPreferences.instance().lastMessage = "session_expired"
                    }
                }
            }
        }

        var data = ""
        response.userData?.forEach {
            data += "${it.key} = ${it.value} \n"
        }
        return response
    }

    override fun composeExtra(alternativeInput: String?): String {
        val appResources = ContextHolder.getInstance().appResources
        val prefs = SpidPreferences.instance()

        val extras = StringBuilder()
        extras.append(super.composeExtra(alternativeInput))

        // Parameters follow the base extras in a fixed order. For example, with staging off,
        // generation "2", JWT off, user id "42", tracking off, version "3" and customer "abc", the
        // result is the base extras plus
        // "&spid_generation=2&user_id=42&user_tracking=false&spid_version=3&main_customer=abc".
        if (appResources.getBoolean(R.bool.spid_staging)) {
            extras.append("&staging=1")
        }

        val spidGeneration = appResources.getString(R.string.spid_generation)

        val customer = appResources.getString(R.string.customer_prefix)

        extras.append(String.format("&spid_generation=%s", spidGeneration))
        if (ClientConfig.spid_jwt_generation) {
            extras.append("&id_jwt=" + prefs.userJwt)
        }
        extras.append("&user_id=" + prefs.userId)

        if(ClientConfig.spid_user_tracking) {
            extras.append("&user_tracking=true")
        } else {
            extras.append("&user_tracking=false")
        }

        extras.append("&spid_version=" + ClientConfig.spid_version)

        // The customer prefix "vlqa1" is sent as "fvn"; any other prefix is sent unchanged.
        val spidCustomer = if ("vlqa1" == customer) "fvn" else customer
        extras.append(String.format("&main_customer=%s", spidCustomer))
        return extras.toString()
    }

    override fun onLogout(activity: Activity) {
        UserTools.logout()
        super.onLogout(activity)
    }

    override fun providerName() = AuthenticationProvider.ProviderName.SPID

    override fun getLoginFragment(): Fragment {
        return SPiDLoginFragment()
    }

    override fun getBuyFragment(): Fragment {
        // A blank buy URL, including one that is only whitespace, falls back to the native
        // BuyFragment. Inside Bundle.apply, this refers to the Bundle, so this@with is needed to
        // reach the URL string.
        return with(Application.getVR().getString(R.string.spid_buy_webview_url)) {
            if (this.isBlank()) {
                BuyFragment()
            } else {
                WebFragment().apply {
                    arguments = Bundle().apply {
                        putString("extra_url", this@with)
                        putString("extra_fallback_url", Application.getVR().getString(R.string.spid_buy_webview_fallback_url))
                    }
                }
            }
        }
    }

    override suspend fun validateUser(
            authenticateApi: AuthenticateApi,
            email: String,
            password: String,
            subscriptionNumber: String,
            voucher: String,
            alternativeInput: String
    ): ValidateUserResponse {
        L.d("logintest", "validateUser");

        val spidUserId = spidPrefs.userId
        // Succeeds only when a non-blank user id is stored. The credentials and the API are
        // ignored, and no network call is made.
        val response = ValidateUserResponse(loginSuccess = !spidUserId.isNullOrBlank())

        L.d("logintest", "validateUser ${response.message}  Userid${response.userId}");
        return response;
    }

}

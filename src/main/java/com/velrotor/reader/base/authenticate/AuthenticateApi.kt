/*
 * Builds the access-server URL from a string resource template and the caller's details, fetches
 * it with a blocking GET on the shared client, and turns the JSON answer into an
 * AuthenticateResponseKt. Because load blocks, callers must run off the main thread.
 */
package com.velrotor.reader.base.authenticate

import com.velrotor.reader.R
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.network.URLHelper.enrichUrl
import com.velrotor.reader.base.network.load
import com.velrotor.reader.base.utils.Replace
import java.io.IOException
import org.json.JSONObject

/**
 * The access server: a GET of url_authenticate plus the provider's extra string; a failed request
 * throws.
 */
class AuthenticateApi {

    fun authenticate(
        customer: String,
        catalog: Int?,
        email: String,
        subscriptionsNumber: String,
        voucher: String?,
        extra: String
    ): AuthenticateResponseKt {
        // Replace turns a null catalog or voucher into an empty text and leaves the template
        // unchanged for an absent key; extra is appended after formatting, so a template ending in
        // ?c={CUSTOMER} with customer "x" and extra "&k=1" gives ?c=x&k=1.
        val url = Replace.`in`(R.string.url_authenticate)
            .enrichUrl()
            .replaceOptional("CUSTOMER", customer)
            .replaceOptional("CATALOG", catalog)
            .replaceOptional("EMAIL", email)
            .replaceOptional("SUBSCRIPTION_NUMBER", subscriptionsNumber)
            .replaceOptional("VOUCHER", voucher)
            .format().toString() + extra
        // load returns null for a network error or an unsuccessful answer, which becomes an
        // IOException here; a body that is not JSON makes JSONObject throw.
        val json = JSONObject(OkHttpFactory.client.load(url) ?: throw IOException("No answer from the access server"))
        val userData = json.optJSONObject("userData")
        // A missing error or message key reads as an empty text, which ifEmpty turns into null;
        // userData maps its top-level keys, or is null when absent.
        return AuthenticateResponseKt(
            error = json.optString("error").ifEmpty { null },
            message = json.optString("message").ifEmpty { null },
            userData = userData?.keys()?.asSequence()?.associateWith { userData.get(it) }
        )
    }
}

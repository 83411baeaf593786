/*
 * Reads client settings for the account service from app resources, choosing staging or production
 * values from the spid_staging flag on each call. The client secret is stored as two resource
 * halves: getClientSecret joins them, Base64-decodes the result as UTF-8, and XORs it against a
 * fixed character string. It also reports whether an older SDK left a credential marker in
 * preferences.
 */
package com.velrotor.reader.spid

import android.util.Base64
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.preferences.ReaderPreferenceUtilities
import java.nio.charset.Charset
import kotlin.experimental.xor

object SPiDUtilities {

    private val appResources: AppResources = ContextHolder.getInstance().appResources

    private fun getServerUrl() = if (appResources.getBoolean(R.bool.spid_staging)) {
        appResources.getString(R.string.spid_staging_server_url)
    } else {
        appResources.getString(R.string.spid_server_url)
    }

    private fun getClientId() = if (appResources.getBoolean(R.bool.spid_staging)) {
        appResources.getString(R.string.spid_staging_client_id)
    } else {
        appResources.getString(R.string.spid_client_id)
    }

    private fun getEnvironment() = ""

    fun setupClient() {
    }

    private fun getConcatenatedClientSecret() =

            if (appResources.getBoolean(R.bool.spid_staging)) {
                appResources.getString(R.string.spid_staging_client_secret_upper) + appResources.getString(R.string.spid_staging_client_secret_lower)
            } else {
                appResources.getString(R.string.spid_client_secret_upper) + appResources.getString(R.string.spid_client_secret_lower)
            }

    private const val charactersToUrlEncode: String = "!*'();:@&=+\$,/?%#[]"

    fun getClientSecret(): String {
        val md = getConcatenatedClientSecret()
        val byte = base64Decode(md)
        return mangleWithKey(byte, charactersToUrlEncode)
    }

    private fun base64Decode(md: String): String {
        var byte: String = md
        // If decoding throws, the input is returned unchanged, so the XOR step then runs on the
        // raw concatenated string.
        try {
            byte = String(Base64.decode(md, Base64.DEFAULT), Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byte
    }

    // XORs each character with the key, repeating the key as needed
    private fun mangleWithKey(string: String, key: String): String {
        val bytes = StringBuilder()

        var i = 0
        while (i < string.length) {
            // Each char is cut to one byte before the XOR, so only its low 8 bits survive. The key
            // has 19 characters, so input index 19 reuses key index 0.
            bytes.append((string[i].toByte() xor key[i % key.length].toByte()).toChar())
            i++
        }
        return bytes.toString()
    }

    // ---- SPiD consts for comming from old sdk

    const val SPID_CREDENTIAL_SUM = "com.reader.spid.user.credential.sum"
    // ---- SPiD methods for comming from old sdk

    fun getComingFromOldSdk(): Boolean {
        // Any non-blank stored sum counts as coming from the old SDK; a null or blank value does
        // not.
        val credentialSum = ReaderPreferenceUtilities.getPreferencesString(SPID_CREDENTIAL_SUM)
        return !credentialSum.isNullOrBlank()
    }
}

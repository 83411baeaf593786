/*
 * Keeps the account session values as delegated properties backed by the Preferences base under
 * the name reader_preferences: user ids, ID token, JWT with its creation time, credential sum and
 * last message. Each property maps to one key constant and a default.
 */
package com.velrotor.reader.spid

import android.content.Context
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.preferences.Preferences

class SpidPreferences private constructor(context: Context) :
        Preferences(context, "reader_preferences"){

    var credentialSum: String? by key(SPID_CREDENTIAL_SUM, "")
    var userId: String? by key(SPID_USER_ID, "")
    var userIdLegacy: String? by key(SPID_USER_ID_LEGACY, "")
    var userTokens: String? by key(SPID_USER_TOKENS, "")
    var userJwt: String? by key(SPID_USER_JWT, "")
    /**
     * Epoch milliseconds of the last stored JWT, which stays 0 until getJwt writes Date().time.
     */
    var userJwtCreated by key(SPID_USER_JWT_CREATED, 0L)
    var lastMessage: String? by key(SPID_LAST_MESSAGE, "")



    companion object {
        private const val SPID_USER_TOKENS = "com.reader.spid.user.tokens"
        private const val SPID_USER_JWT = "com.reader.spid.user.jwt"
        private const val SPID_USER_ID_LEGACY = "com.reader.spid.user.id.legacy"
        private const val SPID_USER_ID = "com.reader.spid.user.id"
        private const val SPID_CREDENTIAL_SUM = "com.reader.spid.user.credential.sum"
        private const val SPID_USER_JWT_CREATED = "com.reader.spid.user.jwt.created"
        private const val SPID_LAST_MESSAGE = "com.reader.spid.user.last.message"

        // Builds a new object on every call, so callers keep their own reference.
        fun instance(): SpidPreferences = SpidPreferences(ContextHolder.getInstance().context)
    }
}

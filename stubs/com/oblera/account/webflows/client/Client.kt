// Stand-in for the account SDK's client: the sign-in service is not rebuilt (see README). It keeps the
// signed-in user's session on the device and hands its OkHttpClient to the users it makes.
package com.oblera.account.webflows.client

import android.content.Context
import android.content.Intent
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import com.oblera.account.webflows.token.UserTokens
import com.oblera.account.webflows.user.User
import com.oblera.account.webflows.user.UserSession
import java.util.UUID
import okhttp3.OkHttpClient

class Client(context: Context, val configuration: ClientConfiguration, internal val httpClient: OkHttpClient) {
    private val storage = context.applicationContext.getSharedPreferences("account_sdk_session", Context.MODE_PRIVATE)

    /** Opens the stand-in's sign-in activity, which waits for the sign-in page's redirect. */
    fun getAuthenticationIntent(context: Context): Intent = Intent(context, AuthorizationManagementActivity::class.java)

    fun resumeLastLoggedInUser(callback: (User?) -> Unit) {
        val userId = storage.getString(USER_ID, null)
        callback(userId?.let {
            User(this, UserSession(UserTokens(storage.getString(ACCESS_TOKEN, "")!!, storage.getString(ID_TOKEN, "")!!, it)))
        })
    }

    /** Makes and stores a session for the user that the redirect's code names. */
    internal fun signIn(code: String): User {
        val tokens = UserTokens(UUID.randomUUID().toString(), UUID.randomUUID().toString(), code)
        storage.edit().putString(USER_ID, tokens.userId).putString(ACCESS_TOKEN, tokens.accessToken)
            .putString(ID_TOKEN, tokens.idToken).apply()
        return User(this, UserSession(tokens))
    }

    internal fun removeSession() {
        storage.edit().clear().apply()
    }

    private companion object {
        const val USER_ID = "user_id"
        const val ACCESS_TOKEN = "access_token"
        const val ID_TOKEN = "id_token"
    }
}

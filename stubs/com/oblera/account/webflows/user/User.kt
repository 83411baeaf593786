// Stand-in for the account SDK's user: the sign-in service is not rebuilt (see README). Its profile is
// the one the sign-in named; its requests are real ones, made with its access token.
package com.oblera.account.webflows.user

import com.oblera.account.webflows.api.HttpError
import com.oblera.account.webflows.api.UserProfileResponse
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.util.Either
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class User(private val client: Client, val session: UserSession) {
    val userId: String get() = session.tokens.userId
    val idToken: String get() = session.tokens.idToken
    var isLoggedIn = true
        private set

    fun fetchProfileData(callback: (Either<HttpError, UserProfileResponse>) -> Unit) {
        callback(if (isLoggedIn) Either.Right(UserProfileResponse(userId, userId)) else Either.Left(NOT_LOGGED_IN))
    }

    /** Sends the request through the client's OkHttpClient with the access token; answers on OkHttp's thread. */
    fun makeAuthenticatedRequest(request: Request, callback: (Either<HttpError, Response>) -> Unit) {
        if (!isLoggedIn) return callback(Either.Left(NOT_LOGGED_IN))
        val authorized = request.newBuilder().header("Authorization", "Bearer " + session.tokens.accessToken).build()
        client.httpClient.newCall(authorized).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback(Either.Left(HttpError(0, e.message)))

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    callback(Either.Right(response))
                } else {
                    response.use { callback(Either.Left(HttpError(it.code, it.message))) }
                }
            }
        })
    }

    fun logout() {
        isLoggedIn = false
        client.removeSession()
    }

    private companion object {
        val NOT_LOGGED_IN = HttpError(401, "No logged in user")
    }
}

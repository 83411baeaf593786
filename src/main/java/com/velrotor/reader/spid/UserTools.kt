/*
 * Holds the signed-in User and copies its account data into SpidPreferences and UserPreferences.
 * The init block runs on first access and resumes the last session through SpidClient.client, so
 * SpidClient must be initialised first. A login sets user, blanks the stored JWT and calls getJwt,
 * which requests a JWT from the authenticated check URL, saves it with its time and calls
 * persistUserData. That saves the user id and ID token and fetches the profile into
 * UserPreferences, while logout or a failed resume wipes the stored values.
 */
package com.velrotor.reader.spid

import android.app.Activity
import android.widget.TextView
import com.oblera.account.webflows.api.HttpError
import com.oblera.account.webflows.api.UserProfileResponse
import com.oblera.account.webflows.user.User
import com.oblera.account.webflows.util.Either
import com.velrotor.reader.R
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.base.utils.L
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.json.JSONObject

object UserTools {

    var count: Int = 0
    /**
     * Set by a logged-in resume or by setLoginUser and cleared by logout; isLogin and reNewJWT
     * read it.
     */
    var user: User? = null
    val products: MutableList<String> = mutableListOf()
    var userPreferences: UserPreferences = UserPreferences.instance()
    var spidPreferences: SpidPreferences = SpidPreferences.instance()

    init {
        tryToResumeSession()
        user?.run {
            getProfileDate(user)
        }
    }

    fun start() {
        L.d("account", "UserTool started")
    }



    /**
     * Stores the ID token under userTokens; the profile names come from getProfileDate's callback.
     */
    fun persistUserData(logInUser: User) {
        L.d("logout", "persistUserData")
        spidPreferences.userId = logInUser.userId
        spidPreferences.userTokens = logInUser.idToken
        getProfileDate(logInUser)
    }

    /**
     * Resets only ids, tokens, JWT and names, while userJwtCreated, userIdLegacy, credentialSum
     * and lastMessage keep their values.
     */
    fun clearUserData() {
        L.d("logout", "clearUserData")
        spidPreferences.userTokens = ""
        spidPreferences.userJwt = ""
        spidPreferences.userId = ""
        userPreferences.displayName = ""
        userPreferences.userId = ""
        userPreferences.username = ""
        userPreferences.clearCredentials()

    }

    /**
     * On success the display name is written to both displayName and username; on failure only a
     * log line is written.
     */
    fun getProfileDate(user: User?) {
        user?.let {
            user.fetchProfileData { result: Either<HttpError, UserProfileResponse> ->
                result.foreach { response ->
                    userPreferences.displayName = response.displayName
                    userPreferences.username = response.displayName
                    userPreferences.userId = response.userId
                    L.d("account", "App start- Display name ${response.displayName}")

                }.left()
                    .foreach { error: HttpError ->
                        L.d("account", "Failed to fetch profile data $error")
                    }
            }
        } ?: L.d("account", " App start- User vas null ")
    }




    /**
     * Requests a JWT only when none is stored, so callers that need a new one blank userJwt first.
     * The body is parsed as JSON and its id_jwt value kept; if that key is missing, JSONObject.get
     * throws. A null fragment skips both the success handoff and the error popup.
     */
    fun getJwt(user: User, fragment: SPiDLoginFragment?  ) {
        // Ready to create JWT
        if (spidPreferences.userJwt.isNullOrBlank() ){

        user.makeAuthenticatedRequest(
            Request.Builder()
                .url(ClientConfig.authenticatedCheckUrl)
                .build()
        ) {
            it.foreach {
                L.d("JWT", "JWT OK  message: ${it.message}")
                it.body?.run {
                    val jwt =
                        JSONObject(string()).get("id_jwt") as String
                    spidPreferences.userJwt = jwt
                    spidPreferences.userJwtCreated = Date().time
                    L.d("JWT", "JWT OK")
                    persistUserData(user)
                    fragment?.doHandleSDKLoginSuccess(user)

                }
            }.left().foreach {
                L.d("JWT", "JWT failed: $it")
                fragment?.run { activity?.runOnUiThread { showErrorPopup(getString(R.string.error_logging_in)) } }
            }
        }
        } else {
            L.d("JWT", " GET JWT allready exist")
        }
    }

    /**
     * A null user or one that is not logged in clears all stored data.
     */
    fun tryToResumeSession() {
        SpidClient.client.resumeLastLoggedInUser { user ->
            user?.let {
                when (user.isLoggedIn) {
                    true -> {
                        this.user = user
                        getJwt(user, null)
                        persistUserData(user)
                        L.d("account", "App start- User could  be resumed and logginr")
                    }
                    else -> {
                        L.d("account", "App start- User could  be resumed and NOT logginr")
                        clearUserData()
                    }
                }
            } ?: run {
                L.d("account", "App start- User could not be resumed")
                clearUserData()
            }
        }
    }

    fun handleAuthorizationCanceled() {
        L.d("logout", "handleAuthorizationCanceled")
    }

    fun handleAuthorizationComplete() {
        L.d("logout", "handleAuthorizationComplete")
    }

    fun isLogin(): Boolean {
        return user?.run {
            if (isLoggedIn) {
                true
            } else {
                false
            }
        } ?: false
    }

    fun logout() {
        if (user != null) {
            user?.logout()
            user = null
            L.d("logout", "Userlogout")
        }
        clearUserData()
    }

    /**
     * Blanking the JWT first lets getJwt's guard pass, forcing a fresh token for the new user.
     */
    fun setLoginUser(logInUser: User, ref: SPiDLoginFragment) {
        spidPreferences.userJwt = ""
            user =  logInUser
            getJwt(logInUser,ref)
            persistUserData(logInUser)
        }


    fun reNewJWT(){
        L.d("logintest", "JWT renew ")
        if(user != null ) {
            // Null also passes getJwt's isNullOrBlank check, so the request goes out.
            spidPreferences.userJwt = null
            getJwt(user!!, null)
        }
    }

    // Renews the stored JWT once it is older than 30 days
    fun reNewJwtIfOutdated () {
        // Example: a JWT stored at time T in ms is renewed on the first call after T +
        // 2,592,000,000 (30 days); with no JWT stored, nothing happens.
        if(!spidPreferences.userJwt.isNullOrBlank()) {
            if(Date().time > spidPreferences.userJwtCreated + TimeUnit.DAYS.toMillis(30)) {
                reNewJWT()
            }
        }
    }

    /**
     * Writes a fixed literal into the profile email view of the given activity, and no user data
     * is read.
     */
    fun setNavigater(activity: Activity) {


        val user_email = activity.findViewById<TextView>(R.id.profile_email_text)
        user_email.text = "Hest"

    }

}

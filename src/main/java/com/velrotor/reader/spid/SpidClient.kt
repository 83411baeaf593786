/*
 * Builds the account library client from ClientConfig and registers where the login web flow
 * returns. On success or failure the flow opens SplashScreenActivity, and the failure intent
 * carries LOGIN_FAILED_EXTRA set to true. The client lives in a lateinit field, so initSpidClient
 * must run before anything reads client, including UserTools, whose initializer resumes a session
 * through it.
 */
package com.velrotor.reader.spid

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.client.ClientConfiguration
import com.oblera.account.webflows.client.SessionStorageConfig
import com.velrotor.reader.SplashScreenActivity

object SpidClient {
    lateinit var client: Client
    private val spidPrefs: SpidPreferences by lazy { SpidPreferences.instance() }
    var LOGIN_FAILED_EXTRA = "com.oblera.account.LOGIN_FAILED"


    /**
     * Order matters: client is assigned first because the authorization setup and UserTools'
     * initializer both read it. start() only logs, but touching UserTools runs its init block.
     */
    fun initSpidClient(context: Context) {
        initClient(context)
        initAuthorizationManagement(context)
        UserTools.start()
    }

    private fun initClient(context: Context) {
        val clientConfig = ClientConfiguration(
            ClientConfig.environment,
            ClientConfig.clientId,
            ClientConfig.loginRedirectUri
        )
        SessionStorageConfig(ClientConfig.legasyClientId, SPiDUtilities.getClientSecret())
        client = Client(context, clientConfig, HttpClient.instance)
    }

    private fun initAuthorizationManagement(context: Context) {
        val successfulLoginIntent = Intent(context, SplashScreenActivity::class.java)
        val unsuccessfulLoginIntent = Intent(context, SplashScreenActivity::class.java).apply {
            putExtra(LOGIN_FAILED_EXTRA, true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Its own request code: with the same one, Android hands back the success intent, extras and all.
        AuthorizationManagementActivity.setup(
            client,
            PendingIntent.getActivity(context, 0, successfulLoginIntent, 0),
            PendingIntent.getActivity(context, 1, unsuccessfulLoginIntent, 0)

        )
    }
}

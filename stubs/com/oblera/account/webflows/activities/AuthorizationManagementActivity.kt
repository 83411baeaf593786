// Stand-in for the account SDK's sign-in activity: the sign-in service is not rebuilt (see README). It
// waits for the redirect that the sign-in page sends back (the login redirect URI with a code that names
// the user, or an error) and finishes sign-in from it; back cancels.
package com.oblera.account.webflows.activities

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.user.User
import com.oblera.account.webflows.util.Either

class AuthorizationManagementActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleRedirect(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRedirect(intent)
    }

    private fun handleRedirect(intent: Intent) {
        val redirect = intent.data ?: return
        val code = redirect.getQueryParameter("code")
        if (redirect.toString().startsWith(client.configuration.redirectUri) && !code.isNullOrBlank()) {
            finishWith(Either.Right(client.signIn(code)), completionIntent, RESULT_OK)
        } else {
            val error = NotAuthed.AuthenticationError(redirect.getQueryParameter("error") ?: "invalid redirect")
            finishWith(Either.Left(error), cancelIntent, RESULT_CANCELED)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith(Either.Left(NotAuthed.CancelledByUser), cancelIntent, RESULT_CANCELED)
    }

    private fun finishWith(result: Either<NotAuthed, User>, next: PendingIntent?, resultCode: Int) {
        AuthResultLiveData.get().update(result)
        next?.send()
        setResult(resultCode)
        finish()
    }

    companion object {
        private lateinit var client: Client
        private var completionIntent: PendingIntent? = null
        private var cancelIntent: PendingIntent? = null

        /** A new setup starts without a sign-in result. */
        fun setup(client: Client, completionIntent: PendingIntent?, cancelIntent: PendingIntent?) {
            this.client = client
            this.completionIntent = completionIntent
            this.cancelIntent = cancelIntent
            AuthResultLiveData.get().update(Either.Left(NotAuthed.NoLoggedInUser))
        }
    }
}

// Stand-in for the account SDK's sign-in outcomes: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.activities

sealed class NotAuthed {
    object NoLoggedInUser : NotAuthed()
    object CancelledByUser : NotAuthed()
    object AuthInProgress : NotAuthed()
    data class AuthenticationError(val error: String) : NotAuthed()
}

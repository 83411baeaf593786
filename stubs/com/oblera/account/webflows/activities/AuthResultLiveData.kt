// Stand-in for the account SDK's sign-in result: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.activities

import androidx.lifecycle.LiveData
import com.oblera.account.webflows.user.User
import com.oblera.account.webflows.util.Either

class AuthResultLiveData private constructor() : LiveData<Either<NotAuthed, User>>() {

    internal fun update(result: Either<NotAuthed, User>) {
        value = result
    }

    companion object {
        private val instance = AuthResultLiveData()

        fun get(): AuthResultLiveData = instance
    }
}

/*
 * Wraps UserTokens in a Parcelable session whose parcel form is exactly that of UserTokens:
 * writing delegates to tokens and reading delegates to UserTokens.CREATOR.
 */
package com.oblera.account.webflows.user

import android.os.Parcel
import android.os.Parcelable
import com.oblera.account.webflows.token.UserTokens

data class UserSession internal constructor(internal val tokens: UserTokens) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSession> = object : Parcelable.Creator<UserSession> {
            override fun createFromParcel(parcel: Parcel): UserSession {
                return UserSession(UserTokens.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<UserSession?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Adds no fields of its own, so this method and createFromParcel must change together.
        tokens.writeToParcel(out, flags)
    }
}

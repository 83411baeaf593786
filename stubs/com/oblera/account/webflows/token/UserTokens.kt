// Stand-in for the account SDK's tokens: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.token

import android.os.Parcel
import android.os.Parcelable

data class UserTokens(val accessToken: String, val idToken: String, val userId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(idToken)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTokens> = object : Parcelable.Creator<UserTokens> {
            override fun createFromParcel(parcel: Parcel) =
                UserTokens(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<UserTokens?> = arrayOfNulls(size)
        }
    }
}

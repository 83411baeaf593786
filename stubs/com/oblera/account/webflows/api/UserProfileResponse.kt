// Stand-in for the account SDK's profile answer: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.api

data class UserProfileResponse(val userId: String, val displayName: String)

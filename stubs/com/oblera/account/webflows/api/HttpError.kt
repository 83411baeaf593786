// Stand-in for the account SDK's request error: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.api

data class HttpError(val code: Int, val message: String?)

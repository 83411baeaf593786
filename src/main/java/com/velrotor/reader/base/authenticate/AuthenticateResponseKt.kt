package com.velrotor.reader.base.authenticate

/**
 * The access server's answer.
 */
data class AuthenticateResponseKt(
    val error: String? = null,
    val message: String? = null,
    val userData: Map<String, Any?>? = null
)

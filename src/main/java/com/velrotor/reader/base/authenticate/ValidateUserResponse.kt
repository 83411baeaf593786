/*
 * The result of validating credentials; message and userId may be absent.
 */
package com.velrotor.reader.base.authenticate

data class ValidateUserResponse(
    val loginSuccess: Boolean,
    val message: String? = null,
    val userId: String? = null
)

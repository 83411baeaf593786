/*
 * Closes an OkHttp response, doing nothing for null.
 */
package com.velrotor.reader.base.utils

import okhttp3.Response

object Utils {
    fun closeResponse(response: Response?) {
        response?.close()
    }
}

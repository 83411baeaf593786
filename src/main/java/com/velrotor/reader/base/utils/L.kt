/*
 * Writes a debug message to Android's log under the given tag.
 */
package com.velrotor.reader.base.utils

import android.util.Log

object L {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}

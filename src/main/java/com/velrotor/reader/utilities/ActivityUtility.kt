package com.velrotor.reader.utilities

import android.content.Intent

object ActivityUtility {
    /** The intent's extra under key, or default when there is none of type T. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> get(intent: Intent?, default: T, key: String): T = intent?.extras?.get(key) as? T ?: default
}

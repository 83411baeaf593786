package com.velrotor.reader.base.preferences

import android.content.Context
import com.velrotor.reader.base.ContextHolder

/** Reads the "reader_preferences" file, the one that SpidPreferences writes. */
object ReaderPreferenceUtilities {
    fun getPreferencesString(key: String): String? = ContextHolder.getInstance().context
        .getSharedPreferences("reader_preferences", Context.MODE_PRIVATE)
        .getString(key, null)
}

/*
 * Persists the time of the last publication opening as a string in the link_pulse_prefs preference
 * file.
 */
package com.velrotor.areader.linkpulse

import android.content.Context
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.preferences.Preferences

internal class LinkPulsePref private constructor(context: Context) : Preferences(context, PREF_NAME) {

    var sessionTimeStamp: String? by key("session_time_stamp", null)

    companion object {
        private const val PREF_NAME = "link_pulse_prefs"

        // Builds a new instance on every call from ContextHolder's context.
        fun instance(): LinkPulsePref {
            return LinkPulsePref(ContextHolder.instance.context)
        }
    }
}

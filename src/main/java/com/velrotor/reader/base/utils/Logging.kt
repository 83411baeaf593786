package com.velrotor.reader.base.utils

import android.util.Log

/** Logs under a tag that is either given as text or taken from the caller's class. */
object Logging {
    fun debug(tag: Any, message: String) = Log.d(tagOf(tag), message)

    fun info(tag: Any, message: String) = Log.i(tagOf(tag), message)

    fun warning(tag: Any, message: String) = Log.w(tagOf(tag), message)

    private fun tagOf(tag: Any) = tag as? String ?: tag.javaClass.simpleName
}

package com.velrotor.reader.utilities.android

import androidx.annotation.StringRes
import com.velrotor.reader.R
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.utils.Replace

object ResourcesUtilities {
    /** The string with the app's default term for its publications in place of {PUBLICATIONS_TERM}. */
    fun getStringWithDefaultPublicationsTerm(@StringRes resId: Int): String = Replace.`in`(resId)
        .replaceOptional("PUBLICATIONS_TERM", ContextHolder.getInstance().vlResources.getString(R.string.default_publications_term))
        .format().toString()
}

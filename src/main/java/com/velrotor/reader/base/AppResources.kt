/*
 * Passes string and boolean lookups straight to Android Resources, which throws for an unknown id;
 * the methods are open so a subclass can return other values.
 */
package com.velrotor.reader.base

import android.content.res.Resources
import androidx.annotation.BoolRes
import androidx.annotation.StringRes

open class AppResources(private val resources: Resources) {

    open fun getString(@StringRes id: Int): String = resources.getString(id)

    open fun getString(@StringRes id: Int, vararg args: Any?): String = resources.getString(id, *args)

    open fun getBoolean(@BoolRes id: Int): Boolean = resources.getBoolean(id)
}

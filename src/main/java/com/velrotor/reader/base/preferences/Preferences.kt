/*
 * Base for typed preference classes: a subclass declares a property "by key(name, default)", and
 * each read goes to the private SharedPreferences file named at construction, while each write is
 * saved with apply.
 */
package com.velrotor.reader.base.preferences

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A named preference file whose keys are read and written as delegated properties.
 */
open class Preferences(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A read returns default when the key is absent; writing null through putString removes the
     * key, so the next read gives default again.
     */
    protected fun key(name: String, default: String?) = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getString(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            preferences.edit().putString(name, value).apply()
    }

    /**
     * apply updates memory at once and disk later, so a read right after a write already sees the
     * new value.
     */
    protected fun key(name: String, default: Long) = object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getLong(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
            preferences.edit().putLong(name, value).apply()
    }
}

package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Returns the raw class of this type, as given by [Types.getRawType].
 */
val Type.rawType: Class<*> get() = Types.getRawType(this)

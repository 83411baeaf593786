package com.velrotor.reader.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateHelper {
    /** Turns a yyyy-MM-dd date into the given format; throws ParseException for another text. */
    fun convertYYYYMMDD2Format(date: String?, format: String): String {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.orEmpty())
        return SimpleDateFormat(format, Locale.getDefault()).format(parsed!!)
    }
}

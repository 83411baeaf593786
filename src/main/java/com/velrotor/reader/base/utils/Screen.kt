package com.velrotor.reader.base.utils

import com.velrotor.reader.base.ContextHolder

object Screen {
    enum class DeviceTypes {
        PHONE,
        TABLET
    }

    /** A tablet is a screen at least 600dp wide at its narrowest. */
    fun getScreenDeviceType(): DeviceTypes =
        if (ContextHolder.getInstance().vlResources.configuration.smallestScreenWidthDp >= 600) DeviceTypes.TABLET
        else DeviceTypes.PHONE
}

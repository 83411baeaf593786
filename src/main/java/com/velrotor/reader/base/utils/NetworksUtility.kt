/*
 * Reports whether the device lacks a connected network, using ContextHolder's context.
 */
package com.velrotor.reader.base.utils

import android.content.Context
import android.net.ConnectivityManager
import com.velrotor.reader.base.ContextHolder

object NetworksUtility {
    @Suppress("DEPRECATION")
    fun noNetworkAvailable(): Boolean {
        val manager = ContextHolder.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which is not true, so it counts as no network.
        return manager.activeNetworkInfo?.isConnected != true
    }
}

/*
 * Sends page-view and publication-opening hits to a remote logging endpoint. Each tracking call
 * builds a path on the eavis subdomain of customDomain and fires two GET requests, each on a new
 * thread whose result is ignored. Device type, domain and key are fixed when the object
 * initializes, and the session timestamp persists between launches through LinkPulsePref.
 */
package com.velrotor.areader.linkpulse

import androidx.annotation.Keep
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.model.Catalog
import com.velrotor.reader.base.model.Section
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.network.load
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.base.tracking.AbstractTracker
import com.velrotor.reader.base.utils.Logging
import com.velrotor.reader.base.utils.Screen
import com.velrotor.reader.linkpulse.R
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

@Keep
object LinkPulseTracker : AbstractTracker() {

    private val linkPulsePreferences = LinkPulsePref.instance()

    /**
     * Read once when the object initializes; a missing user id sends an empty u parameter.
     */
    private val user = UserPreferences.instance().userId ?: ""
    private val deviceType: String
    private val customDomain: String
    private val customKey: String

    private fun performMBLRequest(path: String, isNewSession: Boolean = false) {
        // Only trackPublicationOpening can pass true; trackPage always sends ns=0.
        val ns: String = if (isNewSession) "1" else "0"
        val url = "https://log.medietall.no/mbl?" +
                "i=" + customKey +
                "&p=" + path +
                "&c=" + deviceType +
                "&u=" + user +
                "&ns=" + ns
        Thread {
            OkHttpFactory.client.load(url, hasAuthentication = false)
        }.start()

    }

    private fun performPRequest(path: String, page: Int, publishedDate: String, type: String) {
        val url = "https://log.medietall.no/p?" +
                "i=" + customKey +
                "&p=" + path +
                "&mt=Page $page" +
                "&c=" + deviceType +
                "&t=" + type +
                "&mp=" + publishedDate + "T00:00:00+00:00"
        Thread {
            OkHttpFactory.client.load(url, hasAuthentication = false)
        }.start()
    }

    override fun trackPage(catalog: Catalog?, section: Section?, page: Int) {
        val path = "https://eavis.$customDomain/page/$page"
        performMBLRequest(path)
        performPRequest(path, page, catalog?.published ?: "", "page")

    }

    override fun trackPublicationOpening(catalog: Catalog?) {
        val path = "https://eavis.$customDomain"
        val currentTime = Instant.now()
        // A null or blank stored value means no previous opening; a value that is not ISO-8601
        // makes Instant.parse throw.
        val lastTime: Instant? = linkPulsePreferences.sessionTimeStamp?.takeIf { it.isNotBlank() }?.let { Instant.parse(it) }

        // A new session starts unless the last opening was within the past 30 minutes
        val isNewSession = lastTime?.let {
            // Example: last opening 10:00, now 10:20 gives 09:50, which is before 10:00, so the
            // session continues; at exactly 10:30 it is a new session.
            currentTime.minus(30L, ChronoUnit.MINUTES).isBefore(it)
        } != true

        // Saved on every opening, so each one restarts the 30-minute window.
        linkPulsePreferences.sessionTimeStamp = currentTime.toString()

        performMBLRequest(path, isNewSession)
        performPRequest(path, 1, catalog?.published ?: "", "frontpage")
    }

    /**
     * Yields this same object, exposed to Java as a static getter.
     */
    @JvmStatic
    val instance: LinkPulseTracker by lazy { LinkPulseTracker }

    init {
        deviceType = if (Screen.getScreenDeviceType() == Screen.DeviceTypes.TABLET) {
            "eavis_tablet_android"
        } else {
            "eavis_mobile_android"
        }
        val appResources = ContextHolder.instance.appResources
        customDomain = appResources.getString(R.string.linkpulse_domain)
        customKey = appResources.getString(R.string.linkpulse_key)
        // A blank key only logs a warning; requests still go out.
        if (customKey.isBlank()) {
            Logging.warning(this, "Linkpulse WARNING: Linkpulse enabled, but no key is defined")
        }
    }

}

/*
 * Shows a WebView that loads the extra_url argument, then loads extra_fallback_url when the first
 * load reports an error.
 */
package com.velrotor.reader.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows the page of extra_url, and the page of extra_fallback_url when that one fails to load.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read once, before the client is set, so the closure below keeps this value.
        val fallbackUrl = arguments?.getString("extra_fallback_url")
        return WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                    // Comparing against failingUrl stops a loop: an error while loading the
                    // fallback itself does not reload it.
                    if (fallbackUrl != null && failingUrl != fallbackUrl) view.loadUrl(fallbackUrl)
                }
            }
            // Without an extra_url argument nothing is loaded and the view stays blank.
            arguments?.getString("extra_url")?.let { loadUrl(it) }
        }
    }
}

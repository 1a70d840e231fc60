/*
 * A WebViewClient that forwards only the page start and finish events to the HWebViewListener it
 * is given, each after the base class has run; it keeps no state, so every event makes exactly one
 * listener call.
 */
package com.evtemex.happysex.ui.modules.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the progress bar while a page loads and hides it when loading ends.
 */
class HWebViewClient(
  private val hWebViewListener: HWebViewListener,
) : WebViewClient() {

  override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    hWebViewListener.showProgressBar()
  }

  override fun onPageFinished(view: WebView, url: String?) {
    super.onPageFinished(view, url)
    hWebViewListener.hideProgressBar()
  }
}

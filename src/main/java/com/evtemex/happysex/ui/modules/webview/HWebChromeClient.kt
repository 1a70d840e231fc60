/*
 * Passes the page title and load progress from a WebView to an HWebViewListener and logs page
 * console messages under its own tag. Every override calls super first.
 */
package com.evtemex.happysex.ui.modules.webview

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class HWebChromeClient(
  private val hWebViewListener: HWebViewListener,
) : WebChromeClient() {

  companion object {
    private const val TAG = "HWebChromeClient"
  }

  override fun onReceivedTitle(view: WebView, title: String) {
    super.onReceivedTitle(view, title)
    // A null titleView in HWebViewHelper turns this into a no-op.
    hWebViewListener.onTitleChange(title)
  }

  override fun onProgressChanged(view: WebView, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    hWebViewListener.onProgressChanged(newProgress)
  }

  override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
    Log.d(TAG, "onConsoleMessage - " + consoleMessage.message())
    // The default result is returned, so logging here leaves the platform's own handling
    // unchanged.
    return super.onConsoleMessage(consoleMessage)
  }

  interface WebPageTitleCallback {
    fun onHeadTitle(title: String)
  }

}

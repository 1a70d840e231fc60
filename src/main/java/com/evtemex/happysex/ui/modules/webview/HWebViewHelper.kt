/*
 * Sets up a WebView so one listener drives a progress bar and an optional title view through both
 * web clients. It also loads URLs or plain text, moves back through history and tears the view
 * down. setupWebView has to run before anything is loaded, or the first page's progress and title
 * reach no listener.
 */
package com.evtemex.happysex.ui.modules.webview

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import com.evtemex.happysex.utils.Utils

import java.nio.charset.Charset

object HWebViewHelper {

  fun setupWebView(
    webView: WebView,
    progressBar: ProgressBar,
    titleView: TextView?,
  ): WebView {
    webView.settings.apply {
      javaScriptEnabled = true
      domStorageEnabled = true
      databaseEnabled = true
      loadWithOverviewMode = true
      allowFileAccess = false
      allowContentAccess = true
      mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      allowFileAccessFromFileURLs = false
      allowUniversalAccessFromFileURLs = false
    }
    // The transparent background lets the layout behind show through until the page paints.
    webView.setBackgroundColor(Color.TRANSPARENT)

    // Both clients share this one listener. With a null titleView, title changes are dropped.
    val webViewListener = object : HWebViewListener {
      override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
      }

      override fun onProgressChanged(progress: Int) {
        progressBar.progress = progress
      }

      override fun hideProgressBar() {
        progressBar.visibility = View.GONE
      }

      override fun onTitleChange(title: String) {
        titleView?.text = title
      }
    }
    webView.webViewClient = HWebViewClient(webViewListener)
    webView.webChromeClient = HWebChromeClient(webViewListener)
    return webView
  }

  fun loadUrl(webView: WebView, url: String?) {
    // A null URL returns at once and leaves the current page as it is.
    url ?: return
    if (Utils.isConnected(webView.context)) {
      webView.loadUrl(url)
    } else {
      // When there is no connection, a bundled warning page loads instead of the requested URL.
      webView.loadUrl("file:///android_asset/doc/default/network_warning.htm")
    }
  }

  fun loadText(webView: WebView, text: String?) {
    text ?: return
    // With the text/plain MIME type, markup in `text` shows as literal characters.
    webView.loadDataWithBaseURL(null, text, "text/plain", Charset.defaultCharset().name(), null)
  }

  fun onKeyDown(webView: WebView, keyCode: Int): Boolean {
    // Back is handled here only while there is history. Returning false lets the caller's default
    // back handling run.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBackOrForward(-1)
      return true
    }
    return false
  }

  /**
   * clearCache(true) also removes disk files. destroy must come last, because the WebView can't be
   * used after it.
   */
  fun destroyWebView(webView: WebView) {
    webView.clearCache(true)
    webView.clearHistory()
    webView.destroy()
  }
}

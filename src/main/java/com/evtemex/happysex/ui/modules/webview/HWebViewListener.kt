package com.evtemex.happysex.ui.modules.webview

/**
 * Callbacks through which the web clients report load state and the page title.
 */
interface HWebViewListener {
  fun showProgressBar()
  fun hideProgressBar()
  fun onProgressChanged(progress: Int)
  fun onTitleChange(title: String)
}

/*
 * Opens a screen that shows either a web page or literal text. The choice comes from the "type"
 * extra, and the content from the "value" extra that openText and openPage put in the intent.
 * onCreate inflates the layout, sets up the close button and title, configures the WebView through
 * HWebViewHelper and then loads the content. The back key steps back through web history before
 * the activity's own handling runs. onDestroy tears down the WebView before calling super.
 */
package com.evtemex.happysex.ui.modules.webview.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.URLUtil

import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityWebViewBinding
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.webview.HWebViewHelper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity() {

  companion object {
    private const val TAG = "WebViewActivity"

    fun openText(activity: Activity, text: String) {
      val intent = Intent(activity, WebViewActivity::class.java)
      intent.putExtra("value", text)
      intent.putExtra("type", "text")
      activity.startActivity(intent)
    }


    /**
     * JvmStatic lets Java callers invoke this as a static method on the class.
     */
    @JvmStatic
    fun openPage(activity: Activity, url: String) {
      val intent = Intent(activity, WebViewActivity::class.java)
      intent.putExtra("value", url)
      intent.putExtra("type", "page")
      activity.startActivity(intent)
    }
  }

  private lateinit var viewBinding: ActivityWebViewBinding
  private lateinit var mType: String
  private lateinit var mValue: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityWebViewBinding.inflate(layoutInflater)
    setContentView(viewBinding)
    // toString turns a missing extra into the string "null", so both lateinit fields are always
    // set. A missing value then shows the text "null".
    mType = intent.getStringExtra("type").toString()
    mValue = intent.getStringExtra("value").toString()
    Log.d(TAG, "mType: $mType, mValue: $mValue")

    setupBackButton(R.drawable.ic_action_close_black)
    setupTitle()
    // The WebView is set up before any load, so the title view gets the page title.
    HWebViewHelper.setupWebView(
      viewBinding.contentView.webView,
      viewBinding.contentView.progressBar,
      titleView
    )
    // A "page" type with an invalid URL also falls through to text. For example, "page" with
    // "example" shows the word "example".
    if (mType == "page" && URLUtil.isValidUrl(mValue)) {
      HWebViewHelper.loadUrl(viewBinding.contentView.webView, mValue)
    } else {
      HWebViewHelper.loadText(viewBinding.contentView.webView, mValue)
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // When the WebView consumes the back key, the activity does not close.
    if (HWebViewHelper.onKeyDown(viewBinding.contentView.webView, keyCode)) {
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onDestroy() {
    // The WebView is destroyed while the binding is still usable, before super.onDestroy runs.
    HWebViewHelper.destroyWebView(viewBinding.contentView.webView)
    super.onDestroy()
  }
}

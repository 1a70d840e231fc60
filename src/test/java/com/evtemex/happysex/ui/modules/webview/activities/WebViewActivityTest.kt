/*
 * Opens WebViewActivity with "type" and "value" extras and reads back what the shadow WebView was
 * given. Type "page" loads the value as a URL, while type "text" loads it as data.
 */
package com.evtemex.happysex.ui.modules.webview.activities

import android.content.Intent
import android.webkit.WebView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * start is given the full intent, so both extras are present when the activity is created.
     */
    private fun open(type: String, value: String) = start<WebViewActivity>(
        Intent(app, WebViewActivity::class.java).putExtra("type", type).putExtra("value", value))

    @Test
    fun showsAPageOrPlainText() {
        val url = "https://app.example:10443/hsapp/use-agreement/index.htm"
        assertEquals(url, shadowOf(open("page", url).view<WebView>(R.id.webView)).lastLoadedUrl)
        val text = shadowOf(open("text", "<b>hi</b>").view<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertEquals("<b>hi</b>", text.data)
        // The markup is passed as text/plain, so its tags are shown as characters rather than
        // rendered.
        assertEquals("text/plain", text.mimeType)
    }
}

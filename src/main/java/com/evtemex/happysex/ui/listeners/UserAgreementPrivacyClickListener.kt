/*
 * A ClickableSpan placed on agreement text that opens one of two fixed web pages in
 * WebViewActivity, chosen by the type given at construction and compared against the companion
 * constants.
 */
package com.evtemex.happysex.ui.listeners

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity

/**
 * 隐私协议-用户协议里的文字链接事件，点击链接后跳转
 */
class UserAgreementPrivacyClickListener(
    private val activity: Activity,
    private val type: Int
) : ClickableSpan() {
    /**
     * type = 1 for 用户协议
     *     2 for 隐私政策
     */
    override fun onClick(widget: View) {
        // Any type other than AGREEMENT or PRIVACY makes the click do nothing.
        if (AGREEMENT == type) {
            WebViewActivity.openPage(activity, "http://agreements.example//hsapp/use-agreement/index.htm")

        } else if (PRIVACY == type) {
            WebViewActivity.openPage(activity, "http://agreements.example//hsapp/privacy-agreement/index.htm")
        }
    }

    /**
     * These are the only type values that onClick acts on.
     */
    companion object {
        const val AGREEMENT = 1
        const val PRIVACY = 2
    }
}

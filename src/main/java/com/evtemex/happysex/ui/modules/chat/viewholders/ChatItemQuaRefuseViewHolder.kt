/*
 * Builds a fixed refusal notice from a string resource and turns two keywords inside it into
 * coloured, tappable links. Each keyword is found by its first occurrence, and a colour span and a
 * click span are laid over the same range. Link movement is then enabled so that taps reach those
 * spans. The item and the callback are not read.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemChatBubblesQuaRefuseBinding
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.happysex.ui.widget.ClickBuyQBTextSpan
import com.evtemex.happysex.ui.widget.ClickVipTextSpan

class ChatItemQuaRefuseViewHolder(val viewBinding: ItemChatBubblesQuaRefuseBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        val resources = itemView.resources
        val refuseStr = resources.getString(R.string.chat_item_qua_msg_refuse)
        val colorPrimaryDark = resources.getColor(R.color.link_text_color)
        val strVIP = resources.getString(R.string.chat_item_key_str_vip)
        val strBK = resources.getString(R.string.chat_item_key_str_bk)
        // Both keywords must occur in the refusal string, since their first indexes and lengths
        // give the span ranges; for example, a keyword at index 10 with length 3 covers 10 to 13.
        val placeStartVIP = refuseStr.indexOf(strVIP)
        val placeStartBK = refuseStr.indexOf(strBK)

        val ssb = SpannableString(refuseStr)
        ssb.setSpan(ForegroundColorSpan(colorPrimaryDark), placeStartVIP, placeStartVIP + strVIP.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(colorPrimaryDark), placeStartBK, placeStartBK + strBK.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The click spans cover exactly the coloured ranges, and the exclusive flags keep any text
        // inserted at either edge outside them.
        ssb.setSpan(ClickVipTextSpan(colorPrimaryDark), placeStartVIP, placeStartVIP + strVIP.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ClickBuyQBTextSpan(colorPrimaryDark), placeStartBK, placeStartBK + strBK.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.tvRefuseMsg.text = ssb
        // Without LinkMovementMethod, the TextView does not deliver taps to the click spans.
        viewBinding.tvRefuseMsg.movementMethod = LinkMovementMethod.getInstance()
    }

}

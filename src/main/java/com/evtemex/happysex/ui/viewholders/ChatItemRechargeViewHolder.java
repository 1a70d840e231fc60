/*
 * Shows a fixed refusal notice in which two key phrases are colored and made clickable. setup
 * reads the notice and both key phrases from string resources and finds where each phrase first
 * occurs in the notice. It covers each phrase with a foreground color span plus a clickable
 * ClickVipTextSpan or ClickBuyQBTextSpan. The callback and entity are not used, so every item of
 * this type shows the same text.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.ui.widget.ClickBuyQBTextSpan;
import com.evtemex.happysex.ui.widget.ClickVipTextSpan;

public class ChatItemRechargeViewHolder extends BaseChatItemViewHolder {
    private static final String TAG = "ChatItemRechargeViewHolder";
    private TextView tv_refuse_msg;
    public ChatItemRechargeViewHolder(View itemView) {
        super(itemView);
        tv_refuse_msg = itemView.findViewById(R.id.tv_refuse_msg);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        Resources resources = itemView.getResources();
        String content = resources.getString(R.string.chat_item_qua_msg_refuse);
        int color = resources.getColor(R.color.link_text_color);

        String keyStrVip = resources.getString(R.string.chat_item_key_str_vip);
        String keyStrBk = resources.getString(R.string.chat_item_key_str_bk);
        // Both phrases must appear in the notice text: indexOf returns -1 for a missing phrase,
        // and setSpan rejects a negative start.
        int vipStartIndex = content.indexOf(keyStrVip);
        int endStartIndex = content.indexOf(keyStrBk);
        SpannableString spannableString = new SpannableString(content);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at either edge
        // of its phrase.
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                vipStartIndex, vipStartIndex + keyStrVip.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                endStartIndex, endStartIndex + keyStrBk.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ClickVipTextSpan(color),
                vipStartIndex, vipStartIndex + keyStrVip.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ClickBuyQBTextSpan(color),
                endStartIndex, endStartIndex + keyStrBk.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_refuse_msg.setText(spannableString);
        // LinkMovementMethod is what passes taps on the text to the clickable spans; without it
        // the phrases are only colored.
        tv_refuse_msg.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

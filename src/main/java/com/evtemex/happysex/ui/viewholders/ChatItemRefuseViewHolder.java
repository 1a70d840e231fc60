/*
 * Shows a refusal notice, using the text from the message content when it parses and is not blank,
 * and the chat_item_msg_refuse string resource otherwise.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.RefuseMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemRefuseViewHolder extends BaseChatItemViewHolder {
    private TextView tv_refuse_msg;
    public ChatItemRefuseViewHolder(View itemView) {
        super(itemView);
        tv_refuse_msg = itemView.findViewById(R.id.tv_refuse_msg);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        RefuseMsgContent refuseMsgContent = RefuseMsgContent.fromJson(itemEntity.msgContent);
        // Blank covers null, empty and whitespace-only text, and all of these fall back to the
        // resource.
        if (refuseMsgContent != null && StringUtils.isNotBlank(refuseMsgContent.getText())) {
            tv_refuse_msg.setText(refuseMsgContent.getText());
        } else {
            tv_refuse_msg.setText(R.string.chat_item_msg_refuse);
        }
    }
}

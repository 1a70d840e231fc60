/*
 * Binds an outgoing plain-text message into a right-side bubble: the base holder sets the shared
 * parts, then setupText parses the content and shows its text.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.TextMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.utils.Utils;

public class ChatItemBubblesRightTextViewHolder extends ChatItemBubblesRightBaseViewHolder {
    private TextView tv_message;
    public ChatItemBubblesRightTextViewHolder(View itemView) {
        super(itemView);
        tv_message = itemView.findViewById(R.id.tv_message);
        // Caps the text width at screen width minus chat_item_msg_space_width, computed once when
        // the holder is created rather than on each bind.
        tv_message.setMaxWidth(Utils.getScreenWidth(itemView.getContext()) - itemView.getResources().getDimensionPixelSize(R.dimen.chat_item_msg_space_width));
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        setupText(itemEntity);
    }

    private void setupText(ChatItemEntity itemEntity) {
        TextMsgContent textMsgContent = TextMsgContent.fromJson(itemEntity.msgContent);
        // If parsing fails, the text view keeps whatever it showed before.
        if (textMsgContent != null) {
            tv_message.setText(textMsgContent.getText());
        }
    }
}

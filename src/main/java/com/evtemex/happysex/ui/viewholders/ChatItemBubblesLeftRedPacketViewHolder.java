/*
 * Left-side chat bubble for a red-packet message: after the base setup, it shows the packet's text
 * and sets the content view's activated state from the packet state.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.RedPacketMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

public class ChatItemBubblesLeftRedPacketViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private TextView tv_message;

    public ChatItemBubblesLeftRedPacketViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_message = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback chatCallback) {
        super.setup(itemEntity, chatCallback);

        RedPacketMsgContent msgContent = RedPacketMsgContent.fromJson(itemEntity.msgContent);
        if (msgContent != null) {
            tv_message.setText(msgContent.getText());
        }

        // This runs even when parsing fails. Only a redPacketState of 0 sets the activated state,
        // which state-list drawables on the view can react to.
        v_content_view.setActivated(itemEntity.redPacketState == 0);
    }
}

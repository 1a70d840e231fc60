/*
 * Shows an outgoing red-packet message's text in a right-side bubble and sets the bubble's
 * activated state from the entity's red packet state.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.RedPacketMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

public class ChatItemBubblesRightRedPacketViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private TextView tv_message;
    public ChatItemBubblesRightRedPacketViewHolder(View itemView) {
        super(itemView);
        tv_message = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        setupRedPacket(itemEntity);
    }

    private void setupRedPacket(ChatItemEntity itemEntity) {
        RedPacketMsgContent msgContent = RedPacketMsgContent.fromJson(itemEntity.msgContent);
        if (msgContent != null) {
            tv_message.setText(msgContent.getText());
        }
        // This runs even when parsing fails, so the activated state always follows redPacketState:
        // 0 activates the content bubble and any other value clears it.
        v_content_view.setActivated(itemEntity.redPacketState == 0);
    }
}

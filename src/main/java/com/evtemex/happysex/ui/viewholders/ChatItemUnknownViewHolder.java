/*
 * Holds an item view and binds nothing to it; setup ignores both the entity and the callback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

public class ChatItemUnknownViewHolder extends BaseChatItemViewHolder {
    public ChatItemUnknownViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {

    }
}

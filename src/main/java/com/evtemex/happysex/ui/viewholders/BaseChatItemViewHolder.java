/*
 * Common base for chat message rows: subclasses fill all their views and listeners in setup, using
 * the entity and the shared chat callback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

public abstract class BaseChatItemViewHolder extends RecyclerView.ViewHolder {

    public BaseChatItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    abstract public void setup(ChatItemEntity itemEntity, ChatCallback chatCallback);
}

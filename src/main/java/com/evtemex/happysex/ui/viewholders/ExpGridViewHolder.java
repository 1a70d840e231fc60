/*
 * Shows one emoji cell in a grid. bind takes the EmojiIcon at the current adapter position, writes
 * its surrogates string as text, and forwards taps to the EmojiItemCallback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.ui.viewcallback.EmojiItemCallback;

import java.util.List;

public class ExpGridViewHolder extends RecyclerView.ViewHolder {

    /**
     * A TextView, not an image: the emoji is drawn as text from its surrogates string.
     */
    private TextView iv_emoji;

    public ExpGridViewHolder(View itemView) {
        super(itemView);

        iv_emoji = itemView.findViewById(R.id.iv_face);
    }

    public void bind(List<EmojiIcon> data, EmojiItemCallback callback) {
        EmojiIcon itemData = data.get(getAdapterPosition());
        setItemData(itemData);
        setItemCallback(itemData, callback);
    }

    void setItemData(EmojiIcon itemData) {
        iv_emoji.setText(itemData.surrogates);
    }

    void setItemCallback(EmojiIcon emojiIcon, EmojiItemCallback callback) {
        // The listener is replaced on every bind, so a recycled cell always reports the icon it
        // now shows.
        itemView.setOnClickListener(v -> callback.onClickEmojiItem(emojiIcon));
    }

}

/*
 * Receives the emoji icon the user tapped in an emoji list.
 */
package com.evtemex.happysex.ui.viewcallback;

import com.evtemex.happysex.media.emoji.EmojiIcon;

public interface EmojiItemCallback {
    void onClickEmojiItem(EmojiIcon emojiIcon);
}

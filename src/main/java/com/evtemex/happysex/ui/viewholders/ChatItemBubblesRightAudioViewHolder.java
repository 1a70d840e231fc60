/*
 * Binds an outgoing voice message in a right-side bubble. After the base holder sets the shared
 * parts, it parses the audio content and sets a spacer view's width to what ChatMsgHelper returns
 * for the duration in seconds. It then prints the seconds and flips a ViewSwitcher to its playing
 * child when the callback reports this message as the one playing.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.AudioMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.utils.AudioUtils;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesRightAudioViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private ViewSwitcher vsAudioPlaying;
    private TextView tv_play_duration;
    private View sp_duration;

    public ChatItemBubblesRightAudioViewHolder(View itemView) {
        super(itemView);
        vsAudioPlaying = itemView.findViewById(R.id.vsAudioProgressBar);
        tv_play_duration = itemView.findViewById(R.id.tv_play_duration);
        sp_duration = itemView.findViewById(R.id.sp_duration);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        AudioMsgContent audioMsgContent = AudioMsgContent.fromJson(itemEntity.msgContent);
        if (audioMsgContent != null) {
            // AudioUtils turns the raw duration into whole seconds, and that one value drives both
            // the spacer width and the label so they agree.
            int duration = AudioUtils.audioDuration2Second(audioMsgContent.getDuration());
            int audioDurationViewWidth = ChatMsgHelper.getAudioDurationViewWidth(itemView.getContext(), duration);
            ViewGroup.LayoutParams layoutParams = sp_duration.getLayoutParams();
            layoutParams.width = audioDurationViewWidth;
            sp_duration.setLayoutParams(layoutParams);
            // The label is the seconds count followed by two apostrophes, e.g. 12 seconds shows as
            // 12''.
            tv_play_duration.setText(String.format(Locale.CANADA, "%d''", duration));
            // Child 1 is shown for the message whose id matches the callback's playing item id and
            // child 0 for every other message; StringUtils.equals also counts two nulls as equal.
            vsAudioPlaying.setDisplayedChild(StringUtils.equals(itemEntity.msgId, callback.getPlayingItemId()) ? 1 : 0);
        }
    }
}

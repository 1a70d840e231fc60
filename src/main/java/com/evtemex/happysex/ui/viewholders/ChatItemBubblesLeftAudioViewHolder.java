/*
 * Left-side chat bubble for an audio message. After the base class sets the avatar, listeners,
 * progress and time, setup parses the audio content JSON. It then sizes a spacer from the duration
 * in seconds, prints that duration, and switches between the playing and idle views depending on
 * whether this message is the one the callback reports as playing.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.AudioMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.utils.AudioUtils;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesLeftAudioViewHolder extends ChatItemBubblesLeftBaseViewHolder {

    private TextView tv_play_duration;
    private View sp_duration;

    private ImageView iv_new_msg;
    private ViewSwitcher vsAudioPlaying;

    public ChatItemBubblesLeftAudioViewHolder(@NonNull View itemView) {
        super(itemView);
        vsAudioPlaying = itemView.findViewById(R.id.vsAudioProgressBar);
        tv_play_duration = itemView.findViewById(R.id.tv_play_duration);
        sp_duration = itemView.findViewById(R.id.sp_duration);
        iv_new_msg = itemView.findViewById(R.id.iv_new_msg);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback chatCallback) {
        super.setup(itemEntity, chatCallback);

        // An audioState of 0 shows the marker; any other value hides it as INVISIBLE, so the
        // layout keeps its size.
        iv_new_msg.setVisibility(itemEntity.audioState == 0 ? View.VISIBLE : View.INVISIBLE);
        AudioMsgContent msgContent = AudioMsgContent.fromJson(itemEntity.msgContent);
        // When parsing returns null, none of the views below are updated on this bind.
        if (msgContent != null) {
            int durationSecond = AudioUtils.audioDuration2Second(msgContent.getDuration());
            int itemViewWidth = ChatMsgHelper.getAudioDurationViewWidth(itemView.getContext(), durationSecond);
            ViewGroup.LayoutParams lp = sp_duration.getLayoutParams();
            lp.width = itemViewWidth;
            sp_duration.setLayoutParams(lp);
            // Prints the seconds followed by two apostrophes; for example, 7 becomes 7''.
            tv_play_duration.setText(String.format(Locale.CANADA, "%d''", durationSecond));

            // Child 1 is shown when the ids match and child 0 otherwise; StringUtils.equals
            // accepts null on either side.
            vsAudioPlaying.setDisplayedChild(StringUtils.equals(itemEntity.msgId, chatCallback.getPlayingItemId()) ? 1 : 0);
        }
    }
}

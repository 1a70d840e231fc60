/*
 * Renders an incoming short-video message as a thumbnail in a left-side bubble. setup first lets
 * the left base holder bind the shared bubble parts, then parses the message JSON. It sizes the
 * image view to what ChatMsgHelper picks for the thumbnail's source dimensions and loads the
 * thumbnail with Glide. A locally stored thumbnail file is preferred over the thumb from the
 * message content, and if neither is usable only an error is logged.
 */
package com.evtemex.happysex.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.ShortVideoMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesLeftShortVideoViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private static final String TAG = "ChatItemViewHolder";
    private ImageView iv_image;

    public ChatItemBubblesLeftShortVideoViewHolder(View itemView) {
        super(itemView);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        // When parsing yields null nothing below runs, so the image view keeps whatever size and
        // picture it already had.
        ShortVideoMsgContent shortVideoMsgContent = ShortVideoMsgContent.fromJson(itemEntity.msgContent);
        if (shortVideoMsgContent != null) {
            Size imgThumbSrcSize = new Size(shortVideoMsgContent.getThumbWidth(), shortVideoMsgContent.getThumbHeight());
            Size videoThumbViewSize = ChatMsgHelper.findBestChatItemViewSizeForVideo(itemView.getResources(), imgThumbSrcSize);
            //update view size
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            layoutParams.width = videoThumbViewSize.getWidth();
            layoutParams.height = videoThumbViewSize.getHeight();
            iv_image.setLayoutParams(layoutParams);
            // The local path must be non-blank and its file must exist on disk; a path whose file
            // was deleted falls through to the thumb from the message content.
            if (StringUtils.isNotBlank(itemEntity.videoThumbFile) && new File(itemEntity.videoThumbFile).exists()) {
                Glide.with(itemView).load(itemEntity.videoThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(shortVideoMsgContent.getThumb())) {
                Glide.with(itemView).load(shortVideoMsgContent.getThumb()).into(iv_image);
            } else {
                XLog.e(TAG, "video thumb error - " + itemEntity.msgId);
            }
        }
    }
}

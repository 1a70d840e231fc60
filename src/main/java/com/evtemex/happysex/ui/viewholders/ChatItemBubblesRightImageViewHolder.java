/*
 * Renders an outgoing image message as a thumbnail in a right-side bubble. setup binds the shared
 * bubble parts through the base holder. setupImage then parses the content, sizes the image view
 * from the thumbnail's source width and height via ChatMsgHelper, and loads a thumbnail with
 * Glide, preferring a local file over the thumb from the message content.
 */
package com.evtemex.happysex.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.ImageMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesRightImageViewHolder extends ChatItemBubblesRightBaseViewHolder {
    private static final String TAG = "ChatItemViewHolder";
    private ImageView iv_image;

    public ChatItemBubblesRightImageViewHolder(View itemView) {
        super(itemView);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        setupImage(itemEntity);
    }

    private void setupImage(ChatItemEntity itemEntity) {
        ImageMsgContent imageMsgContent = ImageMsgContent.fromJson(itemEntity.msgContent);
        if (imageMsgContent != null) {
            // The source size comes from the message content, not from the loaded picture, so the
            // view has its size before any load finishes.
            Size imgThumbSrcSize = new Size(imageMsgContent.getThumbWidth(), imageMsgContent.getThumbHeight());
            Size imgThumbViewSize = ChatMsgHelper.findBestChatItemViewSizeForImage(itemView.getResources(), imgThumbSrcSize);
            //update view size
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            layoutParams.width = imgThumbViewSize.getWidth();
            layoutParams.height = imgThumbViewSize.getHeight();
            iv_image.setLayoutParams(layoutParams);

            // A blank path, or one whose file no longer exists, falls back to the content's thumb;
            // when that is blank too, only a debug log is written and the view keeps its prior
            // image.
            if (StringUtils.isNotBlank(itemEntity.imgThumbFile) && new File(itemEntity.imgThumbFile).exists()) {
                Glide.with(itemView).load(itemEntity.imgThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(imageMsgContent.getThumb())) {
                Glide.with(itemView).load(imageMsgContent.getThumb()).into(iv_image);
            } else {
                XLog.d( TAG,"image thumb error - " + itemEntity.msgId);
            }
        }
    }
}

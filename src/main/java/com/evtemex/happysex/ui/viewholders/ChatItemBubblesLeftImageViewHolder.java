/*
 * Left-side chat bubble for an image message. After the base setup, it parses the image content
 * JSON, sizes the image view from the thumbnail dimensions through ChatMsgHelper, and loads the
 * thumbnail.
 */
package com.evtemex.happysex.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.ImageMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesLeftImageViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private static final String TAG = "ChatItemViewHolder";

    private ImageView iv_image;

    public ChatItemBubblesLeftImageViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback chatCallback) {
        super.setup(itemEntity, chatCallback);

        setupImage(itemEntity);
    }

    private void setupImage(ChatItemEntity itemEntity) {
        ImageMsgContent msgContent = ImageMsgContent.fromJson(itemEntity.msgContent);
        if (msgContent != null) {
            // The view's size is set before loading, so the bubble takes its final size while the
            // image is still loading.
            Size thumbSize = new Size(msgContent.getThumbWidth(), msgContent.getThumbHeight());
            Size bestImgSize = ChatMsgHelper.findBestChatItemViewSizeForImage(itemView.getResources(), thumbSize);
            ViewGroup.LayoutParams lp = iv_image.getLayoutParams();
            lp.width = bestImgSize.getWidth();
            lp.height = bestImgSize.getHeight();
            iv_image.setLayoutParams(lp);

            // A local thumbnail file is preferred when its path is not blank and the file exists;
            // otherwise the remote thumb URL is used. If both are missing, only a debug log with
            // the message id is written and the image view is left as it was.
            if (StringUtils.isNotBlank(itemEntity.imgThumbFile) && new File(itemEntity.imgThumbFile).exists()) {
                Glide.with(itemView).load(itemEntity.imgThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(msgContent.getThumb())){
                Glide.with(itemView).load(msgContent.getThumb()).into(iv_image);
            } else {
                XLog.d(TAG, "image thumb error - " + itemEntity.msgId);
            }
        }
    }
}

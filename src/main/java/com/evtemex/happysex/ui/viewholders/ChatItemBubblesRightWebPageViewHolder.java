/*
 * Shows an outgoing web-page message in a right-side bubble. After the base holder binds the
 * shared parts, it sets a title, a description line and a preview image loaded with Glide from the
 * parsed content.
 */
package com.evtemex.happysex.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.WebPageMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

public class ChatItemBubblesRightWebPageViewHolder extends ChatItemBubblesRightBaseViewHolder {
    private TextView tv_message;
    private TextView tv_title;
    private ImageView iv_img;

    public ChatItemBubblesRightWebPageViewHolder(View itemView) {
        super(itemView);
        tv_message = itemView.findViewById(R.id.tv_message);
        tv_title = itemView.findViewById(R.id.tv_msg_title);
        iv_img = itemView.findViewById(R.id.iv_msg_img);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        super.setup(itemEntity, callback);
        WebPageMsgContent webPageMsgContent = WebPageMsgContent.fromJson(itemEntity.msgContent);
        if (webPageMsgContent != null) {
            tv_title.setText(webPageMsgContent.title);
            // An empty or null description is replaced by the title, so the body line is never
            // left empty while a title is present.
            tv_message.setText(TextUtils.isEmpty(webPageMsgContent.description) ? webPageMsgContent.title : webPageMsgContent.description);
            Glide.with(itemView).load(webPageMsgContent.imgUrl).into(iv_img);
        }
    }
}

/*
 * Shows one comment in a RecyclerView row: a circle-cropped avatar, the nickname, a display time
 * derived from the log time, and the comment text. bind reads the holder's own adapter position to
 * pick the entity from the list, fills the views, then wires a tap on the whole row to the
 * callback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class ActiveCommentItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_nickname;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_comment;

    public ActiveCommentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment = itemView.findViewById(R.id.tv_comment);
    }

    public void bind(List<ActiveCommentItemEntity> dataArray, ActiveCommentItemCallback activeCommentItemCallback) {
        // The index comes from the holder itself, so bind must run while the holder has a valid
        // adapter position within dataArray.
        int pos = getAdapterPosition();
        ActiveCommentItemEntity itemEntity = dataArray.get(pos);
        setData(itemEntity);
        bindEvent(itemEntity, activeCommentItemCallback);
    }

    void setData(ActiveCommentItemEntity itemEntity) {
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(itemEntity.imgUrl).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
        tv_nickname.setText(itemEntity.nickname);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(itemEntity.logTime));
        tv_comment.setText(itemEntity.text);
    }

    void bindEvent(ActiveCommentItemEntity itemEntity, ActiveCommentItemCallback activeCommentItemCallback) {
        // This listener is reset on every bind, so a recycled row reports its current entity, not
        // the one it last showed.
        itemView.setOnClickListener(v->{
            activeCommentItemCallback.onClickCommentItem(itemEntity);
        });
    }
}

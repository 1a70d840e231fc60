/*
 * Binds one blocked-user row, showing a nickname and a circle-cropped avatar, and sends taps and
 * long presses to the callback with the row's entity. bind looks the entity up by the holder's
 * adapter position, then fills the views before attaching the listeners.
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
import com.evtemex.happysex.db.entity.BlackListItemEntity;
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback;

import java.util.List;

public class BlackListViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_name;
    private ImageView iv_avatar;

    public BlackListViewHolder(@NonNull View itemView) {
        super(itemView);
        // The field names differ from the ids: the name comes from tv_nickname and the avatar from
        // iv_img in the row layout.
        tv_name = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<BlackListItemEntity> dataArray, BlackListItemCallback itemCallback) {
        int pos = getAdapterPosition();
        BlackListItemEntity itemEntity = dataArray.get(pos);

        setItemData(itemEntity);
        setItemCallback(itemEntity, itemCallback);
    }

    public void setItemData(BlackListItemEntity itemEntity) {
        tv_name.setText(itemEntity.nickname);
        RequestOptions options = RequestOptions.circleCropTransform();
        // The placeholder image stands in for the avatar until the load completes.
        Glide.with(itemView).load(itemEntity.avatar).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
    }

    public void setItemCallback(BlackListItemEntity itemEntity, BlackListItemCallback blackListItemCallback) {
        // 点击事件
        itemView.setOnClickListener(v->{
            blackListItemCallback.onClickBlackListItem(itemEntity);
        });

        // 长按事件
        itemView.setOnLongClickListener(v->{
            return blackListItemCallback.onLongClickBlackItem(v, itemEntity);
        });
    }
}

/*
 * Renders one follower row. bind picks the entity at the current adapter position. setItemData
 * shows nickname, circle-cropped avatar, time and one line of secondary text, and setItemCallback
 * sends row clicks to the FollowerItemCallback. Long-clicks are not handled for this row.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowerItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class FollowerItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_username;
    private TextView tv_time;
    private TextView tv_text;
    private ImageView iv_avatar;

    public FollowerItemViewHolder(View itemView) {
        super(itemView);

        tv_username = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_time = itemView.findViewById(R.id.tv_time);

        tv_text = itemView.findViewById(R.id.tv_text);
    }

    public void bind(List<FollowerItemEntity> data, FollowerItemCallback callback) {
        FollowerItemEntity itemData = data.get(getAdapterPosition());
        setItemData(itemData);
        setItemCallback(itemData, callback);
    }

    public void setItemData(FollowerItemEntity itemEntity) {
        tv_username.setText(itemEntity.nickname);

        // circleCropTransform crops the loaded image into a circle, and the default avatar shows
        // until the load finishes or when it fails.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(itemEntity.headImg)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_time.setText(Utils.toItemTimeDisplay(itemEntity.logTime));

        // The signature is written first and replaced by the tags display text only when the
        // signature is blank and tags exist. If both are blank the raw signature value stays, so
        // the line is effectively empty.
        tv_text.setText(itemEntity.signText);
        if (StringUtils.isBlank(itemEntity.signText) && StringUtils.isNotBlank(itemEntity.tags)) {
            String text = UIHelper.toTagsDisplayText(itemEntity.tags);
            tv_text.setText(text);
        }
    }

    public void setItemCallback(FollowerItemEntity itemEntity, FollowerItemCallback callback) {
        // Only a click listener is set, so a long press on this row has no handler here.
        itemView.setOnClickListener(v -> callback.onClickUserItem(itemEntity));
    }

}

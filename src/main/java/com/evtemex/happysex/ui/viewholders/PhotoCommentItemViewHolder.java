/*
 * Fills one row of a photo's comment list with the commenter's circle-cropped portrait, nickname,
 * comment time, text and an image. bind takes the entity at the holder's adapter position,
 * setItemData writes the views, and setItemCallback installs click and long-press listeners that
 * pass that comment to the callback; all of this is redone on each bind because holders are
 * reused.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PhotoCommentEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class PhotoCommentItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_nickname;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_comment;
    private ImageView iv_img;

    public PhotoCommentItemViewHolder(View itemView) {
        super(itemView);
        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        iv_img = (ImageView) itemView.findViewById(R.id.iv_img);

    }

    public void bind(List<PhotoCommentEntity> comments, PhotoCommentsItemCallback mPhotoCommentsItemCallback) {
        int position = getAdapterPosition();
        // Index comes from getAdapterPosition, so comments must be the list the adapter is
        // showing.
        PhotoCommentEntity mCommentData = comments.get(position);
        setItemData(mCommentData);
        setItemCallback(mCommentData, mPhotoCommentsItemCallback);
    }

    public void setItemData(PhotoCommentEntity itemData) {
        RequestOptions opts = RequestOptions.circleCropTransform();
        // The portrait gets a circle crop and the default avatar placeholder, while the comment's
        // image below loads with neither.
        Glide.with(itemView)
                .load(itemData.portrait)
                .apply(opts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(itemData.nickname);
        // logTime is turned into display text by the same helper the gift rows use.
        tv_time.setText(Utils.toDynamicItemTimeDisplay(itemData.logTime));
        tv_comment.setText(itemData.comment);

        // A new load into iv_img supersedes any request for the previous row's image, so a
        // recycled row does not end up with the old picture.
        Glide.with(itemView).load(itemData.imgUrl).into(iv_img);
    }

    public void setItemCallback(PhotoCommentEntity entity, PhotoCommentsItemCallback mPhotoItemCallback) {
        itemView.setOnClickListener(v -> mPhotoItemCallback.onClickCommentItem(entity));
        // The long press passes the row view along with the entity; the click passes only the
        // entity.
        itemView.setOnLongClickListener(v -> mPhotoItemCallback.onLongClickPhotoCommentItem(v, entity));

    }
}

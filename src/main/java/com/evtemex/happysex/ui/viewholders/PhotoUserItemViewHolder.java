/*
 * Fills one cell of a photo feed with the owner's circle-cropped avatar, nickname and VIP badge,
 * plus a photo thumbnail, and reports a click on the cell. bind takes the entity at the holder's
 * adapter position, then setData and bindEvent run in order, rewriting the views and the listener
 * on each bind because holders are reused.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PhotoUserEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback;

import java.util.List;

public class PhotoUserItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_avatar;
    private TextView tv_nickname;
    private ImageView iv_photo;
    private ImageView iv_vip;

    public PhotoUserItemViewHolder(View itemView) {
        super(itemView);
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<PhotoUserEntity> data, PhotoUserItemCallback callback) {
        int position = getAdapterPosition();
        // The adapter position indexes data directly, so data must be the list the adapter shows.
        PhotoUserEntity item = data.get(position);
        setData(item);
        bindEvent(item, callback);
    }

    void setData(PhotoUserEntity itemEntity) {
        tv_nickname.setText(itemEntity.nickname);
        // vip is an int here; only the value 1 shows the badge, so 0, 2 or any other value hides
        // it.
        iv_vip.setVisibility((1 == itemEntity.vip) ? View.VISIBLE : View.GONE);

        RequestOptions opts = RequestOptions.circleCropTransform();
        // The avatar loads from the head-image thumbnail URL, with the default avatar shown until
        // it arrives or if it fails.
        Glide.with(itemView)
                .load(itemEntity.headImgThumb)
                .apply(opts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // The photo loads with no placeholder, so until it arrives the view may still show the
        // image from the cell's previous item.
        Glide.with(itemView)
                .load(itemEntity.photoThumbUrl)
                .into(iv_photo);
    }

    void bindEvent(PhotoUserEntity itemEntity, PhotoUserItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickPhotoUserItem(itemEntity));
    }
}

/*
 * Fills one row of a nearby-users list with a nickname, a circle-cropped avatar, a distance label
 * and a signature line. bind takes the entity at the holder's adapter position, writes all views
 * through setItemData, then installs a click listener that passes that entity to the callback;
 * both are redone on each bind because holders are reused for other entities.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class NearbyUserItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_name;
    private ImageView iv_avatar;
    private TextView tv_dist;
    private TextView tv_sign_text;

    public NearbyUserItemViewHolder(View itemView) {
        super(itemView);

        tv_name = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_dist = (TextView) itemView.findViewById(R.id.tv_dist);
        tv_sign_text = (TextView) itemView.findViewById(R.id.tv_sign_text);
    }

    public void bind(List<NearbyUserItemEntity> nearbyUserItemEntityList, NearbyUserItemCallback callback) {
        int position = getAdapterPosition();
        // The adapter position indexes the list directly, so it must be the list the adapter is
        // displaying.
        NearbyUserItemEntity itemEntity = nearbyUserItemEntityList.get(position);

        setItemData(itemEntity);
        setItemCallback(itemEntity, callback);
    }


    public void setItemData(NearbyUserItemEntity itemData) {
        tv_name.setText(itemData.nickname);
        // A blank signature makes the line INVISIBLE, not GONE, so it keeps its space and rows
        // with and without a signature have the same layout; the text is still set below, so a
        // recycled row never keeps an old signature.
        tv_sign_text.setVisibility(StringUtils.isBlank(itemData.signText) ? View.INVISIBLE : View.VISIBLE);
        tv_sign_text.setText(itemData.signText);
        // The distance value goes through UIHelper to become display text instead of being shown
        // as a raw number.
        tv_dist.setText(UIHelper.toNearbyDistText(itemData.dist));

        RequestOptions opts = RequestOptions.circleCropTransform();
        // The default avatar drawable shows until headImg loads, and a new request supersedes any
        // load still running for the previous row.
        Glide.with(itemView)
                .load(itemData.headImg)
                .apply(opts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
    }

    public void setItemCallback(NearbyUserItemEntity itemEntity, NearbyUserItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickNearbyUserItem(itemEntity));
    }
}

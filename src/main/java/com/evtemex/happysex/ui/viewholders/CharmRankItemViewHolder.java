/*
 * Binds one charm-ranking row: avatar, nickname, a VIP badge, an age chip, a height chip and the
 * rank number, with a tap sent to the callback. bind selects the entity by the holder's adapter
 * position and calls setItemData before setItemCallback. Age and height each fall back to an
 * unknown-value string when the stored number is not positive. The gender value picks both the
 * icon and the chip backgrounds through UIHelper.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

public class CharmRankItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_avatar;
    private TextView tv_username;
    private ImageView ivVip;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvRankIndex;

    public CharmRankItemViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_username = itemView.findViewById(R.id.tv_nickname);
        ivVip = itemView.findViewById(R.id.iv_vip);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvHeight = itemView.findViewById(R.id.tv_body_height);
        tvRankIndex = itemView.findViewById(R.id.tv_rank_index);
    }

    public void bind(List<RankCharmEntity> dataArray, CharmRankItemCallback itemCallback) {
        int pos = this.getAdapterPosition();
        RankCharmEntity rankCharmEntity = dataArray.get(pos);

        setItemData(rankCharmEntity);
        setItemCallback(rankCharmEntity, itemCallback);
    }

    public void setItemData(RankCharmEntity itemData) {
        final Context context = itemView.getContext();
        final Resources res = context.getResources();

        tv_username.setText(itemData.nickname);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(itemData.avatar).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);

        // set vip
        ivVip.setVisibility(itemData.vip ? View.VISIBLE : View.GONE);

        // set age
        if (0 < itemData.birthday) {
            tvAge.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(itemData.birthday)));
        } else {
            tvAge.setText(context.getString(R.string.age_unknown));
        }
        Drawable drawable = UIHelper.getGenderDrawable2(context, itemData.gender);
        // Padding and icon are set on every bind, whichever age text was chosen, so the gender
        // icon sits on the left of the chip with a fixed gap.
        tvAge.setCompoundDrawablePadding(res.getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemData.gender));

        // set body height
        if (0 < itemData.bodyHeight) {
            tvHeight.setText(context.getString(R.string.body_height_format, itemData.bodyHeight));
        } else {
            tvHeight.setText(context.getString(R.string.body_height_unknown));
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemData.gender));

        // set rank index
        tvRankIndex.setText(String.valueOf(itemData.rankIndex));
    }

    public void setItemCallback(RankCharmEntity itemEntity, CharmRankItemCallback itemCallback) {
        // 点击事件
        itemView.setOnClickListener(v->{
            itemCallback.onClickCharmRankItem(itemEntity);
        });
    }
}

/*
 * Fills one user row in a RecyclerView list from a UserListItemEntity and passes taps on the row
 * to a callback. bind takes the entity at the holder's adapter position. setData writes the name,
 * a round avatar, the badges, the age, the height and a sign or tag line. bindEvent then attaches
 * the click and long-click listeners. Every optional view is set on both branches, because the
 * holder is reused for other rows and would otherwise keep the last user's state.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserListItemEntity;
import com.evtemex.happysex.ui.viewcallback.UserListItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class UserListItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tv_body_height;
    private TextView tvSignText;
    private ImageView ivVipFlag, ivVerifiedFlag, ivAudioSignFlag;

    public UserListItemViewHolder(View iv) {
        super(iv);
        tv_age = iv.findViewById(R.id.tv_age);
        tv_username = iv.findViewById(R.id.tv_nickname);
        iv_avatar = iv.findViewById(R.id.iv_img);
        tv_body_height = iv.findViewById(R.id.tv_body_height);
        tvSignText = iv.findViewById(R.id.tv_sign_text);

        ivVipFlag = iv.findViewById(R.id.iv_vip_flag);
        ivVerifiedFlag = iv.findViewById(R.id.iv_verified_flag);
        ivAudioSignFlag = iv.findViewById(R.id.audio_sign_flag);
    }

    /**
     * Must run while the holder has an adapter position; otherwise getAdapterPosition returns -1
     * and data.get throws. The listeners are replaced on each bind, so they always refer to the
     * entity just shown.
     */
    public void bind(List<UserListItemEntity> data, UserListItemCallback callback){
        UserListItemEntity entity = data.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, callback);
    }

    private void setData(UserListItemEntity itemEntity) {
        Context context = itemView.getContext();
        tv_username.setText(itemEntity.nickname);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // Glide is tied to itemView, and into() cancels any earlier load for this ImageView, so a
        // reused row does not end up with the previous user's avatar. The placeholder shows while
        // the load runs.
        Glide.with(itemView)
                .load(itemEntity.headImg)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        ivVipFlag.setVisibility(itemEntity.vip ? View.VISIBLE : View.GONE);
        // The verified badge shows only when verification is exactly "2"; null, blank or any other
        // value hides it.
        ivVerifiedFlag.setVisibility(StringUtils.isNotBlank(itemEntity.verification)
                && StringUtils.equals(itemEntity.verification, "2") ? View.VISIBLE : View.GONE);


        // A birthday of zero or below counts as unknown. Otherwise the age from DateDisplayUtils
        // fills the age_format string.
        if (0L < itemEntity.birthday) {
            tv_age.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(itemEntity.birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        Drawable drawable = UIHelper.getGenderDrawable2(context, itemEntity.gender);
        // The gender icon, padding and background are set on every bind, so a reused row never
        // keeps another gender's styling.
        tv_age.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tv_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_age.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemEntity.gender));
        // A height of zero or below shows the body_height_unknown text.
        if (itemEntity.bodyHeight > 0) {
            tv_body_height.setText(context.getString(R.string.body_height_format, itemEntity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemEntity.gender));


        // The sign text is written first and is replaced by the tag text only when the sign is
        // blank and the tags are not. When both are blank, the blank sign text stays, which clears
        // the previous row's line.
        tvSignText.setText(itemEntity.signText);
        //如果没有个签,显示标签
        if (StringUtils.isBlank(itemEntity.signText) && StringUtils.isNotBlank(itemEntity.tags)) {

            String tagsDisplayText = UIHelper.toTagsDisplayText(itemEntity.tags);
            tvSignText.setText(tagsDisplayText);
        }

        //显示语音个签
        if (itemEntity.audioSign) {
            ivAudioSignFlag.setVisibility(View.VISIBLE);
            ivAudioSignFlag.setImageResource(UIHelper.getAudioSignIconDrawable(itemEntity.gender));
        } else {
            ivAudioSignFlag.setVisibility(View.GONE);
        }
    }

    private void bindEvent(UserListItemEntity itemEntity, UserListItemCallback callback) {
        itemView.setOnClickListener(iv -> {
            callback.onClickUserItem(itemEntity);
        });
        itemView.setOnLongClickListener(iv -> {
            return callback.onLongClickUserItem(iv, itemEntity);
        });
    }

}

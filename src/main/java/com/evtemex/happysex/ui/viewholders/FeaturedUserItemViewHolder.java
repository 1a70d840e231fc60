/*
 * Renders a card for one featured user. bind picks the entity at the current adapter position.
 * setData turns raw profile fields into display text, using a fixed "unknown" string for each
 * missing value, and bindEvent wires the chat icon and the card itself to separate callback
 * methods. Every field is written on each bind, so recycled cards carry nothing over.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateUtils;

public class FeaturedUserItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private ImageView iv_verified;
    private TextView tvGender;
    private TextView tv_body_height;

    private TextView tvLoc;
    private TextView tvTags;
    private TextView tvSignText;

    /**
     * Clicks go to this inner card view rather than to itemView, so taps outside the card do
     * nothing.
     */
    private View itemCard;
    private ImageView ivChat;
    private ImageView ivVipFlag;
    private ImageView ivVideoAuth;
    private TextView tvOnline;

    public FeaturedUserItemViewHolder(View itemView) {
        super(itemView);

        itemCard = itemView.findViewById(R.id.item_card);
        tv_age = itemView.findViewById(R.id.tv_age);
        tv_username = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tvGender = itemView.findViewById(R.id.tv_gender);
        tv_body_height = itemView.findViewById(R.id.tv_body_height);
        tvSignText = itemView.findViewById(R.id.tv_sign_text);
        ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
        iv_verified = itemView.findViewById(R.id.iv_verified);
        ivVideoAuth = itemView.findViewById(R.id.iv_video_auth);
        tvOnline = itemView.findViewById(R.id.tv_online);
        tvTags = itemView.findViewById(R.id.tv_tags);
        tvLoc = itemView.findViewById(R.id.tv_location);
        ivChat = itemView.findViewById(R.id.iv_chat);
    }

    public void bind(List<FeaturedUserItemEntity> data,
                     @NonNull FeaturedUserItemCallback callback) {
        FeaturedUserItemEntity itemEntity = data.get(getAdapterPosition());
        setData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    private void setData(@NonNull FeaturedUserItemEntity itemEntity) {
        Context context = itemView.getContext();

        tv_username.setText(itemEntity.nickname);

        Glide.with(itemView).load(itemEntity.headImg)
                .placeholder(R.drawable.default_avatar_6)
                .into(iv_avatar);

        iv_verified.setVisibility(itemEntity.verified ? View.VISIBLE : View.GONE);
        ivVipFlag.setVisibility(itemEntity.vip ? View.VISIBLE : View.GONE);
        ivVideoAuth.setVisibility(itemEntity.videoAuth ? View.VISIBLE : View.GONE);

        // Gender codes are strings: "1" and "2" map to their own labels, and any other value,
        // including null, falls through to gender0 because StringUtils.equals compares null
        // safely.
        if (StringUtils.equals("1", itemEntity.gender)) {
            tvGender.setText(context.getString(R.string.gender1));
        } else if (StringUtils.equals("2", itemEntity.gender)) {
            tvGender.setText(context.getString(R.string.gender2));
        } else {
            tvGender.setText(context.getString(R.string.gender0));
        }

        // A birthday of zero or less means unknown and shows age_unknown. A positive value is
        // passed to DateDisplayUtils.getAge and formatted with age_format_zh.
        if (0L < itemEntity.birthday) {
            tv_age.setText(context.getString(R.string.age_format_zh, DateDisplayUtils.getAge(itemEntity.birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        // Users seen within the last 30 minutes get the "just online" label without the icon
        String onlineFlag = context.getString(R.string.online_flag);
        // The online icon is loaded on every bind because the recent case below clears it to null.
        // An onlineTime of zero or less keeps the default label and icon.
        Drawable onlineDrawable = ActivityCompat.getDrawable(context, R.drawable.online);
        if (itemEntity.onlineTime > 0) {
            Date onlineTime = new Date(itemEntity.onlineTime);
            // For example, a user last seen 10 minutes ago gives now-minus-30 minutes earlier than
            // the online time, so the check is true. A user seen 45 minutes ago fails it and keeps
            // the default label.
            if (DateUtils.addMinutes(new Date(), -30).before(onlineTime)) {
                onlineFlag = context.getString(R.string.online_just_flag);
                onlineDrawable = null;
            }
        }
        tvOnline.setText(onlineFlag);
        // Padding and drawable are always set together so a recycled card that had its icon
        // cleared gets it back.
        tvOnline.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.item_online_drawable_padding));
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);

        // Zero or negative height shows body_height_unknown; otherwise the value is formatted into
        // body_height_format.
        if (itemEntity.height > 0) {
            tv_body_height.setText(context.getString(R.string.body_height_format, itemEntity.height));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }

        String loc = itemEntity.location;
        if (StringUtils.isBlank(loc)) {
            loc = context.getString(R.string.location_unknown);
        }
        tvLoc.setText(loc);

        tvTags.setText(UIHelper.toTagsDisplayText(itemEntity.tags));
        tvSignText.setText(itemEntity.signText);
        // The sign text is always written, then hidden with GONE when blank, so empty signatures
        // take no space.
        tvSignText.setVisibility(StringUtils.isNotBlank(itemEntity.signText) ? View.VISIBLE : View.GONE);
    }

    private void bindEvent(FeaturedUserItemEntity itemEntity
            , @NonNull FeaturedUserItemCallback callback) {
        // Chat, tap and long-tap reach three distinct callback methods. The chat icon sits inside
        // the card but has its own listener, so its tap starts a chat instead of counting as a
        // card click.
        ivChat.setOnClickListener(v -> callback.onClickUserChat(itemEntity));
        itemCard.setOnClickListener(v -> callback.onClickUserItem(itemEntity));
        itemCard.setOnLongClickListener(v -> callback.onLongClickUserItem(v, itemEntity));
    }

}

/*
 * Fills one card of a new-users list with nickname, avatar, age, gender styling, height, online
 * status, a signature or tag line and several flags, and sends clicks and long presses to a
 * callback. bind takes the entity at the holder's adapter position, setData writes every view, and
 * bindEvent replaces the listeners. Each view gets a value on both branches of every condition,
 * which keeps a recycled card from showing the previous user's data. Age and height labels also
 * take gender-based backgrounds from UIHelper, and the age label gets a gender icon.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.NewUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateUtils;

public class NewUserItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tv_body_height;
    private TextView tvSignText;
    private ImageView ivVipFlag;
    private ImageView ivVerifiedFlag;
    private ImageView ivAudioSignFlag;
    private TextView tvOnline;


    public NewUserItemViewHolder(View itemView) {
        super(itemView);
        tv_age = (TextView) itemView.findViewById(R.id.tv_age);
        tv_username = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_body_height = (TextView) itemView.findViewById(R.id.tv_body_height);
        tvSignText = (TextView) itemView.findViewById(R.id.tv_sign_text);
        ivVipFlag = (ImageView) itemView.findViewById(R.id.iv_vip_flag);
        ivVerifiedFlag = (ImageView) itemView.findViewById(R.id.iv_verified_flag);
        ivAudioSignFlag = (ImageView) itemView.findViewById(R.id.audio_sign_flag);
        tvOnline = (TextView) itemView.findViewById(R.id.tv_online);
    }

    public void bind(List<NewUserItemEntity> data, NewUserItemCallback clickCallback) {
        int position = getAdapterPosition();
        // getAdapterPosition indexes data directly, so data must be the list the adapter shows.
        NewUserItemEntity item = data.get(position);

        setData(item);
        bindEvent(item, clickCallback);
    }

    private void setData(NewUserItemEntity itemEntity) {
        Context context = itemView.getContext();

        tv_username.setText(itemEntity.nickname);

        RequestOptions opts = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(itemEntity.headImg)
                .apply(opts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // vip is a boolean here; true shows the flag and false hides it with GONE.
        ivVipFlag.setVisibility(itemEntity.vip ? View.VISIBLE : View.GONE);
        // The verified flag shows only when verification is the string "2"; null, blank or any
        // other value hides it.
        ivVerifiedFlag.setVisibility(
                StringUtils.isNotBlank(itemEntity.verification) &&
                        StringUtils.equals(itemEntity.verification, "2") ?
                        View.VISIBLE : View.GONE
        );

        // A birthday of zero or less means unknown, so the age placeholder string is shown instead
        // of a computed age.
        if (0L < itemEntity.birthday) {
            tv_age.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(itemEntity.birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        // The gender drawable goes to the left of the age text; passing null for the other three
        // sides clears any drawable left there by an earlier bind.
        Drawable genderDrawable = UIHelper.getGenderDrawable2(context, itemEntity.gender);
        Resources res = context.getResources();
        int paddingInt = res.getDimensionPixelSize(R.dimen.community_item_age_drawable_padding);
        tv_age.setCompoundDrawablePadding(paddingInt);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
        // bgRes is reused later for the height background, so the two gender-based backgrounds are
        // looked up separately and each set right away.
        int bgRes = UIHelper.getAgeGenderBackgroundDrawable(itemEntity.gender);
        tv_age.setBackgroundResource(bgRes);

        // The default status is the online text with the online icon; the block below replaces
        // both only for recent activity.
        String onlineStr = context.getString(R.string.online_flag);
        Drawable onlineDrawable = ActivityCompat.getDrawable(context, R.drawable.online);

        // Seen within the last 30 minutes: show "just online" without the online icon
        if (0 < itemEntity.onlineTime) {
            Date onlineDate = new Date(itemEntity.onlineTime);
            // onlineTime is treated as epoch milliseconds; e.g. at 12:00 the limit is 11:30, so
            // 11:45 counts as recent and switches to the just-online text with no icon, while
            // 11:00 keeps the default text and icon.
            Date offlineTimeLimit = DateUtils.addMinutes(new Date(), -30);
            if (offlineTimeLimit.before(onlineDate)) {
                onlineStr = context.getString(R.string.online_just_flag);
                // A null left drawable removes the online icon, and the padding set next has no
                // visible effect when there is no icon.
                onlineDrawable = null;
            }
        }

        tvOnline.setText(onlineStr);
        tvOnline.setCompoundDrawablePadding(res.getDimensionPixelSize(R.dimen.item_online_drawable_padding));
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);

        // A height of zero or less shows the unknown-height string instead of a formatted value.
        if (0 < itemEntity.bodyHeight) {
            tv_body_height.setText(context.getString(R.string.body_height_format, itemEntity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }

        bgRes = UIHelper.getBodyHeightBackgroundDrawable(itemEntity.gender);
        tv_body_height.setBackgroundResource(bgRes);

        // The signature is always written first; tags replace it only when the signature is blank
        // and tags exist, so a blank signature with no tags leaves the blank text shown.
        tvSignText.setText(itemEntity.signText);

        if (StringUtils.isBlank(itemEntity.signText) && StringUtils.isNotBlank(itemEntity.tags)) {
            String tagsText = UIHelper.toTagsDisplayText(itemEntity.tags);
            tvSignText.setText(tagsText);
        }

        // The audio-signature flag is set on both branches so a recycled card does not keep the
        // previous user's flag.
        if (itemEntity.audioSign) {
            ivAudioSignFlag.setVisibility(View.VISIBLE);
        } else {
            ivAudioSignFlag.setVisibility(View.GONE);
        }
    }

    private void bindEvent(NewUserItemEntity itemEntity, NewUserItemCallback callback) {
        // The click passes only the entity, while the long press also passes the view, e.g. so the
        // callback can anchor a popup to it.
        itemView.setOnClickListener(v -> callback.onClickUserItem(itemEntity));
        itemView.setOnLongClickListener(v -> callback.onLongClickUserItem(v, itemEntity));
    }
}

/*
 * Fills one row of a same-city users list from a SameCityUserItemEntity and forwards tap and long
 * press to a SameCityUserItemCallback. bind picks the entity at the holder's adapter position,
 * then setData writes every view, including the city name, and bindEvent swaps in fresh listeners.
 * The constructor finds the views once, and recycling reuses them for other rows.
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
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.SameCityUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateUtils;

public class SameCityUserItemViewHolder extends RecyclerView.ViewHolder {
	private TextView tv_age;
	private TextView tv_username;
	private ImageView iv_avatar;
	private TextView tv_body_height;
	private TextView tvSignText;
	private ImageView ivVipFlag;
	private ImageView ivVerifiedFlag;
	private ImageView ivAudioSignFlag;
	private TextView tvLocation;
	private TextView tvOnline;

	public SameCityUserItemViewHolder(@NonNull View itemView) {
		super(itemView);

		tv_age = itemView.findViewById(R.id.tv_age);
		tv_username = itemView.findViewById(R.id.tv_nickname);
		iv_avatar = itemView.findViewById(R.id.iv_img);
		tv_body_height = itemView.findViewById(R.id.tv_body_height);
		tvSignText = itemView.findViewById(R.id.tv_sign_text);
		ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
		ivVerifiedFlag = itemView.findViewById(R.id.iv_verified_flag);
		ivAudioSignFlag = itemView.findViewById(R.id.audio_sign_flag);
		tvLocation = itemView.findViewById(R.id.tv_location);
		tvOnline = itemView.findViewById(R.id.tv_online);
	}

	public void bind(List<SameCityUserItemEntity> data,
					 SameCityUserItemCallback callback) {
		// bind must run while the holder has a valid adapter position inside data; otherwise get
		// throws IndexOutOfBoundsException.
		SameCityUserItemEntity entity = data.get(getAdapterPosition());
		setData(entity);
		bindEvent(entity, callback);
	}

	///////////////////////////////////////////////////////////////////////////
	// page display
	///////////////////////////////////////////////////////////////////////////
	private void setData(SameCityUserItemEntity itemEntity) {
		Context context = itemView.getContext();
		tv_username.setText(itemEntity.nickname);

		// avatar
		RequestOptions options = RequestOptions.circleCropTransform();
		// A new Glide load into the same ImageView replaces the earlier request, so a recycled row
		// does not show another user's avatar. The default avatar is the placeholder while
		// loading.
		Glide.with(itemView).load(itemEntity.headImg)
			.apply(options)
			.placeholder(R.drawable.ic_user_avatar_default)
			.into(iv_avatar);

		// vip flag
		ivVipFlag.setVisibility(itemEntity.vip ? View.VISIBLE : View.GONE);
		// The verified flag is visible only for a verification value of exactly "2"; null, blank
		// or anything else hides it.
		ivVerifiedFlag.setVisibility(StringUtils.isNotBlank(itemEntity.verification)
			&& StringUtils.equals(itemEntity.verification, "2") ? View.VISIBLE : View.GONE);

		// Birthdays of 0 or below show the age_unknown text; positive values go through
		// DateDisplayUtils.getAge.
		if (0L < itemEntity.birthday) {
			tv_age.setText(context.getString(
				R.string.age_format,
				DateDisplayUtils.getAge(itemEntity.birthday)
			));
		} else {
			tv_age.setText(context.getString(R.string.age_unknown));
		}
		Drawable genderDrawable = UIHelper.getGenderDrawable2(context,itemEntity.gender);
		tv_age.setCompoundDrawablePadding(context
			.getResources()
			.getDimensionPixelSize(R.dimen.community_item_age_drawable_padding)
		);
		tv_age.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
		tv_age.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemEntity.gender));

		// online time
		String onlineText = context.getString(R.string.online_flag);
		Drawable onlineDrawable = ActivityCompat.getDrawable(context, R.drawable.online);

		// onlineTime is epoch milliseconds. It must fall after the cutoff of now minus 30 minutes
		// to switch to online_just_flag with no icon. Example: 5 minutes ago switches. 2 hours
		// ago, exactly 30 minutes ago (before() is strict) or 0 keep the default text and icon.
		if (0L < itemEntity.onlineTime) {
			Date onlineDate = new Date(itemEntity.onlineTime);
			Date onlineBefore = DateUtils.addMinutes(new Date(), -30);
			if (onlineBefore.before(onlineDate)) {
				onlineText = context.getString(R.string.online_just_flag);
				onlineDrawable = null;
			}
		}

		tvOnline.setText(onlineText);
		tvOnline.setCompoundDrawablePadding(context
			.getResources()
			.getDimensionPixelSize(R.dimen.item_online_drawable_padding)
		);
		// A null drawable clears the left icon, so a recycled row does not keep one from its
		// previous item.
		tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);

		// body height
		if (0 < itemEntity.bodyHeight) {
			tv_body_height.setText(context.getString(
				R.string.body_height_format,
				itemEntity.bodyHeight
			));
		} else {
			tv_body_height.setText(context.getString(R.string.body_height_unknown));
		}
		tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemEntity.gender));

		// sign text
		tvSignText.setText(itemEntity.signText);
		// Tags fill in only when signText is blank and tags are not blank; with both blank, the
		// signText already set stays.
		if (StringUtils.isBlank(itemEntity.signText)
			&& StringUtils.isNotBlank(itemEntity.tags)) {
			String tagsText = UIHelper.toTagsDisplayText(itemEntity.tags);
			tvSignText.setText(tagsText);
		}

		// audio sign
		if (itemEntity.audioSign) {
			ivAudioSignFlag.setVisibility(View.VISIBLE);
		} else {
			ivAudioSignFlag.setVisibility(View.GONE);
		}

		// location
		tvLocation.setText(itemEntity.cityName);
	}

	///////////////////////////////////////////////////////////////////////////
	// callback event
	///////////////////////////////////////////////////////////////////////////
	private void bindEvent(SameCityUserItemEntity itemEntity,
						   SameCityUserItemCallback callback) {
		// Listeners are replaced on each bind, so taps always carry the entity bound last. The
		// long-press result is the callback's boolean.
		itemView.setOnClickListener(view -> callback.onClickUserItem(itemEntity));
		itemView.setOnLongClickListener(view -> callback.onLongClickUserItem(view, itemEntity));
	}
}

/*
 * Fills one row of a recommended-users list from a RecommendUserItemEntity and sends the row's
 * taps to a RecommendUserItemCallback. The adapter passes the whole list to bind. bind picks the
 * entity at the holder's adapter position, then setData writes every view and bindEvent replaces
 * the listeners. The constructor looks up each view once, and the holder reuses them each time it
 * is recycled onto another row.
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
import com.evtemex.happysex.db.entity.RecommendUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateUtils;

public class RecommendUserItemViewHolder extends RecyclerView.ViewHolder {

	private TextView tv_age;
	private TextView tv_username;
	private ImageView iv_avatar;
	private TextView tv_body_height;
	private TextView tvSignText;
	private ImageView ivVipFlag;
	private ImageView ivVerifiedFlag;
	private ImageView ivAudioSignFlag;
	private TextView tvOnline;

	public RecommendUserItemViewHolder(@NonNull View itemView) {
		super(itemView);

		tv_age = itemView.findViewById(R.id.tv_age);
		tv_username = itemView.findViewById(R.id.tv_nickname);
		iv_avatar = itemView.findViewById(R.id.iv_img);
		tv_body_height = itemView.findViewById(R.id.tv_body_height);
		tvSignText = itemView.findViewById(R.id.tv_sign_text);
		ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
		ivVerifiedFlag = itemView.findViewById(R.id.iv_verified_flag);
		ivAudioSignFlag = itemView.findViewById(R.id.audio_sign_flag);
		tvOnline = itemView.findViewById(R.id.tv_online);
	}

	public void bind(List<RecommendUserItemEntity> data,
					 RecommendUserItemCallback callback) {
		// Indexes by the current adapter position, so bind must run while the holder sits at a
		// valid position inside data, or get throws IndexOutOfBoundsException.
		RecommendUserItemEntity entity = data.get(getAdapterPosition());
		setData(entity);
		bindEvent(entity, callback);
	}

	///////////////////////////////////////////////////////////////////////////
	// page display
	///////////////////////////////////////////////////////////////////////////
	private void setData(RecommendUserItemEntity itemEntity) {
		Context context = itemView.getContext();
		tv_username.setText(itemEntity.nickname);

		// avatar
		RequestOptions options = RequestOptions.circleCropTransform();
		// Loading into iv_avatar replaces any earlier Glide request on that view, so a recycled
		// row does not end up with the previous user's image. The placeholder shows until the load
		// finishes.
		Glide.with(itemView).load(itemEntity.headImg)
			.apply(options)
			.placeholder(R.drawable.ic_user_avatar_default)
			.into(iv_avatar);

		// vip flag
		ivVipFlag.setVisibility(itemEntity.vip ? View.VISIBLE : View.GONE);
		// The flag shows only when verification is exactly "2"; null, blank or any other value
		// hides it.
		ivVerifiedFlag.setVisibility(StringUtils.isNotBlank(itemEntity.verification)
			&& StringUtils.equals(itemEntity.verification, "2") ? View.VISIBLE : View.GONE);

		// A birthday of 0 or below counts as missing and shows the age_unknown text instead of an
		// age from DateDisplayUtils.getAge.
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

		// onlineTime is read as epoch milliseconds by new Date(long). If it is later than 30
		// minutes before now, the online_just_flag text replaces the default and the icon is
		// dropped. Example: 10 minutes ago switches. 45 minutes ago or 0 keeps the default, and so
		// does exactly 30 minutes ago, since before() is strict.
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
		// Tags replace the sign text only when the sign text is blank and the tags are not; if
		// both are blank, the signText set just above stays.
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
	}

	///////////////////////////////////////////////////////////////////////////
	// callback event
	///////////////////////////////////////////////////////////////////////////
	private void bindEvent(RecommendUserItemEntity itemEntity,
						   RecommendUserItemCallback callback) {
		// Each bind replaces both listeners, so a tap reports the entity bound last. The
		// long-press lambda returns the callback's boolean, which decides whether the press is
		// consumed.
		itemView.setOnClickListener(view -> callback.onClickUserItem(itemEntity));
		itemView.setOnLongClickListener(view -> callback.onLongClickUserItem(view, itemEntity));
	}
}

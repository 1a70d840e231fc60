/*
 * Shows one entry of a rich ranking list: avatar, nickname, VIP flag, age with a gender icon, body
 * height and rank number. A tap goes to a RichRankItemCallback. bind selects the entity at the
 * holder's adapter position, then fills the views and sets the listener.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RankRichEntity;
import com.evtemex.happysex.ui.viewcallback.RichRankItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

public class RichRankItemViewHolder extends RecyclerView.ViewHolder {

	private ImageView iv_avatar;
	private TextView tv_username;
	private ImageView ivVip;
	private TextView tvAge;
	private TextView tvHeight;
	private TextView tvRankIndex;

	public RichRankItemViewHolder(@NonNull View itemView) {
		super(itemView);

		iv_avatar = itemView.findViewById(R.id.iv_img);
		tv_username = itemView.findViewById(R.id.tv_nickname);
		ivVip = itemView.findViewById(R.id.iv_vip);
		tvAge = itemView.findViewById(R.id.tv_age);
		tvHeight = itemView.findViewById(R.id.tv_body_height);
		tvRankIndex = itemView.findViewById(R.id.tv_rank_index);
	}

	public void bind(List<RankRichEntity> items,
					 RichRankItemCallback callback) {
		// Indexes by adapter position, so the holder must be bound at a valid position inside
		// items.
		RankRichEntity entity = items.get(getAdapterPosition());
		setItemData(entity);
		setItemCallback(entity, callback);
	}

	public void setItemData(RankRichEntity itemData) {
		Context context = itemView.getContext();

		tv_username.setText(itemData.nickname);

		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(itemView).load(itemData.avatar)
			.apply(options)
			.placeholder(R.drawable.ic_user_avatar_default)
			.into(iv_avatar);

		ivVip.setVisibility(itemData.vip ? View.VISIBLE : View.GONE);

		// age
		if (0L < itemData.birthday) {
			tvAge.setText(context.getString(
				R.string.age_format,
				DateDisplayUtils.getAge(itemData.birthday)
			));
		} else {
			tvAge.setText(context.getString(R.string.age_unknown));
		}

		// Gender drives three things: the icon on the age label, the age background, and the
		// height background set below.
		Drawable genderDrawable = UIHelper.getGenderDrawable2(context, itemData.gender);
		tvAge.setCompoundDrawablePadding(context
			.getResources()
			.getDimensionPixelSize(R.dimen.community_item_age_drawable_padding)
		);
		tvAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
		tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemData.gender));

		// height
		if (0 < itemData.bodyHeight) {
			tvHeight.setText(context.getString(R.string.body_height_format, itemData.bodyHeight));
		} else {
			tvHeight.setText(context.getString(R.string.body_height_unknown));
		}
		tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemData.gender));

		// rank index
		tvRankIndex.setText(String.valueOf(itemData.rankIndex));
	}

	public void setItemCallback(RankRichEntity itemEntity, RichRankItemCallback callback) {
		// Only a tap is wired, and each bind replaces the listener, so the tap reports the entity
		// bound last.
		itemView.setOnClickListener(
			view -> callback.onClickRichRankItem(itemEntity)
		);
	}
}

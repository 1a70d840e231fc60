/*
 * Shows one video row, a rounded thumbnail and a like count, and routes taps to a
 * RecommendVideoItemCallback. bind takes the entity at the holder's adapter position, and setData
 * and bindEvent then refresh the views and listeners for that entity.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.RecommendVideoItemCallback;

import java.util.List;

public class RecommendVideoItemViewHolder extends RecyclerView.ViewHolder {

	private ImageView iv_img;
	private TextView tv_like_count;

	public RecommendVideoItemViewHolder(@NonNull View itemView) {
		super(itemView);

		iv_img = itemView.findViewById(R.id.iv_img);
		tv_like_count = itemView.findViewById(R.id.tv_like_count);
	}

	public void bind(List<RecommendVideoItemEntity> data,
					 RecommendVideoItemCallback callback) {
		// bind needs a valid adapter position inside data, otherwise get throws.
		RecommendVideoItemEntity entity = data.get(getAdapterPosition());
		setData(entity);
		bindEvent(entity, callback);
	}

	///////////////////////////////////////////////////////////////////////////
	// page display
	///////////////////////////////////////////////////////////////////////////
	private void setData(RecommendVideoItemEntity itemEntity) {
		tv_like_count.setText(String.valueOf(itemEntity.likeCount));

		// thumb
		RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
		Glide.with(itemView).load(itemEntity.videoThumbUrl)
			.apply(options)
			.placeholder(R.drawable.ic_user_avatar_default)
			.into(iv_img);
	}

	///////////////////////////////////////////////////////////////////////////
	// callback event
	///////////////////////////////////////////////////////////////////////////
	private void bindEvent(RecommendVideoItemEntity itemEntity,
						   RecommendVideoItemCallback callback) {
		// The position is read at tap time, not at bind time, so it follows later moves of the
		// row. The entity passed along is still the one captured when bind ran.
		itemView.setOnClickListener(view -> callback.onClickVideoItem(
			view, getAdapterPosition(), itemEntity)
		);
		itemView.setOnLongClickListener(view -> callback.onLongClickVideoItem(view, itemEntity));
	}
}

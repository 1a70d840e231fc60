/*
 * Shows one search result row whose layout depends on the view type: a user row with avatar,
 * nickname and sign text, or an article row with title, summary and image. Every branch is keyed
 * on the viewType the constructor received.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.SearchResultItem;
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {

	public static final int ITEM_UNKNOWN = 0;
	public static final int ITEM_USER = 1;
	public static final int ITEM_ARTICLE = 2;

	/**
	 * ITEMS and LAYOUTS line up by index, and each type constant equals its own index: type 2
	 * pairs with LAYOUTS[2], item_search_article.
	 */
	public static final int[] ITEMS = {
		ITEM_UNKNOWN, ITEM_USER, ITEM_ARTICLE
	};

	public static final int[] LAYOUTS = {
		R.layout.item_search_unknown,
		R.layout.item_search_user,
		R.layout.item_search_article
	};

	private int viewType;

	private TextView tv_title;
	private TextView tv_summary;
	private ImageView iv_img;

	private ImageView iv_avatar;
	private TextView tv_nickname;
	private TextView tv_sign_text;

	public SearchItemViewHolder(int viewType, @NonNull View itemView) {
		super(itemView);

		// viewType is fixed here and decides which views are looked up. Fields for the other
		// layout stay null, so setItemData and setItemCallback must branch on the same value.
		// ITEM_UNKNOWN finds no views, gets no data and gets no listener.
		this.viewType = viewType;
		if (ITEM_USER == viewType) {
			iv_avatar = itemView.findViewById(R.id.iv_img);
			tv_nickname = itemView.findViewById(R.id.tv_nickname);
			tv_sign_text = itemView.findViewById(R.id.tv_sign_text);
		} else if (ITEM_ARTICLE == viewType) {
			tv_title = itemView.findViewById(R.id.tv_title);
			tv_summary = itemView.findViewById(R.id.tv_summary);
			iv_img = itemView.findViewById(R.id.iv_img);
		}
	}

	public void bind(List<SearchResultItem> items,
					 SearchItemCallback callback) {
		SearchResultItem item = items.get(getAdapterPosition());

		setItemData(item);
		setItemCallback(item, callback);
	}

	public void setItemData(SearchResultItem itemData) {
		if (ITEM_USER == viewType) {
			// avatar
			RequestOptions options = RequestOptions.circleCropTransform();
			Glide.with(itemView).load(itemData.headImg)
				.apply(options)
				.placeholder(R.drawable.ic_user_avatar_default)
				.into(iv_avatar);

			// nickname
			tv_nickname.setText(itemData.nickname);

			// sign text
			tv_sign_text.setVisibility(
				StringUtils.isNotBlank(itemData.signText)
					? View.VISIBLE : View.INVISIBLE
			);
			tv_sign_text.setText(itemData.signText);
		} else if (ITEM_ARTICLE == viewType) {
			tv_title.setText(itemData.title);
			tv_summary.setText(itemData.summary);
			// Article images load with no transform or placeholder.
			Glide.with(itemView)
				.load(itemData.imgUrl)
				.into(iv_img);
		}
	}

	public void setItemCallback(SearchResultItem item, SearchItemCallback callback) {
		if (ITEM_USER == viewType || ITEM_ARTICLE == viewType) {
			itemView.setOnClickListener(view -> {
				callback.onClickSearchItem(item);
			});
		}
	}
}

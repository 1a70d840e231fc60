/*
 * Shows one red-packet log row: a type label, a value formatted into a string resource, and a
 * display time.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.RedPacketItem;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class RedPacketItemViewHolder extends RecyclerView.ViewHolder {

	private TextView tv_type;
	private TextView tv_text;
	private TextView tv_time;

	public RedPacketItemViewHolder(@NonNull View itemView) {
		super(itemView);

		tv_type = itemView.findViewById(R.id.tv_type);
		tv_text = itemView.findViewById(R.id.tv_text);
		tv_time = itemView.findViewById(R.id.tv_time);
	}

	public void bind(List<RedPacketItem> items) {
		setItemData(items.get(getAdapterPosition()));
		setItemCallback();
	}

	public void setItemData(RedPacketItem itemData) {
		// Only the exact string "sent" picks the sent label; null or any other type falls through
		// to the recv label.
		if (StringUtils.equals(itemData.type, "sent")) {
			tv_type.setText(itemView.getContext().getString(R.string.red_packet_list_item_type_sent));
		} else {
			tv_type.setText(itemView.getContext().getString(R.string.red_packet_list_item_type_recv));
		}

		tv_text.setText(itemView.getContext().getString(R.string.red_packet_list_item_text_format, itemData.val));

		String timeText = Utils.toMessageTimeDisplay(itemData.logTime);
		// A blank display time becomes an empty string, so a recycled row clears the time left by
		// its previous item.
		if (StringUtils.isNotBlank(timeText)) {
			tv_time.setText(timeText);
		} else {
			tv_time.setText("");
		}
	}

	public void setItemCallback() {
	}
}

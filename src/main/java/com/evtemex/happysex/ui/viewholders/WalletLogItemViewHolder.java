/*
 * Shows one wallet log entry as its value, timestamp and remark, and passes row clicks to the
 * callback's onClickVisitorItem. bind reads the entry at the holder's adapter position, which must
 * be valid.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.WalletLogItem;
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback;

import java.util.List;

import org.apache.android.commons.lang3.time.DateFormatUtils;

public class WalletLogItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvValue, tvTime, tvRemark;


    public WalletLogItemViewHolder(View iv) {
        super(iv);
        tvValue = iv.findViewById(R.id.tv_value);
        tvTime = iv.findViewById(R.id.tv_time);
        tvRemark = iv.findViewById(R.id.tv_remark);
    }

    public void bind(List<WalletLogItem> data, WalletLogItemCallback callback) {
        WalletLogItem entity = data.get(getAdapterPosition());
        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(WalletLogItem itemData) {

        tvValue.setText(String.valueOf(itemData.val));
        // The pattern uses a 24-hour clock with zero-padded fields in the default time zone, so
        // 9:05:03 pm prints as 21:05:03.
        tvTime.setText(DateFormatUtils.format(itemData.logTime, "yyyy-MM-dd HH:mm:ss"));
        // Setting the remark on every bind, even when it is null or empty, replaces the text left
        // from a reused row.
        tvRemark.setText(itemData.remark);

    }

    public void setItemCallback(WalletLogItem itemEntity, WalletLogItemCallback callback) {
        itemView.setOnClickListener(v -> {
            callback.onClickVisitorItem(itemEntity);
        });
    }
}

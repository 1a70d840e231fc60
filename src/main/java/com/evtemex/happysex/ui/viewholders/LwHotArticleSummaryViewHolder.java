/*
 * Binds a hot article summary into a row. It fills the title, summary and date, shows the charge
 * and VIP icons conditionally, and loads the thumbnail through Glide. A row tap calls
 * onClickLwArticleSummary on the callback with the entity that was bound to the row.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwHotArticleSummaryCallback;

import java.util.List;

import org.apache.android.commons.lang3.time.DateFormatUtils;

public class LwHotArticleSummaryViewHolder extends RecyclerView.ViewHolder {

    private ImageView img;
    private TextView title;
    private TextView time;
    private TextView summary;
    private ImageView ivCharge;
    private ImageView ivVip;

    public LwHotArticleSummaryViewHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.iv_img);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        summary = itemView.findViewById(R.id.tv_summary);
        ivCharge = itemView.findViewById(R.id.iv_charge);
        ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<LwHotArticleSummaryEntity> data, LwHotArticleSummaryCallback callback) {
        int adapterPosition = getAdapterPosition();
        // The entity index comes from getAdapterPosition, so bind must run while the holder holds
        // a valid position.
        final LwHotArticleSummaryEntity itemEntity = data.get(adapterPosition);
        setData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    private void setData(LwHotArticleSummaryEntity itemEntity) {
        title.setText(itemEntity.title);
        summary.setText(itemEntity.summary);
        // Formats articleTime with the yyyy-MM-dd pattern in the default time zone.
        time.setText(DateFormatUtils.format(itemEntity.articleTime, "yyyy-MM-dd"));
        // Any charge greater than zero shows the icon; otherwise GONE removes it from the layout.
        ivCharge.setVisibility(itemEntity.charge > 0 ? View.VISIBLE : View.GONE);
        // The VIP icon follows the requiredVip flag directly.
        ivVip.setVisibility(itemEntity.requiredVip ? View.VISIBLE : View.GONE);
        // Starting a load into img replaces any pending request for that view, which matters when
        // rows are recycled during scrolling.
        Glide.with(itemView).load(itemEntity.imgUrl).into(img);
    }

    private void bindEvent(final LwHotArticleSummaryEntity itemEntity, final LwHotArticleSummaryCallback callback) {
        // The click listener is rebound on each bind so it never points at an entity from an
        // earlier position.
        itemView.setOnClickListener(v -> {
            callback.onClickLwArticleSummary(itemEntity);
        });
    }
}

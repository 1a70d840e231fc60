/*
 * Binds an article summary into a list row. The row shows the title, the summary, the date, and a
 * thumbnail loaded with Glide. A charge icon appears when charge is positive and a VIP icon when
 * requiredVip is set. bind first fills the views from the entity at the current adapter position
 * and then sets a row tap that hands that entity to the callback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwArticleSummaryCallback;

import java.util.List;

import org.apache.android.commons.lang3.time.DateFormatUtils;

public class LwArticleSummaryViewHolder extends RecyclerView.ViewHolder {

    private ImageView img;
    private TextView title;
    private TextView time;
    private TextView summary;
    private ImageView ivCharge;
    private ImageView ivVip;

    public LwArticleSummaryViewHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.iv_img);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        summary = itemView.findViewById(R.id.tv_summary);
        ivCharge = itemView.findViewById(R.id.iv_charge);
        ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<LwArticleSummaryEntity> data, LwArticleSummaryCallback callback) {
        int adapterPosition = getAdapterPosition();
        // getAdapterPosition must be a valid index into data here; NO_POSITION (-1) would make get
        // throw.
        final LwArticleSummaryEntity itemEntity = data.get(adapterPosition);
        setData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    private void setData(LwArticleSummaryEntity itemEntity) {
        title.setText(itemEntity.title);
        summary.setText(itemEntity.summary);
        // The pattern yields a dash-separated four-digit year, two-digit month and two-digit day,
        // formatted in the default time zone.
        time.setText(DateFormatUtils.format(itemEntity.articleTime, "yyyy-MM-dd"));
        // Only a charge above zero shows the icon; zero or a negative value hides it with GONE,
        // which frees its space in the layout.
        ivCharge.setVisibility(itemEntity.charge > 0 ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(itemEntity.requiredVip ? View.VISIBLE : View.GONE);
        // Loading into the same ImageView cancels any earlier Glide request for it, so a recycled
        // row does not show a late image from its previous item.
        Glide.with(itemView).load(itemEntity.imgUrl).into(img);
    }

    private void bindEvent(final LwArticleSummaryEntity itemEntity, final LwArticleSummaryCallback callback) {
        // The listener captures this bind's entity, so it is set again on each bind.
        itemView.setOnClickListener(v -> {
            callback.onClickLwArticleSummary(itemEntity);
        });
    }
}

/*
 * Binds a summary from the choice article list into a row, using the same layout ids as the other
 * article summary rows. setData fills the title, summary, date and thumbnail, and toggles the
 * charge and VIP icons. bindEvent then routes a row tap to the callback's onClickLwArticleSummary
 * with the bound entity.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwChoiceArticleSummaryCallback;

import java.util.List;

import org.apache.android.commons.lang3.time.DateFormatUtils;

public class LwChoiceArticleSummaryViewHolder extends RecyclerView.ViewHolder {

    private ImageView img;
    private TextView title;
    private TextView time;
    private TextView summary;
    private ImageView ivCharge;
    private ImageView ivVip;

    public LwChoiceArticleSummaryViewHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.iv_img);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        summary = itemView.findViewById(R.id.tv_summary);
        ivCharge = itemView.findViewById(R.id.iv_charge);
        ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<LwChoiceArticleSummaryEntity> data, LwChoiceArticleSummaryCallback callback) {
        int adapterPosition = getAdapterPosition();
        // The holder must be at a valid adapter position, because get would throw on NO_POSITION
        // (-1).
        final LwChoiceArticleSummaryEntity itemEntity = data.get(adapterPosition);
        setData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    private void setData(LwChoiceArticleSummaryEntity itemEntity) {
        title.setText(itemEntity.title);
        summary.setText(itemEntity.summary);
        // articleTime is shown as year-month-day with dashes, using the default time zone.
        time.setText(DateFormatUtils.format(itemEntity.articleTime, "yyyy-MM-dd"));
        // For example, a charge of 0 hides the charge icon and a charge of 1 shows it; requiredVip
        // toggles the VIP icon on the next line in the same way.
        ivCharge.setVisibility(itemEntity.charge > 0 ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(itemEntity.requiredVip ? View.VISIBLE : View.GONE);
        // Glide ties the load to itemView's lifecycle, and a new load into img cancels the
        // previous one when the row is reused.
        Glide.with(itemView).load(itemEntity.imgUrl).into(img);
    }

    private void bindEvent(final LwChoiceArticleSummaryEntity itemEntity, final LwChoiceArticleSummaryCallback callback) {
        // A fresh lambda is set per bind so the tap always carries the entity currently shown.
        itemView.setOnClickListener(v -> {
            callback.onClickLwArticleSummary(itemEntity);
        });
    }
}

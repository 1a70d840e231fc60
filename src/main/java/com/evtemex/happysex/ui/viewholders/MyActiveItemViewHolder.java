/*
 * Base row for the user's own posts. bind takes the entity at the current adapter position, then
 * calls bindData and afterwards bindEvent. Subclasses override these two package-private hooks and
 * call super first, so their extra views are filled after the shared text, time and counters.
 * Because bindEvent runs second, a subclass can rely on its own bindData having run before its
 * listeners are attached.
 */
package com.evtemex.happysex.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class MyActiveItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_description;
    private TextView tv_time;
    private TextView tv_scan_count;
    private TextView tv_like_count;
    private TextView tvCommentCount;

    public MyActiveItemViewHolder(View itemView) {
        super(itemView);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_description = itemView.findViewById(R.id.tv_description);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
    }

    public void bind(List<ActiveItemEntity> items, MyActiveItemCallback callback) {
        int adapterPosition = getAdapterPosition();
        // Fails with an exception if the adapter position is NO_POSITION (-1), so bind must run
        // while the holder holds a valid position.
        ActiveItemEntity itemEntity = items.get(adapterPosition);
        bindData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    void bindData(ActiveItemEntity itemEntity) {
        tv_description.setText(itemEntity.text);
        // Null or empty text hides the description with GONE, so an empty line does not leave a
        // gap.
        tv_description.setVisibility(TextUtils.isEmpty(itemEntity.text) ? View.GONE : View.VISIBLE);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(itemEntity.logTime));
        // Each counter is inserted into its own format string resource; for example, a scanCount
        // of 12 goes into the resource's placeholder.
        tv_scan_count.setText(itemView.getResources().getString(R.string.active_item_scan_format, itemEntity.scanCount));
        tv_like_count.setText(itemView.getResources().getString(R.string.active_item_like_format, itemEntity.likeCount));
        tvCommentCount.setText(itemView.getResources().getString(R.string.active_item_comment_format, itemEntity.commentCount));
    }

    void bindEvent(final ActiveItemEntity itemEntity, MyActiveItemCallback callback) {
        // Only the comment count label reacts to taps; this base class sets no tap listener on the
        // whole row.
        tvCommentCount.setOnClickListener(v -> {
            callback.onClickActiveCommentView(itemEntity);
        });
        itemView.setOnLongClickListener(v -> {
            // The long press on the row is consumed or not according to the callback's return
            // value.
            return callback.onLongClickMyActiveItem(v, itemEntity);
        });
    }
}

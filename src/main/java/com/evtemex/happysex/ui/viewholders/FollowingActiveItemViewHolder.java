/*
 * Base view holder for one post in the following feed. bind takes the entity at the current
 * adapter position and calls bindData then bindEvent. Both are package-private and overridable, so
 * the image and short-video subclasses add their media after the common part. bindData fills the
 * author header, text, time, location and counters, and bindEvent attaches separate callbacks for
 * the row, avatar, like, comment and view counters.
 */
package com.evtemex.happysex.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class FollowingActiveItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tvAge;
    private TextView tv_body_height;

    private TextView tv_description;
    private TextView tv_time;
    private TextView tv_location;
    private TextView tv_like_count;
    private TextView tv_scan_count;
    private TextView tvCommentCount;

    public FollowingActiveItemViewHolder(View itemView) {
        super(itemView);

        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tvAge = itemView.findViewById(R.id.tv_age);
        tv_body_height = itemView.findViewById(R.id.tv_body_height);
        tv_description = itemView.findViewById(R.id.tv_description);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_location = itemView.findViewById(R.id.tv_location);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
    }

    /**
     * The order matters to subclasses: their bindData override runs before any listener is
     * attached, and their bindEvent override calls super so the common listeners are set up as
     * well.
     */
    public void bind(List<FollowingActiveItemEntity> data
            , @NonNull FollowingActiveItemCallback callback) {
        FollowingActiveItemEntity itemEntity = data.get(getAdapterPosition());
        bindData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    void bindEvent(FollowingActiveItemEntity itemEntity
            , @NonNull FollowingActiveItemCallback callback) {
        // Each counter view has its own listener, so tapping like, comment or the view count
        // triggers that action instead of the row click.
        itemView.setOnClickListener(v -> callback.onClickActiveItem(itemEntity));

        iv_avatar.setOnClickListener(v -> callback.onClickAvatar(itemEntity));
        tv_like_count.setOnClickListener(v -> callback.onClickLike(itemEntity));

        tvCommentCount.setOnClickListener(v -> callback.onClickComment(itemEntity));
        // The view-count TextView reports taps as onClickWatch.
        tv_scan_count.setOnClickListener(v -> callback.onClickWatch(itemEntity));
    }

    void bindData(FollowingActiveItemEntity itemEntity) {
        Context context = itemView.getContext();
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(itemEntity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(itemEntity.nickname);

        // A birthday of zero or less shows age_unknown; otherwise DateDisplayUtils.getAge is
        // formatted with age_format.
        if (0L < itemEntity.birthday) {
            tvAge.setText(itemView.getContext().getString(R.string.age_format, DateDisplayUtils.getAge(itemEntity.birthday)));
        } else {
            tvAge.setText(itemView.getContext().getString(R.string.age_unknown));
        }
        // Gender drives the age badge's icon and background, and also the height badge's
        // background further down. All three are set on every bind so a recycled row takes the new
        // author's styling.
        Drawable drawable = UIHelper.getGenderDrawable2(itemView.getContext(), itemEntity.gender);
        tvAge.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemEntity.gender));

        // Zero or negative bodyHeight shows body_height_unknown instead of a formatted value.
        if (itemEntity.bodyHeight > 0) {
            tv_body_height.setText(context.getString(R.string.body_height_format, itemEntity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemEntity.gender));

        tv_description.setText(itemEntity.text);
        // Empty or null text hides the description with GONE, so posts without text leave no blank
        // gap.
        tv_description.setVisibility(TextUtils.isEmpty(itemEntity.text) ? View.GONE : View.VISIBLE);

        tv_time.setText(Utils.toDynamicItemTimeDisplay(itemEntity.logTime));
        tv_location.setText(itemEntity.location);

        // Counts are shown as plain numbers with no abbreviation, so 12345 displays as "12345".
        tv_like_count.setText(String.valueOf(itemEntity.likeCount));
        tv_scan_count.setText(String.valueOf(itemEntity.scanCount));
        tvCommentCount.setText(String.valueOf(itemEntity.commentCount));

        // The like icon switches between the liked and unliked drawable on each bind. The padding
        // is set alongside it so the spacing stays the same in both states.
        Drawable drawable1 = ActivityCompat.getDrawable(itemView.getContext(), itemEntity.liked ? R.drawable.ic_active_liked : R.drawable.ic_active_like);
        tv_like_count.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.active_text_drawable_padding));
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
    }

}

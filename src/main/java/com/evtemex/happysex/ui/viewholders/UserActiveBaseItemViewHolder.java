/*
 * Holds one row of a user's own post list and fills the fields every post type shares: avatar,
 * nickname, age and gender badge, height, text, time, location, and the like, view and comment
 * counters. bind takes the entity at the holder's adapter position, then runs bindData to fill
 * views and bindEvent to attach click handlers. Subclasses extend both steps and call super first.
 * Clicks go to a UserActiveItemCallback along with the bound entity.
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
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

/**
 * 用户发布信息-动态项视图持有者
 */
public class UserActiveBaseItemViewHolder extends RecyclerView.ViewHolder {

  /**
   * 头像
   */
  private ImageView iv_avatar;
  /**
   * 用户昵称
   */
  private TextView tv_nickname;
  /**
   * 年龄/性别
   */
  private TextView tvAge;
  /**
   * 身高
   */
  private TextView tv_body_height;
  /**
   * 描述信息
   */
  private TextView tv_description;
  /**
   * 日志时间
   */
  private TextView tv_time;
  /**
   * 日志地址
   */
  private TextView tv_location;
  /**
   * 点赞数
   */
  private TextView tv_like_count;
  /**
   * 扫描数
   */
  private TextView tv_scan_count;
  /**
   * 评论数
   */
  private TextView tvCommentCount;

  /**
   * Looks up each shared view once, so binds only set values; the item layout must provide every
   * one of these ids, with iv_img as the avatar.
   */
  public UserActiveBaseItemViewHolder(@NonNull View itemView) {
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
   * Must run while the holder has an adapter position, such as from the adapter's bind step, since
   * that position indexes allData with no range check.
   */
  public void bind(List<UserActiveItemEntity> allData, UserActiveItemCallback callback) {
    UserActiveItemEntity itemEntity = allData.get(getAdapterPosition());
    bindData(itemEntity);
    bindEvent(itemEntity, callback);
  }

  void bindEvent(UserActiveItemEntity itemEntity, UserActiveItemCallback callback) {
    // Every bind replaces these listeners with ones capturing the current entity, so recycled rows
    // report the right post; callback must be non-null whenever these views can be clicked.
    itemView.setOnClickListener(v -> callback.onClickActiveItem(itemEntity));
    iv_avatar.setOnClickListener(v -> callback.onClickAvatar(itemEntity));
    tv_like_count.setOnClickListener(v -> callback.onClickLike(itemEntity));
    tvCommentCount.setOnClickListener(v -> callback.onClickComment(itemEntity));
    tv_scan_count.setOnClickListener(v -> callback.onClickWatch(itemEntity));
  }

  /**
   * Every view is set on each call, including the unknown and hidden branches, because recycled
   * holders otherwise keep the previous post's values.
   */
  void bindData(UserActiveItemEntity itemEntity) {
    Context context = itemView.getContext();

    // 设置用户头像
    RequestOptions options = RequestOptions.circleCropTransform();
    // Glide shows the default avatar while loading, crops the image to a circle, and supersedes
    // any earlier load into this view.
    Glide.with(itemView)
         .load(itemEntity.avatar)
         .apply(options) //设置圆形
         .placeholder(R.drawable.ic_user_avatar_default)
         .into(this.iv_avatar);

    // 用户昵称
    this.tv_nickname.setText(itemEntity.nickname);

    // 设置年龄和性别
    if (0 < itemEntity.birthday) {
      // Only a positive birthday reaches DateDisplayUtils.getAge; a value of 0 or less shows
      // age_unknown.
      int age = DateDisplayUtils.getAge(itemEntity.birthday);
      this.tvAge.setText(itemView.getContext().getString(R.string.age_format, age));
    } else {
      this.tvAge.setText(itemView.getContext().getString(R.string.age_unknown));
    }
    // The gender drawable is drawn left of the age text with its padding dimension, and the badge
    // background is picked from the same gender value.
    Drawable ageDrawable = UIHelper.getGenderDrawable2(itemView.getContext(), itemEntity.gender);
    this.tvAge.setCompoundDrawablePadding(itemView.getContext()
                                                  .getResources()
                                                  .getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
    this.tvAge.setCompoundDrawablesWithIntrinsicBounds(ageDrawable, null, null, null);
    tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(itemEntity.gender));

    //设置身高
    if (itemEntity.bodyHeight > 0) {
      // A bodyHeight of 170 is formatted with body_height_format; 0 or less shows
      // body_height_unknown.
      this.tv_body_height.setText(context.getString(R.string.body_height_format,
                                                    itemEntity.bodyHeight));
    } else {
      this.tv_body_height.setText(context.getString(R.string.body_height_unknown));
    }
    tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(itemEntity.gender));

    // 日志内容
    this.tv_description.setText(itemEntity.text);
    // TextUtils.isEmpty covers both null and "", hiding the description view for posts without
    // text.
    this.tv_description.setVisibility(TextUtils.isEmpty(itemEntity.text) ? View.GONE : View.VISIBLE);

    // 时间/地址
    this.tv_time.setText(Utils.toDynamicItemTimeDisplay(itemEntity.logTime));
    this.tv_location.setText(itemEntity.location);

    // 点赞/回复/浏览数量
    this.tv_like_count.setText(String.valueOf(itemEntity.likeCount));
    // Counts are shown unformatted through String.valueOf, for example 1200 stays 1200.
    this.tv_scan_count.setText(String.valueOf(itemEntity.scanCount));
    this.tvCommentCount.setText(String.valueOf(itemEntity.commentCount));

    // 显示点赞/喜爱图标
    Drawable likeDrawable = ActivityCompat.getDrawable(itemView.getContext(),
                                                       itemEntity.liked ? R.drawable.ic_active_liked
                                                                        : R.drawable.ic_active_like);
    // The like icon reflects liked on every bind, ic_active_liked when true and ic_active_like
    // when false, and sits left of the count with its own padding.
    this.tv_like_count.setCompoundDrawablePadding(itemView.getContext()
                                                          .getResources()
                                                          .getDimensionPixelSize(R.dimen.active_text_drawable_padding));
    this.tv_like_count.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
  }
}

/*
 * Binds the video authentication screen: a NestedScrollView root holding, for each of two videos,
 * a frame, a thumbnail and an empty-state text, plus an approval-failure image and several plain
 * labels and images. inflate creates the hierarchy and passes it to bind. bind resolves twelve
 * child views in a fixed order and stops at the first one not found. The resulting binding only
 * holds these references; callers fill and show or hide the views through the public fields.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentVideoAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivApproveFail;

  /**
   * Fields ending in 1 and 2 come from IDs ending in _1 and _2, so code handling one video should
   * use the same suffix for its thumbnail, empty text and frame.
   */
  @NonNull
  public final ImageView ivVideoThumb1;

  @NonNull
  public final ImageView ivVideoThumb2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAuthVideoEmpty1;

  @NonNull
  public final TextView tvAuthVideoEmpty2;

  @NonNull
  public final FrameLayout vVideo1;

  @NonNull
  public final FrameLayout vVideo2;

  private ContentVideoAuthBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView ivApproveFail,
      @NonNull ImageView ivVideoThumb1, @NonNull ImageView ivVideoThumb2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvAuthVideoEmpty1, @NonNull TextView tvAuthVideoEmpty2,
      @NonNull FrameLayout vVideo1, @NonNull FrameLayout vVideo2) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivApproveFail = ivApproveFail;
    this.ivVideoThumb1 = ivVideoThumb1;
    this.ivVideoThumb2 = ivVideoThumb2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvAuthVideoEmpty1 = tvAuthVideoEmpty1;
    this.tvAuthVideoEmpty2 = tvAuthVideoEmpty2;
    this.vVideo1 = vVideo1;
    this.vVideo2 = vVideo2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout parameters from parent without adding the
    // view; a true flag then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_video_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if imageView8 and imageView9 are found but iv_approve_fail is not,
    // id is R.id.iv_approve_fail, the remaining nine lookups are skipped and the exception names
    // that ID.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_approve_fail;
      ImageView ivApproveFail = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveFail == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb_1;
      ImageView ivVideoThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb_2;
      ImageView ivVideoThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_auth_video_empty_1;
      TextView tvAuthVideoEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthVideoEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_auth_video_empty_2;
      TextView tvAuthVideoEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthVideoEmpty2 == null) {
        break missingId;
      }

      id = R.id.v_video_1;
      FrameLayout vVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (vVideo1 == null) {
        break missingId;
      }

      id = R.id.v_video_2;
      FrameLayout vVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (vVideo2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the inflated root to be a
      // NestedScrollView.
      return new ContentVideoAuthBinding((NestedScrollView) rootView, imageView8, imageView9,
          ivApproveFail, ivVideoThumb1, ivVideoThumb2, textView3, textView4, textView5,
          tvAuthVideoEmpty1, tvAuthVideoEmpty2, vVideo1, vVideo2);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // it can itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the chat_audio_record_tip_view layout: four LinearLayout containers, four
 * ImageViews, a ProgressBar and four TextViews beneath a LinearLayout root. The inflate overloads
 * inflate the layout and hand it to bind, which looks up all thirteen children in a fixed order
 * and builds the instance only when every one exists. If any is missing, bind stops at the first
 * absent id in that order and throws NullPointerException naming it, so later absent views go
 * unreported until the first is restored.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ChatAudioRecordTipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorTipView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout initStateView;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout recordingStateView;

  @NonNull
  public final LinearLayout touchOutSideView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGiftCount12;

  @NonNull
  public final TextView tvInitText;

  @NonNull
  public final TextView tvRecordingText;

  /**
   * Takes the root and all thirteen children in the same order bind looks them up; the constructor
   * is private, so bind is the only way to get an instance and every argument has already been
   * null-checked there.
   */
  private ChatAudioRecordTipViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorTipView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout initStateView, @NonNull ImageView ivVolume,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout recordingStateView,
      @NonNull LinearLayout touchOutSideView, @NonNull TextView tvError,
      @NonNull TextView tvGiftCount12, @NonNull TextView tvInitText,
      @NonNull TextView tvRecordingText) {
    this.rootView = rootView;
    this.errorTipView = errorTipView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.initStateView = initStateView;
    this.ivVolume = ivVolume;
    this.progressBar2 = progressBar2;
    this.recordingStateView = recordingStateView;
    this.touchOutSideView = touchOutSideView;
    this.tvError = tvError;
    this.tvGiftCount12 = tvGiftCount12;
    this.tvInitText = tvInitText;
    this.tvRecordingText = tvRecordingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioRecordTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioRecordTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; the addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_audio_record_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioRecordTipViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_tip_view;
      // findChildViewById returns null instead of throwing when no descendant has the id, which is
      // what routes control to the break.
      LinearLayout errorTipView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.init_state_view;
      LinearLayout initStateView = ViewBindings.findChildViewById(rootView, id);
      if (initStateView == null) {
        break missingId;
      }

      // Sixth lookup: if this id is absent, the five before it have already been found and the
      // message names iv_volume, whatever else is missing after it.
      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recording_state_view;
      LinearLayout recordingStateView = ViewBindings.findChildViewById(rootView, id);
      if (recordingStateView == null) {
        break missingId;
      }

      id = R.id.touch_out_side_view;
      LinearLayout touchOutSideView = ViewBindings.findChildViewById(rootView, id);
      if (touchOutSideView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_12;
      TextView tvGiftCount12 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount12 == null) {
        break missingId;
      }

      id = R.id.tv_init_text;
      TextView tvInitText = ViewBindings.findChildViewById(rootView, id);
      if (tvInitText == null) {
        break missingId;
      }

      id = R.id.tv_recording_text;
      TextView tvRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingText == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a non-LinearLayout root
      // with every child present fails with ClassCastException instead of the missing-view error.
      return new ChatAudioRecordTipViewBinding((LinearLayout) rootView, errorTipView, imageView,
          imageView2, imageView3, initStateView, ivVolume, progressBar2, recordingStateView,
          touchOutSideView, tvError, tvGiftCount12, tvInitText, tvRecordingText);
    }
    // The message joins the fixed prefix with the full resource name, giving package, type and
    // entry of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

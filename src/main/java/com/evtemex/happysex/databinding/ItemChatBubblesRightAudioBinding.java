/*
 * Looks up the seven child views of a sent-side audio bubble layout and keeps them as non-null
 * fields next to the LinearLayout root. inflate builds the view tree and hands the root to bind.
 * bind searches for each id in a fixed order and either constructs the binding or throws, naming
 * the first id it did not find. The fields are final, so a binding always points at the same views
 * for its whole lifetime.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for item_chat_bubbles_right_audio; every listed view is required.
 */
public final class ItemChatBubblesRightAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final Space spDuration;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewSwitcher vsAudioProgressBar;

  private ItemChatBubblesRightAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFailed, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContent, @NonNull Space spDuration,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvTime,
      @NonNull ViewSwitcher vsAudioProgressBar) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.spDuration = spDuration;
    this.tvPlayDuration = tvPlayDuration;
    this.tvTime = tvTime;
    this.vsAudioProgressBar = vsAudioProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubblesRightAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubblesRightAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the inflated root rather than the
    // parent, which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_bubbles_right_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubblesRightAudioBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds exactly the id that was not
    // found.
    int id;
    missingId: {
      // The lookups run in a fixed order. If progress_bar and tv_time were both absent, the block
      // stops at progress_bar and the exception names only that id.
      id = R.id.iv_failed;
      // findChildViewById searches beneath the root's children, so an id set on the root element
      // itself is not found here. Its generic return makes a view of the wrong class fail with
      // ClassCastException at this assignment.
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sp_duration;
      Space spDuration = ViewBindings.findChildViewById(rootView, id);
      if (spDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vs_audio_progress_bar;
      ViewSwitcher vsAudioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vsAudioProgressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of the constructor's @NonNull
      // arguments can be null here.
      return new ItemChatBubblesRightAudioBinding((LinearLayout) rootView, ivFailed, progressBar,
          rlContent, spDuration, tvPlayDuration, tvTime, vsAudioProgressBar);
    }
    // getResourceName gives the id's full resource name, so the message points to the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

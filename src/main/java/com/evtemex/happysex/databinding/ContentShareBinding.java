/*
 * Wraps the content_share layout, a LinearLayout root, and exposes a button, two ImageViews and
 * four TextViews as typed fields. The inflate overloads delegate to bind. bind looks up the seven
 * children in field order and returns the binding only when all are found. Otherwise it throws a
 * NullPointerException built from the resource name of the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final ImageView ivShareWxSession;

  @NonNull
  public final ImageView ivShareWxTimeline;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final TextView tvRewardText2;

  /**
   * Private, so only bind creates instances, after each view has been checked non-null.
   */
  private ContentShareBinding(@NonNull LinearLayout rootView, @NonNull Button buttonShare,
      @NonNull ImageView ivShareWxSession, @NonNull ImageView ivShareWxTimeline,
      @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView tvRewardText, @NonNull TextView tvRewardText2) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.ivShareWxSession = ivShareWxSession;
    this.ivShareWxTimeline = ivShareWxTimeline;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.tvRewardText = tvRewardText;
    this.tvRewardText2 = tvRewardText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the returned view; attaching through inflate
    // would return parent and make bind search parent's tree.
    View root = inflater.inflate(R.layout.content_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out and skips construction; with textView14 absent, for
    // example, id holds R.id.textView14 at the throw below.
    missingId: {
      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.iv_share_wx_session;
      ImageView ivShareWxSession = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxSession == null) {
        break missingId;
      }

      id = R.id.iv_share_wx_timeline;
      ImageView ivShareWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxTimeline == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_reward_text;
      TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      id = R.id.tv_reward_text2;
      TextView tvRewardText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ContentShareBinding((LinearLayout) rootView, buttonShare, ivShareWxSession,
          ivShareWxTimeline, textView12, textView14, tvRewardText, tvRewardText2);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

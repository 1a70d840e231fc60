/*
 * Holds final, typed references to the views of the content_chat layout, so callers skip repeated
 * id lookups. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding. The first child it cannot
 * find stops binding with a NullPointerException that names that view's resource. getRoot returns
 * the top-level LinearLayout, and contentMain holds that same object.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.modules.chat.views.ChatInputBarView;
import com.evtemex.happysex.ui.view.ChatAudioRecordView;

public final class ContentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputBarView chatInputBar;

  /**
   * bind does not look this up as a child. It assigns the root view itself, so contentMain and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final RecyclerView contentRyv;

  @NonNull
  public final ImageView ivChatBackground;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final ChatAudioRecordView voiceRecordView;

  /**
   * Private, so instances come only from bind, after bind has checked that every view exists.
   */
  private ContentChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatInputBarView chatInputBar, @NonNull LinearLayout contentMain,
      @NonNull RecyclerView contentRyv, @NonNull ImageView ivChatBackground,
      @NonNull FrameLayout vContainer, @NonNull ChatAudioRecordView voiceRecordView) {
    this.rootView = rootView;
    this.chatInputBar = chatInputBar;
    this.contentMain = contentMain;
    this.contentRyv = contentRyv;
    this.ivChatBackground = ivChatBackground;
    this.vContainer = vContainer;
    this.voiceRecordView = voiceRecordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching. The inflater then returns the layout root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.content_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.chat_input_bar;
      ChatInputBarView chatInputBar = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBar == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a LinearLayout throws ClassCastException here,
      // not the missing-view error.
      LinearLayout contentMain = (LinearLayout) rootView;

      id = R.id.content_ryv;
      RecyclerView contentRyv = ViewBindings.findChildViewById(rootView, id);
      if (contentRyv == null) {
        break missingId;
      }

      id = R.id.iv_chat_background;
      ImageView ivChatBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBackground == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.voice_record_view;
      ChatAudioRecordView voiceRecordView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordView == null) {
        break missingId;
      }

      return new ContentChatBinding((LinearLayout) rootView, chatInputBar, contentMain, contentRyv,
          ivChatBackground, vContainer, voiceRecordView);
    }
    // Example: if chat_input_bar and content_ryv are found but iv_chat_background is not, id still
    // holds R.id.iv_chat_background, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

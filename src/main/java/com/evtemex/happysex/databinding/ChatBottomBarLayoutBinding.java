/*
 * Gives typed access to a chat input bar whose root LinearLayout holds a text field, a send
 * button, a voice record button, a plus ImageView, four vs ImageViews, a ViewSwitcher and a
 * KPSwitchPanelLinearLayout panel area. Two regions of the tree are not exposed as raw views but
 * wrapped in their own ExpPanelPlus1Binding and ExpPanelPlus2Binding objects, which bind creates
 * from the views it finds. inflate builds the chat_bottom_bar_layout layout and passes the root to
 * bind, which resolves twelve ids in a fixed order and builds the binding only when none is
 * missing. The first id that is not found is reported in a NullPointerException.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.ChatAudioRecordButton;

public final class ChatBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Found by the panel_root id and typed as KPSwitchPanelLinearLayout; a view of another class
   * with that id fails the assignment in bind.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout panelRoot;

  @NonNull
  public final ViewSwitcher panelSwitcher;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText sendEdt;

  @NonNull
  public final ChatAudioRecordButton sendVoiceBtn;

  /**
   * Holds a nested binding built from the view with id sub_panel_1, not the raw view; reach that
   * view through the nested binding.
   */
  @NonNull
  public final ExpPanelPlus1Binding subPanel1;

  /**
   * Nested binding over the sub_panel_2 view, created in the same way as subPanel1.
   */
  @NonNull
  public final ExpPanelPlus2Binding subPanel2;

  @NonNull
  public final ImageView vsEmoji0;

  @NonNull
  public final ImageView vsEmoji1;

  @NonNull
  public final ImageView vsVoice0;

  @NonNull
  public final ImageView vsVoice1;

  private ChatBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull KPSwitchPanelLinearLayout panelRoot,
      @NonNull ViewSwitcher panelSwitcher, @NonNull ImageView plusIv, @NonNull Button sendBtn,
      @NonNull EditText sendEdt, @NonNull ChatAudioRecordButton sendVoiceBtn,
      @NonNull ExpPanelPlus1Binding subPanel1, @NonNull ExpPanelPlus2Binding subPanel2,
      @NonNull ImageView vsEmoji0, @NonNull ImageView vsEmoji1, @NonNull ImageView vsVoice0,
      @NonNull ImageView vsVoice1) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.panelRoot = panelRoot;
    this.panelSwitcher = panelSwitcher;
    this.plusIv = plusIv;
    this.sendBtn = sendBtn;
    this.sendEdt = sendEdt;
    this.sendVoiceBtn = sendVoiceBtn;
    this.subPanel1 = subPanel1;
    this.subPanel2 = subPanel2;
    this.vsEmoji0 = vsEmoji0;
    this.vsEmoji1 = vsEmoji1;
    this.vsVoice0 = vsVoice0;
    this.vsVoice1 = vsVoice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, but a non-null parent still supplies its
    // layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.chat_bottom_bar_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomBarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.panel_root;
      KPSwitchPanelLinearLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.panelSwitcher;
      ViewSwitcher panelSwitcher = rootView.findViewById(id);
      if (panelSwitcher == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      ImageView plusIv = rootView.findViewById(id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_edt;
      EditText sendEdt = rootView.findViewById(id);
      if (sendEdt == null) {
        break missingId;
      }

      id = R.id.send_voice_btn;
      ChatAudioRecordButton sendVoiceBtn = rootView.findViewById(id);
      if (sendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.sub_panel_1;
      // Looked up as a plain View because only the nested binding is kept; the null check still
      // comes first, so a missing sub_panel_1 is reported with this id.
      View subPanel1 = rootView.findViewById(id);
      if (subPanel1 == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ExpPanelPlus1Binding.bind throws propagates
      // before vs_emoji_0 and the later ids are checked.
      ExpPanelPlus1Binding binding_subPanel1 = ExpPanelPlus1Binding.bind(subPanel1);

      id = R.id.sub_panel_2;
      View subPanel2 = rootView.findViewById(id);
      if (subPanel2 == null) {
        break missingId;
      }
      // Same pattern as subPanel1: the nested bind runs once the sub_panel_2 view is known to
      // exist, and the binding it returns is what is stored.
      ExpPanelPlus2Binding binding_subPanel2 = ExpPanelPlus2Binding.bind(subPanel2);

      id = R.id.vs_emoji_0;
      ImageView vsEmoji0 = rootView.findViewById(id);
      if (vsEmoji0 == null) {
        break missingId;
      }

      id = R.id.vs_emoji_1;
      ImageView vsEmoji1 = rootView.findViewById(id);
      if (vsEmoji1 == null) {
        break missingId;
      }

      id = R.id.vs_voice_0;
      ImageView vsVoice0 = rootView.findViewById(id);
      if (vsVoice0 == null) {
        break missingId;
      }

      id = R.id.vs_voice_1;
      ImageView vsVoice1 = rootView.findViewById(id);
      if (vsVoice1 == null) {
        break missingId;
      }

      // Reached only once all twelve lookups and both nested binds have finished; the root cast
      // requires a LinearLayout.
      return new ChatBottomBarLayoutBinding((LinearLayout) rootView, bottomBarLayout, panelRoot,
          panelSwitcher, plusIv, sendBtn, sendEdt, sendVoiceBtn, binding_subPanel1,
          binding_subPanel2, vsEmoji0, vsEmoji1, vsVoice0, vsVoice1);
    }
    // id still names the child that was not found. For example, a layout without send_btn stops at
    // that check, leaving id equal to R.id.send_btn for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

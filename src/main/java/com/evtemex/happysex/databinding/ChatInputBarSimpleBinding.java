/*
 * Binds the views of the chat input bar layout to typed, final fields so callers can reach them
 * without looking them up. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind on a root that is already
 * inflated. bind resolves all eleven required children by id, in field order, and builds the
 * object only when every one is found. Otherwise it throws, naming the first id that was absent.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.ChatAudioRecordButton;

public final class ChatInputBarSimpleBinding implements ViewBinding {
  /**
   * The root of the inflated layout is private and reachable only through getRoot, which returns
   * it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ImageButton buttonPickPhoto;

  @NonNull
  public final ImageButton buttonRedPacket;

  @NonNull
  public final ImageButton buttonTakePhoto;

  @NonNull
  public final EditText etText;

  /**
   * This field is declared as the custom ChatAudioRecordButton, so the view at et_voice must be of
   * that type, or the cast implied by the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ChatAudioRecordButton etVoice;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ViewSwitcher vsInputSwitcher;

  @NonNull
  public final ImageView vsVoice0;

  @NonNull
  public final ImageView vsVoice1;

  @NonNull
  public final ViewSwitcher vsVoiceSwitcher;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private ChatInputBarSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull ImageButton buttonPickPhoto,
      @NonNull ImageButton buttonRedPacket, @NonNull ImageButton buttonTakePhoto,
      @NonNull EditText etText, @NonNull ChatAudioRecordButton etVoice, @NonNull Button sendBtn,
      @NonNull ViewSwitcher vsInputSwitcher, @NonNull ImageView vsVoice0,
      @NonNull ImageView vsVoice1, @NonNull ViewSwitcher vsVoiceSwitcher) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.buttonPickPhoto = buttonPickPhoto;
    this.buttonRedPacket = buttonRedPacket;
    this.buttonTakePhoto = buttonTakePhoto;
    this.etText = etText;
    this.etVoice = etVoice;
    this.sendBtn = sendBtn;
    this.vsInputSwitcher = vsInputSwitcher;
    this.vsVoice0 = vsVoice0;
    this.vsVoice1 = vsVoice1;
    this.vsVoiceSwitcher = vsVoiceSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the caller must
   * place getRoot() in a container itself.
   */
  @NonNull
  public static ChatInputBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, and parent is used
    // only to generate layout params for the root. Attaching is done by hand below so that bind
    // always receives the layout's own root, not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.chat_input_bar_simple, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBarSimpleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the first child that
    // was not found, which the code after the block turns into the error message.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the throw below,
    // which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.button_pick_photo;
      ImageButton buttonPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickPhoto == null) {
        break missingId;
      }

      id = R.id.button_red_packet;
      ImageButton buttonRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedPacket == null) {
        break missingId;
      }

      id = R.id.button_take_photo;
      ImageButton buttonTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePhoto == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_voice;
      ChatAudioRecordButton etVoice = ViewBindings.findChildViewById(rootView, id);
      if (etVoice == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.vs_input_switcher;
      ViewSwitcher vsInputSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vsInputSwitcher == null) {
        break missingId;
      }

      id = R.id.vs_voice_0;
      ImageView vsVoice0 = ViewBindings.findChildViewById(rootView, id);
      if (vsVoice0 == null) {
        break missingId;
      }

      id = R.id.vs_voice_1;
      ImageView vsVoice1 = ViewBindings.findChildViewById(rootView, id);
      if (vsVoice1 == null) {
        break missingId;
      }

      id = R.id.vs_voice_switcher;
      ViewSwitcher vsVoiceSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vsVoiceSwitcher == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast to LinearLayout comes last, so a
      // root of another type fails with ClassCastException only after every id was found.
      return new ChatInputBarSimpleBinding((LinearLayout) rootView, bottomBarLayout,
          buttonPickPhoto, buttonRedPacket, buttonTakePhoto, etText, etVoice, sendBtn,
          vsInputSwitcher, vsVoice0, vsVoice1, vsVoiceSwitcher);
    }
    // The name includes package and type, e.g. "com.evtemex.happysex:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if bottom_bar_layout through et_text are found but et_voice is not, id still equals
    // R.id.et_voice and the message ends with that id's resource name. Throwing instead of
    // returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the btn_chat and button_submit_comment buttons and the et_comment text
 * field of a bottom-bar layout whose root is a LinearLayout. Both inflate overloads funnel into
 * bind, which resolves the three ids in turn and either builds the binding or throws, naming the
 * first id not found.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class UserActiveDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button buttonSubmitComment;

  @NonNull
  public final EditText etComment;

  private UserActiveDetailBottomBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnChat,
      @NonNull Button buttonSubmitComment, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.buttonSubmitComment = buttonSubmitComment;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActiveDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActiveDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.user_active_detail_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActiveDetailBottomBarBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run btn_chat, then button_submit_comment, then et_comment; if both the first and the
    // last are absent, the error names btn_chat.
    missingId: {
      id = R.id.btn_chat;
      Button btnChat = rootView.findViewById(R.id.btn_chat);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.button_submit_comment;
      Button buttonSubmitComment = rootView.findViewById(R.id.button_submit_comment);
      if (buttonSubmitComment == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException, not
      // with the missing-view message.
      return new UserActiveDetailBottomBarBinding((LinearLayout) rootView, btnChat,
          buttonSubmitComment, etComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

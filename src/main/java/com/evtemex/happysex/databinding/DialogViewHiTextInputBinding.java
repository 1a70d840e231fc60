/*
 * Binds a LinearLayout-rooted layout with cancel and OK Buttons and one EditText. inflate builds
 * the views, and bind resolves them by id before the private constructor stores them, so each
 * field is non-null in any instance.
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
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class DialogViewHiTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText etText;

  private DialogViewHiTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk, @NonNull EditText etText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.etText = etText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewHiTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewHiTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.dialog_view_hi_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewHiTextInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is button_cancel, button_ok, et_text; if both buttons are missing, the exception
    // names only button_cancel.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout raises ClassCastException here.
      return new DialogViewHiTextInputBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          etText);
    }
    // The message is the fixed prefix followed by the full resource name, for example one ending
    // in id/et_text when only the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

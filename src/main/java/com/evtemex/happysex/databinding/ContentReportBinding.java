/*
 * Wraps the content_report layout, whose root is a LinearLayout, and exposes its submit button,
 * text input and nickname text view. The inflate overloads funnel into bind. bind looks up the
 * three children in declaration order, throws a NullPointerException naming the first one missing,
 * and builds the binding only when all three exist.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvReportUserNickname;

  /**
   * Private, so the only constructor caller is bind, after each view has been checked for null.
   */
  private ContentReportBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText etText, @NonNull TextView tvReportUserNickname) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etText = etText;
    this.tvReportUserNickname = tvReportUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_report, parent, false);
    // A true attachToParent needs a non-null parent. The view is added after inflation, not by
    // inflate itself, so the returned root stays this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first missing view; with et_text absent, id still holds
    // R.id.et_text when control reaches the throw.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_report_user_nickname;
      TextView tvReportUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserNickname == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ContentReportBinding((LinearLayout) rootView, buttonSubmit, etText,
          tvReportUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_account_cancel layout, a LinearLayout root holding a submit button and two
 * text views, to final fields. Instances come from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing root. bind throws NullPointerException naming the
 * first of the three ids it cannot find.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Only bind calls this constructor, after checking each view, and the fields are never
   * reassigned afterwards.
   */
  private ContentAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens in the next
    // step so that the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.content_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing:
      // button_submit is checked first, then textView8, then textView9.
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ContentAccountCancelBinding((LinearLayout) rootView, buttonSubmit, textView8,
          textView9);
    }
    // For instance, if button_submit is found but textView8 is not, the checks stop there and the
    // message names textView8's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated notification layout and keeps typed references to its two image views, its
 * title and text views and two nested RelativeLayout containers. Both inflate overloads end in
 * bind, which looks up every child by id once, so callers read the public fields instead of
 * calling findViewById again. A root that is not a RelativeLayout, or a layout lacking any of the
 * six ids, fails inside bind rather than later when a field is used.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class UpushNotificationBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is private, so it is reached only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon1;

  @NonNull
  public final ImageView notificationLargeIcon2;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout upushNotification1;

  @NonNull
  public final RelativeLayout upushNotification2;

  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon1, @NonNull ImageView notificationLargeIcon2,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle,
      @NonNull RelativeLayout upushNotification1, @NonNull RelativeLayout upushNotification2) {
    this.rootView = rootView;
    this.notificationLargeIcon1 = notificationLargeIcon1;
    this.notificationLargeIcon2 = notificationLargeIcon2;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.upushNotification1 = upushNotification1;
    this.upushNotification2 = upushNotification2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while leaving insertion to the explicit addView below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id holding the lookup that came
    // back null; lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.notification_large_icon1;
      ImageView notificationLargeIcon1 = rootView.findViewById(R.id.notification_large_icon1);
      if (notificationLargeIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_large_icon2;
      ImageView notificationLargeIcon2 = rootView.findViewById(R.id.notification_large_icon2);
      if (notificationLargeIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(R.id.notification_text);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.upush_notification1;
      RelativeLayout upushNotification1 = rootView.findViewById(R.id.upush_notification1);
      if (upushNotification1 == null) {
        break missingId;
      }

      id = R.id.upush_notification2;
      RelativeLayout upushNotification2 = rootView.findViewById(R.id.upush_notification2);
      if (upushNotification2 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; otherwise a ClassCastException
      // is thrown even after all six children were found.
      return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
          notificationLargeIcon2, notificationText, notificationTitle, upushNotification1,
          upushNotification2);
    }
    // getResourceName gives package:type/entry, e.g. "com.evtemex.happysex:id/notification_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

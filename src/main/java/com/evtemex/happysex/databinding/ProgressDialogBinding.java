package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/** ViewBinding implementation for {@link R.layout#progress_dialog} layout file */
public final class ProgressDialogBinding implements ViewBinding {
  /**
   * Both fields are non-null in every instance, since bind constructs only after finding the
   * message view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  private ProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ProgressDialogBinding by inflating {@code R.layout.progress_dialog}
   * without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#progress_dialog} must include a
   * {@link FrameLayout} that matches the one in this binding, or a {@link ClassCastException} will
   * be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of ProgressDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ProgressDialogBinding by inflating {@code R.layout.progress_dialog}.
   *
   * <p>The resource identified by {@code R.layout#progress_dialog} must include a
   * {@link FrameLayout} that matches the one in this binding, or a {@link ClassCastException} will
   * be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of ProgressDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout root rather than the parent. The parent
    // supplies layout parameters only.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link ProgressDialogBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always names the message id.
    missingId: {
      id = R.id.message;
      // If the view with this id is not a TextView, the assignment throws ClassCastException
      // before the null check.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup. A missing message view is reported before a
      // wrong root type.
      return new ProgressDialogBinding((FrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

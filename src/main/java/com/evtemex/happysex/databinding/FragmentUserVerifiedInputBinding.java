/*
 * Inflates or wraps the user-verification input layout and exposes its six required views as final
 * fields, so callers do not repeat the lookups. Both inflate overloads end in bind. Bind resolves
 * every id in a fixed order and stops at the first view it cannot find. The constructor is
 * private, so bind is the only way to get an instance. The scroll-view root is held privately and
 * handed out through getRoot.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for fragment_user_verified_input: name and ID number inputs, the three ID-card photo
 * slots and the submit button.
 */
public final class FragmentUserVerifiedInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Bind casts the passed view to NestedScrollView, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentUserVerifiedInputBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSubmit, @NonNull EditText etCardId, @NonNull EditText etUsername,
      @NonNull ImageView ivCard1, @NonNull ImageView ivCard2, @NonNull ImageView ivCard3) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etCardId = etCardId;
    this.etUsername = etUsername;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVerifiedInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerifiedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. A given parent is still used to create matching layout params. Attaching is done by
    // hand below, and asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_verified_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerifiedInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break the variable names exactly the view that was
    // missing, and later lookups are skipped. If et_card_id is absent, the block exits after the
    // second lookup and reports et_card_id, even when et_username is absent too.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      EditText etCardId = ViewBindings.findChildViewById(rootView, id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      return new FragmentUserVerifiedInputBinding((NestedScrollView) rootView, buttonSubmit,
          etCardId, etUsername, ivCard1, ivCard2, ivCard3);
    }
    // getResourceName turns the int id into a readable "package:id/entry" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

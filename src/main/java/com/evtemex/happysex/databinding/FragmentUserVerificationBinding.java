/*
 * Inflates fragment_user_verification and exposes, as non-null fields, a submit button and three
 * LinearLayout panels found by id under a LinearLayout root. inflate builds the tree and bind
 * checks button_submit, v_result_failed, v_result_success and v_result_verification in that order.
 * The binding is built only when all four exist. This class only locates the views; whoever holds
 * the binding decides which panel is visible.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for fragment_user_verification: the three result panels (reviewing, success, failed)
 * and the re-input button.
 */
public final class FragmentUserVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout vResultFailed;

  @NonNull
  public final LinearLayout vResultSuccess;

  @NonNull
  public final LinearLayout vResultVerification;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private FragmentUserVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull LinearLayout vResultFailed,
      @NonNull LinearLayout vResultSuccess, @NonNull LinearLayout vResultVerification) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.vResultFailed = vResultFailed;
    this.vResultSuccess = vResultSuccess;
    this.vResultVerification = vResultVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // A missing v_result_failed is reported before v_result_success and v_result_verification
      // are looked up, so only one id is ever named.
      id = R.id.v_result_failed;
      LinearLayout vResultFailed = ViewBindings.findChildViewById(rootView, id);
      if (vResultFailed == null) {
        break missingId;
      }

      id = R.id.v_result_success;
      LinearLayout vResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vResultSuccess == null) {
        break missingId;
      }

      id = R.id.v_result_verification;
      LinearLayout vResultVerification = ViewBindings.findChildViewById(rootView, id);
      if (vResultVerification == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentUserVerificationBinding((LinearLayout) rootView, buttonSubmit,
          vResultFailed, vResultSuccess, vResultVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the content_password_change layout to typed fields, so callers reach its two
 * password inputs, their clear icons, their row containers and the submit button without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves every
 * child by id and constructs the binding only when all seven are present; otherwise it throws,
 * naming the first absent id. All fields are final and set once in the private constructor, so a
 * binding keeps pointing at the tree it was bound to.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final LinearLayout itemPassword;

  @NonNull
  public final LinearLayout itemPasswordNew;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordNewClear;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ContentPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText etPassword, @NonNull EditText etPasswordNew,
      @NonNull LinearLayout itemPassword, @NonNull LinearLayout itemPasswordNew,
      @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPasswordNewClear) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etPassword = etPassword;
    this.etPasswordNew = etPasswordNew;
    this.itemPassword = itemPassword;
    this.itemPasswordNew = itemPasswordNew;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordNewClear = ivPasswordNewClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ContentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // call returns the layout's own root. Attaching is done by the explicit addView below, and a
    // true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.content_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from either inflate or one inflated elsewhere. It casts rootView to
   * LinearLayout only at the end, so a root of another type throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static ContentPasswordChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest, for example button_submit before et_password.
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      EditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.item_password;
      LinearLayout itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_password_new;
      LinearLayout itemPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (itemPasswordNew == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_password_new_clear;
      ImageView ivPasswordNewClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordNewClear == null) {
        break missingId;
      }

      return new ContentPasswordChangeBinding((LinearLayout) rootView, buttonSubmit, etPassword,
          etPasswordNew, itemPassword, itemPasswordNew, ivPasswordClear, ivPasswordNewClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

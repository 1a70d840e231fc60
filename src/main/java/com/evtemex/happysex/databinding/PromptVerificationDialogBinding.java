package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/** ViewBinding implementation for {@link R.layout#prompt_verification_dialog} layout file */
public final class PromptVerificationDialogBinding implements ViewBinding {
  /**
   * Non-null in every instance: bind reaches the constructor only after all five children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a TextView field, so the layout's view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView dialogButton1;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogContentText;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final TextView dialogTitle;

  private PromptVerificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButton1, @NonNull ImageButton dialogCloseBtn,
      @NonNull TextView dialogContentText, @NonNull ImageView dialogLogo,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButton1 = dialogButton1;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogContentText = dialogContentText;
    this.dialogLogo = dialogLogo;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of PromptVerificationDialogBinding by inflating
   * {@code R.layout.prompt_verification_dialog} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#prompt_verification_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of PromptVerificationDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of PromptVerificationDialogBinding by inflating
   * {@code R.layout.prompt_verification_dialog}.
   *
   * <p>The resource identified by {@code R.layout#prompt_verification_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of PromptVerificationDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields this layout's root rather than the parent. The parent
    // provides layout parameters only, and addView attaches below.
    View root = inflater.inflate(R.layout.prompt_verification_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link PromptVerificationDialogBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static PromptVerificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. The exception after the block names the first missing view
    // in the order button, close, content, logo, title.
    missingId: {
      id = R.id.dialog_button_1;
      TextView dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      // A view with this id that is not an ImageButton makes this assignment throw
      // ClassCastException, skipping the null check.
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content_text;
      TextView dialogContentText = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentText == null) {
        break missingId;
      }

      id = R.id.dialog_logo;
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is reported before a
      // non-LinearLayout root.
      return new PromptVerificationDialogBinding((LinearLayout) rootView, dialogButton1,
          dialogCloseBtn, dialogContentText, dialogLogo, dialogTitle);
    }
    // getResourceName gives a readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/** ViewBinding implementation for {@link R.layout#prompt_charge_dialog} layout file */
public final class PromptChargeDialogBinding implements ViewBinding {
  /**
   * All fields are non-null in every instance, because the constructor runs only after bind finds
   * every child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view carrying this id must be a TextView or a subclass.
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

  private PromptChargeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButton1,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogContentText,
      @NonNull ImageView dialogLogo, @NonNull TextView dialogTitle) {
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
   * Inflates a new instance of PromptChargeDialogBinding by inflating
   * {@code R.layout.prompt_charge_dialog} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#prompt_charge_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of PromptChargeDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of PromptChargeDialogBinding by inflating
   * {@code R.layout.prompt_charge_dialog}.
   *
   * <p>The resource identified by {@code R.layout#prompt_charge_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of PromptChargeDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root instead of the parent. The parent contributes
    // layout parameters, and the attach step follows separately.
    View root = inflater.inflate(R.layout.prompt_charge_dialog, parent, false);
    // If parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link PromptChargeDialogBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static PromptChargeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. A break therefore reports the first absent
    // view in the order button, close, content, logo, title.
    missingId: {
      id = R.id.dialog_button_1;
      TextView dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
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
      // If this id belongs to a view that is not an ImageView, assignment throws
      // ClassCastException rather than following the missing-view path.
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast follows every lookup. A missing child surfaces before a wrong root
      // type.
      return new PromptChargeDialogBinding((LinearLayout) rootView, dialogButton1, dialogCloseBtn,
          dialogContentText, dialogLogo, dialogTitle);
    }
    // The message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

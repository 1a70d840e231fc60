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

/** ViewBinding implementation for {@link R.layout#prompt_buy_vip_dialog} layout file */
public final class PromptBuyVipDialogBinding implements ViewBinding {
  /**
   * Every field is non-null in each instance: bind builds one only after all five lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a TextView, so the view with this id must be a TextView or a subclass of it.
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

  private PromptBuyVipDialogBinding(@NonNull LinearLayout rootView,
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
   * Inflates a new instance of PromptBuyVipDialogBinding by inflating
   * {@code R.layout.prompt_buy_vip_dialog} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#prompt_buy_vip_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of PromptBuyVipDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptBuyVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of PromptBuyVipDialogBinding by inflating
   * {@code R.layout.prompt_buy_vip_dialog}.
   *
   * <p>The resource identified by {@code R.layout#prompt_buy_vip_dialog} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of PromptBuyVipDialogBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PromptBuyVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root rather than the parent. The parent
    // only provides layout parameters, and addView below attaches it.
    View root = inflater.inflate(R.layout.prompt_buy_vip_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link PromptBuyVipDialogBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static PromptBuyVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. The exception names the first missing view in the order
    // button, close, content, logo, title.
    missingId: {
      id = R.id.dialog_button_1;
      TextView dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      // A view found under this id that is not an ImageButton throws ClassCastException here
      // instead of being reported as missing.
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

      // The root is cast only after all children are found. A missing child is therefore reported
      // before a root that is not a LinearLayout.
      return new PromptBuyVipDialogBinding((LinearLayout) rootView, dialogButton1, dialogCloseBtn,
          dialogContentText, dialogLogo, dialogTitle);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/** ViewBinding implementation for {@link R.layout#permissions_prompt_dialog_view} layout file */
public final class PermissionsPromptDialogViewBinding implements ViewBinding {
  /**
   * Non-null in every instance: the constructor runs only after bind has found all three children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView tvText;

  private PermissionsPromptDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button button0, @NonNull Button button1, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of PermissionsPromptDialogViewBinding by inflating
   * {@code R.layout.permissions_prompt_dialog_view} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#permissions_prompt_dialog_view} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of PermissionsPromptDialogViewBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PermissionsPromptDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of PermissionsPromptDialogViewBinding by inflating
   * {@code R.layout.permissions_prompt_dialog_view}.
   *
   * <p>The resource identified by {@code R.layout#permissions_prompt_dialog_view} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of PermissionsPromptDialogViewBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static PermissionsPromptDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, not the parent. The parent is used
    // for layout parameters only, and attaching happens below.
    View root = inflater.inflate(R.layout.permissions_prompt_dialog_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link PermissionsPromptDialogViewBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static PermissionsPromptDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Breaking out reports the first missing view in the order
    // button_0, button_1, tv_text.
    missingId: {
      id = R.id.button_0;
      // A view with this id that is not a Button throws ClassCastException on assignment rather
      // than taking the missing-view path.
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every child is found. A missing child is
      // therefore reported ahead of a wrong root type.
      return new PermissionsPromptDialogViewBinding((LinearLayout) rootView, button0, button1,
          tvText);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

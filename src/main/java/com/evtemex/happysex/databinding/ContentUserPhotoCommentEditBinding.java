/*
 * Binds the comment-editing layout, a LinearLayout root holding one EditText. Both inflate
 * overloads end in bind, which looks up the text field among the root's children and either builds
 * the binding or throws naming the absent ID. getRoot then returns the view to place on screen.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentUserPhotoCommentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  private ContentUserPhotoCommentEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etText) {
    this.rootView = rootView;
    this.etText = etText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserPhotoCommentEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserPhotoCommentEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters, while attaching is left to
    // the check below; a true attachToParent needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.content_user_photo_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserPhotoCommentEditBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break out of this block reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      return new ContentUserPhotoCommentEditBinding((LinearLayout) rootView, etText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

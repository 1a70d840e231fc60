/*
 * Wraps the emoji_list layout, whose root is itself the ViewPager, so getRoot and emojiPager
 * return the same object.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.happysex.R;

public final class EmojiListBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager emojiPager;

  private EmojiListBinding(@NonNull ViewPager rootView, @NonNull ViewPager emojiPager) {
    this.rootView = rootView;
    this.emojiPager = emojiPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws; otherwise the parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiListBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the only checks are this explicit null test and the cast
    // below, which throws ClassCastException if the root is not a ViewPager.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager emojiPager = (ViewPager) rootView;

    return new EmojiListBinding((ViewPager) rootView, emojiPager);
  }
}

/*
 * Gives typed access to the views of the audio_strip_view layout: the inflate overloads build the
 * view tree and hand it to bind, and bind resolves each required child by id and either returns a
 * filled instance or throws. Because the constructor is private and bind checks every lookup, each
 * instance holds non-null references, and the root must be a LinearLayout since bind casts it.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class AudioStripViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space audioSignDur;

  /**
   * Refers to the same LinearLayout as the root; bind fills it by casting rootView, not by an id
   * lookup, so getRoot() and llView return one object.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvAudioDurText;

  @NonNull
  public final ViewSwitcher vsAudioSignProgressBar;

  private AudioStripViewBinding(@NonNull LinearLayout rootView, @NonNull Space audioSignDur,
      @NonNull LinearLayout llView, @NonNull TextView tvAudioDurText,
      @NonNull ViewSwitcher vsAudioSignProgressBar) {
    this.rootView = rootView;
    this.audioSignDur = audioSignDur;
    this.llView = llView;
    this.tvAudioDurText = tvAudioDurText;
    this.vsAudioSignProgressBar = vsAudioSignProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioStripViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioStripViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params
    // without adding the view; adding happens below only when asked, and then parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.audio_strip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioStripViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.audio_sign_dur;
      Space audioSignDur = ViewBindings.findChildViewById(rootView, id);
      if (audioSignDur == null) {
        break missingId;
      }

      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_audio_dur_text;
      TextView tvAudioDurText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDurText == null) {
        break missingId;
      }

      id = R.id.vsAudioSignProgressBar;
      ViewSwitcher vsAudioSignProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vsAudioSignProgressBar == null) {
        break missingId;
      }

      return new AudioStripViewBinding((LinearLayout) rootView, audioSignDur, llView,
          tvAudioDurText, vsAudioSignProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to content_kl_edit: a text field etSign, a record Button, a WaveView, an
 * AudioStripView, a delete TextView and two LinearLayouts named audioSignInput and
 * audioSignResult. Both inflate paths end in bind. bind finds all seven children in alphabetical
 * id order and throws on the first one that is missing. None of the views are set up here; bind
 * only locates them and casts them to their declared types.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.view.WaveView;

public final class ContentKlEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both audio containers must be present in the layout for bind to succeed. findViewById also
   * matches views that are hidden, so which container is visible has no effect on binding.
   */
  @NonNull
  public final LinearLayout audioSignInput;

  @NonNull
  public final LinearLayout audioSignResult;

  /**
   * AudioStripView and WaveView are app-defined view classes. The lookup's result is assigned
   * directly to these types, so the XML elements with these ids must be of those classes.
   */
  @NonNull
  public final AudioStripView audioStripView;

  @NonNull
  public final Button btnAudioRecord;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final TextView tvAudioDelete;

  @NonNull
  public final WaveView waveView;

  private ContentKlEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioSignInput, @NonNull LinearLayout audioSignResult, @NonNull AudioStripView audioStripView, @NonNull Button btnAudioRecord, @NonNull EditText etSign, @NonNull TextView tvAudioDelete, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.audioSignInput = audioSignInput;
    this.audioSignResult = audioSignResult;
    this.audioStripView = audioStripView;
    this.btnAudioRecord = btnAudioRecord;
    this.etSign = etSign;
    this.tvAudioDelete = tvAudioDelete;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentKlEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentKlEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only provides layout params. When
    // attachToParent is true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.content_kl_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentKlEditBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seven lookups so that the error path knows which one
    // failed. For example, if et_sign and wave_view are both absent, the message names et_sign,
    // because that lookup comes first.
    missingId: {
      id = R.id.audio_sign_input;
      LinearLayout audioSignInput = ViewBindings.findChildViewById(rootView, id);
      if (audioSignInput == null) {
        break missingId;
      }

      id = R.id.audio_sign_result;
      LinearLayout audioSignResult = ViewBindings.findChildViewById(rootView, id);
      if (audioSignResult == null) {
        break missingId;
      }

      id = R.id.audio_strip_view;
      AudioStripView audioStripView = ViewBindings.findChildViewById(rootView, id);
      if (audioStripView == null) {
        break missingId;
      }

      id = R.id.btn_audio_record;
      Button btnAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioRecord == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.tv_audio_delete;
      TextView tvAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDelete == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two LinearLayout parameters share
      // a type, so swapping audioSignInput and audioSignResult would still compile while binding
      // the wrong containers.
      return new ContentKlEditBinding((LinearLayout) rootView, audioSignInput, audioSignResult, audioStripView, btnAudioRecord, etSign, tvAudioDelete, waveView);
    }
    // The message is built from the package:type/entry name of the failed id, for example one
    // ending in id/btn_audio_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

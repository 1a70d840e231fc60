/*
 * Binds the content_red_packet_edit layout: a ScrollView root with a Button, two EditTexts named
 * etCount and etText, and two LinearLayouts named itemCountVal and itemText. bind resolves these
 * five children in order and creates the binding only when every one is present. inflate builds
 * the tree detached and may add it to a parent.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentRedPacketEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout itemCountVal;

  @NonNull
  public final LinearLayout itemText;

  /**
   * Private, so every instance comes from bind with all five child views already checked.
   */
  private ContentRedPacketEditBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull EditText etCount, @NonNull EditText etText, @NonNull LinearLayout itemCountVal,
      @NonNull LinearLayout itemText) {
    this.rootView = rootView;
    this.button = button;
    this.etCount = etCount;
    this.etText = etText;
    this.itemCountVal = itemCountVal;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRedPacketEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRedPacketEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root that bind casts, instead of the
    // parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_red_packet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRedPacketEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView, so a view with these ids outside
      // this tree is never picked up.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.item_count_val;
      LinearLayout itemCountVal = ViewBindings.findChildViewById(rootView, id);
      if (itemCountVal == null) {
        break missingId;
      }

      id = R.id.item_text;
      LinearLayout itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a differently typed root throws
      // ClassCastException only once every child is found.
      return new ContentRedPacketEditBinding((ScrollView) rootView, button, etCount, etText,
          itemCountVal, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

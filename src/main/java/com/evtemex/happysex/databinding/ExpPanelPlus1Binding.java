/*
 * Gives typed access to the exp_panel_plus_1 layout, a FrameLayout root with one required
 * LinearLayout child. The inflate overloads build the tree and pass it to bind, which returns the
 * holder only when panel_content is found and otherwise throws a NullPointerException naming that
 * id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class ExpPanelPlus1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  private ExpPanelPlus1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContent) {
    this.rootView = rootView;
    this.panelContent = panelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpPanelPlus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpPanelPlus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, not attachment; addView below attaches on request
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.exp_panel_plus_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpPanelPlus1Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be panel_content when the block breaks, so that is the one
    // name the exception can report.
    missingId: {
      id = R.id.panel_content;
      LinearLayout panelContent = rootView.findViewById(R.id.panel_content);
      if (panelContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ExpPanelPlus1Binding((FrameLayout) rootView, panelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fragment_my_gallery_public_photo layout: a LinearLayout root with
 * two Buttons, a RecyclerView and a TextView. inflate builds the tree from that resource and calls
 * bind. bind finds the four children by id in order and throws a NullPointerException naming the
 * first one missing. Its fields and ids match FragmentMyGalleryPrivatePhotoBinding, so the same
 * fragment code can drive either layout's views.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class FragmentMyGalleryPublicPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonComment;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyGalleryPublicPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonComment, @NonNull Button buttonUpload,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonUpload = buttonUpload;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGalleryPublicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unresolved until the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGalleryPublicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent; bind runs afterwards either way.
    View root = inflater.inflate(R.layout.fragment_my_gallery_public_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGalleryPublicPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one normal exit, the constructor call; any null breaks out with id set
    // to the failing view, for example R.id.tv_empty.
    missingId: {
      id = R.id.button_comment;
      Button buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.button_upload;
      Button buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found.
      return new FragmentMyGalleryPublicPhotoBinding((LinearLayout) rootView, buttonComment,
          buttonUpload, recyclerView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

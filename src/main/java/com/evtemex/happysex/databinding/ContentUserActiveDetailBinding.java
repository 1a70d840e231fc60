/*
 * Binds the content_user_active_detail layout to typed fields so callers reach its views without
 * their own lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * finds each required child by id in a fixed order and builds one instance through the private
 * constructor only when all are found. An id with no matching view ends the search at once and
 * raises a NullPointerException naming that id. The include item_user_active_bottom is wrapped in
 * its own binding, so its children are reached through itemUserActiveBottom.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.view.AudioStripView;

/**
 * Holds one final reference per required view, each set once in the constructor, so a binding
 * stays tied to the view tree it was built from.
 */
public final class ContentUserActiveDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStripView audioStripView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button buttonSubmitComment;

  @NonNull
  public final View divider36;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ActiveNineLayout glPhotos;

  /**
   * Holds a nested binding rather than a view; its getRoot gives the included view itself.
   */
  @NonNull
  public final ItemUserActiveBottomBinding itemUserActiveBottom;

  @NonNull
  public final FrameLayout itemVideo;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShortVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeHeight;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvCommentListLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ContentUserActiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStripView audioStripView, @NonNull Button btnChat,
      @NonNull Button buttonSubmitComment, @NonNull View divider36, @NonNull EditText etComment,
      @NonNull ActiveNineLayout glPhotos, @NonNull ItemUserActiveBottomBinding itemUserActiveBottom,
      @NonNull FrameLayout itemVideo, @NonNull ImageView ivImg, @NonNull ImageView ivShortVideo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvAgeHeight,
      @NonNull TextView tvBodyHeight, @NonNull TextView tvCommentListLabel,
      @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.audioStripView = audioStripView;
    this.btnChat = btnChat;
    this.buttonSubmitComment = buttonSubmitComment;
    this.divider36 = divider36;
    this.etComment = etComment;
    this.glPhotos = glPhotos;
    this.itemUserActiveBottom = itemUserActiveBottom;
    this.itemVideo = itemVideo;
    this.ivImg = ivImg;
    this.ivShortVideo = ivShortVideo;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvAgeHeight = tvAgeHeight;
    this.tvBodyHeight = tvBodyHeight;
    this.tvCommentListLabel = tvCommentListLabel;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true, inflate would return the parent instead of the
    // new layout, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.content_user_active_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserActiveDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out to the error path below, while full success returns from
    // inside, so the code after the block runs only on a missing view. id still holds the id that
    // failed.
    missingId: {
      // Because the lookups run in this order, when several views are absent the earliest one is
      // named; if both tv_age and tv_nickname were missing, the message names tv_age.
      id = R.id.audioStripView;
      AudioStripView audioStripView = ViewBindings.findChildViewById(rootView, id);
      if (audioStripView == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.button_submit_comment;
      Button buttonSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitComment == null) {
        break missingId;
      }

      id = R.id.divider36;
      View divider36 = ViewBindings.findChildViewById(rootView, id);
      if (divider36 == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.gl_photos;
      ActiveNineLayout glPhotos = ViewBindings.findChildViewById(rootView, id);
      if (glPhotos == null) {
        break missingId;
      }

      id = R.id.item_user_active_bottom;
      // Fetched as a plain View first, so the null check covers the include itself before its own
      // binding is built from it.
      View itemUserActiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemUserActiveBottom == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method directly
      // rather than through the missingId path.
      ItemUserActiveBottomBinding binditemUserActiveBottom = ItemUserActiveBottomBinding.bind(itemUserActiveBottom);

      id = R.id.item_video;
      FrameLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_short_video;
      ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_height;
      TextView tvAgeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeHeight == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_comment_list_label;
      TextView tvCommentListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentListLabel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all children were already found.
      return new ContentUserActiveDetailBinding((LinearLayout) rootView, audioStripView, btnChat,
          buttonSubmitComment, divider36, etComment, glPhotos, binditemUserActiveBottom, itemVideo,
          ivImg, ivShortVideo, recyclerView, tvAge, tvAgeHeight, tvBodyHeight, tvCommentListLabel,
          tvDescription, tvLocation, tvNickname);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the avatar image and the comment, nickname and time text views of the
 * item_my_active_comment layout, under its LinearLayout root. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up each child by id and either
 * returns a binding or throws, naming the first child it could not find. The constructor is
 * private, so instances come only from inflate or bind, and each field is set once there.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemMyActiveCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    private ItemMyActiveCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull TextView tvComment, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvComment = tvComment;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyActiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActiveCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added afterwards. This lets the
        // parent supply layout params while bind still gets the layout's own root, not the parent.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_active_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActiveCommentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Children are checked in this order and the block is left at the first one that is
        // absent. If both tv_comment and tv_time are missing, only tv_comment is reported.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast needs rootView to be the layout's LinearLayout root. Another view type
            // throws ClassCastException here, and only after all four children were found.
            return new ItemMyActiveCommentBinding((LinearLayout) rootView, ivAvatar, tvComment,
                    tvNickname, tvTime);
        }
        // Reached only through a break. getResourceName turns the id of the missing child into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

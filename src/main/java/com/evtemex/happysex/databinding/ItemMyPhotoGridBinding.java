/*
 * Binds the item_my_photo_grid layout, whose root is a SquareFrameLayout holding a SquareImageView
 * photo and comment and like count text views. inflate builds the tree from that layout and passes
 * the root to bind. bind finds the three children in order and either returns a binding or throws
 * naming the first missing id. Unlike the item bindings whose root is a LinearLayout, getRoot here
 * returns a SquareFrameLayout.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.widget.SquareFrameLayout;
import com.evtemex.happysex.ui.widget.SquareImageView;

public final class ItemMyPhotoGridBinding implements ViewBinding {
    /**
     * Typed as SquareFrameLayout, so the root of item_my_photo_grid must be that class for bind to
     * succeed.
     */
    @NonNull
    private final SquareFrameLayout rootView;

    @NonNull
    public final SquareImageView ivPhoto;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    private ItemMyPhotoGridBinding(@NonNull SquareFrameLayout rootView,
            @NonNull SquareImageView ivPhoto, @NonNull TextView tvCommentCount,
            @NonNull TextView tvLikeCount) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        // Narrows the ViewBinding return type to SquareFrameLayout, so callers can use it without
        // casting.
        return rootView;
    }

    @NonNull
    public static ItemMyPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is built without parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the SquareFrameLayout root that bind casts.
        // The later addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyPhotoGridBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Checked in order photo, comment count, like count. With both iv_photo and tv_like_count
        // missing, iv_photo is reported.
        missingId: {
            id = R.id.iv_photo;
            SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a SquareFrameLayout, for example when a
            // view from a different layout is passed in.
            return new ItemMyPhotoGridBinding((SquareFrameLayout) rootView, ivPhoto, tvCommentCount,
                    tvLikeCount);
        }
        // Reached only through a break. The resource name of id identifies the missing child in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

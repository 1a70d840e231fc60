/*
 * Gives typed access to the two children of a short-video entry layout: an image view and a text
 * view under a LinearLayout root. inflate produces the view and hands it to bind. bind finds the
 * children by ID in order and builds the binding only if both are found. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing ID.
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

public final class UserInfoActiveVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShortVideo;

    @NonNull
    public final TextView tvActiveText;

    private UserInfoActiveVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShortVideo, @NonNull TextView tvActiveText) {
        this.rootView = rootView;
        this.ivShortVideo = ivShortVideo;
        this.tvActiveText = tvActiveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.user_info_active_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoActiveVideoBinding bind(@NonNull View rootView) {
        // Set to the ID of the first child not found, then used to build the error message after
        // the labelled block.
        int id;
        missingId:
        {
            // The image is looked up first. If it is missing, tv_active_text is never searched,
            // and the error names iv_short_video.
            ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, R.id.iv_short_video);
            if (ivShortVideo != null) {
                TextView tvActiveText = ViewBindings.findChildViewById(rootView, R.id.tv_active_text);
                if (tvActiveText != null) {
                    // Reached only when both children exist; the root is cast to LinearLayout
                    // here.
                    return new UserInfoActiveVideoBinding((LinearLayout) rootView, ivShortVideo, tvActiveText);
                }
                id = R.id.tv_active_text;
                break missingId;
            }
            // Falling through the end of the block reaches the same reporting code as the break
            // above.
            id = R.id.iv_short_video;
        }
        // The numeric ID is converted to its resource name so the exception text names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

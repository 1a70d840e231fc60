/*
 * Gives typed access to the three children of an image-and-text entry layout: one image view and
 * two text views under a LinearLayout root. inflate builds the view and passes it to bind. bind
 * looks each child up by ID in a fixed order and creates the binding only when all three exist. If
 * one is absent it throws, naming the first missing ID, instead of returning a partial binding.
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

public final class UserInfoActiveImageTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivActiveImage;

    @NonNull
    public final TextView tvActiveImageCount;

    @NonNull
    public final TextView tvActiveText;

    private UserInfoActiveImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActiveImage, @NonNull TextView tvActiveImageCount, @NonNull TextView tvActiveText) {
        this.rootView = rootView;
        this.ivActiveImage = ivActiveImage;
        this.tvActiveImageCount = tvActiveImageCount;
        this.tvActiveText = tvActiveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActiveImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActiveImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.user_info_active_image_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoActiveImageTextBinding bind(@NonNull View rootView) {
        // Records the ID of the first child that could not be found; each failure branch sets it
        // before leaving the labelled block.
        int id;
        missingId:
        {
            // Lookups run image, count text, main text. If iv_active_image is found but
            // tv_active_image_count is not, the error names tv_active_image_count and
            // tv_active_text is never searched.
            ImageView ivActiveImage = ViewBindings.findChildViewById(rootView, R.id.iv_active_image);
            if (ivActiveImage != null) {
                TextView tvActiveImageCount = ViewBindings.findChildViewById(rootView, R.id.tv_active_image_count);
                if (tvActiveImageCount != null) {
                    TextView tvActiveText = ViewBindings.findChildViewById(rootView, R.id.tv_active_text);
                    if (tvActiveText != null) {
                        // Reached only when all three lookups succeeded; the root is cast to
                        // LinearLayout at this point.
                        return new UserInfoActiveImageTextBinding((LinearLayout) rootView, ivActiveImage, tvActiveImageCount, tvActiveText);
                    }
                    id = R.id.tv_active_text;
                    break missingId;
                }
                id = R.id.tv_active_image_count;
                break missingId;
            }
            // Falling off the end of the block leads to the same error path as the two breaks.
            id = R.id.iv_active_image;
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the view rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

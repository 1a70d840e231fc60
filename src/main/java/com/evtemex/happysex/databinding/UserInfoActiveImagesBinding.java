/*
 * Gives typed access to the active-images layout, whose root is a UserInfoImagesActiveLayout with
 * no child lookups. Both inflate overloads feed bind. bind checks the view for null, casts it
 * once, and stores the same instance as rootView and userInfoActiveImages.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.UserInfoImagesActiveLayout;

public final class UserInfoActiveImagesBinding implements ViewBinding {

    @NonNull
    private final UserInfoImagesActiveLayout rootView;

    /**
     * Identical object to rootView, exposed under a field name for callers.
     */
    @NonNull
    public final UserInfoImagesActiveLayout userInfoActiveImages;

    private UserInfoActiveImagesBinding(@NonNull UserInfoImagesActiveLayout rootView, @NonNull UserInfoImagesActiveLayout userInfoActiveImages) {
        this.rootView = rootView;
        this.userInfoActiveImages = userInfoActiveImages;
    }

    @Override
    @NonNull
    public UserInfoImagesActiveLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActiveImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActiveImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a parent only lends layout params; the addView below attaches it
        // when requested.
        View view = inflater.inflate(R.layout.user_info_active_images, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoActiveImagesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root is not a UserInfoImagesActiveLayout.
        UserInfoImagesActiveLayout userInfoActiveImages = (UserInfoImagesActiveLayout) rootView;

        return new UserInfoActiveImagesBinding((UserInfoImagesActiveLayout) rootView, userInfoActiveImages);
    }
}

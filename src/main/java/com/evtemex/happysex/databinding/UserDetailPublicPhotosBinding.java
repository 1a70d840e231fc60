/*
 * Gives typed access to the public-photos layout, whose root is a UserDetailPublicPhotosLayout
 * with no separately bound children. Inflation with or without a parent always routes through
 * bind. bind checks for null, casts the root, and keeps the same instance as both rootView and
 * userDetailPublicPhotos.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.UserDetailPublicPhotosLayout;

public final class UserDetailPublicPhotosBinding implements ViewBinding {

    @NonNull
    private final UserDetailPublicPhotosLayout rootView;

    /**
     * Refers to the very object held in rootView, not to a child found by ID.
     */
    @NonNull
    public final UserDetailPublicPhotosLayout userDetailPublicPhotos;

    private UserDetailPublicPhotosBinding(@NonNull UserDetailPublicPhotosLayout rootView, @NonNull UserDetailPublicPhotosLayout userDetailPublicPhotos) {
        this.rootView = rootView;
        this.userDetailPublicPhotos = userDetailPublicPhotos;
    }

    @Override
    @NonNull
    public UserDetailPublicPhotosLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailPublicPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailPublicPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation itself; the explicit addView below is the
        // only way it joins the parent.
        View view = inflater.inflate(R.layout.user_detail_public_photos, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserDetailPublicPhotosBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // One cast serves both constructor arguments; a root of another type raises
        // ClassCastException here.
        UserDetailPublicPhotosLayout userDetailPublicPhotos = (UserDetailPublicPhotosLayout) rootView;

        return new UserDetailPublicPhotosBinding((UserDetailPublicPhotosLayout) rootView, userDetailPublicPhotos);
    }
}

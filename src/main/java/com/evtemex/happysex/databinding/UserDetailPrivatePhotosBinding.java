/*
 * Gives typed access to the private-photos layout, whose root view is itself a
 * UserDetailPrivatePhotosLayout. Both inflate overloads end in bind, which rejects a null view and
 * casts it once. It stores that single object in both fields, so callers can reach it through
 * getRoot or by its field name.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.UserDetailPrivatePhotosLayout;

public final class UserDetailPrivatePhotosBinding implements ViewBinding {

    @NonNull
    private final UserDetailPrivatePhotosLayout rootView;

    /**
     * Same object as rootView: the layout has no child views to look up, so the root doubles as
     * the named view.
     */
    @NonNull
    public final UserDetailPrivatePhotosLayout userDetailPrivatePhotos;

    private UserDetailPrivatePhotosBinding(@NonNull UserDetailPrivatePhotosLayout rootView, @NonNull UserDetailPrivatePhotosLayout userDetailPrivatePhotos) {
        this.rootView = rootView;
        this.userDetailPrivatePhotos = userDetailPrivatePhotos;
    }

    @Override
    @NonNull
    public UserDetailPrivatePhotosLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailPrivatePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailPrivatePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a given parent supply layout params without adding the view;
        // adding happens just below, only when attachToParent is true.
        View view = inflater.inflate(R.layout.user_detail_private_photos, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserDetailPrivatePhotosBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException, before any binding is
        // built.
        UserDetailPrivatePhotosLayout userDetailPrivatePhotos = (UserDetailPrivatePhotosLayout) rootView;

        return new UserDetailPrivatePhotosBinding((UserDetailPrivatePhotosLayout) rootView, userDetailPrivatePhotos);
    }
}

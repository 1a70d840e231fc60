/*
 * Binds the empty-state entry layout, which consists of a lone TextView at its root. The short
 * inflate overload delegates with no parent and no attach. Every path ends in bind, which rejects
 * null and casts the view to TextView.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class UserInfoActiveEmptyBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private UserInfoActiveEmptyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActiveEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used for layout params only here; attaching is left to the check
        // on the next line.
        View view = inflater.inflate(R.layout.user_info_active_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoActiveEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the layout's root is not a TextView.
        return new UserInfoActiveEmptyBinding((TextView) rootView);
    }
}

/*
 * Binds the text-only entry layout, whose root is a single TextView. inflate routes to bind, which
 * throws on null and casts the view. The binding then holds that one TextView both as rootView and
 * as tvActiveText, so writing text through either reaches the same view.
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

public final class UserInfoActiveTextBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Not a child: this is the root TextView itself, shared with rootView.
     */
    @NonNull
    public final TextView tvActiveText;

    private UserInfoActiveTextBinding(@NonNull TextView rootView, @NonNull TextView tvActiveText) {
        this.rootView = rootView;
        this.tvActiveText = tvActiveText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActiveTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActiveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view stays unattached during inflation; the parent, if given, affects only its
        // layout params until the optional addView.
        View view = inflater.inflate(R.layout.user_info_active_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoActiveTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView raises ClassCastException here.
        TextView tvActiveText = (TextView) rootView;

        return new UserInfoActiveTextBinding((TextView) rootView, tvActiveText);
    }
}

/*
 * Binds a layout that is a single TextView with no children. The root view and tvTitle are the
 * same object, so setting text on tvTitle changes the view returned by getRoot.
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

/**
 * 
 *  我喜欢的item
 * 
 */
public final class ItemMyFavoriteBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemMyFavoriteBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFavoriteBinding bind(@NonNull View rootView) {
        // The explicit null check gives a named NullPointerException instead of relying on the
        // casts below to fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById lookup is needed because the root itself is the title view, so there is
        // no missing-id case.
        TextView tvTitle = (TextView) rootView;

        return new ItemMyFavoriteBinding((TextView) rootView, tvTitle);
    }
}

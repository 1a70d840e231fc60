/*
 * Binds a layout with only a LinearLayout root and no referenced children. bind therefore performs
 * no lookups and can fail only on a null or wrongly typed root.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class ItemNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemNetworkErrorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout root is returned directly, and it is added to the parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworkErrorBinding bind(@NonNull View rootView) {
        // Reports a null root by name instead of letting it pass into the constructor unchecked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws a ClassCastException here.
        return new ItemNetworkErrorBinding((LinearLayout) rootView);
    }
}

/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root, an
 * AudioStripView, one image and five text fields. Both inflate overloads end in bind, which can
 * also wrap a view the caller already has. bind finds each child by id and passes them all to the
 * private constructor. A binding therefore exists only when every child was found, so none of its
 * public fields is null. Otherwise the first missing child is reported by its resource name in an
 * exception.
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

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.AudioStripView;

/**
 * 
 *  广场动态列表item--类型文字
 * 
 */
public final class ItemFateActiveTextBinding implements ViewBinding {
    /**
     * Kept so getRoot can return the bound view typed as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AudioStripView audioStripView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBodyHeight;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private, so the only way to get an instance is through bind after all lookups have
     * succeeded.
     */
    private ItemFateActiveTextBinding(@NonNull LinearLayout rootView, @NonNull AudioStripView audioStripView,
            @NonNull ImageView ivImg, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight,
            @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.audioStripView = audioStripView;
        this.ivImg = ivImg;
        this.tvAge = tvAge;
        this.tvBodyHeight = tvBodyHeight;
        this.tvDescription = tvDescription;
        this.tvLocation = tvLocation;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFateActiveTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root element's layout parameters are not generated for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFateActiveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root itself, while a non-null
        // parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.item_fate_active_text, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFateActiveTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // The custom view is looked up first, so if it and any later view are both absent, the
            // error names audioStripView.
            id = R.id.audioStripView;
            AudioStripView audioStripView = (AudioStripView) rootView.findViewById(id);
            if (audioStripView == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_body_height;
            TextView tvBodyHeight = (TextView) rootView.findViewById(id);
            if (tvBodyHeight == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            // The root must really be a LinearLayout; any other root type throws a
            // ClassCastException here instead of the missing-view message.
            return new ItemFateActiveTextBinding((LinearLayout) rootView, audioStripView, ivImg, tvAge, tvBodyHeight,
                    tvDescription, tvLocation, tvNickname);
        }
        // Only reached by a break, so id names the first absent view. For example, a missing
        // tv_location leaves id equal to R.id.tv_location, and the message carries that full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

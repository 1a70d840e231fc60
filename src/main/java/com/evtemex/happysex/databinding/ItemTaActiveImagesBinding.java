/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root, an
 * ActiveNineLayout, one image and five text fields. Both inflate overloads delegate to bind, which
 * also serves views inflated by other code. bind fetches each child by id in field order and
 * passes all of them to the private constructor. Because it returns only after every lookup
 * succeeds, no public field is ever null. Otherwise the first absent child ends binding with an
 * exception showing its resource name.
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
import com.evtemex.happysex.ui.view.ActiveNineLayout;

/**
 * 
 *  他的动态列表item--类型图片
 * 
 */
public final class ItemTaActiveImagesBinding implements ViewBinding {
    /**
     * Kept so getRoot can return the bound view with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActiveNineLayout glPhotos;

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
     * Private, so the only source of instances is bind after all children were found.
     */
    private ItemTaActiveImagesBinding(@NonNull LinearLayout rootView, @NonNull ActiveNineLayout glPhotos,
            @NonNull ImageView ivImg, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight,
            @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.glPhotos = glPhotos;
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
    public static ItemTaActiveImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout parameters from the layout file are not generated
        // for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaActiveImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so it returns the item root itself, while a given parent
        // still shapes its layout parameters.
        View root = inflater.inflate(R.layout.item_ta_active_images, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaActiveImagesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // gl_photos is checked first, so if it and a later view are both missing, the message
            // names gl_photos.
            id = R.id.gl_photos;
            ActiveNineLayout glPhotos = (ActiveNineLayout) rootView.findViewById(id);
            if (glPhotos == null) {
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

            // Any root type other than LinearLayout causes a ClassCastException here instead of
            // the missing-view error.
            return new ItemTaActiveImagesBinding((LinearLayout) rootView, glPhotos, ivImg, tvAge, tvBodyHeight,
                    tvDescription, tvLocation, tvNickname);
        }
        // Only a break leads here, so id names the view that was not found. For example, a missing
        // tv_description leaves id equal to R.id.tv_description, and its full resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

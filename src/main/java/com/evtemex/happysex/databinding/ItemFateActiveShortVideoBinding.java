/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root with two
 * images and five text fields. Callers either inflate the layout with one of the inflate overloads
 * or wrap a view they already have with bind, and both routes end in bind. bind looks up each
 * child by id and hands all of them to the private constructor. A binding is built only after
 * every lookup succeeds, so its public fields are never null. The first absent child instead
 * raises an exception naming its resource.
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

/**
 * 
 *  广场动态列表item--类型短视频
 * 
 */
public final class ItemFateActiveShortVideoBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, kept so getRoot can return it with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivShortVideo;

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
     * Private so that instances come only from bind, after every child lookup has passed.
     */
    private ItemFateActiveShortVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull ImageView ivShortVideo, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight,
            @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivShortVideo = ivShortVideo;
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
    public static ItemFateActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters declared on the root element are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFateActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent. The parent, if given, still supplies the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.item_fate_active_short_video, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFateActiveShortVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing only the first one in
            // this order is reported.
            id = R.id.iv_img;
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_short_video;
            ImageView ivShortVideo = (ImageView) rootView.findViewById(id);
            if (ivShortVideo == null) {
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

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new ItemFateActiveShortVideoBinding((LinearLayout) rootView, ivImg, ivShortVideo, tvAge,
                    tvBodyHeight, tvDescription, tvLocation, tvNickname);
        }
        // Reached only through a break, with id holding the view that was not found. For example,
        // a missing tv_age leaves id equal to R.id.tv_age, and the message ends with that full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

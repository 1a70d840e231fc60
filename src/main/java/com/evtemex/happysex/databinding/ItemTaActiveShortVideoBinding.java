/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root with two
 * images and five text fields. Either inflate overload leads into bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves each child by id in field order and passes them all to
 * the private constructor. A binding is returned only when every child exists, so none of its
 * public fields is null. The first child that cannot be found instead triggers an exception
 * carrying that child's resource name.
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
 *  他的动态列表item--类型短视频
 * 
 */
public final class ItemTaActiveShortVideoBinding implements ViewBinding {
    /**
     * Kept so getRoot can return the bound view typed as a LinearLayout.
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
     * Private, so instances are created only by bind once every child has been found.
     */
    private ItemTaActiveShortVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
    public static ItemTaActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's declared layout parameters are not applied
        // for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false passed, inflate returns the item root rather than the parent. A non-null
        // parent still provides its layout parameters.
        View root = inflater.inflate(R.layout.item_ta_active_short_video, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent makes this line throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaActiveShortVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Only the first missing view in this lookup order is reported, even when several are
            // absent.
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

            // The layout root must be a LinearLayout; otherwise this cast throws a
            // ClassCastException rather than the missing-view error.
            return new ItemTaActiveShortVideoBinding((LinearLayout) rootView, ivImg, ivShortVideo, tvAge,
                    tvBodyHeight, tvDescription, tvLocation, tvNickname);
        }
        // Reached only through a break, with id left at the view that was not found. For example,
        // a missing iv_short_video leaves id equal to R.id.iv_short_video, whose full resource
        // name then appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root with one
 * image and five text fields. Both inflate overloads funnel into bind, which also accepts a view
 * inflated elsewhere. bind resolves each child by id and passes the results to the private
 * constructor. An instance is created only when all six children are present, so its public fields
 * are never null. The first absent child aborts binding with an exception that carries its
 * resource name.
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
 *  广场动态列表item--未知类型
 * 
 */
public final class ItemFateActiveUnknownBinding implements ViewBinding {
    /**
     * Kept so getRoot can hand back the bound view typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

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
     * Private, so instances exist only after bind has found every child.
     */
    private ItemFateActiveUnknownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvAge, @NonNull TextView tvBodyHeight, @NonNull TextView tvDescription,
            @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
        this.rootView = rootView;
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
    public static ItemFateActiveUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's declared layout parameters are not applied for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFateActiveUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root itself. A non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.item_fate_active_unknown, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFateActiveUnknownBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Lookups follow field order, so when several views are missing only the earliest in
            // this order is reported.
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

            // A root that is not a LinearLayout fails here with a ClassCastException, not the
            // missing-view error.
            return new ItemFateActiveUnknownBinding((LinearLayout) rootView, ivImg, tvAge, tvBodyHeight, tvDescription,
                    tvLocation, tvNickname);
        }
        // Reached only through a break, with id holding the view that was not found. For example,
        // a missing tv_nickname leaves id equal to R.id.tv_nickname, which getResourceName turns
        // into its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

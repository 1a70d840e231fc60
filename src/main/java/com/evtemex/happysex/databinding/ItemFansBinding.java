/*
 * Binds a list row layout to its root and four required child views. inflate builds the tree and
 * hands the root to bind. bind looks each id up with the root's findViewById and explicit casts,
 * then constructs the binding once all four are present, or throws naming the first absent id.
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
 *  我的粉丝列表item
 * 
 */
public final class ItemFansBinding implements ViewBinding {
    /**
     * The binding holds the root and four child views, and none of them can be null once bind has
     * returned.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; only bind calls it, with views already checked.
     */
    private ItemFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvNickname, @NonNull TextView tvText, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back and reaches bind; the parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.item_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        // tvText and tvTime are required too, so a layout lacking either fails in bind rather than
        // later at first use.
        missingId: {
            id = R.id.iv_img;
            // Unlike ViewBindings.findChildViewById, View.findViewById also checks the root
            // itself, so an id placed on the root element would match here.
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            // The explicit cast throws ClassCastException if the view under tv_nickname is not a
            // TextView.
            TextView tvNickname = (TextView) rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // This throws a ClassCastException if the layout root is not a LinearLayout.
            return new ItemFansBinding((LinearLayout) rootView, ivImg, tvNickname, tvText, tvTime);
        }
        // With tv_text absent, id still holds tv_text from its assignment before the break, so the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

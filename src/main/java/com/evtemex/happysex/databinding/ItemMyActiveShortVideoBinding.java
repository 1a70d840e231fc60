/*
 * Binds the item_my_active_short_video layout under a LinearLayout root: a short-video image, a
 * nested bottom bar of counters, and the delete, description and time text views. inflate builds
 * the tree from that layout and passes the root to bind. bind checks the bottom bar first, then
 * the image and the three texts, stopping at the first one absent. The bar's container is handed
 * straight to ItemMyActivesBottomLayoutBinding.bind, so a missing counter inside it fails there
 * before this class looks up ivShortVideo.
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
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemMyActiveShortVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view, so the comment, like and scan counters are reached
     * through it.
     */
    @NonNull
    public final ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout;

    @NonNull
    public final ImageView ivShortVideo;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTime;

    private ItemMyActiveShortVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout,
            @NonNull ImageView ivShortVideo, @NonNull TextView tvDel,
            @NonNull TextView tvDescription, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.itemMyActivesBottomLayout = itemMyActivesBottomLayout;
        this.ivShortVideo = ivShortVideo;
        this.tvDel = tvDel;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActiveShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that inflate returns the layout root and not the
        // parent. The root is added manually afterwards when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_my_active_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActiveShortVideoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // The lookup order decides which id is reported. With both the bottom bar and
        // iv_short_video missing, the message names item_my_actives_bottom_layout.
        missingId: {
            id = R.id.item_my_actives_bottom_layout;
            View itemMyActivesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemMyActivesBottomLayout == null) {
                break missingId;
            }
            // A failure inside this nested bind throws its own exception naming the missing
            // counter, so it does not pass through the handler at the end of this method.
            ItemMyActivesBottomLayoutBinding binditemMyActivesBottomLayout = ItemMyActivesBottomLayoutBinding.bind(itemMyActivesBottomLayout);

            id = R.id.iv_short_video;
            ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivShortVideo == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if rootView is not the LinearLayout root of
            // this layout, even when every child was found.
            return new ItemMyActiveShortVideoBinding((LinearLayout) rootView,
                    binditemMyActivesBottomLayout, ivShortVideo, tvDel, tvDescription, tvTime);
        }
        // id holds the child that broke out of the block. Its resource name makes the exception
        // message point at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

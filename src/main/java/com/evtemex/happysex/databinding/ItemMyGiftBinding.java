/*
 * Binds the item_my_gift layout under a LinearLayout root. Its views are two image views, a gift
 * image and a second image, plus gift count, gift name, nickname and time text views. inflate
 * builds the tree from that layout and passes the root to bind. bind looks up the six children in
 * a fixed order. It returns a binding only when all six are found, and otherwise throws with the
 * resource name of the first one missing. The private constructor means each instance comes from
 * inflate or bind with every field set.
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

public final class ItemMyGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Separate from ivImg, which is looked up under the id iv_img. The two are told apart only by
     * their ids.
     */
    @NonNull
    public final ImageView ivGiftImg;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    private ItemMyGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftImg,
            @NonNull ImageView ivImg, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName,
            @NonNull TextView tvNickname, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivGiftImg = ivGiftImg;
        this.ivImg = ivImg;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToParent false, so the returned view is the
        // layout root and not the parent. It is attached by hand afterwards, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.item_my_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyGiftBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Six lookups run in this order and stop at the first miss. If iv_img and tv_time are both
        // absent, only iv_img is named.
        missingId: {
            id = R.id.iv_gift_img;
            ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftImg == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_gift_count;
            TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView must be this layout's LinearLayout root, or the cast throws
            // ClassCastException after all six lookups succeed.
            return new ItemMyGiftBinding((LinearLayout) rootView, ivGiftImg, ivImg, tvGiftCount,
                    tvGiftName, tvNickname, tvTime);
        }
        // Only a break reaches here. id still holds the child that was not found, and its resource
        // name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_followed_users layout with direct references to its image and nickname views.
 * inflate creates the layout and hands its root to bind. bind checks both views and builds the
 * binding through the private constructor, or else throws a NullPointerException naming the absent
 * view's resource.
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
 *  我的关注列表item
 * 
 */
public final class ItemFollowedUsersBinding implements ViewBinding {
    /**
     * The binding holds only ivImg and tvNickname under the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private, so the only instances come from bind after both views were found.
     */
    private ItemFollowedUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * The item is inflated against parent without attaching and then added by hand, so the
     * returned binding always wraps the item root.
     */
    @NonNull
    public static ItemFollowedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_followed_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowedUsersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        // ivImg is checked before tvNickname, so if both are absent the error names iv_img.
        missingId: {
            id = R.id.iv_img;
            // Looks up with View.findViewById on the root, which also matches the root itself, and
            // casts the result. A view of another type under this id throws ClassCastException.
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a LinearLayout.
            return new ItemFollowedUsersBinding((LinearLayout) rootView, ivImg, tvNickname);
        }
        // For example, a layout lacking tv_nickname leaves id at R.id.tv_nickname, and the thrown
        // message ends with its resource name, id/tv_nickname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the comment, like and scan counter text views of item_my_actives_bottom_layout under a
 * LinearLayout root. It can be inflated on its own. The images, short-video, text and unknown item
 * bindings also call its bind on a child they found by id, so that child must be a LinearLayout
 * holding all three counters. bind checks the counters in order and throws at the first one
 * missing, naming it. Callers of this class then reach the counters through the nested binding's
 * fields.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemMyActivesBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvScanCount;

    /**
     * Private so that bind is the only place a binding is made, after every counter was found.
     */
    private ItemMyActivesBottomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
            @NonNull TextView tvScanCount) {
        this.rootView = rootView;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvScanCount = tvScanCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyActivesBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActivesBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the return value is the layout root. It is then attached
        // manually, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_actives_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActivesBottomLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Checked in order comment, like, scan. With both tv_like_count and tv_scan_count missing,
        // tv_like_count is reported.
        missingId: {
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_scan_count;
            TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvScanCount == null) {
                break missingId;
            }

            // When called from an outer item binding, rootView is the included bar's container.
            // That view must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMyActivesBottomLayoutBinding((LinearLayout) rootView, tvCommentCount,
                    tvLikeCount, tvScanCount);
        }
        // Reached only by a break. The resource name of the missing counter goes into the
        // exception message, and outer bindings let this exception propagate unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

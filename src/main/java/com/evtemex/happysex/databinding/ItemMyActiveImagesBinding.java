/*
 * Ties the item_my_active_images layout to typed fields under a LinearLayout root. These are a
 * photo grid of type ActiveNineLayout, a nested bottom bar bound through
 * ItemMyActivesBottomLayoutBinding, and the delete, description and time text views. inflate
 * builds the layout and hands its root to bind. bind resolves the children in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The nested bar is
 * bound as soon as its container is found, so its own counters are checked before tv_del is looked
 * up.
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
import com.evtemex.happysex.ui.view.ActiveNineLayout;

public final class ItemMyActiveImagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActiveNineLayout glPhotos;

    /**
     * The included bottom bar is wrapped as its own binding, so its counters are reached through
     * this field rather than as direct fields of this class.
     */
    @NonNull
    public final ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTime;

    private ItemMyActiveImagesBinding(@NonNull LinearLayout rootView,
            @NonNull ActiveNineLayout glPhotos,
            @NonNull ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout,
            @NonNull TextView tvDel, @NonNull TextView tvDescription, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.glPhotos = glPhotos;
        this.itemMyActivesBottomLayout = itemMyActivesBottomLayout;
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
    public static ItemMyActiveImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActiveImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root, which bind needs.
        // Attaching is then done by hand, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_active_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActiveImagesBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.gl_photos;
            ActiveNineLayout glPhotos = ViewBindings.findChildViewById(rootView, id);
            if (glPhotos == null) {
                break missingId;
            }

            id = R.id.item_my_actives_bottom_layout;
            // The included bar is fetched as a plain View because only its container id is checked
            // here. The typed lookups inside it are left to the nested bind.
            View itemMyActivesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemMyActivesBottomLayout == null) {
                break missingId;
            }
            // If a counter inside the bar is missing, the nested bind throws with that counter's
            // id. Such a failure never reaches the handler below, so id is not reported as
            // item_my_actives_bottom_layout in that case.
            ItemMyActivesBottomLayoutBinding binditemMyActivesBottomLayout = ItemMyActivesBottomLayoutBinding.bind(itemMyActivesBottomLayout);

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

            // rootView must be the layout's LinearLayout root, or this cast throws
            // ClassCastException after every lookup has succeeded.
            return new ItemMyActiveImagesBinding((LinearLayout) rootView, glPhotos,
                    binditemMyActivesBottomLayout, tvDel, tvDescription, tvTime);
        }
        // Only a break from the block above reaches here, with id still holding the child that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a grid cell layout whose root is a SquareFrameLayout holding a single ImageView. Both
 * inflate overloads end in bind, which finds the image by id and builds the binding only when it
 * is present. Otherwise bind throws with the image's resource name.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.widget.SquareFrameLayout;

public final class ItemImageGridBinding implements ViewBinding {
    @NonNull
    private final SquareFrameLayout rootView;

    @NonNull
    public final ImageView imageItem;

    /**
     * Private, so instances exist only after bind has found the image.
     */
    private ItemImageGridBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView imageItem) {
        this.rootView = rootView;
        this.imageItem = imageItem;
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes inflate return the cell root itself; attaching, if requested,
        // happens on the next line, and it fails when parent is null.
        View root = inflater.inflate(R.layout.item_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.image_item;
            ImageView imageItem = (ImageView) rootView.findViewById(id);
            if (imageItem == null) {
                break missingId;
            }

            // The cast requires the layout root to be a SquareFrameLayout, or a ClassCastException
            // is thrown here.
            return new ItemImageGridBinding((SquareFrameLayout) rootView, imageItem);
        }
        // Only reachable when image_item was not found, so id always refers to that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

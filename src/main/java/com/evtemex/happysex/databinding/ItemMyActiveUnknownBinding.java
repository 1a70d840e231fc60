/*
 * Binds the item_my_active_unknown layout under a LinearLayout root. It has no media view, only a
 * nested bottom bar of counters and the delete, description and time text views. inflate builds
 * the tree from that layout and hands the root to bind. bind checks the bar first, binding its
 * counters through ItemMyActivesBottomLayoutBinding.bind, then the three texts in order. The first
 * child that cannot be found makes bind throw with that child's resource name, so a binding is
 * only ever built with all four children present.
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

public final class ItemMyActiveUnknownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included bar, through which the counters are reached.
     */
    @NonNull
    public final ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTime;

    private ItemMyActiveUnknownBinding(@NonNull LinearLayout rootView,
            @NonNull ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout,
            @NonNull TextView tvDel, @NonNull TextView tvDescription, @NonNull TextView tvTime) {
        this.rootView = rootView;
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
    public static ItemMyActiveUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is built without parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActiveUnknownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root that bind
        // expects. The manual addView then attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_my_active_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActiveUnknownBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // If the bar and tv_del are both missing, the bar is reported because it is checked first.
        missingId: {
            id = R.id.item_my_actives_bottom_layout;
            View itemMyActivesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemMyActivesBottomLayout == null) {
                break missingId;
            }
            // The nested bind throws on its own if a counter is absent, naming that counter, so a
            // bar lacking one of them never reaches the lookups for the text views.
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

            // rootView must be this layout's LinearLayout root, or the cast throws
            // ClassCastException.
            return new ItemMyActiveUnknownBinding((LinearLayout) rootView,
                    binditemMyActivesBottomLayout, tvDel, tvDescription, tvTime);
        }
        // Reached only by a break. id then names the first child missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

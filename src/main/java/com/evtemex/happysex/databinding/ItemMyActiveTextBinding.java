/*
 * Binds the item_my_active_text layout under a LinearLayout root. Its views are an AudioStripView,
 * a nested bottom bar of counters, and the delete, description and time text views. inflate builds
 * the tree from that layout and passes the root to bind. bind finds the audio strip first, then
 * the bar, whose counters it checks at once through ItemMyActivesBottomLayoutBinding.bind, then
 * the three texts. The first child not found ends the lookup with an exception naming its id.
 * Fields are fixed in the private constructor, so a binding always holds every view or is never
 * created.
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
import com.evtemex.happysex.ui.view.AudioStripView;

public final class ItemMyActiveTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The custom audio strip found under the id audioStripView. Its type comes from the generic
     * lookup in bind, so a view of another type under that id fails with a ClassCastException.
     */
    @NonNull
    public final AudioStripView audioStripView;

    /**
     * Bound through its own binding class, so the counters sit one level down, under this field.
     */
    @NonNull
    public final ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTime;

    private ItemMyActiveTextBinding(@NonNull LinearLayout rootView,
            @NonNull AudioStripView audioStripView,
            @NonNull ItemMyActivesBottomLayoutBinding itemMyActivesBottomLayout,
            @NonNull TextView tvDel, @NonNull TextView tvDescription, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.audioStripView = audioStripView;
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
    public static ItemMyActiveTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActiveTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value the layout root. Attaching is then done by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_active_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActiveTextBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run in declaration order and break at the first miss. If audioStripView and
        // tv_time are both absent, audioStripView is the one named.
        missingId: {
            id = R.id.audioStripView;
            AudioStripView audioStripView = ViewBindings.findChildViewById(rootView, id);
            if (audioStripView == null) {
                break missingId;
            }

            id = R.id.item_my_actives_bottom_layout;
            View itemMyActivesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemMyActivesBottomLayout == null) {
                break missingId;
            }
            // The nested bind checks the bar's three counters itself and throws with the counter's
            // id if one is missing, bypassing the handler below.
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

            // Requires rootView to be the layout's LinearLayout root, otherwise this cast throws
            // ClassCastException after all lookups pass.
            return new ItemMyActiveTextBinding((LinearLayout) rootView, audioStripView,
                    binditemMyActivesBottomLayout, tvDel, tvDescription, tvTime);
        }
        // Only a break gets here. The resource name of id tells which required child the layout
        // lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

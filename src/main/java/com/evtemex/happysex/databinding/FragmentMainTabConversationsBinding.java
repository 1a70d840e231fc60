/*
 * Wraps the fragment_main_tab_conversations layout, giving typed access to the
 * dialog_notify_setting LinearLayout with its close ImageView and open TextView, a title TextView,
 * a RecyclerView and the tv_empty TextView. Both inflate overloads inflate the layout and then
 * hand the root to bind, which resolves the six required children by ID in order and throws naming
 * the first one absent. The resulting object only holds references and does not configure any
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Built only through bind, so the root and all six child fields are non-null for any instance.
 */
public final class FragmentMainTabConversationsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogNotifySetting;

    @NonNull
    public final ImageView dialogNotifySettingClose;

    @NonNull
    public final TextView dialogNotifySettingOpen;

    @NonNull
    public final TextView mainTabMsgTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private FragmentMainTabConversationsBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout dialogNotifySetting,
            @NonNull ImageView dialogNotifySettingClose,
            @NonNull TextView dialogNotifySettingOpen, @NonNull TextView mainTabMsgTitle,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.dialogNotifySetting = dialogNotifySetting;
        this.dialogNotifySettingClose = dialogNotifySettingClose;
        this.dialogNotifySettingOpen = dialogNotifySettingOpen;
        this.mainTabMsgTitle = mainTabMsgTitle;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainTabConversationsBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTabConversationsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false even when attaching, so the returned view is the
        // layout root and not the parent; addView below does the attaching, and a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_main_tab_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentMainTabConversationsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being resolved so the exception after the block reports the one
        // that was missing.
        int id;
        missingId:
        {
            // Resolution order decides which ID is reported when more than one is absent:
            // dialog_notify_setting is checked first and tv_empty last.
            id = R.id.dialog_notify_setting;
            LinearLayout dialogNotifySetting = ViewBindings.findChildViewById(rootView, id);
            if (dialogNotifySetting == null) {
                break missingId;
            }

            id = R.id.dialog_notify_setting_close;
            ImageView dialogNotifySettingClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogNotifySettingClose == null) {
                break missingId;
            }

            id = R.id.dialog_notify_setting_open;
            TextView dialogNotifySettingOpen = ViewBindings.findChildViewById(rootView, id);
            if (dialogNotifySettingOpen == null) {
                break missingId;
            }

            id = R.id.main_tab_msg_title;
            TextView mainTabMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTabMsgTitle == null) {
                break missingId;
            }

            // This ID must match the layout exactly as written; a view with it that is not a
            // RecyclerView throws ClassCastException at this assignment.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; the cast fails otherwise.
            return new FragmentMainTabConversationsBinding((LinearLayout) rootView,
                    dialogNotifySetting, dialogNotifySettingClose, dialogNotifySettingOpen,
                    mainTabMsgTitle, recyclerView, tvEmpty);
        }
        // Converts the ID to its resource name and throws, so callers get either a fully bound
        // object or an exception, never null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_main_tab_complex layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by resource ID in a fixed order and builds the object only when every one
 * is found; otherwise it throws, naming the first absent ID. The resulting object holds the root
 * plus eleven dividers, six item containers, one image and one title, and never changes after
 * construction.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists.
 */
public final class FragmentMainTabComplexBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot to satisfy the ViewBinding contract; bind casts the
     * root to LinearLayout before it is stored here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each divider field is typed only as View, so the layout may use any view class for it; bind
     * only requires that a child with the matching ID exists.
     */
    @NonNull
    public final View divider16;

    @NonNull
    public final View divider17;

    @NonNull
    public final View divider18;

    @NonNull
    public final View divider19;

    @NonNull
    public final View divider20;

    @NonNull
    public final View divider21;

    @NonNull
    public final View divider22;

    @NonNull
    public final View divider23;

    @NonNull
    public final View divider24;

    @NonNull
    public final View divider25;

    @NonNull
    public final View divider26;

    /**
     * The item fields must resolve to FrameLayout instances; a child with a matching ID but
     * another class would fail at its assignment in bind with a ClassCastException.
     */
    @NonNull
    public final FrameLayout itemActivity;

    @NonNull
    public final FrameLayout itemLwArticles;

    @NonNull
    public final FrameLayout itemQrScan;

    @NonNull
    public final FrameLayout itemRank;

    @NonNull
    public final FrameLayout itemShake;

    @NonNull
    public final FrameLayout itemUserNearby;

    @NonNull
    public final ImageView ivActivityStatus;

    @NonNull
    public final TextView mainTabComplexTitle;

    /**
     * Only stores references; all checking happens in bind before this is called.
     */
    private FragmentMainTabComplexBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider16, @NonNull View divider17, @NonNull View divider18,
            @NonNull View divider19, @NonNull View divider20, @NonNull View divider21,
            @NonNull View divider22, @NonNull View divider23, @NonNull View divider24,
            @NonNull View divider25, @NonNull View divider26, @NonNull FrameLayout itemActivity,
            @NonNull FrameLayout itemLwArticles, @NonNull FrameLayout itemQrScan,
            @NonNull FrameLayout itemRank, @NonNull FrameLayout itemShake,
            @NonNull FrameLayout itemUserNearby, @NonNull ImageView ivActivityStatus,
            @NonNull TextView mainTabComplexTitle) {
        this.rootView = rootView;
        this.divider16 = divider16;
        this.divider17 = divider17;
        this.divider18 = divider18;
        this.divider19 = divider19;
        this.divider20 = divider20;
        this.divider21 = divider21;
        this.divider22 = divider22;
        this.divider23 = divider23;
        this.divider24 = divider24;
        this.divider25 = divider25;
        this.divider26 = divider26;
        this.itemActivity = itemActivity;
        this.itemLwArticles = itemLwArticles;
        this.itemQrScan = itemQrScan;
        this.itemRank = itemRank;
        this.itemShake = itemShake;
        this.itemUserNearby = itemUserNearby;
        this.ivActivityStatus = ivActivityStatus;
        this.mainTabComplexTitle = mainTabComplexTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params from the XML are not resolved against any
     * parent and the view is left unattached.
     */
    @NonNull
    public static FragmentMainTabComplexBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTabComplexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the root's layout params are generated against it, while
        // attaching is left false and done by hand below, because inflating with attach set to
        // true would return the parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_main_tab_complex, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentMainTabComplexBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a break the error message names
        // exactly the one that was missing.
        int id;
        // Each lookup breaks out of this labeled block on failure, skipping the return and
        // reaching the exception below; the constructor is reached only when all nineteen lookups
        // succeed.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so when several IDs are
            // absent only the earliest in this sequence is reported.
            id = R.id.divider16;
            View divider16 = ViewBindings.findChildViewById(rootView, id);
            if (divider16 == null) {
                break missingId;
            }

            id = R.id.divider17;
            View divider17 = ViewBindings.findChildViewById(rootView, id);
            if (divider17 == null) {
                break missingId;
            }

            id = R.id.divider18;
            View divider18 = ViewBindings.findChildViewById(rootView, id);
            if (divider18 == null) {
                break missingId;
            }

            id = R.id.divider19;
            View divider19 = ViewBindings.findChildViewById(rootView, id);
            if (divider19 == null) {
                break missingId;
            }

            id = R.id.divider20;
            View divider20 = ViewBindings.findChildViewById(rootView, id);
            if (divider20 == null) {
                break missingId;
            }

            id = R.id.divider21;
            View divider21 = ViewBindings.findChildViewById(rootView, id);
            if (divider21 == null) {
                break missingId;
            }

            id = R.id.divider22;
            View divider22 = ViewBindings.findChildViewById(rootView, id);
            if (divider22 == null) {
                break missingId;
            }

            id = R.id.divider23;
            View divider23 = ViewBindings.findChildViewById(rootView, id);
            if (divider23 == null) {
                break missingId;
            }

            id = R.id.divider24;
            View divider24 = ViewBindings.findChildViewById(rootView, id);
            if (divider24 == null) {
                break missingId;
            }

            id = R.id.divider25;
            View divider25 = ViewBindings.findChildViewById(rootView, id);
            if (divider25 == null) {
                break missingId;
            }

            id = R.id.divider26;
            View divider26 = ViewBindings.findChildViewById(rootView, id);
            if (divider26 == null) {
                break missingId;
            }

            id = R.id.item_activity;
            FrameLayout itemActivity = ViewBindings.findChildViewById(rootView, id);
            if (itemActivity == null) {
                break missingId;
            }

            id = R.id.item_lw_articles;
            FrameLayout itemLwArticles = ViewBindings.findChildViewById(rootView, id);
            if (itemLwArticles == null) {
                break missingId;
            }

            id = R.id.item_qr_scan;
            FrameLayout itemQrScan = ViewBindings.findChildViewById(rootView, id);
            if (itemQrScan == null) {
                break missingId;
            }

            id = R.id.item_rank;
            FrameLayout itemRank = ViewBindings.findChildViewById(rootView, id);
            if (itemRank == null) {
                break missingId;
            }

            id = R.id.item_shake;
            FrameLayout itemShake = ViewBindings.findChildViewById(rootView, id);
            if (itemShake == null) {
                break missingId;
            }

            id = R.id.item_user_nearby;
            FrameLayout itemUserNearby = ViewBindings.findChildViewById(rootView, id);
            if (itemUserNearby == null) {
                break missingId;
            }

            id = R.id.iv_activity_status;
            ImageView ivActivityStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityStatus == null) {
                break missingId;
            }

            id = R.id.main_tab_complex_title;
            TextView mainTabComplexTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTabComplexTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new FragmentMainTabComplexBinding((LinearLayout) rootView, divider16, divider17,
                    divider18, divider19, divider20, divider21, divider22, divider23, divider24,
                    divider25, divider26, itemActivity, itemLwArticles, itemQrScan, itemRank,
                    itemShake, itemUserNearby, ivActivityStatus, mainTabComplexTitle);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than a null return, so callers never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

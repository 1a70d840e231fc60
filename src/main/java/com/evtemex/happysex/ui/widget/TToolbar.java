/*
 * Vertical LinearLayout that reserves the status bar's height at its top with an empty Space, so
 * content placed in it starts below the status bar. Every constructor sets the orientation and
 * inserts the spacer.
 */
package com.evtemex.happysex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;

import com.evtemex.happysex.utils.UIHelper;

public class TToolbar extends LinearLayout {

    public TToolbar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initStatusBarSpace(context);
    }

    public TToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initStatusBarSpace(context);
    }

    public TToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initStatusBarSpace(context);
    }

    public TToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        initStatusBarSpace(context);
    }

    /**
     * Inserted at index 0 so it stays above any children, including those added from XML after
     * construction. Its height comes from UIHelper, and its width fills the toolbar.
     */
    private void initStatusBarSpace(Context context) {
        int statusBarHeight = UIHelper.INSTANCE.getStatusBarHeight(context);
        Space statusBarSpace = new Space(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = statusBarHeight;
        statusBarSpace.setLayoutParams(lp);
        addView(statusBarSpace, 0);
    }
}

/*
 * Horizontal strip of equally wide AlphaTabView tabs kept in step with a ViewPager by cross-fading
 * each tab's normal and selected icon. Swipes arrive through TabLayoutOnPageChangeListener, which
 * forwards onPageScrolled and onPageSelected. Taps arrive through onClickTabItem, which moves the
 * pager without animation and marks the change so that onPageSelected fully selects the new tab.
 * The caller adds tabs with addTab, may set a start index with setDefaultPosition, and then calls
 * setup. The caller must also register the listener on the pager itself, because setupViewPager
 * only keeps the pager for clicks.
 */
package com.evtemex.happysex.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.xlog.XLog;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public class AlphaTabLayout extends LinearLayout implements AlphaTabView.OnTabItemListener {
    private static final String TAG = "AlphaTabLayout";

    /**
     * Last offset seen in onPageScrolled; a value above 0 tells onPageSelected that a swipe is
     * still under way.
     */
    private float positionOffset;
    /**
     * Index of the currently selected tab; it is 0 unless setDefaultPosition changes it before
     * setup.
     */
    private int position;
    private ViewPager viewPager;

    /**
     * Set by a tap and cleared in onPageSelected, so only tap-driven selections snap the new tab
     * straight to fully selected.
     */
    private boolean isClickItem;

    public AlphaTabLayout(Context context) {
        this(context, null);
    }

    public AlphaTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Both colours and icons are resource ids resolved here. Width 0 with weight 1 splits the row
     * evenly. The tab index is the child count before adding, so indices follow insertion order
     * and match getTabItem.
     */
    public void addTab(String text, int normalTabTitleColor, int selectTabTitleColor, int normalIconResId, int selectIconResId) {
        normalTabTitleColor = ContextCompat.getColor(getContext(), normalTabTitleColor);
        selectTabTitleColor = ContextCompat.getColor(getContext(), selectTabTitleColor);
        Drawable normalIcon = ContextCompat.getDrawable(getContext(), normalIconResId);
        Drawable selectIcon = ContextCompat.getDrawable(getContext(), selectIconResId);
        AlphaTabView alphaTabView = new AlphaTabView(getContext(), text, normalTabTitleColor, selectTabTitleColor, normalIcon, selectIcon);
        LayoutParams lp = new AppBarLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        alphaTabView.setPosition(getChildCount());
        alphaTabView.setOnTabItemListener(this);
        addView(alphaTabView, lp);
    }

    public void setDefaultPosition(int position) {
        this.position = position;
    }

    /**
     * The tab at the default index must already exist, so call this after the addTab calls.
     */
    public void setup() {
        selectTab(position);
    }

    public AlphaTabView getTabItem(int index) {
        return (AlphaTabView) getChildAt(index);
    }

    /**
     * Cross-fades the two tabs on either side of the swipe. At offset 0.25 the left tab shows its
     * selected icon at 0.75 and the right tab at 0.25. A tab must exist at position + 1 whenever
     * the offset is positive.
     */
    private void onPageScrolled(int position, float positionOffset) {
        XLog.d(TAG, "position - " + position + ", positionOffset - " + positionOffset);
        this.positionOffset = positionOffset;
        if (0 < positionOffset) {
            AlphaTabView left = getTabItem(position);
            AlphaTabView right = getTabItem(position + 1);

            left.setIconAlpha(positionOffset);
            right.setIconAlpha(1 - positionOffset);
        }
    }

    /**
     * An alpha of 0 shows only the selected icon and label; the 1 used in unSelectTab shows only
     * the normal ones.
     */
    private void selectTab(int index) {
        getTabItem(index).setIconAlpha(0.f);
    }

    private void unSelectTab(int index) {
        getTabItem(index).setIconAlpha(1.f);
    }

    @Override
    public void onClickTabItem(int position) {
        isClickItem = true;
        viewPager.setCurrentItem(position, false);
    }

    private void onPageSelected(int position) {
        XLog.d(TAG, "AlphaTabLayout: onPageSelected newPosition - " + position);
        // Selection reported mid-swipe only updates this.position; onPageScrolled handles the
        // fade of both tabs.
        if (0 < positionOffset) {
            this.position = position;
            return;
        }
        // Resets the previously selected tab so a jump to a distant tab does not leave two tabs
        // lit.
        if (this.position != position) {
            unSelectTab(this.position);
        }
        this.position = position;

        if (isClickItem) {
            isClickItem = false;
            selectTab(position);
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Held weakly so the pager's listener does not keep the layout alive.
         */
        private final WeakReference<AlphaTabLayout> mTabLayoutRef;

        public TabLayoutOnPageChangeListener(AlphaTabLayout alphaTabLayout) {
            mTabLayoutRef = new WeakReference<>(alphaTabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            AlphaTabLayout alphaTabLayout = mTabLayoutRef.get();
            if (alphaTabLayout != null) {
                alphaTabLayout.onPageScrolled(position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            AlphaTabLayout alphaTabLayout = mTabLayoutRef.get();
            if (alphaTabLayout != null) {
                alphaTabLayout.onPageSelected(position);
            }
        }
    }

}

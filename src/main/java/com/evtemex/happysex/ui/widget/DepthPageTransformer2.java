/*
 * ViewPager2 calls this for each page with its position relative to the current page: 0 on screen,
 * -1 one page to the left, 1 one page to the right. Alpha, translation, elevation and scale are
 * all derived from that position.
 */
package com.evtemex.happysex.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 page transformer: the page leaving to the left slides normally, the page coming from
 * the right fades in and grows from MIN_SCALE while staying in place.
 */
public class DepthPageTransformer2 implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            // This resets every property the next branch sets, because a page moves between
            // branches as the user swipes.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setTranslationZ(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // Translating by -position page widths cancels the pager's own scroll, so the incoming
            // page stays in place, and a Z of -1 keeps it under the leaving page. For example,
            // position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 * 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            page.setTranslationZ(-1f);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0f);
        }
    }
}

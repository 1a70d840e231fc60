/*
 * Works like the coin span, but a tap starts VipActivity from the context of the tapped view; the
 * colour is fixed when the span is built.
 */
package com.evtemex.happysex.ui.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.happysex.ui.modules.my.activities.VipActivity;

/**
 * Link text in the given colour, without underline, that opens the VIP screen.
 */
public class ClickVipTextSpan extends ClickableSpan {

    private final int color;

    public ClickVipTextSpan(int color) {
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        widget.getContext().startActivity(new Intent(widget.getContext(), VipActivity.class));
    }

    /**
     * Because the base method is not called, ClickableSpan's default link colour and underline
     * never apply.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}

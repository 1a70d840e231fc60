/*
 * A ClickableSpan whose tap starts RechargeActivity from the context of the view holding the text,
 * and which always draws in the colour fixed at construction.
 */
package com.evtemex.happysex.ui.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity;

/**
 * Link text in the given colour, without underline, that opens the recharge screen to buy coins.
 */
public class ClickBuyQBTextSpan extends ClickableSpan {

    private final int color;

    public ClickBuyQBTextSpan(int color) {
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        widget.getContext().startActivity(new Intent(widget.getContext(), RechargeActivity.class));
    }

    /**
     * The base updateDrawState is not called, so ClickableSpan's default link colour and underline
     * are never applied; only the colour passed in is used.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}

/*
 * Records the raw screen coordinates of the latest press on the views it is attached to, and hands
 * them back as an integer Point.
 */
package com.evtemex.happysex.ui.listeners;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchListener implements View.OnTouchListener {
    private PointF position = new PointF();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            position.set(event.getRawX(), event.getRawY());
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs after the position is saved.
        return false;
    }

    public Point getPosition() {
        // Coordinates are truncated toward zero; before any press has been seen this returns (0,
        // 0).
        return new Point((int) position.x, (int) position.y);
    }
}

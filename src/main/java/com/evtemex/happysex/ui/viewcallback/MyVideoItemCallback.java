/*
 * Receives taps and long presses on video rows; a tap also carries the view and position, and a
 * long press returns whether it was handled.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity;

public interface MyVideoItemCallback {
    void onClickVideoItem(View view, int pos, MyVideoItemEntity itemEntity);
    boolean onLongClickVideoItem(View view, MyVideoItemEntity itemEntity);
}

/*
 * Callback that receives the clicked item's view together with its position.
 */
package com.evtemex.happysex.ui.listeners;

import android.view.View;

public interface OnClickRecyclerViewItemListener {
    void onRecyclerViewItemClick(View view, int position);
}

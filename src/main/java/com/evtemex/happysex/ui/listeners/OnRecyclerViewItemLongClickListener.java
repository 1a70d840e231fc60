/*
 * Callback that receives the position of a long-pressed item.
 */
package com.evtemex.happysex.ui.listeners;

public interface OnRecyclerViewItemLongClickListener {
    void onRecyclerViewItemLongClick(int position);
}

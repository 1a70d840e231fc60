/*
 * Callback that receives only the position of a clicked item.
 */
package com.evtemex.happysex.ui.listeners;

public interface OnRecyclerViewItemClickListener {
    void onRecyclerViewItemClick(int position);
}

/*
 * Callback that receives a tapped avatar view and its emchatParty string.
 */
package com.evtemex.happysex.ui.listeners;

import android.view.View;

public interface OnRecyclerAvatarViewClickListener {
    void onClickAvatarView(View v, String emchatParty);
}

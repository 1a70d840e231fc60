/*
 * Receives taps and long presses on favorite rows; the long-press method returns whether the press
 * was handled.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.repository.db.entity.FavItemEntity;

public interface FavItemCallback {
    void onClickFavoriteItem(FavItemEntity itemEntity);
    boolean onLongClickFavItem(View view, FavItemEntity itemEntity);
}

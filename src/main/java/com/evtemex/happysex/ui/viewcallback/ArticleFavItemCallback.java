/*
 * Receives taps and long presses on favorited article rows; the long-press method returns whether
 * the press was handled.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.repository.db.entity.ArticleFavItemEntity;

public interface ArticleFavItemCallback {
    void onClickArticleItem(ArticleFavItemEntity itemEntity);
    boolean onLongClickArticleFavItem(View view, ArticleFavItemEntity itemEntity);
}

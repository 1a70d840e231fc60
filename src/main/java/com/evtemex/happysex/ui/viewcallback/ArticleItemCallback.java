/*
 * Receives a tap on an article row, along with that row's entity.
 */
package com.evtemex.happysex.ui.viewcallback;

import com.evtemex.happysex.repository.db.entity.ArticleItemEntity;

public interface ArticleItemCallback {
    void onClickArticleItem(ArticleItemEntity itemEntity);
}

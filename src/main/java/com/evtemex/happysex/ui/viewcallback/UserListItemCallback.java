/*
 * Receives taps and long presses on user list rows; the long-press method returns whether the
 * press was handled.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.repository.db.entity.UserListItemEntity;

public interface UserListItemCallback {
    void onClickUserItem(UserListItemEntity item);
    boolean onLongClickUserItem(View view, UserListItemEntity item);
}
